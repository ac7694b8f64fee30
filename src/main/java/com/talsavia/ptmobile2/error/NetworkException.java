package com.talsavia.ptmobile2.error;

/**
 * An answer the server gave but refused: code is the server's error code (or the HTTP status),
 * message is the text to show the user.
 */
public class NetworkException extends Exception {
    public int code;
    public String message;

    /**
     * code stays 0 with this constructor, the same value the account api uses for success.
     */
    public NetworkException(String message) {
        super(message);
        this.message = message;
    }

    public NetworkException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
