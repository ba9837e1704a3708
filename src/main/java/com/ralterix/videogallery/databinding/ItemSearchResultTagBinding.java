/*
 * Abstract binding for a layout with one ShapeTextView, built through a static inflate and holding
 * no observable fields.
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
public abstract class ItemSearchResultTagBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ShapeTextView tagView;

  static {
    // Matches the zero local field count handed to ViewDataBinding.
    LOCAL_FIELD_COUNT = 0;
  }

  public ItemSearchResultTagBinding(Object _bindingComponent, View _root,
      ShapeTextView tagView) {
    super(_bindingComponent, _root, 0);
    this.tagView = tagView;
  }

  @NonNull
  public static ItemSearchResultTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The null final argument supplies no binding component; root and attachToRoot are used as
    // LayoutInflater would use them.
    return ViewDataBinding.<ItemSearchResultTagBinding>inflateInternal(inflater, R.layout.item_search_result_tag, root, attachToRoot, null);
  }
}
