package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

@SuppressWarnings("deprecation")
public abstract class ItemSearchResultTagBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ShapeTextView tagView;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Only tagView is exposed; its slot index and type are fixed by the matching subclass's id map
   * and cast.
   */
  public ItemSearchResultTagBinding(Object _bindingComponent, View _root,
      ShapeTextView tagView) {
    super(_bindingComponent, _root, 0);
    this.tagView = tagView;
  }
}
