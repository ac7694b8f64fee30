package com.talsavia.ptmobile2.base;

/**
 * Something a screen can (re)load and reset.
 */
public interface Loadable {
    void load();

    /**
     * In LoadingViewModel this also drops the running call.
     */
    void reset();
}
