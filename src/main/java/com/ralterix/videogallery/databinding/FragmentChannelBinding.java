/*
 * Abstract binding type that holds nineteen views of one layout as non-null final fields, assigned
 * once from constructor arguments in declaration order. Several views come in groups of a
 * LinearLayout, an ImageView and a TextView sharing a prefix (type, area, year, sortType).
 * Alongside them are two RecyclerViews, a TabLayout and a SmartRefreshLayout.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentChannelBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout areaLayout;

    @NonNull
    public final android.widget.ImageView areaIcon;

    @NonNull
    public final android.widget.TextView areaText;

    /**
     * Typed only as View, so callers can use plain View methods such as click listeners or
     * visibility without a cast.
     */
    @NonNull
    public final android.view.View closeView;

    /**
     * One of two RecyclerViews here; each shows nothing until it has a layout manager and an
     * adapter.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.ImageView searchIcon;

    @NonNull
    public final android.widget.LinearLayout selectLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView selectRecyclerView;

    @NonNull
    public final android.widget.LinearLayout sortTypeLayout;

    @NonNull
    public final android.widget.ImageView sortTypeIcon;

    @NonNull
    public final android.widget.TextView sortTypeText;

    @NonNull
    public final android.widget.LinearLayout typeLayout;

    @NonNull
    public final android.widget.ImageView typeIcon;

    @NonNull
    public final android.widget.TextView typeText;

    /**
     * A Material TabLayout; this class binds no tab content, so any tabs must be added by callers.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout videoTypeTab;

    @NonNull
    public final android.widget.LinearLayout yearLayout;

    @NonNull
    public final android.widget.ImageView yearIcon;

    @NonNull
    public final android.widget.TextView yearText;

    /**
     * Declared last, and its constructor argument is last too. The argument order follows these
     * declarations, not where the view sits in the layout.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    public FragmentChannelBinding(Object _bindingComponent, View _root
        , android.widget.LinearLayout areaLayout
        , android.widget.ImageView areaIcon
        , android.widget.TextView areaText
        , android.view.View closeView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.ImageView searchIcon
        , android.widget.LinearLayout selectLayout
        , androidx.recyclerview.widget.RecyclerView selectRecyclerView
        , android.widget.LinearLayout sortTypeLayout
        , android.widget.ImageView sortTypeIcon
        , android.widget.TextView sortTypeText
        , android.widget.LinearLayout typeLayout
        , android.widget.ImageView typeIcon
        , android.widget.TextView typeText
        , com.google.android.material.tabs.TabLayout videoTypeTab
        , android.widget.LinearLayout yearLayout
        , android.widget.ImageView yearIcon
        , android.widget.TextView yearText
        , com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout
    ) {
        // Passes 0 local fields, so the data binding runtime registers no observers for this
        // binding.
        super(_bindingComponent, _root, 0);
        this.areaLayout = areaLayout;
        this.areaIcon = areaIcon;
        this.areaText = areaText;
        this.closeView = closeView;
        this.recyclerView = recyclerView;
        this.searchIcon = searchIcon;
        this.selectLayout = selectLayout;
        this.selectRecyclerView = selectRecyclerView;
        this.sortTypeLayout = sortTypeLayout;
        this.sortTypeIcon = sortTypeIcon;
        this.sortTypeText = sortTypeText;
        this.typeLayout = typeLayout;
        this.typeIcon = typeIcon;
        this.typeText = typeText;
        this.videoTypeTab = videoTypeTab;
        this.yearLayout = yearLayout;
        this.yearIcon = yearIcon;
        this.yearText = yearText;
        this.smartRefreshLayout = smartRefreshLayout;
    }
}
