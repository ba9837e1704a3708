package com.allen.library.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.allen.library.R;

/**
 * Stand-in for the ShapeBuilder of the shape views library (com.allen.library): a solid colour,
 * a stroke and a corner radius, read from the ShapeView attributes or set in code, applied as the
 * view's background.
 */
public class ShapeBuilder {
    private int solidColor;
    private int strokeColor;
    private int strokeWidth;
    private float cornerRadius;

    /** Reads the ShapeView attributes and applies them when the view sets any of them. */
    public ShapeBuilder init(View view, Context context, AttributeSet attrs) {
        if (attrs == null) {
            return this;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeView);
        boolean any = a.getIndexCount() > 0;
        solidColor = a.getColor(R.styleable.ShapeView_shapeSolidColor, 0);
        strokeColor = a.getColor(R.styleable.ShapeView_shapeStrokeColor, 0);
        strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shapeStrokeWidth, 0);
        cornerRadius = a.getDimension(R.styleable.ShapeView_shapeCornersRadius, 0f);
        a.recycle();
        if (any) {
            applyBackground(view);
        }
        return this;
    }

    public int getSolidColor() {
        return solidColor;
    }

    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    /** Sets the shape built from the current values as the view's background. */
    public void applyBackground(View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        drawable.setCornerRadius(cornerRadius);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        view.setBackground(drawable);
    }
}
