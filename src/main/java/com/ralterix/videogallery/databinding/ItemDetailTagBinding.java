/*
 * Abstract binding for a layout with one ShapeTextView, plus a static inflate that returns the
 * concrete subclass for that layout resource.
 */
package com.ralterix.videogallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.ralterix.peoplefilm.R;

import com.allen.library.shape.ShapeTextView;

@SuppressWarnings("deprecation")
public abstract class ItemDetailTagBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ShapeTextView tagView;

  static {
    // Zero local fields: nothing observable is registered for change callbacks.
    LOCAL_FIELD_COUNT = 0;
  }

  public ItemDetailTagBinding(Object _bindingComponent, View _root,
      ShapeTextView tagView) {
    super(_bindingComponent, _root, 0);
    this.tagView = tagView;
  }

  @NonNull
  public static ItemDetailTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to ViewDataBinding with the layout id; the caller's root and attachToRoot behave
    // as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemDetailTagBinding>inflateInternal(inflater, R.layout.item_detail_tag, root, attachToRoot, null);
  }
}
