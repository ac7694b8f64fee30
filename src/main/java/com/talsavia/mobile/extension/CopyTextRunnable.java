/*
 * Puts text on the system clipboard from the thread that copyGiftExchangeCode starts; any failure
 * is printed and ignored.
 */
package com.talsavia.mobile.extension;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import org.haxe.extension.Extension;

final class CopyTextRunnable implements Runnable {
    final String text;

    CopyTextRunnable(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        try {
            // The fresh thread has no looper yet; prepare gives it one.
            Looper.prepare();
            ClipboardManager clipboard = ((ClipboardManager)Extension.mainActivity.getSystemService(Context.CLIPBOARD_SERVICE));
            clipboard.setText(this.text);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
}
