/*
 * Picks, from a page number kept in the fragment's arguments, one of four layouts, the row layout
 * for its list, and which AppManager list feeds it. The page number is read through getPage both
 * when the view is built and on every resume. The first three pages get their list once, in
 * onCreateView. The updatable page gets a new list from getUpdatableApps on each onResume. The
 * list field holds whichever recycler the chosen layout contains, so the layout manager and
 * divider set after the switch apply to every page alike.
 */
package com.talsavia.ptmobile2.ui.download;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.BaseFragment;
import com.talsavia.ptmobile2.databinding.DownloadedItemsBinding;
import com.talsavia.ptmobile2.databinding.DownloadingItemsBinding;
import com.talsavia.ptmobile2.databinding.FragmentDownloadUpdatableBinding;
import com.talsavia.ptmobile2.databinding.InstalledDownloadFragmentBinding;
import com.talsavia.ptmobile2.model.app.AppManager;
import com.talsavia.ptmobile2.view.ObservableItemRecyclerView;
import com.talsavia.ptmobile2.view.RecyclerDecoration;

/**
 * One page of the download manager, listing one of AppManager's lists: the downloads (started
 * tasks), the downloaded packages, the installed apps, or the installed apps that have a newer
 * version. The rows' buttons act through AppManager (their bindings call AppDownloadHelper).
 */
public class AppManagerPageFragment extends BaseFragment {
    /**
     * onCreateView treats 0, 1 and 2 as their own pages; 3, and any other number, falls to the
     * default branch and builds the updatable page.
     */
    public static final int PAGE_DOWNLOADING = 0;
    public static final int PAGE_DOWNLOADED = 1;
    public static final int PAGE_INSTALLED = 2;
    public static final int PAGE_UPDATABLE = 3;
    private static final String ARG_PAGE = "page";

    private ObservableItemRecyclerView list;

    /**
     * getPage reads the bundle set here, and arguments survive the framework recreating the
     * fragment, so pages should be built through this method rather than the bare constructor.
     */
    public static AppManagerPageFragment newInstance(int page) {
        AppManagerPageFragment fragment = new AppManagerPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    private int getPage() {
        return getArguments().getInt(ARG_PAGE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppManager manager = AppManager.getInstance();
        View root;
        // Each branch must assign list and root; the shared setup below the switch depends on
        // both.
        switch (getPage()) {
            case PAGE_DOWNLOADING: {
                DownloadingItemsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_downloading, container, false);
                list = binding.downloadingList;
                list.setItemLayout(R.layout.layout_downloading_item);
                list.setData(manager.startedApps);
                root = binding.getRoot();
                break;
            }
            case PAGE_DOWNLOADED: {
                DownloadedItemsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_downloaded, container, false);
                list = binding.downloadedList;
                list.setItemLayout(R.layout.layout_downloaded_item);
                list.setData(manager.localApps);
                root = binding.getRoot();
                break;
            }
            case PAGE_INSTALLED: {
                InstalledDownloadFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_download_installed, container, false);
                list = binding.installedList;
                list.setItemLayout(R.layout.layout_download_installed_item);
                list.setData(manager.installedApps);
                root = binding.getRoot();
                break;
            }
            default: {
                // Filled in onResume: the versions are compared each time the page comes back.
                FragmentDownloadUpdatableBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_download_updatable, container, false);
                list = binding.updatableList;
                list.setItemLayout(R.layout.layout_updatable_item);
                root = binding.getRoot();
                break;
            }
        }
        // Vertical and not reversed, so each list shows its first item on top.
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        list.addItemDecoration(new RecyclerDecoration(getContext(), LinearLayoutManager.VERTICAL));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after the view is first created, so this call fills the
        // updatable page on its first showing. Comparing versions again on each return means an
        // app that was updated elsewhere drops off the list.
        if (getPage() == PAGE_UPDATABLE) {
            list.setData(AppManager.getInstance().getUpdatableApps());
        }
    }
}
