/*
 * Implements ViewBinding with a root accessor that returns null instead of a view.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemQuickAdBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
