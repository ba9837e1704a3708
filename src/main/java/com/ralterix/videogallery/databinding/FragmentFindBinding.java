/*
 * Abstract binding type that holds an ImageView, a TabLayout and a ViewPager2 of one layout as
 * non-null final fields set once by the constructor.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentFindBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView searchIcon;

    @NonNull
    public final com.google.android.material.tabs.TabLayout mainTab;

    /**
     * The ViewPager2 shows no pages until it is given an adapter.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    public FragmentFindBinding(Object _bindingComponent, View _root
        , android.widget.ImageView searchIcon
        , com.google.android.material.tabs.TabLayout mainTab
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, 0);
        this.searchIcon = searchIcon;
        this.mainTab = mainTab;
        this.viewPager = viewPager;
    }
}
