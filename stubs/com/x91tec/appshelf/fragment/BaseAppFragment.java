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

    private FragmentSnap fragmentSnap;

    private final StateController stateController = new StateController();

    /** States 0 content, 1 loading, 2 empty, 3 error. */
    public class StateController {

        private final View[] views = new View[4];

        public void showContent(boolean show) {
            show(0, show);
        }

        public void showLoading(boolean show) {
            show(1, show);
        }

        public void showEmpty(boolean show) {
            show(2, show);
        }

        public void showError(boolean show) {
            show(3, show);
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
        views[0] = onCreateContentView(inflater, frame, savedInstanceState);
        if (fragmentSnap != null) {
            views[1] = fragmentSnap.createLoadingView(frame.getContext());
            views[2] = fragmentSnap.createEmptyView(frame.getContext());
            views[3] = fragmentSnap.createErrorView(frame.getContext());
        }
        for (int i = 0; i < views.length; i++) {
            if (views[i] != null) {
                views[i].setVisibility(i == 0 ? View.VISIBLE : View.GONE);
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
