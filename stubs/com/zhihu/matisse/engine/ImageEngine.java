// Stand-in for Matisse (com.zhihu.matisse), not served by any registry: the image loader handed to the picker.
// The stand-in picks through the system picker, which draws its own thumbnails, so it asks nothing of it.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
