package com.talsavia.ptmobile2.base;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.databinding.LoadableLayoutBinding;

/**
 * A screen whose content sits in layout_base_loadable, which shows loading, the content or the
 * error of the view model. The view model is created before the content view, and both exist
 * when super.onCreate returns.
 */
public abstract class BaseLoadableActivity extends BaseActivity {

    private LoadableLayoutBinding loadableBinding;

    protected abstract View createContentView(ViewGroup container);

    protected abstract LoadingViewModel createViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the activity's whole content. A later setContentView would drop the loading
        // frame.
        loadableBinding = DataBindingUtil.setContentView(this, R.layout.layout_base_loadable);
        // Created before the content view, so createContentView can use what createViewModel set
        // up.
        LoadingViewModel viewModel = createViewModel();
        loadableBinding.contentContainer.addView(createContentView(loadableBinding.contentContainer));
        // Nothing here calls load, so the subclass starts it.
        loadableBinding.setBaseModel(viewModel);
    }
}
