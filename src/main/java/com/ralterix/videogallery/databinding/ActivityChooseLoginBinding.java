/*
 * Holds the login-choice screen's views: the check box, two ShapeLinearLayout login rows, the
 * privacy text and the title. inflate and bind make the binding from the layout or from a view
 * already inflated, and each field is set only in the constructor.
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
 * Base binding of activity_choose_login; the Impl passes the views in the constructor's order.
 */
public abstract class ActivityChooseLoginBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.CheckBox mustCheckBox;
    @NonNull
    public final com.allen.library.shape.ShapeLinearLayout mustLoginPhoneAny;
    @NonNull
    public final com.allen.library.shape.ShapeLinearLayout mustLoginWxAny;
    @NonNull
    public final android.widget.TextView mustPrivacyTv;
    @NonNull
    public final android.widget.TextView titleTv;

    /**
     * Here the parameters follow the field order, after the component and the root. The two
     * ShapeLinearLayout rows share a type, so swapped arguments would still compile.
     */
    public ActivityChooseLoginBinding(Object _bindingComponent, View _root, android.widget.CheckBox mustCheckBox, com.allen.library.shape.ShapeLinearLayout mustLoginPhoneAny, com.allen.library.shape.ShapeLinearLayout mustLoginWxAny, android.widget.TextView mustPrivacyTv, android.widget.TextView titleTv) {
        // The 0 means the base tracks no observed fields.
        super(_bindingComponent, _root, 0);
        this.mustCheckBox = mustCheckBox;
        this.mustLoginPhoneAny = mustLoginPhoneAny;
        this.mustLoginWxAny = mustLoginWxAny;
        this.mustPrivacyTv = mustPrivacyTv;
        this.titleTv = titleTv;
    }

    @NonNull
    public static ActivityChooseLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null component makes the base use DataBindingUtil's default.
        return ViewDataBinding.<ActivityChooseLoginBinding>inflateInternal(inflater, R.layout.activity_choose_login, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityChooseLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    public static ActivityChooseLoginBinding bind(@NonNull View view) {
        // Looks the binding up by the activity_choose_login layout id.
        return (ActivityChooseLoginBinding) bind(null, view, R.layout.activity_choose_login);
    }
}
