// Stand-in for the Haxe NME/OpenFL host's Extension base class (org.haxe.extension), which the Haxe toolchain
// generates with the native game; no registry serves it. GameActivity sets the shared statics and calls the
// lifecycle methods of each extension; each method does nothing unless an extension overrides it.
package org.haxe.extension;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

public class Extension {
    public static Activity mainActivity;
    public static Context mainContext;
    public static View mainView;
    public static Handler callbackHandler;

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /** Returns false to keep the result from the extensions after this one and from the activity. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return true;
    }
}
