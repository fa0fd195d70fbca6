/*
 * Click handler for the points tab. Action 0 opens a launcher that expects no result, and any
 * other action opens one that expects a result under request code 1.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.view.View;

import com.ixrirel.elvshi.ui.activity.ActivityLauncher;

public final class BaohanJifenClickListener implements View.OnClickListener
{

    public final int action;
    public final BaohanJifenTabFragment jifenFragment;

    public BaohanJifenClickListener(BaohanJifenTabFragment arg1, int arg2)
    {
        super();
        this.action = arg2;
        this.jifenFragment = arg1;
    }

    @Override
    public final void onClick(View v)
    {
        int action = this.action;
        BaohanJifenTabFragment jifenFragment = this.jifenFragment;
        switch (action) {
            case 0: {
                jifenFragment.getClass();
                int requestCode = JifenOutRecordListActivity_.DEFAULT_VALUE;
                ActivityLauncher activityLauncher = new ActivityLauncher(jifenFragment, 4);
                // -1 is a negative request code, so no result comes back from this screen.
                activityLauncher.startForResult(-1);
                break;
            }
            default:{
                jifenFragment.getClass();
                int requestCode2 = JifenOutActivity_.DEFAULT_VALUE;
                ActivityLauncher activityLauncher2 = new ActivityLauncher(jifenFragment, 3);
                // Request code 1 is what BaohanJifenTabFragment.onActivityResult checks before it
                // reloads the points list.
                activityLauncher2.startForResult(1);
                break;
            }
        }
    }
}
