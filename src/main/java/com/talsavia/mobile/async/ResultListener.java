package com.talsavia.mobile.async;

/** Results of the account and picture calls, passed on to the game. */
public interface ResultListener {
    /**
     * fromCode reaches the game unchanged, together with type and message.
     */
    void onSuccess(String type, String message, int fromCode);

    void onFailure(String type, String message, int fromCode);

    void onThumbSuccess(String path);

    void onThumbFailure(int code);
}
