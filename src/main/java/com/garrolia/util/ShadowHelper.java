/*
 * Gives a view a background that fades from 25% black (alpha 0x40) at the top to transparent at
 * the bottom.
 */
package com.garrolia.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * the shadow under the toolbar.
 */
public final class ShadowHelper {

    public static void apply(View view) {
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0x40000000, Color.TRANSPARENT}));
    }
}
