/*
 * Handles two clicks on the JifenOut screen, chosen by kind. Kind 0 copies the select-all box's
 * checked state to each holder from getSelectedItems, then refreshes the summary. Any other kind
 * opens AlipayListActivity_ with "getResult" set to true under request code 1, so its result
 * returns to this activity.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.content.Intent;
import android.view.View;

public final class JifenOutClickListener implements View.OnClickListener {
    public final int kind;
    public final JifenOutActivity_ activity;

    public JifenOutClickListener(JifenOutActivity_ jifenOutActivity_, int kind) {
        this.kind = kind;
        this.activity = jifenOutActivity_;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                final boolean checked = activity.selectAllBox.isChecked();
                JifenOutItemHolder[] items = activity.getSelectedItems();
                for (JifenOutItemHolder item : items) {
                    item.checkBox.setChecked(checked);
                }
                activity.updateSummary();
                break;
            }
            default: {
                Intent intent = new Intent(this.activity, AlipayListActivity_.class);
                intent.putExtra("getResult", true);
                activity.startActivityForResult(intent, 1, null);
                break;
            }
        }
    }
}
