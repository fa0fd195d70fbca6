/*
 * Activity holding the state for entering prices: a list of CaseLawyerPrice items, an adapter, an
 * option dialog and an unsaved-input flag. onCreate finishes at once for a guest user.
 * onBackPressed shows a confirmation dialog while hasUnsavedData is true and otherwise goes back
 * normally.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter2.MultiTypeListAdapter;
import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.CaseLawyerPrice;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.ui.activity.DialogButtonListener;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import java.util.List;

public class Office_lawyerPrice extends BaseActivity {

  public TextView titleView;
  public ListView listView;
  public MultiTypeListAdapter priceListAdapter;
  public PriceOptionDialog priceOptionDialog;
  public List<CaseLawyerPrice> priceItems;

  // 是否录入过数据
  public boolean hasUnsavedData = false;

  /**
   * Two price types with codes 1 and 2; the array is static, so every instance shares it.
   */
  public static final YesNo[] priceTypes = {new YesNo(1, "百分比"),
      new YesNo(2, "固定金额")};
  public String priceText;
  public View contentView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // finish() does not end this method, so a subclass's onCreate that calls super still runs
    // after it.
    if (AppGlobal.mUser.isGuestUser()) {
      LogUtil.e("个人版跳转错误");
      finish();
    }
  }

  @Override
  public final void onBackPressed() {
    // hasUnsavedData starts false, so back behaves normally until something sets it.
    if (hasUnsavedData) {
      showLeaveConfirmDialog();
    } else {
      super.onBackPressed();
    }
  }

  public final void showLeaveConfirmDialog() {
    androidx.appcompat.app.AlertDialog.Builder itemAlertDialog2 =
        new androidx.appcompat.app.AlertDialog.Builder(this);
    itemAlertDialog2.setMessage("数据未提交，确定离开该页面");
    // Cancel gets only DialogButtonListener(16); the positive button is handled by
    // LawyerPriceDialogListener with index 0.
    DialogButtonListener cancelListener = new DialogButtonListener(16);
    itemAlertDialog2.setNegativeButton(R.string.cancel, cancelListener);
    itemAlertDialog2.setPositiveButton(R.string.ok, new LawyerPriceDialogListener(this, 0));
    itemAlertDialog2.create().show();
  }

}
