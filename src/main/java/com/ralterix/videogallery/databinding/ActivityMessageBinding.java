/*
 * Holds one ImageView, passed in by a subclass, in a final field. The 0 passed to ViewDataBinding
 * registers no observable fields.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMessageBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backButton;

    public ActivityMessageBinding(Object _bindingComponent, View _root, android.widget.ImageView backButton) {
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
    }
}
