/*
 * Detects microphone access by starting a 44.1 kHz stereo 16-bit recording from the mic and
 * checking whether it is actually running. On failure it shows a dialog that offers the
 * app-management settings and returns false; otherwise it stops and releases the recorder and
 * returns true.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

public class AudioPermissionChecker {
	public static int audioSource = MediaRecorder.AudioSource.MIC;
	public static int sampleRate = 44100;
	public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
	public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
	public static int bufferSize = 0;

	public static boolean checkRecordPermission(final Context context) {
		bufferSize = 0;
		// Each call overwrites the static bufferSize with the minimum size for the static
		// settings; if those settings are unsupported this returns a negative error code, which
		// the AudioRecord constructor rejects with an exception.
		bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
		AudioRecord mAudioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);
		boolean isGranted = true;
		try {
			mAudioRecord.startRecording();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		if(mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING){
			isGranted = false;
			mAudioRecord.release();
			// The dialog is shown without waiting for the user, so the method returns false before
			// either button is pressed.
			new AlertDialog.Builder(context)
					.setTitle("提示")
					.setMessage("经检测语音权限未开启,在应用权限中设置")
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					})
					.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							context.startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
						}
					})
					.show();
		}else{
			mAudioRecord.stop();
			mAudioRecord.release();
		}
		return isGranted;
	}
}
