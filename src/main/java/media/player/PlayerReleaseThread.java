/*
 * Releases one MediaPlayer on its own thread, as started by MediaPlayerImpl.release; any exception
 * from release is printed, not thrown.
 */
package media.player;

import android.media.MediaPlayer;

public final class PlayerReleaseThread extends Thread {
    public final MediaPlayer player;

    public PlayerReleaseThread(MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        try {
            this.player.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
