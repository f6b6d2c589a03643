// Stand-in for matisse's Picasso engine, which no registry serves (nor is Picasso needed): the stand-in
// picker shows no thumbnails.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class PicassoEngine implements ImageEngine {
}
