/*
 * Plays one audio source through a single MediaPlayer shared by the whole process. Playing a new
 * url releases the old player and prepares a new one asynchronously. Playing the same url toggles
 * between pause and resume. A main-thread Handler reports progress every second while playing.
 * Every callback goes to the listener given by the most recent play call.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/** Plays one voice at a time; playing the same url again pauses or resumes it. */
public class VoicePlayer {
    private static final VoicePlayer INSTANCE = new VoicePlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private boolean prepared;
    private String url;
    private PlayListener listener;
    /**
     * Reposts itself every 1000 ms while the player is playing. It stops on its own once playback
     * is paused or ended, and pause, stop and completion also remove it.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                listener.onProgress(player.getCurrentPosition());
                handler.postDelayed(this, 1000);
            }
        }
    };

    public interface PlayListener {
        void onBuffering();

        void onStart();

        void onPaused();

        void onComplete();

        /** Milliseconds played. */
        void onProgress(long millis);

        void onError(String message);
    }

    public static VoicePlayer getInstance() {
        return INSTANCE;
    }

    /** url is a file path when isLocalFile, else a web address (buffered first). */
    public void play(String url, boolean isLocalFile, PlayListener listener) {
        this.listener = listener;
        // A second play of the current url only toggles. While the player is still preparing it
        // does nothing, because the prepared listener will start it.
        if (player != null && url.equals(this.url)) {
            if (player.isPlaying()) {
                pause();
            } else if (prepared) {
                begin();
            }
            return;
        }
        // Frees any previous player and clears url before the new one is created.
        stop();
        this.url = url;
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            begin();
        });
        player.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progress);
            this.listener.onComplete();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            fail();
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            player.setDataSource(url);
            // Only remote sources report buffering; onStart follows once preparation ends.
            if (!isLocalFile) {
                listener.onBuffering();
            }
            player.prepareAsync();
        } catch (Exception e) {
            fail();
        }
    }

    private void begin() {
        player.start();
        listener.onStart();
        handler.post(progress);
    }

    private void fail() {
        stop();
        listener.onError("播放失败");
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            handler.removeCallbacks(progress);
            listener.onPaused();
        }
    }

    /** Ends the playback and frees the player. */
    public void stop() {
        handler.removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        // With url cleared, the next play of the same address builds a new player instead of
        // toggling.
        url = null;
    }
}
