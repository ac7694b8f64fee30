package core.util;

/** The answer to a sign-in or registration: the type of the call and the user name or the error. */
public interface AccountCallback {
    /**
     * As AccountManager calls it, type is "login" or "register"; on success msg is the user name.
     */
    void onSuccess(String type, String msg);

    void onFailure(String type, String msg);
}
