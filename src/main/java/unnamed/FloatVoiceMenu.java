/*
 * Shares one recorder for the whole process, driven by one floating button. with() and attachTo()
 * must come before the first click, because recording uses the activity's cache directory and
 * toggles the button's selected state. The recorder field doubles as the state: it is non-null
 * only while recording. So each click either starts a new AMR file, or stops and passes the file's
 * path to the DataListener. release() ends any recording and drops every reference the singleton
 * holds.
 */
package unnamed;

import android.app.Activity;
import android.media.MediaRecorder;
import android.support.design.widget.FloatingActionButton;
import android.widget.Toast;

import java.io.File;

/**
 * Records a voice with the floating button it is attached to: a click starts recording, the next
 * click ends it and hands the file's path to the DataListener. Each click is also reported.
 */
public class FloatVoiceMenu {
    /**
     * Being static, it keeps the last activity and button it was given until release() is called.
     */
    private static final FloatVoiceMenu INSTANCE = new FloatVoiceMenu();
    private Activity activity;
    private FloatingActionButton button;
    private DataListener dataListener;
    private ClickListener clickListener;
    private MediaRecorder recorder;
    private File file;

    public interface DataListener {
        void onData(String path);
    }

    public interface ClickListener {
        void onClick();
    }

    public static FloatVoiceMenu getInstance() {
        return INSTANCE;
    }

    public FloatVoiceMenu with(Activity activity) {
        this.activity = activity;
        return this;
    }

    public FloatVoiceMenu attachTo(FloatingActionButton button) {
        this.button = button;
        button.setOnClickListener(v -> {
            // The click listener runs before the toggle, so it sees whether a recording was under
            // way before this click.
            if (clickListener != null) {
                clickListener.onClick();
            }
            if (recorder == null) {
                startRecording();
            } else {
                stopRecording();
            }
        });
        return this;
    }

    public FloatVoiceMenu setDataListener(DataListener listener) {
        dataListener = listener;
        return this;
    }

    public FloatVoiceMenu setClickListener(ClickListener listener) {
        clickListener = listener;
        return this;
    }

    private void startRecording() {
        // Each recording gets a new file named with the current time; earlier files are not
        // deleted here.
        file = new File(activity.getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            // The selected state shows the button as recording until stopRecording clears it.
            button.setSelected(true);
            Toast.makeText(activity, "正在录音，再次点击结束", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // release() also sets recorder back to null, so the next click starts over instead of
            // trying to stop a failed recorder.
            release(recorder);
            Toast.makeText(activity, "录音失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void stopRecording() {
        // A recording whose stop fails is not passed on, although its file stays in the cache
        // directory.
        boolean recorded = release(recorder);
        button.setSelected(false);
        if (recorded && dataListener != null) {
            dataListener.onData(file.getAbsolutePath());
        }
    }

    /** False when the recording held no sound. */
    private boolean release(MediaRecorder mediaRecorder) {
        // Cleared first, so the state is idle even when stop() throws; the finally block frees the
        // native recorder in every case.
        recorder = null;
        try {
            mediaRecorder.stop();
            return true;
        } catch (RuntimeException e) {
            return false;
        } finally {
            mediaRecorder.release();
        }
    }

    /** Ends a recording in progress and lets go of the activity and its button. */
    public void release() {
        if (recorder != null) {
            release(recorder);
        }
        if (button != null) {
            button.setOnClickListener(null);
        }
        activity = null;
        button = null;
        dataListener = null;
        clickListener = null;
    }
}
