package com.talsavia.ptmobile2.ui.gallery;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.BaseActivity;
import com.talsavia.ptmobile2.databinding.ActivityImageGalleryBinding;
import com.talsavia.ptmobile2.navigation.PageNavigator;

import java.util.List;

/**
 * The images of an app's screenshots or of a post, full screen, opened at the one tapped; a long
 * press on an image offers to save it (view.ImageGallery).
 */
public class ImageGalleryActivity extends BaseActivity {

    private ActivityImageGalleryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_gallery);
        List<String> urls = getIntent().getStringArrayListExtra(PageNavigator.EXTRA_IMAGE_URLS);
        // Without a list there is nothing to show, so the screen closes; the return skips the
        // binding below.
        if (urls == null) {
            finish();
            return;
        }
        binding.setItems(urls);
        binding.imageGallery.setImages(urls);
        // The gallery opens at the tapped image, or at the first image when no index is given.
        binding.imageGallery.setCurrentItem(getIntent().getIntExtra(PageNavigator.EXTRA_IMAGE_INDEX, 0), false);
    }
}
