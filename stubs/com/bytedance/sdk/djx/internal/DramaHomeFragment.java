/* Stand-in for the short-drama SDK (not served): a content service over stubs/djx/dramas.json, with the members the app calls. */
package com.bytedance.sdk.djx.internal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;

import java.util.HashMap;
import java.util.Map;

/** The drama home: a plain list of the dramas; a tap on one goes to the home listener. */
public final class DramaHomeFragment extends Fragment {
    private DJXWidgetDramaHomeParams params;

    void setParams(DJXWidgetDramaHomeParams homeParams) {
        params = homeParams;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (DJXDrama drama : DramaService.INSTANCE.dramas()) {
            TextView item = new TextView(requireContext());
            item.setText(drama.title + "（" + drama.total + "集）\n" + drama.desc);
            item.setPadding(32, 24, 32, 24);
            item.setOnClickListener(v -> {
                if (params == null || params.listener == null) return;
                Map<String, Object> map = new HashMap<>();
                map.put("drama_id", drama.id);
                params.listener.onItemClick(drama, map);
            });
            list.addView(item);
        }
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(list);
        return scroll;
    }
}
