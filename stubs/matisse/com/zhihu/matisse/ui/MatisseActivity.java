/*
 * Stand-in for Matisse's picker screen MatisseActivity (Matisse is not served by any registry).
 * There is no picker UI: the "picked" files are the paths in the system property
 * elvshi.matisse.selection (separated by commas), returned at once with RESULT_OK in the extra
 * EXTRA_RESULT_SELECTION_PATH (an ArrayList<String>); without that property the screen closes
 * with RESULT_CANCELED, as when the user backs out.
 */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String SELECTION_PROPERTY = "elvshi.matisse.selection";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> paths = new ArrayList<>();
        String selection = System.getProperty(SELECTION_PROPERTY, "");
        for (String path : selection.split(",")) {
            if (!path.trim().isEmpty()) {
                paths.add(path.trim());
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths));
        }
        finish();
    }
}
