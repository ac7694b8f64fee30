package com.talsavia.mobile.extension;

import android.widget.Toast;

import org.haxe.extension.Extension;

final class ShowOriginToastRunnable implements Runnable {
    final String text;

    ShowOriginToastRunnable(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        // This uses the plain system toast with no styling.
        Toast.makeText(Extension.mainActivity, this.text, Toast.LENGTH_LONG).show();
    }
}
