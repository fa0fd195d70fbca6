/*
 * Routes clicks on the profession form by the type given at construction. Types 0 to 2 open a
 * choice dialog over the activity's education, degree or title items. Types 3 to 6 ask the
 * activity to pick file slots 1 to 4. Any other type runs the activity's validator.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import android.view.View;

import com.ixrirel.elvshi.pojo.ProfessionItem;

import dialog.ChoiceDialog;

/**
 * 【专业】点击分派监听器
 *
 */
@SuppressWarnings("all")
public final class ProfessionClickListener implements View.OnClickListener {
    public final int type;
    public final AuthProfessionActivity_ activity;

    public ProfessionClickListener(AuthProfessionActivity_ auth, int t) {
        type = t;
        activity = auth;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // The code passed to the pick listener runs opposite to the click type: education
                // uses 2, degree 1 and title 0. These codes must match what ProfessionPickListener
                // switches on.
                ProfessionPickListener listener = new ProfessionPickListener(activity, 2);
                ProfessionItem[] items = activity.educationItems;
                new ChoiceDialog(activity, "选择学历", items, listener).show();
                break;
            }
            case 1: {
                ProfessionPickListener listener = new ProfessionPickListener(activity, 1);
                ProfessionItem[] items = activity.degreeItems;
                new ChoiceDialog(activity, "选择学位", items, listener).show();
                break;
            }
            case 2: {
                ProfessionPickListener listener = new ProfessionPickListener(activity, 0);
                ProfessionItem[] items = activity.leverItems;
                new ChoiceDialog(activity, "选择职称", items, listener).show();
                break;
            }
            case 3:
                // File slot numbers follow the click types in order: 3 to 1, 4 to 2, 5 to 3 and 6
                // to 4.
                activity.pickFile(1);
                break;
            case 4:
                activity.pickFile(2);
                break;
            case 5:
                activity.pickFile(3);
                break;
            case 6:
                activity.pickFile(4);
                break;
            default:
                // Every type not listed above, including any value above 6, starts validation of
                // the whole form.
                activity.validator.validate();
                break;
        }
    }
}
