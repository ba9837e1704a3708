package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/** Stand-in for ShapeFrameLayout of the shape views library (com.allen.library): a FrameLayout with a ShapeBuilder background. */
public class ShapeFrameLayout extends FrameLayout {
    private final ShapeBuilder shapeBuilder;

    public ShapeFrameLayout(Context context) {
        this(context, null);
    }

    public ShapeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        shapeBuilder = new ShapeBuilder().init(this, context, attrs);
    }

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }
}
