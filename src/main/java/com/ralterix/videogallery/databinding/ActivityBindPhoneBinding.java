/*
 * Holds the phone-binding screen's views: two edit fields, the code and login texts, the back
 * image and the login row. inflate and bind make the binding from the layout or from a view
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
 * Base binding of activity_bind_phone; the Impl passes the views in the constructor's order.
 */
public abstract class ActivityBindPhoneBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView mustBackAny;
    @NonNull
    public final android.widget.EditText mustCodeEt;
    @NonNull
    public final android.widget.TextView mustCodeTv;
    @NonNull
    public final android.widget.LinearLayout mustLoginAny;
    @NonNull
    public final android.widget.TextView mustLoginTv;
    @NonNull
    public final android.widget.EditText mustPhoneEt;

    /**
     * Unlike the other bindings here, the root comes first and the binding component last. The two
     * EditText parameters lead, so swapping the code and phone arguments compiles but binds the
     * wrong inputs.
     */
    public ActivityBindPhoneBinding(View _root, android.widget.EditText mustCodeEt, android.widget.EditText mustPhoneEt, android.widget.ImageView mustBackAny, android.widget.LinearLayout mustLoginAny, android.widget.TextView mustCodeTv, android.widget.TextView mustLoginTv, Object _bindingComponent) {
        // The component moves to the base's first argument; the 0 means no observed fields.
        super(_bindingComponent, _root, 0);
        this.mustCodeEt = mustCodeEt;
        this.mustPhoneEt = mustPhoneEt;
        this.mustBackAny = mustBackAny;
        this.mustLoginAny = mustLoginAny;
        this.mustCodeTv = mustCodeTv;
        this.mustLoginTv = mustLoginTv;
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null component makes the base use DataBindingUtil's default.
        return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ActivityBindPhoneBinding bind(@NonNull View view) {
        // Looks the binding up by the activity_bind_phone layout id.
        return (ActivityBindPhoneBinding) bind(null, view, R.layout.activity_bind_phone);
    }
}
