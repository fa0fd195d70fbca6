/*
 * Click handler for the personal-center entries. Type 0 opens the address list screen and any
 * other type opens the Alipay account list, both started from the fragment.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class TabClickListener implements View.OnClickListener {

    public final int type;

    public final MeFragment fragment;

    public TabClickListener(MeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        MeFragment fragment = this.fragment;
        switch (type) {
            case 0:
                FragmentActivity activity = fragment.getActivity();
                // A request code of -1 means no result comes back, so this acts as a plain
                // activity start.
                fragment.startActivityForResult(new Intent(activity, AddressListActivity_.class), -1);
                return;
            default:
                FragmentActivity hostActivity = fragment.getActivity();
                fragment.startActivityForResult(new Intent(hostActivity, AlipayListActivity_.class), -1);
                return;
        }
    }
}
