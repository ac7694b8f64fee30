/*
 * Turns an action string of the form key:value into navigation. dispatch parses it with
 * Action.parse, then routes by type to an in-app web page, an external URL opener, or an app or
 * post detail page. Game and post actions first ask the DataSource whether they are supported; if
 * not, the untouched raw string goes to the splash page instead of being parsed to an id. The
 * dispatcher is a lazily created singleton that owns one DataSource taken from DataSourceFactory.
 */
package com.talsavia.ptmobile2.model.ad;

import android.content.Context;
import android.text.TextUtils;

import com.talsavia.ptmobile2.model.DataSource;
import com.talsavia.ptmobile2.model.DataSourceFactory;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.util.AppUtils;

public class ActionDispatcher {

    private static ActionDispatcher instance;

    private DataSource dataSource;

    private ActionDispatcher() {
        dataSource = DataSourceFactory.mockDataSource();
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized ActionDispatcher getInstance() {
        if (instance == null) {
            instance = new ActionDispatcher();
        }

        return instance;
    }

    private static final String WEB_IN_PREFIX = "web_in";

    private static final String WEB_OUT_PREFIX = "web_out";

    private static final String GAME_PREFIX = "game";

    private static final String POST_PREFIX = "post";

    private static final String URL_PREFIX = "url";

    private void handleWebIn(String url) {
        PageNavigator.openWebUrl(url);
    }

    private void handleWebOut(String url) {
        AppUtils.openUrl(url);
    }

    /**
     * Gets the raw string rather than the value so that the splash fallback can receive it whole;
     * the value is parsed again afterwards. For example, "game:42" opens app detail 42, while
     * "game:abc" throws NumberFormatException out of dispatch.
     */
    private void handleGame(String raw) {
        if (!dataSource.isSupported()) {
            PageNavigator.openSplash(raw);
            return;
        }

        Action action = Action.parse(raw);
        PageNavigator.openAppDetail(Integer.parseInt(action.value));
    }

    private void handlePost(String raw) {
        if (!dataSource.isSupported()) {
            PageNavigator.openSplash(raw);
            return;
        }

        Action action = Action.parse(raw);
        PageNavigator.openPostDetail(Integer.parseInt(action.value));
    }

    /**
     * Throws when parse returns null: a null or empty string, no colon, an empty key or value, or
     * an unknown key. Exceptions from the handlers, such as a failed id parse, also reach the
     * caller. The context argument is not used by any branch.
     */
    public void dispatch(Context context, String raw) throws Exception {
        Action action = Action.parse(raw);
        if (action == null) {
            throw new Exception("FutureAction is Null");
        }

        if (action.type == Action.TYPE_WEB_IN) {
            handleWebIn(action.value);
        } else if (action.type == Action.TYPE_WEB_OUT) {
            handleWebOut(action.value);
        } else if (action.type == Action.TYPE_GAME) {
            handleGame(action.raw);
        } else if (action.type == Action.TYPE_POST) {
            handlePost(action.raw);
        }

    }

    /**
     * Holds one parsed action; type is one of the TYPE_ constants, and raw keeps the full input
     * string.
     */
    public static class Action {

        public static final int TYPE_WEB_IN = 1;

        public static final int TYPE_WEB_OUT = 2;

        public static final int TYPE_GAME = 3;

        public static final int TYPE_POST = 4;

        public int type;

        public String key;

        public String value;

        public String raw;

        // Parses a "key:value" action string; returns null for unknown keys
        public static Action parse(String raw) {
            if(TextUtils.isEmpty(raw)) {
                return null;
            }
            // Splits at the first colon only, so "web_in:x:y" gives key "web_in" and value "x:y".
            int index = raw.indexOf(":");
            if (index == -1) {
                return null;
            }
            String key = raw.substring(0, index);
            String value = raw.substring(index + 1, raw.length());
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                return null;
            }
            Action action = new Action();
            if (key.equals(WEB_IN_PREFIX)) {
                action.type = TYPE_WEB_IN;
            } else if (key.equals(WEB_OUT_PREFIX)) {
                action.type = TYPE_WEB_OUT;
            } else if (key.equals(GAME_PREFIX)) {
                action.type = TYPE_GAME;
            } else if (key.equals(POST_PREFIX)) {
                action.type = TYPE_POST;
            } else if (key.equals(URL_PREFIX)) {
                action.type = TYPE_WEB_IN;
            } else {
                return null;
            }
            action.key = key;
            action.value = value;
            action.raw = raw;

            return action;
        }

    }
}
