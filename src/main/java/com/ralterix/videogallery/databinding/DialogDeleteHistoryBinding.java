/*
 * Gives typed access to the cancel and confirm ShapeTextViews and inflates the
 * dialog_delete_history layout on its own, without a parent view.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

public abstract class DialogDeleteHistoryBinding extends ViewDataBinding {

  public static final int defaultValue = 0;

  @NonNull
  public final ShapeTextView cancelText;

  @NonNull
  public final ShapeTextView confirmText;

  public DialogDeleteHistoryBinding(Object _bindingComponent, View _root,
      ShapeTextView cancelText, ShapeTextView confirmText) {
    // Passing 0 means the binding tracks no observable fields.
    super(_bindingComponent, _root, 0);
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @NonNull
  public static DialogDeleteHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Returns a detached binding, and the caller decides where its root goes.
    return ViewDataBinding.<DialogDeleteHistoryBinding>inflateInternal(inflater, com.ralterix.peoplefilm.R.layout.dialog_delete_history, null, false, null);
  }
}
