package com.talsavia.ptmobile2.error;

/**
 * A failed data sync: the stage that failed (20 activate, 22 index, 23 mapped, 24 titles,
 * 25 thumbs, 26 metadata), the kind of error and its code, shown as "stage-type-code".
 */
public class FormattedException extends Exception {
    public final int stage;
    public final int errorType;
    public final int errorCode;

    public FormattedException(int stage, int errorType, int errorCode) {
        // For example, stage 22, type 3 and code 5 give the message "22-3-5".
        super(stage + "-" + errorType + "-" + errorCode);
        this.stage = stage;
        this.errorType = errorType;
        this.errorCode = errorCode;
    }
}
