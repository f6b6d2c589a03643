// Stand-in for matisse's MimeType, which no registry serves: the video types, by file extension.
package com.zhihu.matisse;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public enum MimeType {
    MPEG("mpeg", "mpg"),
    MP4("mp4", "m4v"),
    QUICKTIME("mov"),
    THREEGPP("3gp", "3gpp"),
    THREEGPP2("3g2", "3gpp2"),
    MKV("mkv"),
    WEBM("webm"),
    TS("ts"),
    AVI("avi");

    final List<String> mExtensions;

    MimeType(String... extensions) {
        mExtensions = Arrays.asList(extensions);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MPEG, MP4, QUICKTIME, THREEGPP, THREEGPP2, MKV, WEBM, TS, AVI);
    }
}
