// Stand-in for matisse's SelectionCreator, which no registry serves: of the picker's settings only the
// media types and the most it may pick change what the stand-in picker hands back; the others only
// shaped matisse's grid, which the stand-in does not show.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.Set;

public final class SelectionCreator {

    private final Activity mActivity;
    private final Set<MimeType> mMimeTypes;
    private int mMaxSelectable = 1;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        mActivity = activity;
        mMimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        // Values below 1 are kept here, where matisse throws IllegalArgumentException; 0 ends in a
        // cancelled pick.
        mMaxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public void forResult(int requestCode) {
        ArrayList<String> extensions = new ArrayList<>();
        for (MimeType type : mMimeTypes) {
            extensions.addAll(type.mExtensions);
        }
        Intent intent = new Intent(mActivity, MatisseActivity.class);
        intent.putStringArrayListExtra(MatisseActivity.EXTRA_EXTENSIONS, extensions);
        intent.putExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, mMaxSelectable);
        mActivity.startActivityForResult(intent, requestCode);
    }
}
