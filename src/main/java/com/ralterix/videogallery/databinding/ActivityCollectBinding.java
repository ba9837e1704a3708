/*
 * Gives typed, final references to the views of the activity_collect layout and creates instances
 * in one of two ways: by inflating that layout, or by binding a view that was already inflated
 * from it. Both paths go through ViewDataBinding, which builds the concrete subclass and passes it
 * the views. Because the six view fields are set only in the constructor, a binding's views stay
 * the same for its whole life. The one-argument inflate is the detached form of the three-argument
 * one.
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
 * Base binding of activity_collect; the Impl passes the views in the constructor's order.
 */
public abstract class ActivityCollectBinding extends ViewDataBinding {

    /**
     * The declared field types must match the view classes in activity_collect, because the
     * subclass passes the inflated views straight into these fields.
     */
    @NonNull
    public final android.widget.ImageView mustBackAny;
    @NonNull
    public final android.widget.TextView mustDeleteTv;
    @NonNull
    public final android.widget.TextView mustEditAny;
    @NonNull
    public final android.widget.LinearLayout mustMenuAny;
    @NonNull
    public final android.widget.TextView mustSelectedAllTv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ActivityCollectBinding(Object _bindingComponent, View _root, android.widget.ImageView mustBackAny, android.widget.TextView mustDeleteTv, android.widget.TextView mustEditAny, android.widget.LinearLayout mustMenuAny, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView mustSelectedAllTv) {
        // The zero is the count of observable local fields, so this binding has no variables whose
        // changes it listens for.
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.mustDeleteTv = mustDeleteTv;
        this.mustEditAny = mustEditAny;
        this.mustMenuAny = mustMenuAny;
        this.recyclerView = recyclerView;
        this.mustSelectedAllTv = mustSelectedAllTv;
    }

    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityCollectBinding>inflateInternal(inflater, R.layout.activity_collect, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the inflated view is not attached anywhere and takes no
        // layout parameters from a parent. The caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    /**
     * Binds to a view that already exists, using the activity_collect layout id and no binding
     * component, then casts the result to this type.
     */
    public static ActivityCollectBinding bind(@NonNull View view) {
        return (ActivityCollectBinding) bind(null, view, R.layout.activity_collect);
    }
}
