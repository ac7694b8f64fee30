package com.talsavia.ptmobile2.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.databinding.LoadableLayoutBinding;

/**
 * A fragment whose content sits in layout_base_loadable. A lazy fragment loads its view model
 * once, the first time it is visible with its view created (a page of a ViewPager when it is
 * shown); a fragment that is not lazy loads it itself.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private boolean lazy;
    private boolean loaded;
    private LoadingViewModel viewModel;

    public BaseLazyFragment() {
        // Not lazy by default, so a subclass using this constructor must start the load itself.
        this(false);
    }

    public BaseLazyFragment(boolean lazy) {
        this.lazy = lazy;
    }

    /**
     * Takes effect at the next visibility change or resume.
     */
    public void setLazy(boolean lazy) {
        this.lazy = lazy;
    }

    protected abstract View createContentView(ViewGroup container);

    protected abstract LoadingViewModel createViewModel();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LoadableLayoutBinding binding = LoadableLayoutBinding.inflate(inflater, container, false);
        viewModel = createViewModel();
        binding.contentContainer.addView(createContentView(binding.contentContainer));
        binding.setBaseModel(viewModel);
        // A new view has a new (or reset) view model, which loads again when next shown.
        loaded = false;
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change before the view exists or before resume. The checks then defer the
        // load to onResume.
        loadIfShown();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfShown();
    }

    /**
     * Runs after the subclass's onActivityCreated (onResume comes later), so its setup is done.
     */
    private void loadIfShown() {
        // All four must hold: lazy, not yet loaded, a view created, and resumed and visible.
        if (lazy && !loaded && viewModel != null && isResumed() && getUserVisibleHint()) {
            // Set before load, so a call that re-enters from load cannot start a second load.
            loaded = true;
            viewModel.load();
        }
    }
}
