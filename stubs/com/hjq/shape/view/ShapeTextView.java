// Stand-in for ShapeView's ShapeTextView (not served): a TextView whose background the app builds with ShapeBuilder.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.shape.ShapeBuilder;

public class ShapeTextView extends AppCompatTextView {

    private final ShapeBuilder shapeDrawableBuilder = new ShapeBuilder();

    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeBuilder getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }
}
