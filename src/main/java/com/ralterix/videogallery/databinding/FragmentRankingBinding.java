/*
 * Holds a TabLayout and a ViewPager2 from this layout in final fields, both set once by the
 * constructor.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentRankingBinding extends ViewDataBinding {

    public final com.google.android.material.tabs.TabLayout mustTab;
    public final androidx.viewpager2.widget.ViewPager2 mustViewPager;

    public FragmentRankingBinding(Object _bindingComponent, View _root, com.google.android.material.tabs.TabLayout mustTab, androidx.viewpager2.widget.ViewPager2 mustViewPager) {
        // Registers zero local observable fields with the base class.
        super(_bindingComponent, _root, 0);
        this.mustTab = mustTab;
        this.mustViewPager = mustViewPager;
    }
}
