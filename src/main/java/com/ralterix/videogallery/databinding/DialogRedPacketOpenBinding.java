/*
 * ViewBinding for the red packet open dialog; getRoot returns null, so it supplies no view.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogRedPacketOpenBinding implements ViewBinding {

  @Override
  public final View getRoot() {
    return null;
  }
}
