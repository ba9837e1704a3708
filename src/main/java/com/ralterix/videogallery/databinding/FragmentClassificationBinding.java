/*
 * Abstract binding type that exposes three non-null views of one layout, set once through the
 * constructor: a ListEmptyView, a RecyclerView and a SmartRefreshLayout.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentClassificationBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.ralterix.videogallery.widget.ListEmptyView nullDataView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    public FragmentClassificationBinding(Object _bindingComponent, View _root
        , com.ralterix.videogallery.widget.ListEmptyView nullDataView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout
    ) {
        // 0 means no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.nullDataView = nullDataView;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }
}
