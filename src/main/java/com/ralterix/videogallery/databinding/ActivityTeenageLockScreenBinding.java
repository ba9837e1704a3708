/*
 * Gives typed, final references to the ten views of the activity_teenage_lock_screen layout. These
 * are four numbered pairs, each a plain View with a TextView, together with one EditText and one
 * further TextView. Instances are made by inflating the layout or by binding an already inflated
 * view, through ViewDataBinding, which fills each field once. Unlike most of the other activity
 * bindings here, this one has no back-button field. The one-argument inflate is the detached form.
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
 * Base binding of activity_teenage_lock_screen; the Impl passes the views in the constructor's order.
 */
public abstract class ActivityTeenageLockScreenBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView messageText;
    /**
     * The mustInputNAny fields are typed as plain View, so only View methods such as visibility or
     * background changes can be used on them without a cast.
     */
    @NonNull
    public final android.view.View mustInput1Any;
    @NonNull
    public final android.widget.TextView mustInput1Tv;
    @NonNull
    public final android.view.View mustInput2Any;
    @NonNull
    public final android.widget.TextView mustInput2Tv;
    @NonNull
    public final android.view.View mustInput3Any;
    @NonNull
    public final android.widget.TextView mustInput3Tv;
    @NonNull
    public final android.view.View mustInput4Any;
    @NonNull
    public final android.widget.TextView mustInput4Tv;
    /**
     * This is the only editable view in the binding. The four numbered TextViews are display-only
     * widgets.
     */
    @NonNull
    public final android.widget.EditText mustInputEt;

    /**
     * The arguments run messageText first and then the numbered pairs in order 1 to 4, each View
     * before its TextView, with mustInputEt last. Swapping two pairs would still compile, because
     * each pair has the same types.
     */
    public ActivityTeenageLockScreenBinding(Object _bindingComponent, View _root, android.widget.TextView messageText, android.view.View mustInput1Any, android.widget.TextView mustInput1Tv, android.view.View mustInput2Any, android.widget.TextView mustInput2Tv, android.view.View mustInput3Any, android.widget.TextView mustInput3Tv, android.view.View mustInput4Any, android.widget.TextView mustInput4Tv, android.widget.EditText mustInputEt) {
        // The zero means the binding tracks no observable local fields.
        super(_bindingComponent, _root, 0);
        this.messageText = messageText;
        this.mustInput1Any = mustInput1Any;
        this.mustInput1Tv = mustInput1Tv;
        this.mustInput2Any = mustInput2Any;
        this.mustInput2Tv = mustInput2Tv;
        this.mustInput3Any = mustInput3Any;
        this.mustInput3Tv = mustInput3Tv;
        this.mustInput4Any = mustInput4Any;
        this.mustInput4Tv = mustInput4Tv;
        this.mustInputEt = mustInputEt;
    }

    @NonNull
    public static ActivityTeenageLockScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityTeenageLockScreenBinding>inflateInternal(inflater, R.layout.activity_teenage_lock_screen, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityTeenageLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller places getRoot().
        return inflate(inflater, null, false);
    }

    /**
     * Binds an existing view under the activity_teenage_lock_screen layout id and casts the
     * result.
     */
    public static ActivityTeenageLockScreenBinding bind(@NonNull View view) {
        return (ActivityTeenageLockScreenBinding) bind(null, view, R.layout.activity_teenage_lock_screen);
    }
}
