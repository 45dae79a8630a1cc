/*
 * Tints a menu item's icon: the builder collects an icon and a colour, and apply paints the icon
 * with that colour.
 */
package com.garrolia.market.view;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

/**
 * menu item styling.
 */
public final class MenuItemUtils {

    public static class MenuItemBuilder {

        private Drawable icon;
        private int color;

        public MenuItemBuilder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public MenuItemBuilder setColor(int color) {
            this.color = color;
            return this;
        }
    }

    /** Gives the item the builder's icon tinted with its colour. */
    public static void apply(Activity activity, MenuItem item, MenuItemBuilder builder) {
        // mutate gives this drawable its own state, so the filter does not tint other users of the
        // same resource. SRC_IN keeps the icon's shape and fills it with the colour.
        Drawable icon = builder.icon.mutate();
        icon.setColorFilter(builder.color, PorterDuff.Mode.SRC_IN);
        item.setIcon(icon);
    }
}
