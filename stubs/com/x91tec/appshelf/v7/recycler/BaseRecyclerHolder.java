// Stand-in for the appshelf framework library: the RecyclerView holder base.
package com.x91tec.appshelf.v7.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRecyclerHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerHolder(View itemView) {
        super(itemView);
    }
}
