/*
 * Holds the classification screen's views: three TabLayouts for area, type and year, a
 * RecyclerView with its SmartRefreshLayout and an empty view, the title text, and the back and
 * search images. inflate and bind make the binding from the layout or from a view already
 * inflated, and each field is set only in the constructor.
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
 * Base binding of activity_classification; the Impl passes the views in the constructor's order.
 */
public abstract class ActivityClassificationBinding extends ViewDataBinding {

    @NonNull
    public final com.ralterix.videogallery.widget.ListEmptyView emptyView;
    @NonNull
    public final com.google.android.material.tabs.TabLayout mustAreaTab;
    @NonNull
    public final android.widget.ImageView mustBackAny;
    @NonNull
    public final android.widget.ImageView mustSearchAny;
    @NonNull
    public final com.google.android.material.tabs.TabLayout mustTypeTab;
    @NonNull
    public final com.google.android.material.tabs.TabLayout mustYearTab;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * The parameter order mixes the views. The three TabLayout parameters share a type, as do the
     * two ImageViews, so only the caller's argument order keeps each tab row and image on its own
     * field.
     */
    public ActivityClassificationBinding(Object _bindingComponent, View _root, com.ralterix.videogallery.widget.ListEmptyView emptyView, com.google.android.material.tabs.TabLayout mustAreaTab, android.widget.ImageView mustBackAny, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.ImageView mustSearchAny, android.widget.TextView titleText, com.google.android.material.tabs.TabLayout mustTypeTab, com.google.android.material.tabs.TabLayout mustYearTab, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        // The 0 tells the base that there are no observed fields to track.
        super(_bindingComponent, _root, 0);
        this.emptyView = emptyView;
        this.mustAreaTab = mustAreaTab;
        this.mustBackAny = mustBackAny;
        this.recyclerView = recyclerView;
        this.mustSearchAny = mustSearchAny;
        this.titleText = titleText;
        this.mustTypeTab = mustTypeTab;
        this.mustYearTab = mustYearTab;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ActivityClassificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null binding component makes the base use the default one set on DataBindingUtil.
        return ViewDataBinding.<ActivityClassificationBinding>inflateInternal(inflater, R.layout.activity_classification, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityClassificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form, with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ActivityClassificationBinding bind(@NonNull View view) {
        // Looks the binding up by the activity_classification layout id.
        return (ActivityClassificationBinding) bind(null, view, R.layout.activity_classification);
    }
}
