/*
 * Handles clicks on the knowledge detail screen: mode 0 opens the entry's file in a browser, and
 * any other mode asks for confirmation before a delete.
 */
package app.knowledge;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.DialogButtonListener;
import com.ixrirel.elvshi.ui.activity.library.KnowledgeDetailActivity_;

import app.callbacks.DialogClickHandler;

public final class KnowledgeDetailClickListener implements View.OnClickListener {
    public final int mode;

    public final KnowledgeDetailActivity_ activity;

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Does nothing until the detail request has filled knowledge, or when the entry
                // has an empty file path.
                if (this.activity.knowledge != null && !TextUtils.isEmpty(this.activity.knowledge.FilePath)) {
                    this.activity.openBrowser(this.activity.knowledge.FilePath);
                }
                break;

            default:
                this.activity.getClass();
                // The dialog warns that a delete cannot be undone; only the positive button hands
                // the activity on to DialogClickHandler.
                AlertDialog alertDialog = new AlertDialog.Builder(this.activity).setTitle(R.string.notice).setMessage("删除后不可恢复,是否确认删除？").setPositiveButton(R.string.ok, new DialogClickHandler(this.activity, 13)).setNegativeButton(R.string.cancel, new DialogButtonListener(12)).create();
                alertDialog.show();
                break;
        }
    }

    public KnowledgeDetailClickListener(KnowledgeDetailActivity_ activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
