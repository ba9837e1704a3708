/*
 * Abstract binding type that holds two views of one layout as non-null final fields and inflates
 * that layout through the data binding runtime, which returns a concrete subclass.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPrivacyConfirmBinding extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final com.allen.library.shape.ShapeTextView agreeButton;

    @NonNull
    public final android.widget.TextView disagreeText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public DialogPrivacyConfirmBinding(Object _bindingComponent, View _root
        , com.allen.library.shape.ShapeTextView agreeButton
        , android.widget.TextView disagreeText
    ) {
        // The 0 tells ViewDataBinding there are no observable local fields to listen to, matching
        // LOCAL_FIELD_COUNT.
        super(_bindingComponent, _root, 0);
        this.agreeButton = agreeButton;
        this.disagreeText = disagreeText;
    }

  @NonNull
  public static DialogPrivacyConfirmBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and no binding component, so the root's layout attributes are not
    // resolved against a container and the caller must attach the view itself.
    return ViewDataBinding.<DialogPrivacyConfirmBinding>inflateInternal(inflater, com.ralterix.peoplefilm.R.layout.dialog_privacy_confirm, null, false, null);
  }
}
