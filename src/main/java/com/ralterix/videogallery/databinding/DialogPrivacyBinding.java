/*
 * Gives typed access to a container ShapeLinearLayout, a title TextView, a close ImageView, a
 * content TextView and an action ShapeTextView, and inflates the dialog_privacy layout without a
 * parent.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;

public abstract class DialogPrivacyBinding extends ViewDataBinding {

  public static final int defaultValue = 0;

  @NonNull
  public final ShapeTextView actionText;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ShapeLinearLayout containerLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters arrive as container, title, close, content, action, an order that differs from the
   * field declarations, so a subclass must pass its views in this parameter order.
   */
  public DialogPrivacyBinding(Object _bindingComponent, View _root,
      ShapeLinearLayout containerLayout, TextView titleText, ImageView closeView,
      TextView contentText, ShapeTextView actionText) {
    super(_bindingComponent, _root, 0);
    this.actionText = actionText;
    this.closeView = closeView;
    this.contentText = contentText;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Neither a parent nor attaching is used, so the dialog attaches the root itself.
    return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, com.ralterix.peoplefilm.R.layout.dialog_privacy, null, false, null);
  }
}
