/*
 * Base activity that gives subclasses one shared loading dialog plus small helpers for reading a
 * TextView's text, opening a URL, hiding the soft keyboard and looking up views. showProgress,
 * dismissProgress and isProgressShowing all work through the single progressDialog field.
 */
package com.ixrirel.elvshi.ui.activity.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

public class AaseActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;

    public static String getTextString(TextView view){
        return view.getText().toString();
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
            // Clearing the field makes isProgressShowing return false and lets the next
            // showProgress build a fresh dialog.
            progressDialog = null;
        }
    }

    public boolean isProgressShowing() {
        if (progressDialog != null && progressDialog.isShowing()) {
            return true;
        }
        return false;
    }

    public final void openBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        startActivity(intent);
    }

    public void showProgress() {
        // A dialog that exists but is no longer showing is replaced by a new one from AppUtils,
        // while a showing one is kept, so repeated calls don't stack dialogs.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = AppUtils.showLoadingDialog(this);
        }
    }

    /**
     * View lookup for the generated subclasses that bind their views through
     * AndroidAnnotations' HasViews.
     */
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public void hideKeyBord(View view) {
        InputMethodManager keybord = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        keybord.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
