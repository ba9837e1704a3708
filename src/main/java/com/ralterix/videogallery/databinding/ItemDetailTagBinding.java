package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

@SuppressWarnings("deprecation")
public abstract class ItemDetailTagBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ShapeTextView tagView;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * The single view is passed by position from slot 1; the root is held by the base class, not
   * here.
   */
  public ItemDetailTagBinding(Object _bindingComponent, View _root,
      ShapeTextView tagView) {
    super(_bindingComponent, _root, 0);
    this.tagView = tagView;
  }
}
