// Stand-in for matisse's picker screen, which no registry serves. There is no gallery to show: it hands
// back, newest first and at most as many as may be picked, the files of the device's public Pictures and
// Movies folders whose extension is of the asked media types, as file Uris; with none, it is cancelled.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MatisseActivity extends Activity {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_EXTENSIONS = "extra_extensions";
    public static final String EXTRA_MAX_SELECTABLE = "extra_max_selectable";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> extensions = getIntent().getStringArrayListExtra(EXTRA_EXTENSIONS);
        int maxSelectable = getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1);
        List<File> found = new ArrayList<>();
        for (String folder : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES}) {
            File[] files = Environment.getExternalStoragePublicDirectory(folder).listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                String name = file.getName();
                int dot = name.lastIndexOf('.');
                if (file.isFile() && dot >= 0
                        && extensions.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT))) {
                    found.add(file);
                }
            }
        }
        found.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        ArrayList<Uri> selected = new ArrayList<>();
        for (File file : found) {
            if (selected.size() == maxSelectable) {
                break;
            }
            // These are file Uris from the two folders' top level only, where matisse hands back
            // MediaStore content Uris.
            selected.add(Uri.fromFile(file));
        }
        if (selected.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, selected);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
