/*
 * Holds download settings: a retry limit, connect, read and write timeouts in milliseconds, and a
 * concurrency count.
 */
package com.talsavia.ptmobile2.model.download;

public class DownloadConfig {
    public int maxRetries = 3;
    public long connectTimeoutMillis = 10000;
    public long readTimeoutMillis = 30000;
    public long writeTimeoutMillis = 30000;
    public int maxConcurrent = 1;
}
