// Stand-in for the appshelf framework library: window decoration of activities.
package com.x91tec.appshelf.components.activities;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

public final class ActivityDecorator {

    /** Style 1 draws dark status bar icons; translucent lets the content go under the bar. */
    public static void applyStyle(Activity activity, int style, boolean translucent) {
        if (style == 1) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (translucent) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** Puts the header layout above the content that the activity has set. */
    public static void setHeaderLayout(Activity activity, int layoutId) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(activity).inflate(layoutId, column);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            column.addView(child, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        content.addView(column);
    }
}
