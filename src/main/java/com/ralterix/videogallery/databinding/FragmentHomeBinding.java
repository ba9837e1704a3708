package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Views of the home page: a banner with a RectangleIndicator, an ImageFilterView, three frames,
 * four lists, five texts, an action button, a ScrollView and a ShapeConstraintLayout.
 */
public abstract class FragmentHomeBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.youth.banner.Banner banner;

    @NonNull
    public final com.allen.library.shape.ShapeConstraintLayout rootLayout;

    @NonNull
    public final android.widget.FrameLayout firstFrame;

    @NonNull
    public final android.widget.FrameLayout secondFrame;

    @NonNull
    public final android.widget.FrameLayout thirdFrame;

    @NonNull
    public final com.youth.banner.indicator.RectangleIndicator bannerIndicator;

    @NonNull
    public final androidx.constraintlayout.utils.widget.ImageFilterView imageFilterView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView firstRecyclerView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView secondRecyclerView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView thirdRecyclerView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView fourthRecyclerView;

    @NonNull
    public final android.widget.ScrollView scrollView;

    @NonNull
    public final com.allen.library.shape.ShapeTextView actionButton;

    @NonNull
    public final android.widget.TextView firstText;

    @NonNull
    public final android.widget.TextView secondText;

    @NonNull
    public final android.widget.TextView thirdText;

    @NonNull
    public final android.widget.TextView fourthText;

    @NonNull
    public final android.widget.TextView fifthText;

    /**
     * Eighteen views are assigned in declaration order. The frames, lists and texts each share a
     * type, so out-of-order arguments would compile and bind the wrong views.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root
        , com.youth.banner.Banner banner
        , com.allen.library.shape.ShapeConstraintLayout rootLayout
        , android.widget.FrameLayout firstFrame
        , android.widget.FrameLayout secondFrame
        , android.widget.FrameLayout thirdFrame
        , com.youth.banner.indicator.RectangleIndicator bannerIndicator
        , androidx.constraintlayout.utils.widget.ImageFilterView imageFilterView
        , androidx.recyclerview.widget.RecyclerView firstRecyclerView
        , androidx.recyclerview.widget.RecyclerView secondRecyclerView
        , androidx.recyclerview.widget.RecyclerView thirdRecyclerView
        , androidx.recyclerview.widget.RecyclerView fourthRecyclerView
        , android.widget.ScrollView scrollView
        , com.allen.library.shape.ShapeTextView actionButton
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        , android.widget.TextView thirdText
        , android.widget.TextView fourthText
        , android.widget.TextView fifthText
    ) {
        // The 0 is the count of observed local fields. This binding registers none.
        super(_bindingComponent, _root, 0);
        this.banner = banner;
        this.rootLayout = rootLayout;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.bannerIndicator = bannerIndicator;
        this.imageFilterView = imageFilterView;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.thirdRecyclerView = thirdRecyclerView;
        this.fourthRecyclerView = fourthRecyclerView;
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
}
