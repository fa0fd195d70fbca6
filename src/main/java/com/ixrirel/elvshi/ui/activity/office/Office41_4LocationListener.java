/*
 * Serves Office41_4Activity as its permission-result consumer and its number and text picker
 * listener. On a granted permission it requests the location, and on a refusal it shows a toast.
 * Picked values go to anh_1 and anh_3.
 */
package com.ixrirel.elvshi.ui.activity.office;

import picker.OnNumberPickedListener;
import picker.OnTextPickedListener;
import location.LocationRequester;
import app.util.AppUtils;
import functions.Consumer;

public final class Office41_4LocationListener implements OnNumberPickedListener, OnTextPickedListener, Consumer {
   public final Office41_4Activity activity;

   public Office41_4LocationListener(Office41_4Activity activity) {
      this.activity = activity;
   }

   // Called with the result of the location permission request.
   @Override
   public final void accept(Object value) {
      // value must be a non-null Boolean, since it is unboxed in the test below.
      Boolean granted = (Boolean) value;
      String[] options = Office41_4Activity.zfbzOptions;
      Office41_4Activity target = this.activity;
      if (granted) {
         // The location result is delivered to the activity's own locationCallback.
         LocationRequester.with(target).request(target.locationCallback);
      } else {
         AppUtils.showToast(target, "需要获取您的位置信息，便于快速选择当前位置。");
      }
   }

   @Override
   public final void onNumberPicked(int number) {
      Office41_4Activity target = this.activity;
      // For a picked 12, anh_1 receives the text 12.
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
