// Stand-in for the appshelf framework library: the state views that BaseAppFragment lays over its content.
package com.x91tec.appshelf.fragment;

import android.content.Context;
import android.view.View;

public abstract class FragmentSnap {

    public abstract View createLoadingView(Context context);

    public abstract View createEmptyView(Context context);

    public abstract View createErrorView(Context context);
}
