/* Stand-in for the short-drama SDK (not served): a content service over stubs/djx/dramas.json, with the members the app calls. */
package com.bytedance.sdk.djx.internal;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import java.util.HashMap;
import java.util.Map;

/**
 * The drama detail: a plain view of the chosen drama's episodes. It "plays" one episode at a time,
 * reporting the play, the progress each second (ms into the episode) and the close to the config's
 * drama listener. Episodes after the config's freeSet play once the unlock listener confirms them.
 */
public final class DramaDetailFragment extends Fragment {
    private static final long TICK_MS = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DJXWidgetDramaDetailParams params;
    private DJXDrama drama;
    private int unlockedTo;
    private long position;
    private TextView playing;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            position += TICK_MS;
            IDJXDramaListener listener = listener();
            if (listener != null) listener.onDurationChange(position);
            handler.postDelayed(this, TICK_MS);
        }
    };

    void setParams(DJXWidgetDramaDetailParams detailParams) {
        params = detailParams;
    }

    private IDJXDramaListener listener() {
        return params == null || params.detailConfig == null ? null : params.detailConfig.listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(requireContext());
        page.setOrientation(LinearLayout.VERTICAL);
        playing = new TextView(requireContext());
        playing.setTextColor(Color.WHITE);
        playing.setBackgroundColor(Color.DKGRAY);
        playing.setMinHeight(400);
        playing.setPadding(32, 32, 32, 32);
        page.addView(playing);
        DJXDrama found = params == null ? null : DramaService.INSTANCE.find(params.id);
        if (found == null) {
            playing.setText("短剧不存在");
            return page;
        }
        drama = found;
        DJXDramaDetailConfig config = params.detailConfig;
        unlockedTo = config == null ? drama.total : config.freeSet;
        for (int i = 1; i <= drama.total; i++) {
            int index = i;
            TextView episode = new TextView(requireContext());
            episode.setText("第" + i + "集");
            episode.setPadding(32, 16, 32, 16);
            episode.setOnClickListener(v -> play(index, 0));
            page.addView(episode);
        }
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(page);
        play(Math.max(1, Math.min(params.index, drama.total)), params.currentDuration);
        return scroll;
    }

    /**
     * Playing an episode only sets a line of text and starts a one-second counter in this stub,
     * unlike the SDK, whose detail page plays the episode's video.
     */
    private void play(int index, long from) {
        if (index > unlockedTo) {
            unlock(index);
            return;
        }
        handler.removeCallbacks(tick);
        drama.index = index;
        position = from;
        playing.setText(drama.title + " 第" + index + "/" + drama.total + "集");
        IDJXDramaListener listener = listener();
        if (listener != null) {
            Map<Object, Object> map = new HashMap<>();
            map.put("drama_id", drama.id);
            map.put("title", drama.title);
            map.put("index", index);
            map.put("total", drama.total);
            listener.onDJXVideoPlay(map);
        }
        if (isResumed()) handler.postDelayed(tick, TICK_MS);
    }

    private void unlock(int index) {
        IDJXDramaUnlockListener unlockListener = params.detailConfig.unlockListener;
        if (unlockListener == null) return;
        unlockListener.unlockFlowStart(drama, info -> {
            if (info == null || info.cancelUnlock) {
                unlockListener.unlockFlowEnd(drama, IDJXDramaUnlockListener.UnlockErrorStatus.CANCEL, null);
                return;
            }
            unlockedTo = Math.max(unlockedTo, index - 1 + Math.max(1, info.lockSet));
            unlockListener.unlockFlowEnd(drama, null, null);
            play(index, 0);
        }, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.removeCallbacks(tick);
        if (drama != null) handler.postDelayed(tick, TICK_MS);
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(tick);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(tick);
        IDJXDramaListener listener = listener();
        if (listener != null && drama != null) listener.onDJXClose();
        super.onDestroyView();
    }
}
