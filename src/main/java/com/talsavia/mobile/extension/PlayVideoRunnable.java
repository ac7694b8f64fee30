/*
 * Starts the activity registered for the surfaceplayer action in a new task, passing the url and
 * any extras pairs as string extras in one Bundle.
 */
package com.talsavia.mobile.extension;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.haxe.extension.Extension;

final class PlayVideoRunnable implements Runnable {
    final String extras;
    final String url;

    PlayVideoRunnable(String extras, String url) {
        this.extras = extras;
        this.url = url;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.setAction("com.talsavia.mobile.activity.surfaceplayer");
        Bundle bundle = new Bundle();
        // The url is always passed; extras, when given, adds its pairs beside it.
        if(this.extras != null && !this.extras.equals("")) {
            // extras has the form "key:value||key:value"
            String[] pairs = this.extras.split("\\|\\|");
            int index;
            for(index = 0; index < pairs.length; ++index) {
                // Each pair must contain a colon, and the value is only the text between the first
                // and second colon. For example, "id:7||title:intro" stores id=7 and title=intro,
                // and "t:12:30" stores t=12.
                String[] keyValue = pairs[index].split(":");
                String key = keyValue[0];
                String value = keyValue[1];
                Log.i("gamehub", key + ":" + value);
                bundle.putString(key, value);
            }
        }

        // The url is put after the pairs, so an extras key named "url" is overwritten by this.url.
        bundle.putString("url", this.url);
        intent.putExtras(bundle);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Extension.mainContext.startActivity(intent);
    }
}
