/*
 * Abstract binding for a layout whose single exposed view is a plain TextView, created through a
 * static inflate from that layout resource.
 */
package com.ralterix.videogallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralterix.peoplefilm.R;

@SuppressWarnings("deprecation")
public abstract class ItemSearchHotBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final TextView tagView;

  static {
    // Zero observed fields, the same count passed to the superclass.
    LOCAL_FIELD_COUNT = 0;
  }

  public ItemSearchHotBinding(Object _bindingComponent, View _root,
      TextView tagView) {
    super(_bindingComponent, _root, 0);
    this.tagView = tagView;
  }

  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view under root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ItemSearchHotBinding>inflateInternal(inflater, R.layout.item_search_hot, root, attachToRoot, null);
  }
}
