package com.ixrirel.elvshi.ui.activity.office;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.mobsandgeeks.saripaar.QuickRule;
import consts.CaseColsHolder;

/**
 * Saripaar rule for EditText fields of Office41_4Activity. The id chooses one of two checks, and
 * each failing check stores the text that getMessage later returns.
 */
public final class OfficeFieldRule2 extends QuickRule<EditText> {
   public String message;
   public final int id;
   public final Office41_4Activity activity;

   public OfficeFieldRule2(Office41_4Activity activity, int id) {
      super();
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final boolean isValid(EditText text) {
      // With id 0 the check is skipped when zfbz shows the second zfbzOptions entry. Otherwise the
      // text must be non-empty and parse as a double, so 12.5 passes and 12a fails.
      switch(this.id) {
      case 0:
         String standard = AaseActivity.getTextString(this.activity.zfbz);
         if (Office41_4Activity.zfbzOptions[1].equals(standard)) {
            return true;
         }

         String input = text.getText().toString();
         if (TextUtils.isEmpty(input)) {
            this.message = "不能为空";
            return false;
         }

         try {
            Double.valueOf(input).doubleValue();
            return true;
         } catch (Exception e) {
            this.message = "必须为数字";
            return false;
         }
      // Any other id makes the field required only when sffs shows titles[4]. With any other sffs
      // value, an empty field passes.
      default:
         String chargeMode = AaseActivity.getTextString(this.activity.sffs);
         if (CaseColsHolder.titles[4].equals(chargeMode) && TextUtils.isEmpty(text.getText().toString())) {
            this.message = "不能为空";
            return false;
         }

         return true;
      }
   }

   @Override
   public final String getMessage(Context context) {
      // Both branches return the message from the last failed isValid call. Before any failure the
      // message is null.
      switch(this.id) {
      case 0:
         return this.message;
      default:
         return this.message;
      }
   }
}
