/*
 * Holds three views of this layout in final fields assigned once by the constructor: an
 * empty-state view, a RecyclerView and the SmartRefreshLayout that wraps the list.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentRatingListBinding extends ViewDataBinding {

    public final com.ralterix.videogallery.widget.ListEmptyView layoutNullData;
    public final androidx.recyclerview.widget.RecyclerView mustRecyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    public FragmentRatingListBinding(Object _bindingComponent, View _root, com.ralterix.videogallery.widget.ListEmptyView layoutNullData, androidx.recyclerview.widget.RecyclerView mustRecyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout) {
        // Zero local observable fields are registered with the base class.
        super(_bindingComponent, _root, 0);
        this.layoutNullData = layoutNullData;
        this.mustRecyclerView = mustRecyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }
}
