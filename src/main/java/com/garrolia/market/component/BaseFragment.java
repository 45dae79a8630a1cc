package com.garrolia.market.component;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.market.config.DefaultFragmentSnap;
import com.garrolia.market.config.FragmentLifecycleCallbacks;
import com.garrolia.market.rx.EventTransformer;
import com.garrolia.market.rx.LifecycleObservable;
import com.garrolia.market.rx.LifecycleTransformers;
import com.x91tec.appshelf.fragment.BaseAppFragment;
import com.x91tec.appshelf.fragment.FragmentSnap;

import rx.Observable;

/**
 * base fragment.
 */

public class BaseFragment extends BaseAppFragment<BaseActivity> {

    /**
     * DataBinding.
     */
    private ViewDataBinding mViewDataBinding;

    /**
     * Lifecycle callback.
     */
    private final FragmentLifecycleCallbacks mCallback = new FragmentLifecycleCallbacks();

    /**
     * The callback is registered in the constructor so that lifecycle events are captured from the
     * very first one.
     */
    public BaseFragment() {
        setFragmentLifecycleCallback(mCallback);
    }

    /**
     * bind to the fragment lifecycle.
     *
     * @param <T> Generic
     * @return LifecycleObservable
     */
    public @NonNull <T> LifecycleObservable<T> bindToLifecycle() {
        return LifecycleTransformers.bind(mCallback.getLifecycleSubject());
    }

    /**
     * bind until the given lifecycle event.
     *
     * @param event         Lifecycle Event
     * @param <T>           Generic
     * @return EventTransformer
     */
    public @NonNull
    <T> EventTransformer<T> bindUntilEvent(@NonNull Integer event) {
        // Subscriptions bound this way end when the given lifecycle event is emitted.
        return LifecycleTransformers.bind(mCallback.getLifecycleSubject(), event);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initComponents(View view, Bundle savedInstanceState) {
        // do nothing
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initComponentsData(Bundle savedInstanceState) {

    }

    /**
     * get Referenced DataBinding.
     *
     * @param <T> DataBinding generic.
     * @return T.
     */
    @SuppressWarnings("unchecked")
    protected <T extends ViewDataBinding> T getReferenceDataBinding() {
        // Returns null until onCreateContentView has run with a subclass that returns a binding.
        return (T) mViewDataBinding;
    }

    /**
     * lifecycle events.
     *
     * @return rx Observable.
     */
    public @NonNull Observable<Integer> lifecycle() {
        return mCallback.getLifecycleSubject().asObservable();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate. Subclasses change the snap by overriding provideFragmentSnap.
        setFragmentSnap(provideFragmentSnap());
    }

    /**
     * Create DataBinding.
     *
     * @param inflater Inflate with current layout.
     * @param container parent view group.
     * @param bundle   <code>savedInstanceState</code>.
     * @return binding, or null.
     */
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater,
                                           ViewGroup container,
                                           Bundle bundle) {
        // The default returns no binding, which leaves onCreateContentView returning a null view.
        // Subclasses override this to supply content.
        return null;
    }

    /**
     * Main Content View.
     * @param inflater NotNull
     * @param container Nullable
     * @param savedInstanceState Nullable
     * @return view
     */
    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        // The binding is kept so that getReferenceDataBinding can return it later.
        this.mViewDataBinding = onCreateContentDataBinding(inflater, container,
                savedInstanceState);
        return mViewDataBinding == null ? null : mViewDataBinding.getRoot();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStatePerformed(int currentState) {
        // currentState is ignored. Every state change calls onShowToUserFirst.
        onShowToUserFirst();
    }

    /**
     * Override this method if you want customly.
     * @return FragmentSnap
     */
    protected FragmentSnap provideFragmentSnap() {
        return new DefaultFragmentSnap();
    }

    protected void showOnBindData(boolean isBindDataNull) {
        // isBindDataNull is ignored, and content visibility follows whether the host activity is
        // resumed. The host must be a BaseActivity.
        getStateController().showContent(((BaseActivity) getContext()).isActivityResumed());
    }

    protected void showOnEmpty(boolean isEmpty) {
        getStateController().showEmpty(isEmpty);
    }

    protected void showOnLoadFail(int errorCode, boolean reload) {
        // errorCode and reload are ignored, and error visibility follows whether the host activity
        // is resumed.
        getStateController().showError(((BaseActivity) getContext()).isActivityResumed());
    }

    protected void showOnLoading(boolean showLoading) {
        getStateController().showLoading(showLoading);
    }
}
