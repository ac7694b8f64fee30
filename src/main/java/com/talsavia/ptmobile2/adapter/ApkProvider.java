/*
 * Subclasses FileProvider without changes, so it behaves exactly like FileProvider.
 */
package com.talsavia.ptmobile2.adapter;

import android.support.v4.content.FileProvider;

public class ApkProvider extends FileProvider {
}
