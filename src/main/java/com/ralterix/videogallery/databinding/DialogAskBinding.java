/*
 * Holds typed references to three TextViews, content, cancel and confirm, and offers inflate to
 * build the dialog_ask layout without a parent.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAskBinding extends ViewDataBinding {

  public static final int defaultValue = 0;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView contentText;

  public DialogAskBinding(Object _bindingComponent, View _root,
      TextView cancelText, TextView confirmText, TextView contentText) {
    super(_bindingComponent, _root, 0);
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.contentText = contentText;
  }

  @NonNull
  public static DialogAskBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // inflateInternal is called with no parent, attachToParent false and no binding component, so
    // the caller attaches the returned root itself.
    return ViewDataBinding.<DialogAskBinding>inflateInternal(inflater, com.ralterix.peoplefilm.R.layout.dialog_ask, null, false, null);
  }
}
