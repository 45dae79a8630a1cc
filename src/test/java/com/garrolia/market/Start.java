/*
 * Opens one screen under Robolectric and prints its title and view tree. The open system property
 * picks the screen: a value with :// opens the web screen at that url, and anything else is taken
 * as a fragment class name shown in SingleFragmentActivity.
 */
package com.garrolia.market;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrolia.market.component.SingleFragmentActivity;
import com.garrolia.market.component.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start command. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void open() throws Exception {
        String target = System.getProperty("open", "https://example.com/");
        Activity activity = Screens.open(launcher -> {
            if (target.contains("://")) {
                Bundle arguments = new Bundle();
                arguments.putString("load_url", target);
                WebViewActivity.start(launcher, arguments);
            } else {
                // The title is the text after the last dot: com.garrolia.dm.ui.DownloadCenter
                // gives DownloadCenter.
                SingleFragmentActivity.startWithFragment(launcher, null,
                        target.substring(target.lastIndexOf('.') + 1), target, null);
            }
        });
        System.out.println("screen " + activity.getClass().getSimpleName()
                + ", title: " + activity.getTitle());
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        // An id of 0 or below has no resource name to look up, so it prints blank.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + id
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)")
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        // Children print one level deeper, and each level adds two spaces.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
