/*
 * Handles the filter drawer's two buttons: index 0 hides the keyboard and closes the drawer, and
 * any other index resets every filter field.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.view.View;

/**
 * 控件点击监听
 * 
 */
public final class MenuRightResetClickListener implements View.OnClickListener {

	public final int index;
    public final OfficialFilterFragment fragment;
	
	public MenuRightResetClickListener(OfficialFilterFragment fragment, int index) {
		this.index = index;
      this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		switch (index) {
		case 0: // 关闭侧边栏
            fragment.listActivity.hideKeyBord(fragment.makerEdit);
            fragment.listActivity.drawerLayout.closeDrawers();
			break;
		default: // 重置
          // Reset puts the search type back to entry 0 along with its tag, because a search casts
          // that tag and reads its id. The file type and audit status tags become null, which the
          // search sends as empty strings.
          fragment.makerEdit.setText("");
          fragment.searchTypeEdit.setText(OfficialFilterFragment.SEARCH_TYPES[0].toString());
          fragment.searchTypeEdit.setTag(OfficialFilterFragment.SEARCH_TYPES[0]);
          fragment.fileTypeEdit.setText("");
          fragment.fileTypeEdit.setTag(null);
          fragment.auditStatusEdit.setText("");
          fragment.auditStatusEdit.setTag(null);
			break;
		}
	}
}
