/*
 * Wraps the activity_wx_entry layout without exposing any child views, so callers reach only the
 * root through getRoot(). It is created by inflating that layout or by binding an existing view,
 * both through ViewDataBinding. The zero passed to the superclass means no observable local fields
 * are tracked.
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
 * Base binding of activity_wx_entry; the Impl passes the views in the constructor's order.
 */
public abstract class ActivityWxEntryBinding extends ViewDataBinding {

    public ActivityWxEntryBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    @NonNull
    public static ActivityWxEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityWxEntryBinding>inflateInternal(inflater, R.layout.activity_wx_entry, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityWxEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    /**
     * Binds an existing view under the activity_wx_entry layout id and casts the result.
     */
    public static ActivityWxEntryBinding bind(@NonNull View view) {
        return (ActivityWxEntryBinding) bind(null, view, R.layout.activity_wx_entry);
    }
}
