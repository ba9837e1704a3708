/*
 * Holds the ad container, RecyclerView and search icon of this layout in final fields that the
 * constructor assigns once.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentNewClassificationBinding extends ViewDataBinding {

    public final android.widget.FrameLayout mustAdFl;
    public final androidx.recyclerview.widget.RecyclerView mustRecyclerView;
    public final android.widget.ImageView mustSearchAny;

    public FragmentNewClassificationBinding(Object _bindingComponent, View _root, android.widget.FrameLayout mustAdFl, androidx.recyclerview.widget.RecyclerView mustRecyclerView, android.widget.ImageView mustSearchAny) {
        // Zero local observable fields are registered, so the base class watches nothing for this
        // binding.
        super(_bindingComponent, _root, 0);
        this.mustAdFl = mustAdFl;
        this.mustRecyclerView = mustRecyclerView;
        this.mustSearchAny = mustSearchAny;
    }
}
