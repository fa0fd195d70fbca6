/*
 * Audit tab that fills its base layout with three rows (current status, audit time, audit remark)
 * from an OrderDetail passed in the arguments. onCreate reads the order and registers the fragment
 * with its own SelectListenerHub; onViewCreated notifies that presenter, and bindViews looks views
 * up through findView on tabView.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.baohan.OrderDetail;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class BaohanDetailAuditTabFragment extends BaohanDetailAuditFragment implements ViewFinder, ViewBinder
{

    public static final int PLACEHOLDER_ID = 0x0;

    public View tabView;

    public final SelectListenerHub presenter = new SelectListenerHub();

    public BaohanDetailAuditTabFragment()
    {
        new HashMap<>();
    }

    @Override
    public final View findView(int id)
    {
        // Returns null until onCreateView has stored tabView, and again after onDestroyView clears
        // it.
        if (tabView == null)
        {
            return null;
        }
        else
        {
            return tabView.findViewById(id);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // SelectListenerHub.instance is swapped to this fragment's presenter around the static
        // addListener call and super.onCreate, and the saved value is put back at the end.
        SelectListenerHub old1 = SelectListenerHub.instance;
        SelectListenerHub.instance = presenter;
        SelectListenerHub.addListener(this);
        Bundle arguments = getArguments();
        if (arguments != null)
        {
            // orderDetail is set only when the arguments hold an "item" entry; bindViews
            // dereferences it, so it must be supplied.
            boolean containsKey1 = arguments.containsKey("item");
            if (containsKey1)
                orderDetail = (OrderDetail) arguments.getSerializable("item");
        }
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = old1;
    }

    @Override
    public final View onCreateView(LayoutInflater arg0, ViewGroup arg1, Bundle arg2)
    {
        tabView = super.onCreateView(arg0, arg1, arg2);
        if (tabView == null)
        {
            tabView = arg0.inflate(R.layout.fragment_baohan_detail_tab3, arg1, false);
        }
        return tabView;
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Only view references are cleared here; contentView and its tag survive until onDestroy,
        // so a rebuilt view reuses the already filled layout.
        tabView = null;
        containerLayout = null;
    }

    @Override
    public final void onViewCreated(View arg0, Bundle arg1)
    {
        super.onViewCreated(arg0, arg1);
        presenter.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder finder)
    {
        containerLayout = (LinearLayout) finder.findView(R.id.container_layout);

        // the rows are added only once per root view
        if ((contentView.getTag()) == null)
        {
            // Reached only while contentView has no tag: because contentView is reused across view
            // recreations, the tag is a once-only flag, and without it every rebind would append
            // the three rows again. activity is assigned before createFieldRow, which inflates
            // with it.
            activity = (BaohanDetailActivity) getActivity();
            contentView.setTag((Object) activity);

            containerLayout.addView(createFieldRow("当前状态", orderDetail.StatName));
            containerLayout.addView(createFieldRow("审核时间", orderDetail.UpdateTimes));
            containerLayout.addView(createFieldRow("审核说明", orderDetail.Remark));
        }

    }
}
