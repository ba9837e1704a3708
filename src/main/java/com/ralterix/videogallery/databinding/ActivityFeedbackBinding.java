/*
 * Gives typed, final references to the five views of the activity_feedback layout: an EditText,
 * two TextViews, an ImageView and a LinearLayout. Instances are made by inflating the layout or by
 * binding an existing view, and both paths go through ViewDataBinding. The one-argument inflate
 * passes no parent and no attachment to the three-argument form.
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
 * Base binding of activity_feedback; the Impl passes the views in the constructor's order.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView mustBackAny;
    @NonNull
    public final android.widget.EditText mustContentEt;
    @NonNull
    public final android.widget.TextView mustContentTv;
    @NonNull
    public final android.widget.LinearLayout mustOkAny;
    @NonNull
    public final android.widget.TextView mustOkTv;

    /**
     * Unlike the constructors of the sibling bindings, this one takes the root view first and the
     * binding component last. Anything that constructs it must use this order, and the views must
     * follow the order of the parameters, not the order of the fields.
     */
    public ActivityFeedbackBinding(View _root, android.widget.EditText mustContentEt, android.widget.ImageView mustBackAny, android.widget.LinearLayout mustOkAny, android.widget.TextView mustContentTv, android.widget.TextView mustOkTv, Object _bindingComponent) {
        // The zero is the number of observable local fields the binding tracks, which is none
        // here.
        super(_bindingComponent, _root, 0);
        this.mustContentEt = mustContentEt;
        this.mustBackAny = mustBackAny;
        this.mustOkAny = mustOkAny;
        this.mustContentTv = mustContentTv;
        this.mustOkTv = mustOkTv;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller must add getRoot() to the screen.
        return inflate(inflater, null, false);
    }

    /**
     * Binds an existing view under the activity_feedback layout id and casts the result.
     */
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return (ActivityFeedbackBinding) bind(null, view, R.layout.activity_feedback);
    }
}
