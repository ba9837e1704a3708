/*
 * Base binding for a layout that exposes no child views, only the root.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityVideoListBinding extends ViewDataBinding {

  public ActivityVideoListBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
