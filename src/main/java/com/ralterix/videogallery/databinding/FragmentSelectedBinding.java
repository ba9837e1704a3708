/*
 * Gives a layout's ListEmptyView and RecyclerView as final fields, set once by a subclass
 * constructor.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralterix.videogallery.widget.ListEmptyView;

public abstract class FragmentSelectedBinding extends ViewDataBinding {
  @NonNull
  public final ListEmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentSelectedBinding(Object _bindingComponent, View _root,
      ListEmptyView emptyView, RecyclerView recyclerView) {
    // No observable local fields are registered, hence the zero passed to ViewDataBinding.
    super(_bindingComponent, _root, 0);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }
}
