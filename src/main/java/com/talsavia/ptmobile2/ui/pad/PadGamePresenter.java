package com.talsavia.ptmobile2.ui.pad;

import android.databinding.ObservableArrayList;

import com.talsavia.ptmobile2.bean.FrontBean;

/**
 * The apps of fragment_pad_game, each shown with layout_app_list_item.
 */
public class PadGamePresenter {

    public final ObservableArrayList<FrontBean.App> apps = new ObservableArrayList<>();
}
