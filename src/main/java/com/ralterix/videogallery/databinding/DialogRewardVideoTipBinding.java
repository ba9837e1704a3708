/*
 * Plain view binding for a layout with a FrameLayout root and one TextView. It is inflated
 * directly through LayoutInflater without the data binding runtime, so there are no dirty flags or
 * rebinds.
 */
package com.ralterix.videogallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ralterix.peoplefilm.R;

public final class DialogRewardVideoTipBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView tipText;

    public DialogRewardVideoTipBinding(@NonNull FrameLayout rootView,
                                       @NonNull TextView tipText) {
        this.rootView = rootView;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRewardVideoTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_ attributes are dropped; the cast fails
        // if the layout's root is not a FrameLayout.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.dialog_reward_video_tip, null, false);
        return new DialogRewardVideoTipBinding(root, root.findViewById(R.id.tip_text));
    }

}
