package core.util;

/** Reads the signed-in user ("user_name", "user_token") from the store AccountManager writes. */
public class UserStore {

    public static String get(String key) {
        // Returns whatever AccountManager holds for the key, e.g. "user_token".
        return AccountManager.getValue(key);
    }
}
