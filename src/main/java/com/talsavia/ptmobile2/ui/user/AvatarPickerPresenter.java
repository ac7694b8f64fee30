/*
 * Shows a grid of avatar image URLs fetched from the user manager and uploads whichever one the
 * user taps. load() subscribes this view model to getAvatars(), and onNext keeps the list carried
 * by an AvatarsResult. onComplete then builds the grid adapter over that list and installs the
 * click listener. A tap uploads the chosen URL with the current user's token; on success it stores
 * the URL locally and closes the current activity, and on failure it shows an error toast.
 * setBinding must be called before the stream completes, because onComplete reads the binding.
 */
package com.talsavia.ptmobile2.ui.user;

import io.reactivex.functions.Consumer;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.UserBean;
import com.talsavia.ptmobile2.databinding.ActivityChangeAvatarBinding;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AvatarPickerPresenter extends LoadingViewModel {

    private Context context;
    private ActivityChangeAvatarBinding binding;
    private AvatarGridAdapter adapter = null;

    /**
     * Starts empty and is replaced by onNext. If no AvatarsResult arrives, the grid shows nothing.
     */
    private List<String> avatars = new ArrayList<>();

    public AvatarPickerPresenter(Context context){
        this.context = context;
    }

    @Override
    public void load() {
        super.load();
        UserManager.getInstance().getAvatars().subscribe(this);
    }

    public void setBinding(ActivityChangeAvatarBinding binding){
        this.binding = binding;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // The adapter is built only after the stream finishes, so it holds the final list rather
        // than an empty one.
        adapter = new AvatarGridAdapter(avatars);
        binding.gridView.setAdapter(adapter);
        binding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The tapped position indexes the same list the adapter was built from, so cell 3
                // uploads avatars.get(3).
                UserManager.getInstance().uploadAvatar(UserManager.getInstance().getUser().token,
                        avatars.get(position), null).subscribe(new Consumer<UserBean.CommonResult>() {
                    @Override
                    public void accept(UserBean.CommonResult result) throws Exception {
                        // The local avatar URL changes only after the server accepts the upload,
                        // so a failed upload leaves it untouched.
                        UserManager.getInstance().setAvatarUrl(avatars.get(position));
                        PageNavigator.finishCurrentActivity();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // The cast means the presenter must be constructed with an Activity as its
                        // context.
                        ToastUtils.showError((Activity) context, e);
                    }
                });

            }
        });
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Object o) {
        super.onNext(o);
        if(o instanceof UserBean.AvatarsResult){
            this.avatars = ((UserBean.AvatarsResult)o).avatars;
        }
    }

    private class AvatarGridAdapter extends BaseAdapter {

        private List<String> avatarUrls;

        public AvatarGridAdapter(List<String> avatarUrls) {
            this.avatarUrls = avatarUrls;
        }

        @Override
        public int getCount() {
            return avatarUrls.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the URL, so callers of getItem get an
            // Integer.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            // A new cell view is inflated on every call, and convertView is never reused.
            view = LayoutInflater.from(context).inflate(R.layout.layout_avatar_grid_view_item,null);
            ImageView imageView = (ImageView)view.findViewById(R.id.iv_avatar);
            // circleCrop renders each avatar as a circle, matching the round avatar shown
            // elsewhere.
            Glide.with(imageView).load(avatarUrls.get(position)).apply(new RequestOptions().circleCrop()).into(imageView);
            return view;
        }
    }

}
