// Stand-in for matisse's image-loading engine, which no registry serves: the stand-in picker shows no
// thumbnails, so nothing is loaded through it.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
