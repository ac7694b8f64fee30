package common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * Conditional request headers of the sync stages. The ETag of a stage's last answer is kept in
 * the given preferences under the stage's API path; it is sent as If-None-Match only while every
 * file built from that answer is still there, so a missing file brings the full answer again.
 */
public class HeaderBuilder {

    /**
     * An empty array, never null, when no conditional request should be made.
     */
    public static Header[] build(Context context, String prefs, String apiPath, File[] files) {
        // No saved tag means no answer of this stage carried an ETag, or the last one had none.
        String tag = context.getSharedPreferences(prefs, Context.MODE_PRIVATE).getString(apiPath, null);
        if (tag == null) {
            return new Header[0];
        }
        // One missing file is enough to drop the header and ask for the whole answer.
        for (File file : files) {
            if (!file.exists()) {
                return new Header[0];
            }
        }
        return new Header[] { new BasicHeader("If-None-Match", tag) };
    }

    /** Keeps the ETag of a stage's answer for the next build; an answer without one clears it. */
    public static void saveTag(Context context, String prefs, String apiPath, Header[] headers) {
        String tag = null;
        if (headers != null) {
            // When several ETag headers come, the last one wins.
            for (Header header : headers) {
                if ("ETag".equalsIgnoreCase(header.getName())) {
                    tag = header.getValue();
                }
            }
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit();
        if (tag == null) {
            editor.remove(apiPath);
        } else {
            editor.putString(apiPath, tag);
        }
        // apply writes later on disk, but the next build already reads the new tag.
        editor.apply();
    }
}
