package com.garrolia.market;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrolia.market.component.SingleFragmentActivity;
import com.garrolia.market.component.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part of the start command (README): the app is started as Robolectric starts it,
 * then from a launcher activity the screen for -Dopen (a URL, or a fragment class) is opened through the app's own start
 * calls and what it shows is printed. Not run by mvn test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    @SuppressWarnings("unchecked")
    public void open() throws Exception {
        String target = System.getProperty("open", "https://example.com/");
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        if (target.contains("://")) {
            Bundle arguments = new Bundle();
            arguments.putString("load_url", target);
            WebViewActivity.start(launcher, arguments);
        } else {
            SingleFragmentActivity.startWithFragment(launcher, null,
                    target.substring(target.lastIndexOf('.') + 1), target, null);
        }
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>)
                Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen " + activity.getClass().getSimpleName()
                + ", title: " + activity.getTitle());
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + id
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)")
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
