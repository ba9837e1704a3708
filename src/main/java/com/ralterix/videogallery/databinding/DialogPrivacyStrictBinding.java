/*
 * Abstract binding type that exposes six views of one layout as non-null final fields, set once by
 * the constructor, and inflates that layout through ViewDataBinding.inflateInternal.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPrivacyStrictBinding extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final com.allen.library.shape.ShapeTextView agreeButton;

    @NonNull
    public final android.widget.TextView businessText;

    /**
     * Unlike the other fields this one is a CheckBox, so its checked state can be read directly
     * without a cast.
     */
    @NonNull
    public final android.widget.CheckBox checkBox;

    @NonNull
    public final android.widget.TextView contentText;

    @NonNull
    public final com.allen.library.shape.ShapeTextView disagreeButton;

    @NonNull
    public final android.widget.TextView privacyText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public DialogPrivacyStrictBinding(Object _bindingComponent, View _root
        , com.allen.library.shape.ShapeTextView agreeButton
        , android.widget.TextView businessText
        , android.widget.CheckBox checkBox
        , android.widget.TextView contentText
        , com.allen.library.shape.ShapeTextView disagreeButton
        , android.widget.TextView privacyText
    ) {
        // Zero local fields, so nothing in this binding is observed for changes.
        super(_bindingComponent, _root, 0);
        this.agreeButton = agreeButton;
        this.businessText = businessText;
        this.checkBox = checkBox;
        this.contentText = contentText;
        this.disagreeButton = disagreeButton;
        this.privacyText = privacyText;
    }

  @NonNull
  public static DialogPrivacyStrictBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // No parent and no binding component are passed, and attachToParent is false, so the caller
    // must attach the returned root view itself.
    return ViewDataBinding.<DialogPrivacyStrictBinding>inflateInternal(inflater, com.ralterix.peoplefilm.R.layout.dialog_privacy_strict, null, false, null);
  }
}
