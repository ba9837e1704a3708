/*
 * Gives typed, final references to the thirteen views of the activity_detail layout. Instances
 * come either from inflating that layout or from binding an already inflated view, and both paths
 * go through ViewDataBinding, which builds the concrete subclass. The views are a mix of platform
 * widgets, a ShapeFrameLayout from com.allen.library, a RecyclerView and a NestedScrollView.
 * Callers read them after creation and never reassign them. The one-argument inflate delegates to
 * the three-argument one with no parent.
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
 * Base binding of activity_detail; the Impl passes the views in the constructor's order.
 */
public abstract class ActivityDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout mustAdFl;
    @NonNull
    public final android.widget.ImageView mustBackAny;
    @NonNull
    public final android.widget.ImageView mustCoverIv;
    @NonNull
    public final android.widget.TextView mustDescTv;
    /**
     * The field type is the library's ShapeFrameLayout rather than a platform view, so changing
     * that view's class in the layout means changing this field and the constructor parameter to
     * match.
     */
    @NonNull
    public final com.allen.library.shape.ShapeFrameLayout mustGotoAny;
    @NonNull
    public final android.widget.TextView mustNameTv;
    @NonNull
    public final android.widget.TextView mustScoreTv;
    @NonNull
    public final android.widget.TextView mustTipTv;
    @NonNull
    public final android.widget.TextView mustTitleTv;
    @NonNull
    public final android.widget.TextView mustUpdateTv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView tempView;

    /**
     * The parameter order is not the order in which the fields are declared: scrollView and
     * recyclerView follow mustNameTv, and tempView sits between mustScoreTv and mustTipTv.
     * Arguments must follow this parameter list, because two TextViews swapped by position would
     * still compile.
     */
    public ActivityDetailBinding(Object _bindingComponent, View _root, android.widget.FrameLayout mustAdFl, android.widget.ImageView mustBackAny, android.widget.ImageView mustCoverIv, android.widget.TextView mustDescTv, com.allen.library.shape.ShapeFrameLayout mustGotoAny, android.widget.TextView mustNameTv, androidx.core.widget.NestedScrollView scrollView, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView mustScoreTv, android.widget.TextView tempView, android.widget.TextView mustTipTv, android.widget.TextView mustTitleTv, android.widget.TextView mustUpdateTv) {
        // The zero tells ViewDataBinding that there are no observable local fields to track for
        // this layout.
        super(_bindingComponent, _root, 0);
        this.mustAdFl = mustAdFl;
        this.mustBackAny = mustBackAny;
        this.mustCoverIv = mustCoverIv;
        this.mustDescTv = mustDescTv;
        this.mustGotoAny = mustGotoAny;
        this.mustNameTv = mustNameTv;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.mustScoreTv = mustScoreTv;
        this.tempView = tempView;
        this.mustTipTv = mustTipTv;
        this.mustTitleTv = mustTitleTv;
        this.mustUpdateTv = mustUpdateTv;
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and no attachment, so the caller must attach getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    /**
     * Binds an existing view under the activity_detail layout id and casts the result.
     */
    public static ActivityDetailBinding bind(@NonNull View view) {
        return (ActivityDetailBinding) bind(null, view, R.layout.activity_detail);
    }
}
