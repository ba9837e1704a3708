/*
 * Abstract binding that holds the TextView it is given and tells ViewDataBinding, through the 0
 * passed up, that there are no observable local fields to watch.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutListEmptyViewBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public final TextView tvEmpty;

  public LayoutListEmptyViewBinding(Object _bindingComponent, View _root, TextView tvEmpty) {
    super(_bindingComponent, _root, 0);
    this.tvEmpty = tvEmpty;
  }
}
