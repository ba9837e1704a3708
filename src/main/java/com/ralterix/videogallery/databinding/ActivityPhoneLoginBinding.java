/*
 * Gives typed, final references to the seven views of the activity_phone_login layout: two
 * EditTexts, two TextViews, two ImageViews and a LinearLayout. Instances come from inflating the
 * layout or from binding an existing view. Both paths go through ViewDataBinding, which constructs
 * the concrete subclass and sets every field exactly once. The one-argument inflate forwards to
 * the three-argument form with no parent and no attachment, so the caller places the root view
 * itself.
 */
package com.ralterix.videogallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralterix.peoplefilm.R;

/**
 * Base binding of activity_phone_login; the Impl passes the views in the constructor's order.
 */
public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView mustBackAny;
    /**
     * mustCodeEt and mustPhoneEt are the only EditTexts in this binding, so any text the user
     * types into this layout is read through these two fields.
     */
    @NonNull
    public final android.widget.EditText mustCodeEt;
    @NonNull
    public final android.widget.TextView mustCodeTv;
    @NonNull
    public final android.widget.LinearLayout mustLoginAny;
    @NonNull
    public final android.widget.TextView mustLoginTv;
    @NonNull
    public final android.widget.ImageView mustLoginWxAny;
    @NonNull
    public final android.widget.EditText mustPhoneEt;

    /**
     * The parameters follow the alphabetical order of the field names, which is also the order in
     * which the fields are assigned.
     */
    public ActivityPhoneLoginBinding(Object _bindingComponent, View _root, android.widget.ImageView mustBackAny, android.widget.EditText mustCodeEt, android.widget.TextView mustCodeTv, android.widget.LinearLayout mustLoginAny, android.widget.TextView mustLoginTv, android.widget.ImageView mustLoginWxAny, android.widget.EditText mustPhoneEt) {
        // The zero means the binding tracks no observable local fields.
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.mustCodeEt = mustCodeEt;
        this.mustCodeTv = mustCodeTv;
        this.mustLoginAny = mustLoginAny;
        this.mustLoginTv = mustLoginTv;
        this.mustLoginWxAny = mustLoginWxAny;
        this.mustPhoneEt = mustPhoneEt;
    }

    @NonNull
    public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment are given, so the caller must add getRoot() itself.
        return inflate(inflater, null, false);
    }

    /**
     * Binds an existing view under the activity_phone_login layout id and casts the result.
     */
    public static ActivityPhoneLoginBinding bind(@NonNull View view) {
        return (ActivityPhoneLoginBinding) bind(null, view, R.layout.activity_phone_login);
    }
}
