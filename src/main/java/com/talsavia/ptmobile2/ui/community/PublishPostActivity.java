/*
 * Composes a community post from a title, a rich text body of text and image blocks, an emoji
 * panel and a chosen topic, and sends it through CommunityModel. Focus changes keep focusedView
 * and InputPanelHelper pointed at the field being edited, so emoji input and keyboard hiding act
 * on that field. Images come from the Matisse picker and are inserted off the main thread. On
 * publish, the body is flattened into text with numbered img placeholders plus one multipart body
 * per image. Leaving with input can store a JSON draft in preferences, which the next opening
 * restores once and removes, and background work is held in one CompositeDisposable.
 */
package com.talsavia.ptmobile2.ui.community;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.talsavia.ptmobile2.App;
import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.adapter.EmojiKeyboardAdapter;
import com.talsavia.ptmobile2.base.BaseActivity;
import com.talsavia.ptmobile2.bean.CommunityBean;
import com.talsavia.ptmobile2.databinding.PublishPostBinding;
import com.talsavia.ptmobile2.model.community.CommunityModel;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.util.BitmapUtils;
import com.talsavia.ptmobile2.util.FileUtil;
import com.talsavia.ptmobile2.util.GlideImageEngine;
import com.talsavia.ptmobile2.util.InputPanelHelper;
import com.talsavia.ptmobile2.util.PrefsUtils;
import com.talsavia.ptmobile2.util.ToastUtils;
import com.talsavia.ptmobile2.util.ToolbarUtils;
import com.talsavia.ptmobile2.util.UiUtils;
import com.sendtion.xrichtext.RichTextEditor;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PublishPostActivity extends BaseActivity implements View.OnFocusChangeListener {

    /**
     * Request code for the image picker, matched in onActivityResult together with RESULT_OK.
     */
    private static final int REQUEST_PICK_IMAGE = 10;
    /**
     * Used both as the request code when opening topic selection and as the result code
     * onActivityResult expects back from that screen.
     */
    public static final int REQUEST_TOPIC = 11;
    /**
     * Result code set after a successful publish, with the server response under the "data" extra.
     */
    public static final int RESULT_PUBLISHED = 20;
    public static final int RESULT_OTHER = 21;

    private PublishPostBinding binding;
    private InputPanelHelper inputPanelHelper;
    private View focusedView;
    /**
     * Set on the first focus of the rich text body so that InputPanelHelper.autoOpen runs at most
     * once for this screen.
     */
    private boolean hasAutoFocused = false;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only EditText views become the target, and losing focus leaves focusedView unchanged, so
        // emoji input keeps going to the last edited field.
        if (hasFocus&&v instanceof EditText) {
            focusedView = v;
            refreshFocusTarget();
        }
    }

    /**
     * Screen size in pixels, filled in initViews and used as the decode bounds for picked images.
     */
    private int screenWidth;
    private int screenHeight;

    private CompositeDisposable compositeDisposable=new CompositeDisposable();

    /**
     * Zero means no topic is chosen, and publishPost refuses to send until a topic result sets it.
     */
    private int topicId = 0;
    private String topicName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_publish_post);

        inputPanelHelper = InputPanelHelper.create(this);

        initViews();
    }


    private void initViews() {
        ToolbarUtils.setupToolbar(this, "发布帖子");
        ((Toolbar) findViewById(R.id.t_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The title starts as the focus target, so the emoji panel and the keyboard calls have a
        // view before the user touches anything.
        focusedView = binding.etTitle;
        refreshFocusTarget();
        binding.etTitle.setOnFocusChangeListener(this);
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                UiUtils.showKeyboard(PublishPostActivity.this, binding.etTitle);
            }
        }, 300);
        // The editor reports the inner EditText that gained focus, and that view, not the editor,
        // becomes focusedView.
        binding.rteContent.setOnFocusChange(new RichTextEditor.OnFocusChange() {
            @Override
            public void onFocusChange(EditText editText) {
                // shouldAutoOpen decides whether the panel may open by itself, and hasAutoFocused
                // limits this to the first focus.
                if (inputPanelHelper.shouldAutoOpen()&&!hasAutoFocused) {
                    hasAutoFocused = true;
                    inputPanelHelper.autoOpen();
                }
                focusedView = editText;
                refreshFocusTarget();
            }
        });
        binding.rteContent.setOnRtImageDeleteListener(new RichTextEditor.OnRtImageDeleteListener() {
            @Override
            public void onRtImageDelete(String s) {

            }
        });

        initEmojiPanel();
        binding.tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden only when UiUtils reports it active, before the picker
                // opens; topic selection below does the same.
                if(UiUtils.isKeyboardActive(PublishPostActivity.this)){
                    UiUtils.hideKeyboardForView(PublishPostActivity.this, focusedView);
                }
                openImagePicker();
            }
        });
        binding.tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishPost();
            }
        });
        binding.tagTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(UiUtils.isKeyboardActive(PublishPostActivity.this)){
                    UiUtils.hideKeyboardForView(PublishPostActivity.this, focusedView);
                }
                PageNavigator.openTopicSelect(REQUEST_TOPIC);
            }
        });

        // When the finger lifts anywhere in the editor, focus goes to its last focused text block.
        // Returning false lets the editor still handle the touch itself.
        binding.rteContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    binding.rteContent.getLastFocusEditText().requestFocus();
                }
                return false;
            }
        });

        screenWidth = UiUtils.getScreenWidth(this);
        screenHeight = UiUtils.getScreenHeight(this);

        // Runs after the listeners and the focus target are set up, because restoreContent ends by
        // focusing the title and showing the keyboard.
        loadDraft();
    }

    /**
     * Splits a stored body into text and img tag segments with splitImageTags and emits them in
     * order. Any exception ends the stream through onError instead of escaping the subscribe call.
     */
    private void emitSegments(ObservableEmitter<String> emitter, String editData) {
        try {
            List<String> segements = splitImageTags(editData);
            for (int i = 0; i < segements.size(); i++) {
                emitter.onNext(segements.get(i));
            }
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }

    /**
     * On the io scheduler, each picked Uri is resolved to a file path, falling back to a temp copy
     * when getRealPath yields an empty value. Each path is then inserted on the main thread at the
     * editor's measured width. The loading dialog shown first is closed by onError or onComplete.
     */
    private void insertPickedImages(final Intent data) {
        UiUtils.showLoading(this, "正在插入图片...");
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // Measuring with unspecified specs gives getMeasuredWidth the value used as
                    // the display width of every inserted image.
                    binding.rteContent.measure(0, 0);
                    for (Uri uri : Matisse.obtainResult(data)) {
                        String path = FileUtil.getRealPath(PublishPostActivity.this, uri);

                        if (TextUtils.isEmpty(path)) {
                            path = FileUtil.copyUriToTempFile(PublishPostActivity.this, uri);
                        }
                        // GIFs keep their original file. Other images are re-encoded through
                        // decodeCompressedFile within the screen size bounds only when
                        // App.sDebugEnabled is set; otherwise the resolved path is used as is.
                        if (!path.toLowerCase().endsWith(".gif")) {
                            if (App.sDebugEnabled) {
                                path = FileUtil.saveBitmap(BitmapUtils.decodeCompressedFile(
                                        path, screenWidth, screenHeight), FileUtil.getFileExtension(path));
                            }
                        }
                        emitter.onNext(path);
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        // Images are inserted one by one as their paths arrive, so an error midway
                        // leaves the earlier images in place.
                        binding.rteContent.insertImage(s,
                                binding.rteContent.getMeasuredWidth());
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.dismissLoading();
                        UiUtils.showToast("图片插入失败:" + e.getMessage(), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onComplete() {
                        UiUtils.dismissLoading();
                        UiUtils.showToast("图片插入成功", Toast.LENGTH_SHORT);
                    }


                });
    }

    /**
     * 取出图片源
     */
    public static String extractImageSrc(String input) {
        // Returns the src value of the last img tag in input, or null when there is none; within a
        // tag only the first quoted src counts. For input <img src="a.png"/>, group(2) is '
        // src="a.png"' and the result is a.png.
        String regImg = "<(img|IMG)(.*?)(/>|></img>|>)";
        String imgAttributes, srcValue, src = null;
        Pattern p_image = Pattern.compile(regImg);
        Matcher m_image = p_image.matcher(input);
        boolean result_img = m_image.find();
        // Each later tag overwrites src, so with two tags the second tag's src is returned.
        while (result_img) {
            imgAttributes = m_image.group(2);
            // 提取src
            String regSrc = "(src|SRC)=(\"|')(.*?)(\"|')";
            Pattern p_src = Pattern.compile(regSrc);
            Matcher m_src = p_src.matcher(imgAttributes);
            while (m_src.find()) {
                srcValue = m_src.group(3);
                src = srcValue;
                break;
            }
            result_img = m_image.find();
        }

        return src;
    }


    private void initEmojiPanel() {
        EmojiKeyboardAdapter emojiKeyboardAdapter = new EmojiKeyboardAdapter(this);
        binding.vpEmoji.setAdapter(emojiKeyboardAdapter);
        emojiKeyboardAdapter.setupIndicator(binding.vpEmoji, binding.llPoint);
        refreshFocusTarget();
        emojiKeyboardAdapter.setOnEmojiClickListener(new EmojiKeyboardAdapter.OnEmojiClickListener() {
            @Override
            public void onEmojiClick(String key) {
                // Delete is sent to focusedView as a single KEYCODE_DEL key down event, with no
                // matching key up event.
                if (EmojiKeyboardAdapter.KEY_DELETE.equals(key)) {
                    KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_DEL);
                    focusedView.onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown);
                } else {
                    if (focusedView instanceof EditText) {
                        EditText editText = (EditText) focusedView;
                        int index = editText.getSelectionStart();
                        Editable editable = editText.getEditableText(); //获取EditText的文字
                        // When the cursor is missing (-1) or at the end, the emoji key is
                        // appended; otherwise it is inserted at the cursor. For example, index 2
                        // in "abcd" gives "ab" + key + "cd".
                        if (index < 0 || index >= editable.length()) {
                            editable.append(key);
                        } else {
                            editable.insert(index, key);//光标所在位置插入文字
                        }
                    }
                    // This branch reads the cursor from the editor's last focused inner EditText
                    // and applies the same append-or-insert rule.
                    if (focusedView instanceof RichTextEditor) {
                        RichTextEditor editText = (RichTextEditor) focusedView;
                        int index = editText.getLastFocusEditText().getSelectionStart();
                        Editable editable = editText.getLastFocusEditText().getEditableText(); //获取EditText的文字
                        if (index < 0 || index >= editable.length()) {
                            editable.append(key);
                        } else {
                            editable.insert(index, key);//光标所在位置插入文字
                        }
                    }


                }
            }
        });
    }

    /**
     * Re-attaches the input panel helper to the emoji frame, the current focusedView, the emoji
     * toggle and the lock info view. It must run again after every focusedView change so the panel
     * acts on the new field.
     */
    private void refreshFocusTarget() {
        inputPanelHelper.attach(binding.flEmoji,focusedView,binding.tvEmo,binding.llLockInfo);
    }

    /**
     * Rebuilds the editor from a stored body: the editor is cleared, the body is split off the
     * main thread, and the segments are appended at getLastIndex in order.
     */
    private void restoreContent(final String content) {
        UiUtils.showAppLoading("正在恢复上次数据...");
        binding.rteContent.clearContent();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                emitSegments(emitter, content);
            }
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(String editData) {
                        if (binding.rteContent != null) {
                            // A segment containing both "<img" and "src=" is treated as an image:
                            // an empty text block goes in first, then the image taken from its src
                            // path.
                            if (editData.contains("<img") && editData.contains("src=")) {
                                String imagePath = extractImageSrc(editData);
                                binding.rteContent.insertText(binding.rteContent.getLastIndex(), (CharSequence) "");
                                binding.rteContent.insertImage(binding.rteContent.getLastIndex(), imagePath);
                            } else {
                                binding.rteContent.insertText(binding.rteContent.getLastIndex(), (CharSequence) editData);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        UiUtils.dismissLoading();
                        if (binding.rteContent != null) {
                            // A final empty text block follows the last segment, so a body that
                            // ends with an image still has text input after it; focus then moves
                            // to the title.
                            binding.rteContent.insertText(binding.rteContent.getLastIndex(), (CharSequence) "");
                        }
                        binding.etTitle.requestFocus();
                        UiUtils.showKeyboard(PublishPostActivity.this, binding.etTitle);
                    }
                });
    }

    private void publishPost() {
        // Nothing is sent while topicId is 0 or while the trimmed title or body is empty; each
        // case shows a toast instead.
        if (topicId == 0) {
            UiUtils.showToast("请选择话题", Toast.LENGTH_SHORT);
            return;
        }
        String title = binding.etTitle.getText().toString().trim();
        // Must run before makePost, because building the body refills imageParts, which is sent
        // along with it and whose keys match the placeholders in this text.
        String content = buildContentWithImageParts().trim();

        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
            UiUtils.showAppLoading("正在发布...");

            Disposable sub = CommunityModel.getInstance()
                    .makePost(topicId, title, content, imageParts)
                    .subscribe(new Consumer<CommunityBean.MakePostResponse>() {
                        @Override
                        public void accept(CommunityBean.MakePostResponse response) throws Exception {
                            // On success, the fields are emptied and the response is returned
                            // under "data" with RESULT_PUBLISHED before the screen closes.
                            UiUtils.dismissLoading();
                            binding.etTitle.setText("");
                            binding.rteContent.clearContent();
                            UiUtils.showToast("发表成功", Toast.LENGTH_SHORT);
                            Intent i = new Intent();
                            i.putExtra("data", response);
                            setResult(RESULT_PUBLISHED, i);
                            PageNavigator.finishCurrentActivity();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            UiUtils.dismissLoading();
                            ToastUtils.showError(PublishPostActivity.this, throwable);
                        }
                    });
            compositeDisposable.add(sub);
        } else {
            UiUtils.showToast("标题和内容不能为空", Toast.LENGTH_SHORT);
        }
    }

    private void openImagePicker() {
        // Opens the picker for up to 9 JPEG, PNG or GIF images, with numbered selection and a
        // camera entry. Results arrive in onActivityResult under REQUEST_PICK_IMAGE.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                .countable(true)
                .maxSelectable(9)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new GlideImageEngine())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.talsavia.mobile"))
                .forResult(REQUEST_PICK_IMAGE);
    }

    /**
     * Paths of the images in the most recently built upload body, in the same order as their
     * placeholders.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Multipart bodies for the most recently built upload body, keyed by placeholder. Each
     * buildContentWithImageParts call clears and refills it.
     */
    Map<String, RequestBody> imageParts = new HashMap<>();

    /**
     * Flattens the editor into upload text. Text blocks are copied, and the nth image becomes <img
     * src="$$$n$$$"/>, with n counted from 1, while its file goes into imageParts and imagePaths.
     * Blocks with neither text nor image are skipped.
     */
    private String buildContentWithImageParts() {
        List<RichTextEditor.EditData> editList = binding.rteContent.buildEditData();
        StringBuilder sb = new StringBuilder();
        int count = 1;
        imagePaths.clear();
        imageParts.clear();

        for (int i = 0; i < editList.size(); i++) {

            RichTextEditor.EditData itemData = editList.get(i);
            if (itemData.text != null) {
                sb.append(itemData.text);
            } else if (itemData.imagePath != null) {
                sb.append("<img src=\"");
                sb.append("$$$").append(String.valueOf(count)).append("$$$");
                sb.append("\"/>");
                File f = new File(itemData.imagePath);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), f);

                // The key is the placeholder followed by a filename fragment with the lowercased
                // extension of the path. For a second image at /x/a.JPG, the key is $$$2$$$";
                // filename="1.jpg.
                imageParts.put("$$$"+count+"$$$\"; filename=\"1" + itemData.imagePath.substring(itemData.imagePath.lastIndexOf(".")).toLowerCase(),
                        requestFile);
                imagePaths.add(itemData.imagePath);
                count++;
            } else {
                continue;
            }
        }

        return sb.toString();
    }

    /**
     * Walks the editor like buildContentWithImageParts but keeps each image's real path in its img
     * tag, so restoreContent can rebuild a saved draft. It touches neither imagePaths nor
     * imageParts.
     */
    private String buildPlainContent() {
        List<RichTextEditor.EditData> editList = binding.rteContent.buildEditData();

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < editList.size(); i++) {

            RichTextEditor.EditData itemData = editList.get(i);
            if (itemData.text != null) {
                sb.append(itemData.text);
            } else if (itemData.imagePath != null) {
                sb.append("<img src=\"");
                sb.append(itemData.imagePath);
                sb.append("\"/>");
            } else {
                continue;
            }
        }

        return sb.toString();
    }

    private void loadDraft() {
        String data = (String) PrefsUtils.getValue("ACTIVITY_DATA", "post", String.class, "");
        // An empty stored value means there is no draft, and the screen starts blank.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // The draft is removed as soon as it is read, so it restores only once unless saveDraft
        // stores it again on leaving.
        PrefsUtils.removeValue("ACTIVITY_DATA", "post");
        PostDraft draft = new Gson().fromJson(data, PostDraft.class);
        topicId = draft.topicId;
        topicName = draft.topicName;
        // An empty topic name leaves the tag showing the choose-topic prompt instead of a blank
        // label.
        if (TextUtils.isEmpty(topicName)) {
            binding.tagTopic.setText("选择话题");
        } else {
            binding.tagTopic.setText(topicName);
        }
        binding.etTitle.setText(draft.title);
        restoreContent(draft.content);
    }

    /**
     * Stores a draft only when the title or the plain body is non-empty. PostDraft.toString
     * supplies the JSON that loadDraft parses back.
     */
    private void saveDraft() {
        if (!TextUtils.isEmpty(binding.etTitle.getText().toString())
                || !TextUtils.isEmpty(buildPlainContent())) {
            PostDraft draft = new PostDraft();
            draft.topicId = topicId;
            draft.topicName = topicName;
            draft.title = binding.etTitle.getText().toString();
            draft.content = buildPlainContent();

            PrefsUtils.putValue("ACTIVITY_DATA", "post", draft.toString(), String.class);
        }
    }

    private void clearDraft() {
        PrefsUtils.removeValue("ACTIVITY_DATA", "post");
    }


    /**
     * Splits text into pieces around each img tag that has a double quoted src, keeping the tags
     * and the text between them in order; empty gaps are not added. For ab<img src="x"/>cd the
     * result is ab, <img src="x"/>, cd, and an empty string gives an empty list.
     */
    public static List<String> splitImageTags(String text) {
        List<String> list = new ArrayList<>();
        //这里定义一个正则表达式，用于匹配文本中  标签
        String regular = "<img.*?src=\\\"(.*?)\\\".*?>";
        Pattern pattern = Pattern.compile(regular);
        Matcher matcher = pattern.matcher(text);
        //matcher.find() 是否是否找到图片标签
        int lastText = 0;
        while (matcher.find()) {
            if (matcher.start() > lastText) {
                list.add(text.substring(lastText, matcher.start()));
            }

            list.add(text.substring(matcher.start(), matcher.end()));
            lastText = matcher.end();
        }
        // Text after the last tag, or the whole text when no tag matches, becomes the final piece.
        if (lastText != text.length()) {
            list.add(text.substring(lastText, text.length()));
        }
        return list;

    }

    /**
     * Draft record written by saveDraft and read back by loadDraft; toString yields its Gson JSON.
     */
    private class PostDraft implements Serializable {
        public int topicId;
        public String topicName;
        public String title;
        public String content;

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result is used only with RESULT_OK and non-null data.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == REQUEST_PICK_IMAGE) {
                    insertPickedImages(data);
                }
            }
        } else if (resultCode == REQUEST_TOPIC) {
            // Topic selection is recognized by a result code equal to REQUEST_TOPIC, not
            // RESULT_OK. A missing id defaults to 0, which publishPost treats as no topic.
            if (requestCode == REQUEST_TOPIC) {
                topicId = data.getIntExtra("id", 0);
                topicName = data.getStringExtra("title");
                binding.tagTopic.setText(topicName);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the emptiness check and before any dialog appears.
        UiUtils.hideKeyboardForView(this,focusedView);
        // With no title and no body, the screen closes without asking and leaves preferences as
        // they are. Otherwise, the dialog saves the draft on yes or deletes it on no, then closes
        // the screen.
        if (TextUtils.isEmpty(binding.etTitle.getText().toString())
                && TextUtils.isEmpty(buildPlainContent())) {
            PageNavigator.finishCurrentActivity();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(PageNavigator.getCurrentActivity());

            builder.setMessage("是否保存当前草稿？");

            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    saveDraft();
                    PageNavigator.finishCurrentActivity();
                }
            });

            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    clearDraft();
                    PageNavigator.finishCurrentActivity();
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Not on stop: picking a topic stops this screen. Disposing on destroy ends image inserts,
        // draft restores and publish calls that are still running, so their callbacks do not touch the views.
        compositeDisposable.dispose();
    }
}
