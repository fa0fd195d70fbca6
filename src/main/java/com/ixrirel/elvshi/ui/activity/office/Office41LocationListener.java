/*
 * Collects three callbacks for Office41_1Activity in one object. A permission result either starts
 * a location request or shows a toast. A picked number is written as text into anh_1, and a picked
 * text is written into anh_3.
 */
package com.ixrirel.elvshi.ui.activity.office;

import picker.OnNumberPickedListener;
import picker.OnTextPickedListener;
import location.LocationRequester;
import app.util.AppUtils;
import functions.Consumer;

public final class Office41LocationListener implements OnTextPickedListener, OnNumberPickedListener, Consumer {
   public final Office41_1Activity activity;

   public Office41LocationListener(Office41_1Activity activity) {
      this.activity = activity;
   }

   // Called with the result of the location permission request.
   @Override
   public final void accept(Object value) {
      // Unboxing needs a non-null Boolean here.
      Boolean granted = (Boolean) value;
      String[] options = Office41_1Activity.ZFBZ_ITEMS;
      Office41_1Activity target = this.activity;
      if (granted) {
         // When access is granted, the location result goes to the activity's locationCallback.
         LocationRequester.with(target).request(target.locationCallback);
      } else {
         AppUtils.showToast(target, "需要获取您的位置信息，便于快速选择当前位置。");
      }
   }

   @Override
   public final void onNumberPicked(int number) {
      Office41_1Activity target = this.activity;
      // Appending the int to an empty string gives its decimal text, so 7 is shown as 7.
      StringBuilder builder = new StringBuilder();
      builder.append("");
      builder.append(number);
      target.anh_1.setText(builder.toString());
   }

   @Override
   public final void onTextPicked(String text) {
      this.activity.anh_3.setText(text);
   }
}
