/*
 * Declares a binding with no view fields. The constructor forwards the component and root with 0
 * observable fields.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityShortVideoBinding extends ViewDataBinding {

    public ActivityShortVideoBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
