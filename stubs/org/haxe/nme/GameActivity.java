// Stand-in for the Haxe NME host's GameActivity (org.haxe.nme), which the Haxe toolchain generates with the
// native game; no registry serves it. A plain stand-in without the engine: it sets Extension's statics (itself
// as main activity and context, a main-thread handler, and as main view a GLSurfaceView whose queued events
// run on the main thread, since no game renders here), creates the game's extensions by name as the generated
// host does, and passes its lifecycle on to them.
package org.haxe.nme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;

import org.haxe.extension.Extension;

import java.util.ArrayList;
import java.util.List;

public class GameActivity extends Activity {
    /** The game's extensions, as the Haxe project lists them. */
    private static final String[] EXTENSION_CLASSES = {
            "com.talsavia.mobile.extension.Common",
            "com.talsavia.mobile.extension.Download",
            "com.talsavia.mobile.extension.Sync",
            "com.talsavia.mobile.extension.Upgrade",
            "com.talsavia.mobile.extension.User",
    };

    private final List<Extension> extensions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Extension.mainActivity = this;
        Extension.mainContext = this;
        Extension.callbackHandler = new Handler();
        GLSurfaceView view = new MainThreadSurfaceView(this);
        Extension.mainView = view;
        setContentView(view);
        for (String className : EXTENSION_CLASSES) {
            try {
                extensions.add((Extension) Class.forName(className).newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create extension " + className, e);
            }
        }
        for (Extension extension : extensions) {
            extension.onCreate(savedInstanceState);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (Extension extension : extensions) {
            extension.onStart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        for (Extension extension : extensions) {
            extension.onRestart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (Extension extension : extensions) {
            extension.onResume();
        }
    }

    @Override
    protected void onPause() {
        for (Extension extension : extensions) {
            extension.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        for (Extension extension : extensions) {
            extension.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        for (Extension extension : extensions) {
            extension.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (Extension extension : extensions) {
            if (!extension.onActivityResult(requestCode, resultCode, data)) {
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** The main view; with no renderer (no game), queued events run on the main thread. */
    private static class MainThreadSurfaceView extends GLSurfaceView {

        MainThreadSurfaceView(Context context) {
            super(context);
        }

        @Override
        public void queueEvent(Runnable runnable) {
            post(runnable);
        }

        // No render thread runs, so the surface's events have no one to go to.
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }

        @Override
        public void surfaceRedrawNeeded(SurfaceHolder holder) {
        }

        @Override
        public void surfaceRedrawNeededAsync(SurfaceHolder holder, Runnable finishDrawing) {
            // GLSurfaceView waits for the render thread to draw a frame before calling
            // finishDrawing; with no render thread here, it runs at once.
            finishDrawing.run();
        }
    }
}
