package common.util;

/** A failed sync stage; the message is the stage's API step, such as "asset/cover/". */
public class SyncException extends Exception {

    public SyncException(String step, Throwable cause) {
        super(step, cause);
    }

    /**
     * The step is the message, so getMessage and getStep give the same text.
     */
    public String getStep() {
        return getMessage();
    }
}
