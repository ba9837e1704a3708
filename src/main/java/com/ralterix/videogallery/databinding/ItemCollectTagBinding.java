/*
 * Base binding for a layout holding one ShapeTextView, with a static inflate that builds the
 * concrete binding from the layout resource.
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
public abstract class ItemCollectTagBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ShapeTextView tagView;

  static {
    // Matches the zero passed to the superclass: there are no observable local fields.
    LOCAL_FIELD_COUNT = 0;
  }

  public ItemCollectTagBinding(Object _bindingComponent, View _root,
      ShapeTextView tagView) {
    super(_bindingComponent, _root, 0);
    this.tagView = tagView;
  }

  @NonNull
  public static ItemCollectTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, and the null argument means no binding component is supplied.
    return ViewDataBinding.<ItemCollectTagBinding>inflateInternal(inflater, R.layout.item_collect_tag, root, attachToRoot, null);
  }
}
