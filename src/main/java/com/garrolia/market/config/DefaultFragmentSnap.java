/*
 * Supplies the app's state views: a spinner while loading, and centred text for the empty and
 * error states. Each call builds a new view, so no view is shared between fragments.
 */
package com.garrolia.market.config;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrolia.base.R;
import com.x91tec.appshelf.fragment.FragmentSnap;

/**
 * loading, empty and error views of the app's fragments.
 */
public class DefaultFragmentSnap extends FragmentSnap {

    @Override
    public View createLoadingView(Context context) {
        return new ProgressBar(context);
    }

    @Override
    public View createEmptyView(Context context) {
        return message(context, R.string.state_empty);
    }

    @Override
    public View createErrorView(Context context) {
        return message(context, R.string.state_error);
    }

    /**
     * Shared by the empty and error views; only the string resource differs.
     */
    private static View message(Context context, int text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }
}
