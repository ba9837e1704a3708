/*
 * Gives typed, final references to the twelve views of the fragment_my layout: six
 * ConstraintLayouts, a FrameLayout, an ImageView, an ImageFilterView, a LinearLayout and two
 * TextViews. Unlike the other bindings here, its field names use cl, fl, iv, ll and tv prefixes
 * rather than must. Instances are made by inflating the layout or by binding an existing view,
 * through ViewDataBinding, which builds the concrete subclass and assigns each field once. The
 * one-argument inflate is the detached form of the three-argument one.
 */
package com.ralterix.videogallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralterix.peoplefilm.R;

/**
 * Base binding of fragment_my; the Impl passes the views in the constructor's order.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {

    /**
     * The six clMyTool fields share the ConstraintLayout type, so only their argument position
     * tells them apart.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMyToolAbout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMyToolFeedback;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMyToolMsg;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMyToolService;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMyToolSetting;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMyToolSupport;
    @NonNull
    public final android.widget.FrameLayout flAd;
    /**
     * ivHead is ConstraintLayout's ImageFilterView, while ivMyArrow is a plain ImageView. Each
     * layout view must keep its class for the matching field to receive it.
     */
    @NonNull
    public final androidx.constraintlayout.utils.widget.ImageFilterView ivHead;
    @NonNull
    public final android.widget.ImageView ivMyArrow;
    @NonNull
    public final android.widget.LinearLayout llMyLogin;
    @NonNull
    public final android.widget.TextView tvInviteCode;
    @NonNull
    public final android.widget.TextView tvName;

    /**
     * ivMyArrow comes before ivHead in the parameters, the reverse of the field declarations. The
     * two have different types, so swapping them would fail to compile, whereas swapping any two
     * of the six ConstraintLayouts would not.
     */
    public FragmentMyBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout clMyToolAbout, androidx.constraintlayout.widget.ConstraintLayout clMyToolFeedback, androidx.constraintlayout.widget.ConstraintLayout clMyToolMsg, androidx.constraintlayout.widget.ConstraintLayout clMyToolService, androidx.constraintlayout.widget.ConstraintLayout clMyToolSetting, androidx.constraintlayout.widget.ConstraintLayout clMyToolSupport, android.widget.FrameLayout flAd, android.widget.ImageView ivMyArrow, androidx.constraintlayout.utils.widget.ImageFilterView ivHead, android.widget.LinearLayout llMyLogin, android.widget.TextView tvInviteCode, android.widget.TextView tvName) {
        // The zero is the number of observable local fields tracked, which is none.
        super(_bindingComponent, _root, 0);
        this.clMyToolAbout = clMyToolAbout;
        this.clMyToolFeedback = clMyToolFeedback;
        this.clMyToolMsg = clMyToolMsg;
        this.clMyToolService = clMyToolService;
        this.clMyToolSetting = clMyToolSetting;
        this.clMyToolSupport = clMyToolSupport;
        this.flAd = flAd;
        this.ivMyArrow = ivMyArrow;
        this.ivHead = ivHead;
        this.llMyLogin = llMyLogin;
        this.tvInviteCode = tvInviteCode;
        this.tvName = tvName;
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller must add getRoot() to its container.
        return inflate(inflater, null, false);
    }

    /**
     * Binds an existing view under the fragment_my layout id and casts the result.
     */
    public static FragmentMyBinding bind(@NonNull View view) {
        return (FragmentMyBinding) bind(null, view, R.layout.fragment_my);
    }
}
