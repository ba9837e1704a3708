package com.ralterix.videogallery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("deprecation")
public abstract class ItemSearchHotBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final TextView tagView;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * tagView is a plain TextView here, unlike the ShapeTextView tag views of the other tag items.
   */
  public ItemSearchHotBinding(Object _bindingComponent, View _root,
      TextView tagView) {
    super(_bindingComponent, _root, 0);
    this.tagView = tagView;
  }
}
