/*
 * Holds the views of the about screen once they are bound, and offers inflate and bind to make the
 * binding from the layout or from a view already inflated. Each view field is set only in the
 * constructor and never changes afterwards.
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
 * Base binding of activity_about; the Impl passes the views in the constructor's order.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView channelView;
    @NonNull
    public final android.widget.ImageView mustBackAny;
    @NonNull
    public final android.widget.LinearLayout mustPolicyAny;
    @NonNull
    public final android.widget.TextView mustPolicyTv;
    @NonNull
    public final android.widget.LinearLayout mustServiceAny;
    @NonNull
    public final android.widget.TextView mustServiceTv;
    @NonNull
    public final android.widget.TextView versionView;

    /**
     * The parameters are not in field order: the back image comes before the channel text. The
     * four TextView parameters share a type, so swapped arguments compile but bind the wrong
     * views.
     */
    public ActivityAboutBinding(Object _bindingComponent, View _root, android.widget.ImageView mustBackAny, android.widget.TextView channelView, android.widget.LinearLayout mustPolicyAny, android.widget.TextView mustPolicyTv, android.widget.LinearLayout mustServiceAny, android.widget.TextView mustServiceTv, android.widget.TextView versionView) {
        // The 0 tells the data binding base that there are no observed fields to track.
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.channelView = channelView;
        this.mustPolicyAny = mustPolicyAny;
        this.mustPolicyTv = mustPolicyTv;
        this.mustServiceAny = mustServiceAny;
        this.mustServiceTv = mustServiceTv;
        this.versionView = versionView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null binding component makes the base use the default one set on DataBindingUtil.
        return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root's layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    public static ActivityAboutBinding bind(@NonNull View view) {
        // The binding is looked up by the activity_about layout id.
        return (ActivityAboutBinding) bind(null, view, R.layout.activity_about);
    }
}
