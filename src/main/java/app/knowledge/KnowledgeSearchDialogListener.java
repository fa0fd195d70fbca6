/*
 * Applies the choice made in a search chooser dialog: mode 0 sets the sort order and any other
 * mode sets the category. In both cases the search then restarts through resetAndSearch.
 */
package app.knowledge;

import android.content.DialogInterface;

import com.ixrirel.elvshi.pojo.KnowledgeCols;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.ui.activity.library.KnowledgeSearchActivity;
import com.ixrirel.elvshi.ui.activity.library.KnowledgeSearchActivity_;

// 弹窗监听器
public final class KnowledgeSearchDialogListener implements DialogInterface.OnClickListener {
    public final KnowledgeSearchActivity activity;

    public final int mode;

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        YesNo type;

        switch (this.mode) {
            case 0:
                // n is the index of the chosen row, which matches the array that
                // KnowledgeSearchClickListener built the dialog from.
                type = this.activity.sortOptions[n];
                this.activity.orderTypeView.setText(type.text);
                this.activity.sortClick = type.id;

                this.activity.resetAndSearch();
                break;

            default:
                // Index 0 is the "no category limit" entry that KnowledgeSearchListener prepends,
                // and its ID is 0.
                KnowledgeCols cols = this.activity.colsList[n];
                this.activity.colsTypeView.setText(cols.Title);
                this.activity.colsId = cols.ID;

                this.activity.resetAndSearch();
                break;
        }
    }

    public KnowledgeSearchDialogListener(KnowledgeSearchActivity_ activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
