/*
 * Exposes the layout's RecyclerView as a final field assigned once in the constructor.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentRankingListBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public FragmentRankingListBinding(Object _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView recyclerView) {
        // Zero local observable fields are watched by the base class.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
