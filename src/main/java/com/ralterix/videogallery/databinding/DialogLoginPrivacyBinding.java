/*
 * Holds typed references to an agree ShapeTextView and to content and disagree TextViews, and
 * inflates the dialog_login_privacy layout without attaching it to a parent.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

public abstract class DialogLoginPrivacyBinding extends ViewDataBinding {

  public static final int defaultValue = 0;

  @NonNull
  public final ShapeTextView agreeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView disagreeText;

  public DialogLoginPrivacyBinding(Object _bindingComponent, View _root,
      ShapeTextView agreeText, TextView contentText, TextView disagreeText) {
    super(_bindingComponent, _root, 0);
    this.agreeText = agreeText;
    this.contentText = contentText;
    this.disagreeText = disagreeText;
  }

  @NonNull
  public static DialogLoginPrivacyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // No parent is passed, so the caller takes the root from the returned binding and attaches it
    // itself.
    return ViewDataBinding.<DialogLoginPrivacyBinding>inflateInternal(inflater, com.ralterix.peoplefilm.R.layout.dialog_login_privacy, null, false, null);
  }
}
