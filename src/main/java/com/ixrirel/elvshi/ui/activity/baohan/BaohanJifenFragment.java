/*
 * Points screen base that inflates fragment_baohan_jifen_tab once, sets the title and right-hand
 * label, and requests the finance list from the server. It reloads the list when a result comes
 * back OK. onClick reads a JiFen from the clicked view's tag and starts JifenDetailActivity_ with
 * it. The view fields are set by a subclass before initViews runs.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import fragment.BaseFragment;
import app.glide.ResponseCallback;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpBaohanFuture;
import com.ixrirel.elvshi.pojo.baohan.JiFen;
import com.ixrirel.elvshi.pojo.http.AppRequest;

/**
 * 保函中心 - 积分
 */
public class BaohanJifenFragment extends BaseFragment implements View.OnClickListener
{

    public TextView titleView;
    public TextView rightTextView;
    public LinearLayout containerLayout;
    public Button submitButton;
    public TextView messageView;
    public BaohanHomeActivity activity;

    private void loadFinanceList()
    {
        // Shows the activity's progress indicator and posts a Finance/List.ashx request; the
        // response goes to a ResponseCallback bound to this fragment.
        activity.showProgress();
        AppRequest appRequest = new AppRequest.Build("Finance/List.ashx").create();
        new HttpBaohanFuture.Builder(activity).setData(appRequest).setListener(new ResponseCallback(this, 19)).execute();
    }

    public final void initViews()
    {
        // The tag marks contentView as set up, so the title, the label and the first request run
        // once per inflated layout even when views are rebound.
        if (contentView.getTag() != null)
            return;
        contentView.setTag((Object) new Object());
        activity = (BaohanHomeActivity) getActivity();
        titleView.setText("积分");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("兑换记录");
        loadFinanceList();
    }

    public final void refreshOnResult(int resultCode)
    {
        // Any result other than RESULT_OK, including a cancel, leaves the list as it is.
        if (resultCode == Activity.RESULT_OK)
        {
            loadFinanceList();
        }
    }

    @Override
    public final void onClick(View v)
    {
        // Each clickable row must carry its JiFen as the view tag; it is passed on under the
        // "item" extra.
        JiFen jiFen = (JiFen) v.getTag();
        BaohanHomeActivity activity = this.activity;

        String paramKey = "item";
        Intent mIntent = new Intent(activity, JifenDetailActivity_.class);
        mIntent.putExtra(paramKey, jiFen);

        if (activity instanceof Activity)
        {
            activity.startActivityForResult(mIntent, -1, null);
        }
        else
        {
            activity.startActivity(mIntent, null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (contentView == null)
            contentView = inflater.inflate(R.layout.fragment_baohan_jifen_tab, container, false);
        // if the view is already attached, remove it
        ViewGroup p = (ViewGroup) contentView.getParent();
        if (p != null) p.removeView(contentView);
        return contentView;
    }

    @Override
    public final void onDestroy()
    {
        activity = null;
        contentView = null;
        super.onDestroy();
    }
}
