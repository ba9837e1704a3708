/*
 * Abstract binding for a layout with a single ShapeTextView, assigned by the subclass constructor,
 * plus a static inflate that creates the binding from that layout.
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
public abstract class ItemSearchHistoryBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ShapeTextView tagView;

  static {
    // No observable local fields, matching the zero given to ViewDataBinding.
    LOCAL_FIELD_COUNT = 0;
  }

  public ItemSearchHistoryBinding(Object _bindingComponent, View _root,
      ShapeTextView tagView) {
    super(_bindingComponent, _root, 0);
    this.tagView = tagView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates through ViewDataBinding so the concrete binding class for this layout is returned
    // with its views already mapped.
    return ViewDataBinding.<ItemSearchHistoryBinding>inflateInternal(inflater, R.layout.item_search_history, root, attachToRoot, null);
  }
}
