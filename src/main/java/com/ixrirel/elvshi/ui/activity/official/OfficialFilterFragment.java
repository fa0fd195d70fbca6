/*
 * Holds the filter drawer's fields and the option arrays that the picker and search listeners
 * index into.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixrirel.elvshi.pojo.OfficialCols;
import com.ixrirel.elvshi.pojo.YesNo;

public class OfficialFilterFragment extends Fragment {
  /**
   * Entry 0 is the default that reset restores; a search sends the id, not the label.
   */
  public final static YesNo[] SEARCH_TYPES = {new YesNo(1, "收函方搜索"),
      new YesNo(2, "案号搜索")};

  public final static YesNo[] AUDIT_STATUSES = {new YesNo(0, "未审批"),
      new YesNo(1, "已审批"), new YesNo(2, "审批拒绝")};

  public View contentView;
  
  /**
   * The tags on these fields hold the chosen YesNo or OfficialCols, or null when nothing is
   * chosen.
   */
  public EditText searchTypeEdit, fileTypeEdit, auditStatusEdit;
  public TextView titleView, applicantView;
  public EditText makerEdit;
  /**
   * 用印事项列表
   */
  public OfficialCols[] files;
  
  public OfficialListActivity listActivity;
}
