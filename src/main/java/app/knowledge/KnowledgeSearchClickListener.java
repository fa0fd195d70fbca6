/*
 * Handles the buttons of the knowledge search screen: mode 0 closes it, mode 1 opens a chooser
 * over the category list, and any other mode opens a chooser over the sort options. The chooser
 * listener modes are the reverse of these: the category chooser uses dialog mode 1 and the sort
 * chooser uses dialog mode 0.
 */
package app.knowledge;

import android.view.View;

import com.ixrirel.elvshi.pojo.KnowledgeCols;
import com.ixrirel.elvshi.ui.activity.library.KnowledgeSearchActivity_;

import dialog.ChoiceDialog;

public final class KnowledgeSearchClickListener implements View.OnClickListener {
    public final int mode;

    public final KnowledgeSearchActivity_ activity;

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                break;

            case 1:
                // colsList is filled by KnowledgeSearchListener mode 0 after a successful category
                // request.
                KnowledgeCols[] cols = this.activity.colsList;
                ChoiceDialog dialog = new ChoiceDialog(this.activity, "请选择", cols, new KnowledgeSearchDialogListener(this.activity, 1));
                dialog.show();
                break;

            default:
                this.activity.getClass();
                ChoiceDialog cdialog = new ChoiceDialog(this.activity, "请选择", this.activity.sortOptions, new KnowledgeSearchDialogListener(this.activity, 0));
                cdialog.show();
                break;
        }
    }

    public KnowledgeSearchClickListener(KnowledgeSearchActivity_ activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
