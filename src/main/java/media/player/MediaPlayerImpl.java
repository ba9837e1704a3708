/*
 * Adapts android.media.MediaPlayer to AbstractPlayer and forwards its events to the player event
 * listener, cast to PlayerVideoView. init must run first, because it creates the MediaPlayer that
 * every other method uses and registers this object for all six callbacks. prepare loads
 * asynchronously, and onPrepared starts playback at once. Most control calls turn exceptions into
 * onError on the view. release detaches the callbacks, stops playback and hands the MediaPlayer to
 * a PlayerReleaseThread.
 */
package media.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;

import java.util.Map;

import player.AbstractPlayer;

public final class MediaPlayerImpl extends AbstractPlayer implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener {
    public final Context appContext;
    public int bufferPercent;
    public MediaPlayer mediaPlayer;
    /**
     * Set by prepare and cleared once the first render-start info (what 3) has been forwarded, so
     * that info reaches the view once per prepare.
     */
    public boolean renderStartPending;

    public MediaPlayerImpl(Context context) {
        super(0);
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final int getBufferPercent() {
        return this.bufferPercent;
    }

    @Override
    public final long getPosition() {
        return this.mediaPlayer.getCurrentPosition();
    }

    @Override
    public final long getDuration() {
        return this.mediaPlayer.getDuration();
    }

    @Override
    public final float getSpeed() {
        try {
            // A speed of 0, or any exception such as playback params being unavailable, is
            // reported as normal speed 1.0.
            float speed = this.mediaPlayer.getPlaybackParams().getSpeed();
            if (speed == 0.0f) {
                return 1.0f;
            }
            return speed;
        } catch (Exception unused) {
            return 1.0f;
        }
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void init() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        this.mediaPlayer = mediaPlayer;
        // Stream type 3 is AudioManager.STREAM_MUSIC.
        mediaPlayer.setAudioStreamType(3);
        this.mediaPlayer.setOnErrorListener(this);
        this.mediaPlayer.setOnCompletionListener(this);
        this.mediaPlayer.setOnInfoListener(this);
        this.mediaPlayer.setOnBufferingUpdateListener(this);
        this.mediaPlayer.setOnPreparedListener(this);
        this.mediaPlayer.setOnVideoSizeChangedListener(this);
    }

    @Override
    public final boolean isPlaying() {
        return this.mediaPlayer.isPlaying();
    }

    @Override // android.media.MediaPlayer.OnBufferingUpdateListener
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        this.bufferPercent = i;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // On completion the screen may turn off again, the saved position is reset to 0 and play
        // state 5 is set on the view.
        PlayerVideoView playerVideoView = (PlayerVideoView) playerEventListener;
        playerVideoView.playerContainer.setKeepScreenOn(false);
        playerVideoView.currentPosition = 0L;
        playerVideoView.setPlayState(5);
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        ((PlayerVideoView) playerEventListener).onError();
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override // android.media.MediaPlayer.OnInfoListener
    public final boolean onInfo(MediaPlayer mediaPlayer, int i, int i2) {
        // Any what other than 3 is forwarded with its extra. The first 3 after prepare is
        // forwarded and clears the flag, and any later 3 is dropped.
        if (i != 3) {
            ((PlayerVideoView) playerEventListener).onInfo(i, i2);
        } else if (this.renderStartPending) {
            ((PlayerVideoView) playerEventListener).onInfo(i, i2);
            this.renderStartPending = false;
        }
        return true;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        ((PlayerVideoView) playerEventListener).onPrepared();
        // Playback begins as soon as preparation finishes, right after the view is told.
        start();
        boolean z = false;
        try {
            // Scans for a track of type 1 (video). If getTrackInfo throws, the media is treated as
            // having no video track.
            MediaPlayer.TrackInfo[] trackInfo = this.mediaPlayer.getTrackInfo();
            int length = trackInfo.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                if (trackInfo[i].getTrackType() == 1) {
                    z = true;
                    break;
                }
                i++;
            }
        } catch (Exception unused) {
        }
        if (z) {
            return;
        }
        // No video track: report rendering start right away
        ((PlayerVideoView) playerEventListener).onInfo(3, 0);
    }

    @Override // android.media.MediaPlayer.OnVideoSizeChangedListener
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i2) {
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        // Size changes with a zero width or height are not passed on.
        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }
        ((PlayerVideoView) playerEventListener).onVideoSizeChanged(videoWidth, videoHeight);
    }

    @Override
    public final void pause() {
        try {
            this.mediaPlayer.pause();
        } catch (IllegalStateException unused) {
            ((PlayerVideoView) playerEventListener).onError();
        }
    }

    @Override
    public final void prepare() {
        try {
            // The flag is set before prepareAsync so the render-start info of this preparation is
            // not filtered out.
            this.renderStartPending = true;
            this.mediaPlayer.prepareAsync();
        } catch (IllegalStateException unused) {
            ((PlayerVideoView) playerEventListener).onError();
        }
    }

    @Override
    public final void release() {
        // Callbacks are detached first so no event reaches the view while the player is stopped
        // and torn down.
        this.mediaPlayer.setOnErrorListener(null);
        this.mediaPlayer.setOnCompletionListener(null);
        this.mediaPlayer.setOnInfoListener(null);
        this.mediaPlayer.setOnBufferingUpdateListener(null);
        this.mediaPlayer.setOnPreparedListener(null);
        this.mediaPlayer.setOnVideoSizeChangedListener(null);
        try {
            this.mediaPlayer.stop();
        } catch (IllegalStateException unused) {
            ((PlayerVideoView) playerEventListener).onError();
        }
        // The field is cleared and release runs on its own thread, so the caller does not wait on
        // it. init must run again before this object is reused.
        MediaPlayer mediaPlayer = this.mediaPlayer;
        this.mediaPlayer = null;
        new PlayerReleaseThread(mediaPlayer).start();
    }

    @Override
    public final void seekTo(long j) {
        try {
            // On API 26 and up the long position goes through a helper. Older versions take an int
            // millisecond position, so j is narrowed.
            if (Build.VERSION.SDK_INT >= 26) {
                com.google.android.material.textfield.e.v(this.mediaPlayer, j);
            } else {
                this.mediaPlayer.seekTo((int) j);
            }
        } catch (IllegalStateException unused) {
            ((PlayerVideoView) playerEventListener).onError();
        }
    }

    @Override
    public final void setDataSource(AssetFileDescriptor assetFileDescriptor) {
        try {
            // Offset and length let a slice of an asset file be played rather than the whole
            // descriptor.
            this.mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
        } catch (Exception unused) {
            ((PlayerVideoView) playerEventListener).onError();
        }
    }

    @Override
    public final void setDataSourceUri(String str, Map map) {
        try {
            // The optional header map travels with the parsed Uri, which the app context resolves.
            this.mediaPlayer.setDataSource(this.appContext, Uri.parse(str), map);
        } catch (Exception unused) {
            ((PlayerVideoView) playerEventListener).onError();
        }
    }

    @Override
    public final void setLooping(boolean z) {
        this.mediaPlayer.setLooping(z);
    }

    @Override
    public final void setSpeed(float f) {
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            // Only the speed field of the current playback params is changed; the rest is kept.
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(f));
        } catch (Exception unused) {
            ((PlayerVideoView) playerEventListener).onError();
        }
    }

    @Override
    public final void setSurface(Surface surface) {
        try {
            this.mediaPlayer.setSurface(surface);
        } catch (Exception unused) {
            ((PlayerVideoView) playerEventListener).onError();
        }
    }

    @Override
    public final void setVolume(float f, float f2) {
        this.mediaPlayer.setVolume(f, f2);
    }

    @Override
    public final void start() {
        try {
            this.mediaPlayer.start();
        } catch (IllegalStateException unused) {
            ((PlayerVideoView) playerEventListener).onError();
        }
    }
}
