/*
 * Exposes typed references to an empty-state ListEmptyView, a back ShapeTextView, a RecyclerView
 * and a SmartRefreshLayout. A subclass finds these views in the inflated layout and fills them in.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.ralterix.videogallery.widget.ListEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityTeenageFilmBinding extends ViewDataBinding {

  @NonNull
  public final ListEmptyView emptyView;

  @NonNull
  public final ShapeTextView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityTeenageFilmBinding(Object _bindingComponent, View _root,
      ListEmptyView emptyView, ShapeTextView backButton, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    // No observable fields are tracked, so no property change on a bound object triggers a rebind.
    super(_bindingComponent, _root, 0);
    this.emptyView = emptyView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
