/*
 * Abstract binding exposing an icon ImageView and a title TextView of one layout, with two static
 * inflate helpers that produce the concrete subclass.
 */
package com.ralterix.videogallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralterix.peoplefilm.R;

@SuppressWarnings("deprecation")
public abstract class ItemMainTabBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  static {
    // Zero, matching the local field count given to the superclass.
    LOCAL_FIELD_COUNT = 0;
  }

  public ItemMainTabBinding(Object _bindingComponent, View _root,
      ImageView iconView, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Builds the binding from the layout resource; root and attachToRoot pass unchanged to the
    // inflater.
    return ViewDataBinding.<ItemMainTabBinding>inflateInternal(inflater, R.layout.item_main_tab, root, attachToRoot, null);
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the view's XML layout parameters are not resolved against
    // a parent here.
    return inflate(inflater, null, false);
  }
}
