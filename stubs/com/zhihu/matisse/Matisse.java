// Stand-in for Matisse (com.zhihu.matisse), not served by any registry: picks images through the system picker
// (ACTION_GET_CONTENT, or ACTION_PICK from the media store when nothing answers that) and gives back their Uris.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    /** The most images the last picker opened may return; the system picker itself sets no limit. */
    static int sMaxSelectable = Integer.MAX_VALUE;

    private final Activity mActivity;

    private Matisse(Activity activity) {
        mActivity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /** The Uris the picker returned in its result, at most as many as the selection allowed. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount() && uris.size() < sMaxSelectable; i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return mActivity;
    }
}
