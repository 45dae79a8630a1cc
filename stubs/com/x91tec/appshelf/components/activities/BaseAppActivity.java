// Stand-in for the appshelf framework library: the activity base that calls the setup hooks.
package com.x91tec.appshelf.components.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.x91tec.appshelf.ui.ActivitySnap;

public abstract class BaseAppActivity extends AppCompatActivity {

    private ActivitySnap.Config snap;

    protected ActivitySnap.Config provideActivitySnap() {
        return null;
    }

    public abstract void initToolbar();

    public abstract void initComponents();

    public abstract void initComponentsData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        snap = provideActivitySnap();
        if (snap != null) {
            snap.onCreated(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (snap != null) {
            snap.onDestroyed(this);
        }
        super.onDestroy();
    }

    /** Runs once the subclass's onCreate has set the content. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initToolbar();
        initComponents();
        initComponentsData();
    }
}
