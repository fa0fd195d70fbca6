/*
 * Income screen with no behaviour of its own beyond BaseActivity.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

public class MyIncomeActivity extends BaseActivity {

}
