/*
 * Requests and tracks audio focus for a PlayerVideoView, holding the view only weakly.
 * requestFocus asks for music-stream focus, recording a grant as state 1 or a refusal in
 * focusDenied. The system's focus changes are posted to the main thread as a DispatchRunnable, and
 * the new state is stored.
 */
package media.player;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import app.report.DispatchRunnable;

public final class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
    public final AudioManager audioManager;
    public boolean focusDenied = false;
    public int focusState = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean pendingResume = false;
    public final WeakReference playerRef;

    public AudioFocusHelper(PlayerVideoView playerVideoView) {
        this.playerRef = new WeakReference(playerVideoView);
        this.audioManager = (AudioManager) playerVideoView.getContext().getApplicationContext().getSystemService("audio");
    }

    public final void requestFocus() {
        int i = this.focusState;
        // Focus is already held (state 1), so no second request is made.
        if (1 == i) {
            return;
        }
        AudioManager audioManager = this.audioManager;
        if (audioManager == null) {
            return;
        }
        if (1 == audioManager.requestAudioFocus(this, 3, 1)) {
            this.focusState = 1;
        } else {
            this.focusDenied = true;
        }
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int i) {
        // A repeated value is dropped, so each distinct change is dispatched only once.
        if (this.focusState == i) {
            return;
        }
        this.handler.post(new DispatchRunnable(i, 13, this));
        this.focusState = i;
    }
}
