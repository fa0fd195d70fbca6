/*
 * Holds the views and data of a lawyer detail screen and fetches the lawyer on every resume.
 * onResume posts a Join/PersonDetail request for personId, and the reply goes to a
 * ResultDispatchListener with code 2. Because the request runs in onResume, returning from another
 * screen sends it again.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.CooperationLawyer;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.cooperation.view.LabelTextView;
import com.ixrirel.elvshi.ui.activity.checkin.ResultDispatchListener;

import org.apmem.tools.layouts.FlowLayout;

public class CooperationLawyerDetailActivity extends BaseActivity
{
    public static final int defaultValue = 0;

    public ImageView avatarView;

    public FlowLayout tagLayout;

    public LabelTextView labelView1;

    public LabelTextView labelView2;

    public LabelTextView labelView3;

    public TextView nameView;

    public TextView companyView;

    public TextView addressView;

    /**
     * Must be set before onResume, which sends it as the PersonID parameter.
     */
    public String personId;

    public View backButton;

    public TextView titleView;

    public Button actionButton;

    public CooperationLawyer lawyer;

    @Override
    public final void onResume() {
        super.onResume();
        final AppRequest request = new AppRequest.Build("Join/PersonDetail").addParam("PersonID", personId).create();
        new HttpJsonFuture.Builder(this).setData(request).setListener(new ResultDispatchListener(this, 2)).execute();
    }
}
