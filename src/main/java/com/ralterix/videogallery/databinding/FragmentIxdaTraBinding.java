/*
 * Declares typed references to a layout's back button image and its RecyclerView, which a concrete
 * subclass assigns once in this constructor.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentIxdaTraBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentIxdaTraBinding(Object _bindingComponent, View _root,
      ImageView backButton, RecyclerView recyclerView) {
    // The zero passed up is the count of observed local fields, so no observable data is tracked.
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.recyclerView = recyclerView;
  }
}
