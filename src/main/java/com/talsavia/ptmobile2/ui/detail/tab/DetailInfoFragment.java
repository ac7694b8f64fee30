/*
 * Shows a game's introduction, notice and a summary line of downloads, version, file size and
 * date, all taken from the shared AppDetailViewModel. setDetail must be called before the activity
 * is created, or no text appears.
 */
package com.talsavia.ptmobile2.ui.detail.tab;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.databinding.DetailFragmentBinding;
import com.talsavia.ptmobile2.ui.detail.AppDetailViewModel;
import com.talsavia.ptmobile2.util.FormatUtil;

/**
 * Desc:游戏详情 详情Fragment
 */

public class DetailInfoFragment extends Fragment {

    private DetailFragmentBinding binding;
    private AppDetailViewModel detail;

    /**
     * Without detail nothing is filled in. Each field is checked on its own, so one missing value
     * does not block the others.
     */
    private void bindDetail() {
        if (detail == null) {
            return;
        }

        if (detail.introduction != null) {
            binding.introduction.setText(detail.introduction.get());
        }

        if (detail.notice != null) {
            binding.detailText.setText(detail.notice.get());
        }

        // The summary line is set only when all four fields exist, since the format string takes
        // each of them.
        if (detail.fileSize != null && detail.date != null && detail.downloadCount != null && detail.versionName != null) {
            binding.titleView.setText(String.format(getResources().getString(R.string.fragment_detail_detail_content),
                    String.valueOf(detail.downloadCount.get()), detail.versionName.get(), String.valueOf(FormatUtil.formatFileSize(detail.fileSize.get(), 1)),
                    detail.date.get()));
        }
    }

    public void setDetail(AppDetailViewModel detail) {
        this.detail = detail;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // binding is already set here because onCreateView runs before onActivityCreated.
        binding.setViewModel(detail);
        bindDetail();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail, container, false);
        return binding.getRoot();
    }

}
