/*
 * Base binding for a layout that exposes no child views, only the root held by ViewDataBinding,
 * with zero observed fields.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("deprecation")
public abstract class FragmentShortVideoBinding extends ViewDataBinding {
  public FragmentShortVideoBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
