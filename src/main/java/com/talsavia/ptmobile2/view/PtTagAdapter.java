package com.talsavia.ptmobile2.view;

import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * The tag adapter of the store's flow layouts; the caller draws each tag.
 */
public abstract class PtTagAdapter<T> extends TagAdapter<T> {

    /**
     * The list is handed to TagAdapter as given.
     */
    public PtTagAdapter(List<T> datas) {
        super(datas);
    }
}
