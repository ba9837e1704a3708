/*
 * Gives typed, final references to the twelve views of the activity_teenage_password layout. They
 * have the same four numbered View and TextView pairs and the single EditText as the lock-screen
 * binding, with an ImageView and two further TextViews added. Instances come from inflating the
 * layout or from binding an existing view, and both go through ViewDataBinding, which assigns the
 * fields once. Code that drives both screens can treat the numbered fields alike, but the two
 * classes share no common type, so each binding must be handled through its own class.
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
 * Base binding of activity_teenage_password; the Impl passes the views in the constructor's order.
 */
public abstract class ActivityTeenagePasswordBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.ImageView mustBackAny;
    /**
     * As in the lock-screen binding, the numbered Any fields are plain Views and the numbered Tv
     * fields are TextViews.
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
    @NonNull
    public final android.widget.EditText mustInputEt;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * mustBackAny comes before hintText in the parameters, although the fields declare hintText
     * first. Because hintText and titleText are both TextViews, passing them in the wrong slots
     * would compile without complaint.
     */
    public ActivityTeenagePasswordBinding(Object _bindingComponent, View _root, android.widget.ImageView mustBackAny, android.widget.TextView hintText, android.view.View mustInput1Any, android.widget.TextView mustInput1Tv, android.view.View mustInput2Any, android.widget.TextView mustInput2Tv, android.view.View mustInput3Any, android.widget.TextView mustInput3Tv, android.view.View mustInput4Any, android.widget.TextView mustInput4Tv, android.widget.EditText mustInputEt, android.widget.TextView titleText) {
        // The zero is the count of observable local fields, which is none.
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.hintText = hintText;
        this.mustInput1Any = mustInput1Any;
        this.mustInput1Tv = mustInput1Tv;
        this.mustInput2Any = mustInput2Any;
        this.mustInput2Tv = mustInput2Tv;
        this.mustInput3Any = mustInput3Any;
        this.mustInput3Tv = mustInput3Tv;
        this.mustInput4Any = mustInput4Any;
        this.mustInput4Tv = mustInput4Tv;
        this.mustInputEt = mustInputEt;
        this.titleText = titleText;
    }

    @NonNull
    public static ActivityTeenagePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityTeenagePasswordBinding>inflateInternal(inflater, R.layout.activity_teenage_password, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityTeenagePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation, so the caller must attach getRoot().
        return inflate(inflater, null, false);
    }

    /**
     * Binds an existing view under the activity_teenage_password layout id and casts the result.
     */
    public static ActivityTeenagePasswordBinding bind(@NonNull View view) {
        return (ActivityTeenagePasswordBinding) bind(null, view, R.layout.activity_teenage_password);
    }
}
