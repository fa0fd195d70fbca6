/*
 * Lets the filter fragment reach the host list screen's drawer and rerun its search with new
 * filter values.
 */
package com.ixrirel.elvshi.ui.activity.joblog;

import androidx.drawerlayout.widget.DrawerLayout;

public interface JobLogSearchable
{

    public abstract DrawerLayout getDrawerLayout();

    public abstract void search(String... as);
}
