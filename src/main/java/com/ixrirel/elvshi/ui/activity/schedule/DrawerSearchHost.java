package com.ixrirel.elvshi.ui.activity.schedule;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * 在抽屉中做搜索的Activity
 */
public interface DrawerSearchHost {
		
	/**
	 * 执行搜索
	 * @param strs
	 */
	void search(String... strs);
	
	/**
	 * 返回可控制抽屉的Layout
	 * @return
	 */
	DrawerLayout getDrawerLayout();
	
}
