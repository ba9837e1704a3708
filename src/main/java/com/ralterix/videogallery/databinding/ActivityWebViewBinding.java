/*
 * Gives typed access to back and close ImageViews, a title TextView and a LinearLayout. A subclass
 * supplies them after finding them in the inflated layout.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebViewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  public ActivityWebViewBinding(Object _bindingComponent, View _root,
      ImageView backView, ImageView closeView, LinearLayout titleLayout, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.backView = backView;
    this.closeView = closeView;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }
}
