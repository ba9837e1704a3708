/*
 * Exposes the single RecyclerView of this layout as a final field assigned by the constructor.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMainCliassificationBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView mustRecyclerView;

    public FragmentMainCliassificationBinding(Object _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView mustRecyclerView) {
        // Passes zero local observable fields to the base class.
        super(_bindingComponent, _root, 0);
        this.mustRecyclerView = mustRecyclerView;
    }
}
