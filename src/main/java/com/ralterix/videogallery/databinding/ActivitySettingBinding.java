/*
 * Gives typed, final references to the six views of the activity_setting layout: an ImageView,
 * three LinearLayouts, a TextView and a ShapeTextView from com.allen.library. Instances are
 * created by inflating the layout or by binding an existing view, and both paths go through
 * ViewDataBinding, which builds the concrete subclass and assigns the fields once. The
 * one-argument inflate hands no parent and no attachment to the three-argument form.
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
 * Base binding of activity_setting; the Impl passes the views in the constructor's order.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView mustBackAny;
    @NonNull
    public final android.widget.LinearLayout mustCleanAny;
    @NonNull
    public final android.widget.TextView mustCleanTv;
    /**
     * This field uses the library ShapeTextView type, so the view class in activity_setting has to
     * stay in step with it.
     */
    @NonNull
    public final com.allen.library.shape.ShapeTextView mustExitAny;
    @NonNull
    public final android.widget.LinearLayout mustPersonalAny;
    @NonNull
    public final android.widget.LinearLayout mustSecureAny;

    /**
     * The parameter order matches the alphabetical order of the field names.
     */
    public ActivitySettingBinding(Object _bindingComponent, View _root, android.widget.ImageView mustBackAny, android.widget.LinearLayout mustCleanAny, android.widget.TextView mustCleanTv, com.allen.library.shape.ShapeTextView mustExitAny, android.widget.LinearLayout mustPersonalAny, android.widget.LinearLayout mustSecureAny) {
        // The zero tells ViewDataBinding that there are no observable local fields.
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.mustCleanAny = mustCleanAny;
        this.mustCleanTv = mustCleanTv;
        this.mustExitAny = mustExitAny;
        this.mustPersonalAny = mustPersonalAny;
        this.mustSecureAny = mustSecureAny;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, null);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, so the caller must add getRoot() itself.
        return inflate(inflater, null, false);
    }

    /**
     * Binds an existing view under the activity_setting layout id and casts the result.
     */
    public static ActivitySettingBinding bind(@NonNull View view) {
        return (ActivitySettingBinding) bind(null, view, R.layout.activity_setting);
    }
}
