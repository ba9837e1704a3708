/*
 * Gives typed, final references to the nine views of the activity_personal layout: three
 * LinearLayouts, four TextViews, an ImageView and an ImageFilterView. Instances are created by
 * inflating the layout or by binding a view that already exists, and both paths go through
 * ViewDataBinding, which builds the concrete subclass and fills these fields once. The
 * one-argument inflate calls the three-argument one with no parent and no attachment.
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
 * Base binding of activity_personal; the Impl passes the views in the constructor's order.
 */
public abstract class ActivityPersonalBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout mustAreaAny;
    @NonNull
    public final android.widget.TextView mustAreaTv;
    @NonNull
    public final android.widget.ImageView mustBackAny;
    @NonNull
    public final android.widget.LinearLayout mustBirthdayAny;
    @NonNull
    public final android.widget.TextView mustBirthdayTv;
    /**
     * The type is ConstraintLayout's ImageFilterView, not a plain ImageView, so the view in the
     * layout must be of that class or the subclass cannot pass it in.
     */
    @NonNull
    public final androidx.constraintlayout.utils.widget.ImageFilterView mustHeadIv;
    @NonNull
    public final android.widget.TextView mustNameTv;
    @NonNull
    public final android.widget.LinearLayout mustSexAny;
    @NonNull
    public final android.widget.TextView mustSexTv;

    /**
     * Here the parameter order matches the alphabetical order of the field names, so each argument
     * lines up with the field of the same position.
     */
    public ActivityPersonalBinding(Object _bindingComponent, View _root, android.widget.LinearLayout mustAreaAny, android.widget.TextView mustAreaTv, android.widget.ImageView mustBackAny, android.widget.LinearLayout mustBirthdayAny, android.widget.TextView mustBirthdayTv, androidx.constraintlayout.utils.widget.ImageFilterView mustHeadIv, android.widget.TextView mustNameTv, android.widget.LinearLayout mustSexAny, android.widget.TextView mustSexTv) {
        // The zero tells ViewDataBinding that there are no observable local fields to track.
        super(_bindingComponent, _root, 0);
        this.mustAreaAny = mustAreaAny;
        this.mustAreaTv = mustAreaTv;
        this.mustBackAny = mustBackAny;
        this.mustBirthdayAny = mustBirthdayAny;
        this.mustBirthdayTv = mustBirthdayTv;
        this.mustHeadIv = mustHeadIv;
        this.mustNameTv = mustNameTv;
        this.mustSexAny = mustSexAny;
        this.mustSexTv = mustSexTv;
    }

    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityPersonalBinding>inflateInternal(inflater, R.layout.activity_personal, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: the caller must attach getRoot(), for example as the activity's
        // content.
        return inflate(inflater, null, false);
    }

    /**
     * Binds an existing view under the activity_personal layout id and casts the result.
     */
    public static ActivityPersonalBinding bind(@NonNull View view) {
        return (ActivityPersonalBinding) bind(null, view, R.layout.activity_personal);
    }
}
