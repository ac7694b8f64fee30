package com.talsavia.mobile.async;

/**
 * Receives the progress of an ImageService run: status 1 while running, 2 for success and 3 for
 * failure; value from 0 to 1000, where 1000 ends the run.
 */
public interface ProgressListener {
	/**
	 * Called with each stage's mark, for example 300 after the mapping and 800 after the metadata.
	 */
	void onProgress(int status, int value);
}
