/*
 * Gives typed, final references to the seven views of the activity_secure layout: one ImageView,
 * three TextViews, two LinearLayouts and a ShapeTextView from com.allen.library. Instances are
 * made by inflating that layout or by binding an already inflated view, both through
 * ViewDataBinding, which fills these fields once in the constructor. The one-argument inflate is
 * the detached form of the three-argument one.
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
 * Base binding of activity_secure; the Impl passes the views in the constructor's order.
 */
public abstract class ActivitySecureBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView mustBackAny;
    @NonNull
    public final android.widget.TextView mustInviteTv;
    /**
     * The type is the library's ShapeTextView, so the layout must declare that class for this
     * view. A plain TextView there would not match this field.
     */
    @NonNull
    public final com.allen.library.shape.ShapeTextView mustLogoutAny;
    @NonNull
    public final android.widget.LinearLayout mustPhoneAny;
    @NonNull
    public final android.widget.TextView mustPhoneTv;
    @NonNull
    public final android.widget.LinearLayout mustWxAny;
    @NonNull
    public final android.widget.TextView mustWxTv;

    /**
     * The parameters follow the alphabetical order of the field names.
     */
    public ActivitySecureBinding(Object _bindingComponent, View _root, android.widget.ImageView mustBackAny, android.widget.TextView mustInviteTv, com.allen.library.shape.ShapeTextView mustLogoutAny, android.widget.LinearLayout mustPhoneAny, android.widget.TextView mustPhoneTv, android.widget.LinearLayout mustWxAny, android.widget.TextView mustWxTv) {
        // The zero is the count of observable local fields, which is none for this layout.
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.mustInviteTv = mustInviteTv;
        this.mustLogoutAny = mustLogoutAny;
        this.mustPhoneAny = mustPhoneAny;
        this.mustPhoneTv = mustPhoneTv;
        this.mustWxAny = mustWxAny;
        this.mustWxTv = mustWxTv;
    }

    @NonNull
    public static ActivitySecureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivitySecureBinding>inflateInternal(inflater, R.layout.activity_secure, root, attachToRoot, null);
    }

    @NonNull
    public static ActivitySecureBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent, so the caller attaches getRoot().
        return inflate(inflater, null, false);
    }

    /**
     * Binds an existing view under the activity_secure layout id and casts the result.
     */
    public static ActivitySecureBinding bind(@NonNull View view) {
        return (ActivitySecureBinding) bind(null, view, R.layout.activity_secure);
    }
}
