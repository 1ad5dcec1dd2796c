/*
 * Collects a corner radius and optional fill and stroke colours, then create builds a new
 * GradientDrawable from them.
 */
package app.shape;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Builds a shape view's rounded background. */
public class ShapeBuilder {

    public Integer solidColor;
    public Integer strokeColor;
    private float radius;

    public ShapeBuilder setRadii(float radius) {
        this.radius = radius;
        return this;
    }

    public Drawable create() {
        GradientDrawable drawable = new GradientDrawable();
        // The radius defaults to 0, which gives square corners.
        drawable.setCornerRadius(radius);
        if (solidColor != null) drawable.setColor(solidColor);
        // A null colour leaves that part unset, and the stroke is always 1 pixel wide.
        if (strokeColor != null) drawable.setStroke(1, strokeColor);
        return drawable;
    }
}
