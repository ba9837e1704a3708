/*
 * Gives typed, final references to the nine views of the fragment_choose layout. These include
 * five TabLayouts, a RecyclerView inside a SmartRefreshLayout type, an ImageView and a
 * ListEmptyView from the app's own widget package. Instances are made by inflating the layout or
 * by binding an existing view, through ViewDataBinding, which builds the concrete subclass and
 * assigns each field once. Because the five tab fields share the TabLayout type, their identity
 * rests entirely on argument position. The one-argument inflate is the detached form.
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
 * Base binding of fragment_choose; the Impl passes the views in the constructor's order.
 */
public abstract class FragmentChooseBinding extends ViewDataBinding {

    /**
     * The type is the app's own ListEmptyView, so changes to that class's constructors or package
     * must keep the layout and this field in step.
     */
    @NonNull
    public final com.ralterix.videogallery.widget.ListEmptyView emptyView;
    @NonNull
    public final com.google.android.material.tabs.TabLayout mustAreaTab;
    @NonNull
    public final android.widget.ImageView mustSearchAny;
    @NonNull
    public final com.google.android.material.tabs.TabLayout mustSortTypeTab;
    @NonNull
    public final com.google.android.material.tabs.TabLayout mustTypeTab;
    @NonNull
    public final com.google.android.material.tabs.TabLayout mustVideoTypeTab;
    @NonNull
    public final com.google.android.material.tabs.TabLayout mustYearTab;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * The type comes from the com.scwang smart refresh library, so the layout must declare exactly
     * that class.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    /**
     * recyclerView is the third parameter, after mustAreaTab, although it is declared near the
     * end. The five TabLayouts follow mustSearchAny in the order sort type, type, video type,
     * year. Any mix-up among them compiles cleanly, because they all share one type.
     */
    public FragmentChooseBinding(Object _bindingComponent, View _root, com.ralterix.videogallery.widget.ListEmptyView emptyView, com.google.android.material.tabs.TabLayout mustAreaTab, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.ImageView mustSearchAny, com.google.android.material.tabs.TabLayout mustSortTypeTab, com.google.android.material.tabs.TabLayout mustTypeTab, com.google.android.material.tabs.TabLayout mustVideoTypeTab, com.google.android.material.tabs.TabLayout mustYearTab, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout) {
        // The zero means the binding has no observable local fields.
        super(_bindingComponent, _root, 0);
        this.emptyView = emptyView;
        this.mustAreaTab = mustAreaTab;
        this.recyclerView = recyclerView;
        this.mustSearchAny = mustSearchAny;
        this.mustSortTypeTab = mustSortTypeTab;
        this.mustTypeTab = mustTypeTab;
        this.mustVideoTypeTab = mustVideoTypeTab;
        this.mustYearTab = mustYearTab;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static FragmentChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentChooseBinding>inflateInternal(inflater, R.layout.fragment_choose, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so layout parameters from a container are not applied here.
        return inflate(inflater, null, false);
    }

    /**
     * Binds an existing view under the fragment_choose layout id and casts the result.
     */
    public static FragmentChooseBinding bind(@NonNull View view) {
        return (FragmentChooseBinding) bind(null, view, R.layout.fragment_choose);
    }
}
