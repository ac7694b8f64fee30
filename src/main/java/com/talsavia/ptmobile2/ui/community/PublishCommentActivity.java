/*
 * Lets the user write a comment on a post, or a reply to a comment, with emoji and up to nine
 * images, and sends it through CommunityModel. onCreate reads the launch extras and then builds
 * the views. The image picker's result goes into selectedImagePaths, which the grid adapter shows
 * and lets the user trim. On publish, each selected path becomes a multipart file part sent with
 * the trimmed text. A success response is handed back to the caller through setResult with
 * RESULT_PUBLISHED before the screen closes.
 */
package com.talsavia.ptmobile2.ui.community;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.talsavia.ptmobile2.App;
import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.adapter.EmojiKeyboardAdapter;
import com.talsavia.ptmobile2.base.BaseActivity;
import com.talsavia.ptmobile2.bean.CommunityBean;
import com.talsavia.ptmobile2.databinding.PublishCommentBinding;
import com.talsavia.ptmobile2.databinding.PublishGridImageItemBinding;
import com.talsavia.ptmobile2.model.community.CommunityModel;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.util.BitmapUtils;
import com.talsavia.ptmobile2.util.FileUtil;
import com.talsavia.ptmobile2.util.GlideImageEngine;
import com.talsavia.ptmobile2.util.ImageLoader2;
import com.talsavia.ptmobile2.util.InputPanelHelper;
import com.talsavia.ptmobile2.util.ToastUtils;
import com.talsavia.ptmobile2.util.UiUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The mode is fixed at launch by the "type" extra, and it decides both the hint text and which
 * request submitComment sends.
 */
public class PublishCommentActivity extends BaseActivity {

    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_REPLY = 2;

    /**
     * Result code the caller checks; the response object travels with it under the "data" extra.
     */
    public static final int RESULT_PUBLISHED = 20;

    private static final int REQUEST_CODE_PICK_IMAGE = 10;

    private static final int MAX_IMAGE_COUNT = 9;

    /**
     * Shared by the picker result handler, the grid adapter and submitComment, so each change must
     * be followed by notifyDataSetChanged for the grid to match it.
     */
    private List<String> selectedImagePaths = new ArrayList<>();

    private PublishCommentBinding binding;
    private int screenWidth;
    private int screenHeight;
    private InputPanelHelper inputPanelHelper;

    private int commentType = TYPE_COMMENT;
    private int postId = 0;
    private int replyTargetId = 0;  // comment id for reply
    private int replyId = 0;
    private String replyToName = "";

    private CompositeDisposable disposables = new CompositeDisposable();

    private ImageAdapter imageAdapter;

    private List<String> pendingPaths = new ArrayList<>();
    /**
     * Rebuilt from scratch on every submit, so it always mirrors the current selection.
     */
    private Map<String, RequestBody> uploadParts = new HashMap<>();

    private void initViews() {
        // Any type other than the two constants leaves the hint unset.
        if (commentType == TYPE_COMMENT) {
            binding.etContent.setHint("\u56de\u590d\u697c\u4e3b");
        } else if (commentType == TYPE_REPLY) {
            // getStringExtra returns null when "name" is absent, and TextUtils.isEmpty treats null
            // as empty, so a missing name falls back to the generic hint.
            if (TextUtils.isEmpty(replyToName)) {
                binding.etContent.setHint("\u56de\u590dTA\u7684\u8bc4\u8bba");
            } else {
                binding.etContent.setHint("\u56de\u590d  " + replyToName);
            }
        }

        // Must be created before setupEmojiKeyboard runs, because that method attaches the emoji
        // panel to this helper.
        inputPanelHelper = InputPanelHelper.create(this);

        // init gridview
        imageAdapter = new ImageAdapter();
        binding.gvPhoto.setAdapter(imageAdapter);

        binding.tvPhoto.setOnClickListener((v -> {
            if (UiUtils.isKeyboardActive(this)) {
                UiUtils.hideKeyboardForView(this, binding.etContent);
            }
            openImagePicker();
        }));

        binding.vInfo.setOnClickListener((v -> {
            if (UiUtils.isKeyboardActive(this)) {
                UiUtils.hideKeyboardForView(this, binding.etContent);
            }
            PageNavigator.finishCurrentActivity();
        }));

        setupEmojiKeyboard();

        binding.btnPublish.setOnClickListener(v -> {
            submitComment();
        });

        // Posting the call delays it until after onCreate has returned, rather than running it
        // while the layout is still being set up.
        new Handler(getMainLooper()).postDelayed(() -> {
            UiUtils.showKeyboard(this, binding.etContent);
        }, 200);

        // These bounds are only read in handleImagePickResult, which runs after the picker
        // returns, so they are set by the time they are used.
        screenWidth = UiUtils.getScreenWidth(this);
        screenHeight = UiUtils.getScreenHeight(this);
    }

    /**
     * Each returned Uri is turned into a file path. When no real path can be resolved, the content
     * is copied to a temporary file instead.
     */
    private void handleImagePickResult(Intent data) {
        List<Uri> uris = Matisse.obtainResult(data);

        for (Uri uri : uris) {
            String filepath = FileUtil.getRealPath(this, uri);
            if (TextUtils.isEmpty(filepath)) {
                filepath = FileUtil.copyUriToTempFile(this, uri);
            }

            // GIFs always keep their original file. Other images are decoded within the screen
            // size and saved as a new file only when App.sDebugEnabled is set.
            if (!filepath.toLowerCase().endsWith(".gif")) {
                if (App.sDebugEnabled) {
                    filepath = FileUtil.saveBitmap(BitmapUtils.decodeCompressedFile(filepath, screenWidth, screenHeight),
                            FileUtil.getFileExtension(filepath));
                }
            }

            selectedImagePaths.add(filepath);
        }

        imageAdapter.notifyDataSetChanged();
    }

    private void setupEmojiKeyboard() {
        EmojiKeyboardAdapter emojiAdapter = new EmojiKeyboardAdapter(this);
        binding.vpEmoji.setAdapter(emojiAdapter);
        emojiAdapter.setupIndicator(binding.vpEmoji, binding.llPoint);
        inputPanelHelper.attach(binding.flEmoji, binding.etContent, binding.tvEmo, binding.vInfo);

        emojiAdapter.setOnEmojiClickListener(new EmojiKeyboardAdapter.OnEmojiClickListener() {
            @Override
            public void onEmojiClick(String emoji) {
                // The delete key is replayed as a KEYCODE_DEL key press, so the field removes text
                // as a hardware backspace would. Any other emoji is added at the end of the text,
                // not at the cursor.
                if (EmojiKeyboardAdapter.KEY_DELETE.equals(emoji)) {
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    binding.etContent.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                } else {
                    binding.etContent.append(emoji);
                }
            }
        });
    }

    private void submitComment() {
        String content = binding.etContent.getText().toString().trim();
        // Text made only of whitespace trims to empty, so the field is cleared as well as
        // rejected.
        if (TextUtils.isEmpty(content)) {
            UiUtils.showToast("\u8bf7\u8f93\u5165\u5185\u5bb9", Toast.LENGTH_SHORT);
            binding.etContent.setText("");
            return;
        }

        uploadParts = new HashMap<>();
        int i = 0;
        // With selected paths "/a/x.jpg" and "/b/y.png", the keys become p0"; filename="1.jpg and
        // p1"; filename="1.png, each mapped to that file's body.
        for (String path : selectedImagePaths) {
            File tempfile = new File(path);
            RequestBody itemFile = RequestBody.create(MediaType.parse("multipart/form-data"), tempfile);
            // the part name carries the filename into the Content-Disposition header
            uploadParts.put("p"+i+"\"; filename=\"1" + path.substring(path.lastIndexOf(".")), itemFile);
            ++i;
        }

        Disposable disposable;
        // For any other type no request is sent, and the user gets no feedback.
        switch (commentType) {
            case TYPE_COMMENT:
                // make comment
                disposable = CommunityModel
                        .getInstance()
                        .makeComment(postId, content, uploadParts)
                        .subscribe(new Consumer<CommunityBean.MakeCommentResponse>() {
                            @Override
                            public void accept(CommunityBean.MakeCommentResponse response) throws Exception {
                                // Only error 0 counts as success. Any other value shows the
                                // server's message and keeps the screen open, so the user can edit
                                // and publish again.
                                if (response.error == 0) {
                                    UiUtils.showToast("\u8bc4\u8bba\u6210\u529f", Toast.LENGTH_SHORT);
                                    UiUtils.hideKeyboardForView(PublishCommentActivity.this, binding.etContent);

                                    Intent intent = new Intent();
                                    intent.putExtra("data", response);
                                    setResult(RESULT_PUBLISHED, intent);

                                    PageNavigator.finishCurrentActivity();
                                } else {
                                    UiUtils.showToast(response.message, Toast.LENGTH_SHORT);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtils.showError(PublishCommentActivity.this, throwable);
                            }
                        });
                // Tracked so onDestroy can dispose of the request.
                disposables.add(disposable);

                break;
            case TYPE_REPLY:
                // make reply
                disposable = CommunityModel
                        .getInstance()
                        .makeCommentReply(replyTargetId, replyId, content, uploadParts)
                        .subscribe(new Consumer<CommunityBean.MakeCommentReplyResponse>() {
                            @Override
                            public void accept(CommunityBean.MakeCommentReplyResponse response) throws Exception {
                                if (response.error == 0) {
                                    UiUtils.showToast("\u56de\u590d\u6210\u529f", Toast.LENGTH_SHORT);
                                    UiUtils.hideKeyboardForView(PublishCommentActivity.this, binding.etContent);

                                    Intent intent = new Intent();
                                    intent.putExtra("data", response);
                                    setResult(RESULT_PUBLISHED, intent);

                                    PageNavigator.finishCurrentActivity();
                                } else {
                                    UiUtils.showToast(response.message, Toast.LENGTH_SHORT);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtils.showError(PublishCommentActivity.this, throwable);
                            }
                        });
                disposables.add(disposable);

                break;
            default:
                break;
        }
    }

    private void openImagePicker() {
        // With three images already chosen, the picker allows six more. With nine chosen, it shows
        // a toast and does not open.
        int maxPickableCount = MAX_IMAGE_COUNT - selectedImagePaths.size();

        if (maxPickableCount == 0) {
            ToastUtils.showToast(this, "\u56fe\u7247\u6700\u591a\u53ef\u4ee5\u4e0a\u4f209\u5f20");
            return;
        }

        // Lets the user pick JPEG, PNG or GIF, or take a photo. The picked Uris come back to
        // onActivityResult under REQUEST_CODE_PICK_IMAGE.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                .countable(true)
                .maxSelectable(maxPickableCount)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new GlideImageEngine())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.talsavia.mobile"))
                .forResult(REQUEST_CODE_PICK_IMAGE)
        ;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing data Intent changes nothing.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_PICK_IMAGE:
                    handleImagePickResult(data);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_publish_comment);

        // "id" is read as the post id in comment mode and as the target comment id in reply mode.
        // "reply_id" and "name" are read in both modes.
        commentType = getIntent().getIntExtra("type", TYPE_COMMENT);
        switch (commentType) {
            case TYPE_COMMENT:
                postId = getIntent().getIntExtra("id", 0);
                break;
            case TYPE_REPLY:
                replyTargetId = getIntent().getIntExtra("id", 0);
                break;
            default:
                break;
        }
        replyId = getIntent().getIntExtra("reply_id", 0);
        replyToName = getIntent().getStringExtra("name");

        // Runs after the extras are read, because the hint text depends on commentType and
        // replyToName.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Not on stop: the image picker stops this screen. Pending requests are disposed when the
        // screen is destroyed, so a response arriving after that shows no toast and sets no result.
        disposables.dispose();
    }

    public class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count is the live list size, with no copy, so removing a path and then notifying
            // redraws the grid at once.
            return selectedImagePaths.size();
        }

        @Override
        public Object getItem(int i) {
            // The grid never needs items or ids, since getView reads selectedImagePaths directly
            // by position.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A recycled view keeps its holder in the tag, so inflating and binding happen only
            // once per grid cell.
            if (view == null) {
                view = LayoutInflater.from(PublishCommentActivity.this)
                        .inflate(R.layout.layout_publish_grid_image_item, viewGroup, false);
                viewHolder = new ViewHolder();
                viewHolder.binding = DataBindingUtil.bind(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            ImageLoader2.loadImage(viewHolder.binding.image, selectedImagePaths.get(position), 0);
            // The listener is set again on every bind, so the position it captures always matches
            // the image shown. After a removal, the notify rebinds the later cells with their
            // shifted positions.
            viewHolder.binding.deleteButton.setOnClickListener((v) -> {
                selectedImagePaths.remove(position);
                ImageAdapter.this.notifyDataSetChanged();
            });

            return view;
        }

        /**
         * Holds the item binding so recycled views can reach the image and delete button without
         * looking them up again.
         */
        public class ViewHolder {
            public PublishGridImageItemBinding binding;
        }
    }
}
