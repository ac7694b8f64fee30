/*
 * ViewPager that pages through image URLs, loads each page with Glide and offers a download dialog
 * on long press. URLs are only ever appended, and each append notifies the pager. A chosen image
 * is fetched as a file by Glide and copied into a download folder under the storage root, named
 * with a timestamp. Each page view is its own key object, which is how destroyItem and
 * isViewFromObject match pages.
 */
package com.talsavia.ptmobile2.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.util.FileUtil;
import com.talsavia.ptmobile2.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageGallery extends ViewPager {

    private Adapter mAdapter;

    public ImageGallery(Context context) {
        super(context);
        init();
    }

    public ImageGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mAdapter = new Adapter();
        setAdapter(mAdapter);
    }

    public void addImage(String url) {
        mAdapter.addImage(url);
    }

    /**
     * Appends to any images already present. Nothing is cleared, and each URL triggers its own
     * change notification.
     */
    public void setImages(List<String> imageUrls) {
        for (String imageUrl : imageUrls) {
            addImage(imageUrl);
        }
    }

    private class Adapter extends PagerAdapter {

        private List<String> mImageUrls = new ArrayList<>();

        public void addImage(String url) {
            mImageUrls.add(url);
            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public ScaleableImageView instantiateItem(ViewGroup container, int position) {
            // The URL is captured as final so the long-press and download callbacks use this
            // page's image.
            final String url = mImageUrls.get(position);
            ScaleableImageView scaleableImageView = new ScaleableImageView(container.getContext());
            // The view is added to the container before it is returned, because the returned
            // object is the page view itself.
            container.addView(scaleableImageView);
            Glide.with(scaleableImageView.getContext())
                    .load(url)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder))
                    .into(scaleableImageView);
            scaleableImageView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The dialog content is inflated without a parent and handed to the dialog
                    // builder as its view.
                    View content = LayoutInflater.from(v.getContext()).inflate(R.layout.layout_dialog_download, null);


                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                    builder.setView(content);
                    final Dialog dialog = builder.create();
                    content.findViewById(R.id.tv_download).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            dialog.dismiss();
                            // A request for the image as a file, started when submit() is called below,
                            // after the listener is attached.
                            RequestBuilder<File> fileRequestBuilder = Glide.with(v.getContext()).downloadOnly();
                            fileRequestBuilder.load(url);
                            fileRequestBuilder.listener(new RequestListener<File>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                    // The view's context is cast to Activity, so the gallery must
                                    // live in an Activity context.
                                    ToastUtils.showToast((Activity) v.getContext(), "下载失败，请重试");
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                    // The saved name is the current time in milliseconds plus an
                                    // extension taken from the URL path.
                                    String dirPath = FileUtil.storageRoot + "ptgame/img/download/";
                                    String postfix = ".png";
                                    String path = Uri.parse(url).getEncodedPath();
                                    int lastDot = path == null ? -1 : path.lastIndexOf(".");
                                    // Without any dot in the URL's last path segment the file is saved as .png.
                                    if (lastDot != -1 && lastDot > path.lastIndexOf("/")) {
                                        // For a path /img/a.jpg the last dot comes after the last
                                        // slash, giving .jpg. For /v1.2/img the dot lies in a
                                        // directory name, so .png stays.
                                        postfix = path.substring(lastDot);
                                    }
                                    File saveFile = new File(dirPath + System.currentTimeMillis() + postfix);
                                    FileUtil.copyFile(resource, saveFile);
                                    ToastUtils.showToast((Activity) v.getContext(), "图片已保存到" + dirPath + "文件夹下");
                                    // Returning false lets Glide go on with its normal handling of
                                    // the result.
                                    return false;
                                }
                            });
                            // submit() starts the file request without any target view.
                            fileRequestBuilder.submit();
                        }
                    });

                    dialog.show();
                    // Returning true consumes the long press.
                    return true;
                }
            });
            return scaleableImageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their own view, which matches what instantiateItem returns.
            return view == object;
        }
    }
}
