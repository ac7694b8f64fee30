/*
 * Backs the post detail screen: load() fetches one post by postId, onNext copies its fields into
 * bindable observables and the like and favorite states, and onComplete queues a render of the
 * post body into the rich content view. The body HTML is split into text, image and video parts on
 * an io thread, and each part is appended in order on the main thread; text parts also build up
 * the share summary. Comment, favorite and like actions run at once when logged in, or else after
 * login, then call CommunityModel and update counts and icons; a published comment comes back
 * through onActivityResult. Every subscription goes into one CompositeDisposable that onStop
 * disposes, and setPostId and setBinding must be called before load.
 */
package com.talsavia.ptmobile2.ui.community;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.widget.Toast;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.adapter.AppBarBehavior;
import com.talsavia.ptmobile2.adapter.FragmentsPagerAdapter;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.CommunityBean;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.databinding.PostDetailBinding;
import com.talsavia.ptmobile2.model.community.CommunityModel;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.util.FileUtil;
import com.talsavia.ptmobile2.util.ToastUtils;
import com.talsavia.ptmobile2.ui.community.tabs.CommentFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PostDetailViewModel extends LoadingViewModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> authorIcon = new ObservableField<>();
    public ObservableInt date = new ObservableInt();//发布时间
    public ObservableInt viewCount = new ObservableInt();//阅读量
    public ObservableField<String> authorName = new ObservableField<>();
    public ObservableField<String> topicName = new ObservableField<>();
    public ObservableInt favourCount = new ObservableInt();//赞的数量
    public ObservableInt commentCount = new ObservableInt();//评论的数量
    public ObservableBoolean thumbed = new ObservableBoolean();//是否点赞
    /**
     * Despite its name, this icon shows the like state: onNext and toggleThumb switch it between
     * the favored and unfavored drawables together with thumbed.
     */
    public final ObservableField<Drawable> commentIcon = new ObservableField<>();
    /**
     * Tracks favoredState: the collected drawable while favoredState is 0, the plain one while it
     * is 1.
     */
    public final ObservableField<Drawable> collectIcon = new ObservableField<>();
    private PostDetailBinding binding;
    private Context context;
    private String postContent;//帖子内容
    /**
     * Ties the editor started by openCommentEditor to the result check in onActivityResult.
     */
    private static int REQUEST_CODE_COMMENT = 1;
    /**
     * Stays 0 until setPostId is called; loading, sharing and every toggle send whatever value is
     * here.
     */
    private int postId = 0;
    /**
     * Seeded from response.thumb in onNext: 1 while the post is not liked, 0 while it is.
     * toggleThumb sends the current value and flips it only after a successful response.
     */
    private int thumbState = 1;//0点赞,1取消点赞
    /**
     * Seeded from response.favored in onNext: 1 while not favorited, 0 while favorited.
     * toggleFavorite sends it and flips it only on success.
     */
    private int favoredState = 1;//0收藏,1取消收藏
    /**
     * Plain-text body parts are appended here as they render; share2 falls back to a fixed text
     * when it is empty and cuts it to 50 characters.
     */
    private String shareSummary = "";
    /**
     * Holds the detail request, the content render and the toggle subscriptions, so onStop can
     * cancel them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public PostDetailViewModel(Context context) {
        this.context = context;
    }

    @Override
    public void load() {
        super.load();
        // The view model is its own observer, so the response arrives in onNext and rendering
        // starts in onComplete; postId must already be set.
        CommunityModel.getInstance().getPostDetail(postId).subscribe(this);
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a published comment result is handled; the count goes up even if no comment list
        // is on screen.
        if (requestCode == REQUEST_CODE_COMMENT && resultCode == PublishCommentActivity.RESULT_PUBLISHED) {
            // When the pager has no adapter yet, only the count changes.
            FragmentsPagerAdapter adapter = (FragmentsPagerAdapter) binding.vpContent.getAdapter();
            commentCount.set((commentCount.get() + 1));
            if (null != adapter) {
                for (int i = 0; i < adapter.getCount(); i++) {
                    // Every CommentFragment page whose RecyclerView exists gets the new comment at
                    // position 0, so it appears at the top without reloading the list.
                    if (adapter.getItem(i) instanceof CommentFragment) {
                        CommentFragment fragment = (CommentFragment) adapter.getItem(i);
                        if (null != fragment.getRecyclerView()) {
                            // The editor returns the created comment as a Serializable extra under
                            // "data".
                            CommunityBean.MakeCommentResponse commentResponse = (CommunityBean.MakeCommentResponse) data.getSerializableExtra("data");
                            CommentFragment.CommunityCommentAdapter commentAdapter = (CommentFragment.CommunityCommentAdapter) fragment.getRecyclerView().getAdapter();
                            commentAdapter.addData(0, commentResponse.getPostComment());
                        }
                    }
                }
            }
        }
    }

    public void setBinding(PostDetailBinding binding) {
        this.binding = binding;
    }

    /**
     * Runs on the io thread through loadContent: it emits each split part in body order, then
     * completes. Any exception, such as one from null content, is sent to onError instead.
     */
    private void emitContentParts(ObservableEmitter<String> e, String content) {
        try {
            List<String> parts = splitMediaTags(content);
            for (int i = 0; i < parts.size(); i++) {
                e.onNext(parts.get(i));
            }
            e.onComplete();
        } catch (Exception ex) {
            ex.printStackTrace();
            e.onError(ex);
        }
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    /**
     * Opens the editor now if logged in. Otherwise it registers a login listener that opens it
     * after login, and each click while logged out adds one more listener.
     */
    public void onCommentClick() {
        if (UserManager.getInstance().isLoggedIn()) {
            openCommentEditor(postId);
        } else {
            UserManager.getInstance().addLoginListener(new UserManager.LoginListener() {
                @Override
                public void onLoggedIn() {
                    openCommentEditor(postId);
                }
            });
        }
    }

    /**
     * TYPE_COMMENT with reply_id 0 and an empty name opens the editor for a top-level comment on
     * the post rather than a reply.
     */
    private void openCommentEditor(int postId) {
        Intent intent = new Intent(context, PublishCommentActivity.class);
        intent.putExtra("type", PublishCommentActivity.TYPE_COMMENT);
        intent.putExtra("id", postId);
        intent.putExtra("name", "");
        intent.putExtra("reply_id", 0);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_COMMENT);
    }

    /**
     * Parsing runs on Schedulers.io() and parts are handled on the main thread, so the rich text
     * view is touched only there. Each part is inserted at getLastIndex(), so the parts keep their
     * order from the body.
     */
    private void loadContent(String content) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                emitContentParts(e, content);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onNext(String value) {
                        // Image parts are recognised by "<img" plus "src=", video parts by
                        // "<video" plus "src"; anything else is plain text and also feeds
                        // shareSummary.
                        if (binding.rtvContent != null) {
                            if (value.contains("<img") && value.contains("src=")) {
                                String imageSrc = extractImageSrc(value);
                                binding.rtvContent.insertImage(binding.rtvContent.getLastIndex(), imageSrc);
                            } else if (value.contains("<video") && value.contains("src")) {
                                String videoSrc = extractVideoSrc(value);
                                String videoPoster = extractVideoPoster(value);
                                binding.rtvContent.insertVideo(binding.rtvContent.getLastIndex(), videoSrc, videoPoster);
                            } else {
                                shareSummary += value;
                                binding.rtvContent.insertText(binding.rtvContent.getLastIndex(), (CharSequence) value);
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that onStop can stop a render still in progress.
                        disposables.add(d);
                    }

                    // A split error ends the stream without any message; parts already inserted
                    // stay in the view.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Splits the body around each img or video tag with a double-quoted src and keeps each tag as
     * its own element; the lazy .*? stops each match at the first > after the src value. For
     * example "a<img src=\"x\">b" gives ["a", "<img src=\"x\">", "b"], and an empty body gives an
     * empty list.
     */
    private static List<String> splitMediaTags(String content) {
        String regex_start = "<(img|video).*?src=\\\"(.*?)\\\".*?>";
        List<String> splits = new ArrayList<>();
        Pattern p = Pattern.compile(regex_start);
        Matcher m = p.matcher(content);
        int offsetStart = 0;
        while (m.find()) {
            // Text before a tag is added only when it is non-empty, so two adjacent tags leave no
            // empty part between them.
            if (m.start() > offsetStart) {
                splits.add(content.substring(offsetStart, m.start()));
            }
            splits.add(content.substring(m.start(), m.end()));
            offsetStart = m.end();
        }
        // Adds the text after the last tag, or the whole body when no tag matched.
        if (offsetStart != content.length())
            splits.add(content.substring(offsetStart, content.length()));
        return splits;
    }

    /**
     * Returns the src of the last img tag that has a quoted src, or null if none. Tag and
     * attribute names match only in all-lowercase or all-uppercase, and single or double quotes
     * both work. For "<img class=\"a\" src=\"p.png\"/>", group 2 is the attribute text and group 3
     * of the src pattern is p.png.
     */
    private static String extractImageSrc(String content) {
        String regex_img = "<(img|IMG)(.*?)(/>|></img>|>)";
        String regex_src = "(src|SRC)=(\"|')(.*?)(\"|')";
        String result = null;
        Pattern pattern_img = Pattern.compile(regex_img);
        Matcher matcher_img = pattern_img.matcher(content);
        boolean result_img = matcher_img.find();
        // Each later match overwrites result, so the last tag with a src wins.
        while (result_img) {
            String img = matcher_img.group(2);
            Pattern pattern_src = Pattern.compile(regex_src);
            Matcher matcher_src = pattern_src.matcher(img);
            if (matcher_src.find()) {
                result = matcher_src.group(3);
            }
            result_img = matcher_img.find();
        }
        return result;
    }

    /**
     * Uses the same scheme as extractImageSrc for video tags: it returns the last quoted src, or
     * null.
     */
    private static String extractVideoSrc(String content) {
        String regex_video = "<(video|VIDEO)(.*?)(/>|></video>|>)";
        String regex_src = "(src|SRC)=(\"|')(.*?)(\"|')";
        String result = null;
        Pattern pattern_video = Pattern.compile(regex_video);
        Matcher matcher_video = pattern_video.matcher(content);
        boolean result_video = matcher_video.find();
        while (result_video) {
            String video = matcher_video.group(2);
            Pattern pattern_src = Pattern.compile(regex_src);
            Matcher matcher_src = pattern_src.matcher(video);
            if (matcher_src.find()) {
                result = matcher_src.group(3);
            }
            result_video = matcher_video.find();
        }
        return result;
    }

    /**
     * Returns the last poster value from a video tag and matches only lowercase poster. When no
     * tag has one the result is null, and loadContent passes that null to insertVideo as it is.
     */
    private static String extractVideoPoster(String content) {
        String regex_video = "<(video|VIDEO)(.*?)(/>|></video>|>)";
        String regex_poster = "(poster)=(\"|')(.*?)(\"|')";
        String result = null;
        Pattern pattern_video = Pattern.compile(regex_video);
        Matcher matcher_video = pattern_video.matcher(content);
        boolean result_video = matcher_video.find();
        while (result_video) {
            String video = matcher_video.group(2);
            Pattern pattern_poster = Pattern.compile(regex_poster);
            Matcher matcher_poster = pattern_poster.matcher(video);
            if (matcher_poster.find()) {
                result = matcher_poster.group(3);
            }
            result_video = matcher_video.find();
        }
        return result;
    }


    /**
     * Opens the share board for the post's web page, with the post title, the launcher icon as
     * thumbnail and shareSummary as the description. A tapped platform starts its own ShareAction
     * with the same media; the extra copy button has no SHARE_MEDIA, so it is told apart by its
     * keyword and copies the page link instead.
     */
    public void share2() {
        System.out.println("Share Click   ___________________________________________________");
        UMImage image = new UMImage(context, R.mipmap.ic_launcher);//资源文件
        UMWeb web = new UMWeb("http://community.example/share/post.html?id=" + postId);
        web.setTitle(title.get());//标题
        web.setThumb(image);  //缩略图
        // The summary is empty when the body has not rendered yet or has no text parts.
        if (TextUtils.isEmpty(shareSummary)) {
            shareSummary = "示例乐园";
        }
        // The truncated text is stored back into the field: an 80-character summary becomes its
        // first 50 characters plus "...", 53 in all, and later calls start from that.
        if (shareSummary.length() > 50) {
            shareSummary = shareSummary.substring(0, 50) + "...";
        }
        web.setDescription(shareSummary);//描述
        new ShareAction((Activity) context).withMedia(web)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .addButton("复制链接", "复制链接", "umeng_socialize_copyurl", "umeng_socialize_copyurl")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Buttons added through addButton arrive with a null share_media, and the
                        // keyword must match the one given to addButton.
                        if (share_media == null) {
                            if (snsPlatform.mKeyword.equals("复制链接")) {
                                FileUtil.copyToClipboard(context, "http://community.example/share/post.html?id=" + postId);
                                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            new ShareAction((Activity) context).setPlatform(share_media).setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    ToastUtils.showToast((Activity) context, "分享成功");
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                    ToastUtils.showToast((Activity) context, "取消分享");
                                }
                            }).withMedia(web)
                                    .share();
                        }
                    }
                })
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.showToast((Activity) context, "分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.showToast((Activity) context, "取消分享");
                    }
                }).open();
    }

    /**
     * Uses the same login gating as onCommentClick, then toggleFavorite.
     */
    public void onCollectClick() {
        if (UserManager.getInstance().isLoggedIn()) {
            toggleFavorite();
        } else {
            UserManager.getInstance().addLoginListener(new UserManager.LoginListener() {
                @Override
                public void onLoggedIn() {
                    toggleFavorite();
                }
            });
        }
    }

    /**
     * Uses the same login gating as onCommentClick, then toggleThumb.
     */
    public void onThumbClick() {
        if (UserManager.getInstance().isLoggedIn()) {
            toggleThumb();
        } else {
            UserManager.getInstance().addLoginListener(new UserManager.LoginListener() {
                @Override
                public void onLoggedIn() {
                    toggleThumb();
                }
            });
        }
    }

    /**
     * Sends the current favoredState and flips it only after a successful response, so a failed
     * request leaves the state and icon unchanged and shows the error. A toast appears only when
     * the post becomes favorited.
     */
    private void toggleFavorite() {
        Disposable disposable = CommunityModel.getInstance().getFavor(postId, favoredState)
                .subscribe(new Consumer<FrontBean.BaseResponse>() {
                    @Override
                    public void accept(FrontBean.BaseResponse baseResponse) throws Exception {
                        if (favoredState == 1) {
                            ToastUtils.showToast((Activity) context, "收藏成功");
                            favoredState = 0;
                            collectIcon.set(context.getResources().getDrawable(R.drawable.item_community_post_collected));
                        } else {
                            favoredState = 1;
                            collectIcon.set(context.getResources().getDrawable(R.drawable.item_community_post_collect));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showError((Activity) context, throwable);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Sends thumbState with a fixed 1, and on success flips the state, thumbed, the icon and
     * favourCount. For an unliked post with 12 likes, the state goes from 1 to 0 and the count to
     * 13; a second success brings it back to 12.
     */
    private void toggleThumb() {
        Disposable disposable = CommunityModel.getInstance().thumbPost(postId, 1, thumbState)
                .subscribe(new Consumer<FrontBean.BaseResponse>() {
                    @Override
                    public void accept(FrontBean.BaseResponse baseResponse) throws Exception {
                        if (thumbState == 1) {
                            thumbState = 0;
                            thumbed.set(true);
                            commentIcon.set(context.getResources().getDrawable(R.drawable.item_community_comment_favored));
                            favourCount.set((favourCount.get() + 1));
                        } else {
                            thumbState = 1;
                            thumbed.set(false);
                            commentIcon.set(context.getResources().getDrawable(R.drawable.item_community_comment_favor));
                            favourCount.set((favourCount.get() - 1));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showError((Activity) context, throwable);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Disposing cancels every tracked request and render. Once disposed, the composite also
     * disposes anything added later right away, so loads or toggles started after onStop are
     * cancelled as soon as they subscribe.
     */
    public void onStop() {
        if (null != disposables && !disposables.isDisposed())
            disposables.dispose();
    }

    public void onDetach() {
    }

    /**
     * Clearing first keeps a repeated completion from appending the body blocks twice.
     */
    private void reloadContent() {
        binding.rtvContent.clearContent();
        loadContent(postContent);
    }

    @Override
    public void onComplete() {
        // Posting queues the render on the view's UI thread after the switch to the content state,
        // rather than running it inside this callback.
        state.set(STATE_CONTENT);
        binding.rtvContent.post(new Runnable() {
            @Override
            public void run() {
                reloadContent();
            }
        });
    }

    @Override
    public void onNext(Object data) {
        // Expects the detail request to emit a PostDetailResponse; any other type throws
        // ClassCastException here.
        CommunityBean.PostDetailResponse response = (CommunityBean.PostDetailResponse) data;
        postContent = response.content;
        title.set(response.title);
        authorIcon.set(response.author_icon);
        date.set(response.date);
        authorName.set(response.author_name);
        topicName.set(response.topic_name);
        viewCount.set(response.view_count);
        favourCount.set(response.favour);
        commentCount.set(response.comment_count);
        thumbed.set(response.thumb);
        // The server flags seed the local toggle states, so the first click sends the matching
        // value.
        if (response.thumb) {
            thumbState = 0;
            commentIcon.set(context.getResources().getDrawable(R.drawable.item_community_comment_favored));
        } else {
            thumbState = 1;
            commentIcon.set(context.getResources().getDrawable(R.drawable.item_community_comment_favor));
        }
        if (response.favored) {
            favoredState = 0;
            collectIcon.set(context.getResources().getDrawable(R.drawable.item_community_post_collected));
        } else {
            favoredState = 1;
            collectIcon.set(context.getResources().getDrawable(R.drawable.item_community_post_collect));
        }
        // With five or fewer comments the app bar's behavior is replaced by an AppBarBehavior;
        // with six or more its layout params are left as they are.
        if (response.comment_count <= 5) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams();
            params.setBehavior(new AppBarBehavior());
            binding.appBar.setLayoutParams(params);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The detail request's subscription joins the same composite, so onStop cancels it too.
        disposables.add(d);
    }
}
