// Stand-in for Umeng share (com.umeng.socialize), not served by any registry. open() shows a share board of the
// chosen platforms and the app's own buttons; share() hands the page's title, description and link to
// Intent.ACTION_SEND, to the platform's app when it is installed, else to the system's chooser.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private final List<SnsPlatform> boardEntries = new ArrayList<>();
    private UMWeb web;
    private SHARE_MEDIA platform;
    private ShareBoardlistener boardListener;
    private UMShareListener shareListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        for (SHARE_MEDIA media : platforms) {
            SnsPlatform entry = new SnsPlatform();
            entry.mShowWord = media.getShowWord();
            entry.mKeyword = media.name();
            entry.mPlatform = media;
            boardEntries.add(entry);
        }
        return this;
    }

    /**
     * icon and grayIcon are ignored and the board shows only the words; Umeng's board shows these
     * icons.
     */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        SnsPlatform entry = new SnsPlatform();
        entry.mShowWord = showWord;
        entry.mKeyword = keyword;
        boardEntries.add(entry);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.shareListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /** Shows the share board; a tap goes to the board listener, or else shares to the tapped platform. */
    public void open() {
        String[] labels = new String[boardEntries.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = boardEntries.get(i).mShowWord;
        }
        new AlertDialog.Builder(activity)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SnsPlatform entry = boardEntries.get(which);
                        if (boardListener != null) {
                            boardListener.onclick(entry, entry.mPlatform);
                        } else if (entry.mPlatform != null) {
                            setPlatform(entry.mPlatform).share();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (shareListener != null) {
                            shareListener.onCancel(platform);
                        }
                    }
                })
                .show();
    }

    public void share() {
        if (shareListener != null) {
            shareListener.onStart(platform);
        }
        StringBuilder text = new StringBuilder();
        if (web != null) {
            for (String part : new String[]{web.getTitle(), web.getDescription(), web.toUrl()}) {
                if (!TextUtils.isEmpty(part)) {
                    text.append(text.length() > 0 ? "\n" : "").append(part);
                }
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (web != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        }
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        if (platform != null) {
            intent.setPackage(platform.getPackageName());
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                intent.setPackage(null);
            }
        }
        try {
            activity.startActivity(intent.getPackage() != null ? intent : Intent.createChooser(intent, null));
        } catch (ActivityNotFoundException e) {
            if (shareListener != null) {
                shareListener.onError(platform, e);
            }
            return;
        }
        // onResult means only that the intent was started, and the user may still back out;
        // Umeng's reports the platform's own answer.
        if (shareListener != null) {
            shareListener.onResult(platform);
        }
    }
}
