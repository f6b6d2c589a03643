/*
 * Turns a Uri from a picker or another app into a file system path. A file Uri gives its path
 * directly. A media document Uri is mapped to its MediaStore table and row. Any other content Uri
 * is asked for its data column.
 */
package com.jalneria.secol.thirdLibs.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class StorageUtils {

    /**
     * File path of a file:// or content:// Uri. A media document Uri (from the system picker) is
     * looked up through its MediaStore row; null when the provider holds no path for it.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Only media documents are handled by row id; other document providers fall through to the
        // generic content query below.
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // The document id is "<type>:<row id>", for example "video:42".
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            Uri contentUri;
            if ("image".equals(split[0])) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(split[0])) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else {
                // Any type other than image or video, audio included, is looked up in the audio
                // table.
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }
            // Selects the single row whose id is the part after the colon, for example 42 from
            // "video:42".
            return getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
        }
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        // Schemes other than file and content give null.
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Only the data column is requested; getColumnIndexOrThrow below throws if the provider
        // does not return it.
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // A null cursor or an empty result gives null; only the first row is read.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
