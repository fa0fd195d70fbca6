package com.ixrirel.elvshi.ui.activity.base;

/**
 * Base of the list screens that host fragments (side-drawer menus, filter panes): the progress
 * dialog and keyboard helpers of {@link AaseActivity}, without BaseActivity's swipe-back layout
 * and relogin check.
 */
public class BaseFragmentActivity extends AaseActivity {
}
