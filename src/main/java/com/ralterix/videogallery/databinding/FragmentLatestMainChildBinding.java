/*
 * Holds the one RecyclerView from this layout in a final field, set once by the constructor.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentLatestMainChildBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView mustRecyclerView;

    public FragmentLatestMainChildBinding(Object _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView mustRecyclerView) {
        // Registers zero local observable fields, so nothing is watched for changes.
        super(_bindingComponent, _root, 0);
        this.mustRecyclerView = mustRecyclerView;
    }
}
