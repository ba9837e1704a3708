/*
 * Abstract binding type that holds eighteen views of one layout as non-null final fields. Each is
 * assigned once from the constructor argument of the same name and position. The zero passed to
 * ViewDataBinding means no observable fields are tracked.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentHomeBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.youth.banner.Banner banner;

    @NonNull
    public final com.allen.library.shape.ShapeConstraintLayout clHistory;

    /**
     * The three FrameLayouts share one type and differ only by number, so swapping two constructor
     * arguments would still compile and quietly exchange them.
     */
    @NonNull
    public final android.widget.FrameLayout flAd1;

    @NonNull
    public final android.widget.FrameLayout flAd2;

    @NonNull
    public final android.widget.FrameLayout flAd3;

    @NonNull
    public final com.youth.banner.indicator.RectangleIndicator indicator;

    /**
     * ImageFilterView comes from ConstraintLayout's utilities, so besides ImageView behaviour it
     * accepts that library's rounding and colour filter attributes.
     */
    @NonNull
    public final androidx.constraintlayout.utils.widget.ImageFilterView ivCover;

    /**
     * The four RecyclerView fields are likewise interchangeable by type, and each needs its own
     * layout manager and adapter before it shows rows.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvAnimation;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvClassic;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvLast;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvMovie;

    @NonNull
    public final android.widget.ScrollView scrollView;

    @NonNull
    public final com.allen.library.shape.ShapeTextView tvDetail;

    @NonNull
    public final android.widget.TextView tvName;

    /**
     * The four TextViews named tvUpdate follow the same pattern as the lists: only argument order
     * decides which field gets which view.
     */
    @NonNull
    public final android.widget.TextView tvUpdateAnimation;

    @NonNull
    public final android.widget.TextView tvUpdateClassic;

    @NonNull
    public final android.widget.TextView tvUpdateLast;

    @NonNull
    public final android.widget.TextView tvUpdateMovie;

    public FragmentHomeBinding(Object _bindingComponent, View _root
        , com.youth.banner.Banner banner
        , com.allen.library.shape.ShapeConstraintLayout clHistory
        , android.widget.FrameLayout flAd1
        , android.widget.FrameLayout flAd2
        , android.widget.FrameLayout flAd3
        , com.youth.banner.indicator.RectangleIndicator indicator
        , androidx.constraintlayout.utils.widget.ImageFilterView ivCover
        , androidx.recyclerview.widget.RecyclerView rcvAnimation
        , androidx.recyclerview.widget.RecyclerView rcvClassic
        , androidx.recyclerview.widget.RecyclerView rcvLast
        , androidx.recyclerview.widget.RecyclerView rcvMovie
        , android.widget.ScrollView scrollView
        , com.allen.library.shape.ShapeTextView tvDetail
        , android.widget.TextView tvName
        , android.widget.TextView tvUpdateAnimation
        , android.widget.TextView tvUpdateClassic
        , android.widget.TextView tvUpdateLast
        , android.widget.TextView tvUpdateMovie
    ) {
        // Zero observable local fields, so no listeners are registered for this binding.
        super(_bindingComponent, _root, 0);
        this.banner = banner;
        this.clHistory = clHistory;
        this.flAd1 = flAd1;
        this.flAd2 = flAd2;
        this.flAd3 = flAd3;
        this.indicator = indicator;
        this.ivCover = ivCover;
        this.rcvAnimation = rcvAnimation;
        this.rcvClassic = rcvClassic;
        this.rcvLast = rcvLast;
        this.rcvMovie = rcvMovie;
        this.scrollView = scrollView;
        this.tvDetail = tvDetail;
        this.tvName = tvName;
        this.tvUpdateAnimation = tvUpdateAnimation;
        this.tvUpdateClassic = tvUpdateClassic;
        this.tvUpdateLast = tvUpdateLast;
        this.tvUpdateMovie = tvUpdateMovie;
    }
}
