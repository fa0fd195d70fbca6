/*
 * Applies a choice from one of two column-group dialogs of Office41Activity. Mode 0 picks a child
 * from rightCols. Any other id picks a parent from leftCols, shows it, and then selects that
 * parent's first child.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.content.DialogInterface;

import com.ixrirel.elvshi.pojo.CaseCols;

public final class CaseColsClickListener implements DialogInterface.OnClickListener {
   public final int id;
   public final Office41Activity activity;

   public CaseColsClickListener(Office41Activity_ activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int type = this.id;
      Office41Activity target = this.activity;
      switch(type) {
      case 0:
         CaseCols child = target.rightCols[which];
         target.searchEdit.setText(child.toString());
         target.selectedCols = child;
         break;
      default:
         CaseCols parent = target.leftCols[which];
         target.inputEdit.setText(parent.toString());
         target.rightCols = parent.Children;
         // Picking a parent replaces rightCols with its Children and selects index 0, so every
         // parent must have at least one child.
         target.selectedCols = target.rightCols[0];
         target.searchEdit.setText(target.selectedCols.toString());
      }

   }
}
