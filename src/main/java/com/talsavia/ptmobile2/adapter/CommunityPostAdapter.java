/*
 * Passes its item layout resource id to XRecyclerView.Adapter and adds nothing else.
 */
package com.talsavia.ptmobile2.adapter;

import com.talsavia.ptmobile2.view.XRecyclerView;

public class CommunityPostAdapter<T> extends XRecyclerView.Adapter{

    public CommunityPostAdapter(int layoutResId) {
        super(layoutResId);
    }

}
