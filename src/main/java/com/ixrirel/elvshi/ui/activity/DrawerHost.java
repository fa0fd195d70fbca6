/*
 * Lets a screen expose its DrawerLayout and set its tab titles from any number of strings.
 */
package com.ixrirel.elvshi.ui.activity;

import androidx.drawerlayout.widget.DrawerLayout;

public interface DrawerHost {

    DrawerLayout getDrawerLayout();

    void setTabs(String... titles);
}
