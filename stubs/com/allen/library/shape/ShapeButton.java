package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** Stand-in for ShapeButton of the shape views library (com.allen.library): a AppCompatButton with a ShapeBuilder background. */
public class ShapeButton extends AppCompatButton {
    private final ShapeBuilder shapeBuilder;

    public ShapeButton(Context context) {
        this(context, null);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        shapeBuilder = new ShapeBuilder().init(this, context, attrs);
    }

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }
}
