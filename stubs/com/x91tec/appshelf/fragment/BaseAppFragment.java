// Stand-in for the appshelf framework library: a fragment whose content shares its frame with
// the loading, empty and error views of its FragmentSnap.
package com.x91tec.appshelf.fragment;

import android.app.Activity;
import android.arch.lifecycle.LifecycleObserver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BaseAppFragment<A extends Activity> extends Fragment {

    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;

    private FragmentSnap fragmentSnap;

    private final StateController stateController = new StateController();

    public class StateController {

        private final View[] views = new View[4];

        public void showContent(boolean show) {
            show(STATE_CONTENT, show);
        }

        public void showLoading(boolean show) {
            show(STATE_LOADING, show);
        }

        public void showEmpty(boolean show) {
            show(STATE_EMPTY, show);
        }

        public void showError(boolean show) {
            show(STATE_ERROR, show);
        }

        /** Showing a state hides the others; hiding it leaves the others as they are. */
        private void show(int state, boolean show) {
            for (int i = 0; i < views.length; i++) {
                if (views[i] != null && (show || i == state)) {
                    views[i].setVisibility(show && i == state ? View.VISIBLE : View.GONE);
                }
            }
            onStatePerformed(state);
        }
    }

    public StateController getStateController() {
        return stateController;
    }

    public void setFragmentSnap(FragmentSnap fragmentSnap) {
        this.fragmentSnap = fragmentSnap;
    }

    /** The callback gets this fragment's lifecycle events. */
    public void setFragmentLifecycleCallback(LifecycleObserver callback) {
        getLifecycle().addObserver(callback);
    }

    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container,
                                             Bundle savedInstanceState);

    protected abstract void initComponents(View view, Bundle savedInstanceState);

    protected abstract void initComponentsData(Bundle savedInstanceState);

    public void onStatePerformed(int currentState) {
    }

    protected void onShowToUserFirst() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        View[] views = stateController.views;
        views[STATE_CONTENT] = onCreateContentView(inflater, frame, savedInstanceState);
        if (fragmentSnap != null) {
            views[STATE_LOADING] = fragmentSnap.createLoadingView(inflater.getContext());
            views[STATE_EMPTY] = fragmentSnap.createEmptyView(inflater.getContext());
            views[STATE_ERROR] = fragmentSnap.createErrorView(inflater.getContext());
        }
        for (int i = 0; i < views.length; i++) {
            if (views[i] != null) {
                views[i].setVisibility(i == STATE_CONTENT ? View.VISIBLE : View.GONE);
                frame.addView(views[i]);
            }
        }
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initComponents(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initComponentsData(savedInstanceState);
    }
}
