package com.talsavia.ptmobile2.util;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The image engine handed to the image picker; the picker asks nothing of it.
 */
public class GlideImageEngine implements ImageEngine {
}
