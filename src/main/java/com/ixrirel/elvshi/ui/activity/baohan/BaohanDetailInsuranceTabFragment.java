/*
 * Insurance tab of the detail screen: it shows the insurer, fee, policy number, courier and issue
 * details of an OrderDetail, plus an image loaded from its Path. onCreate reads the order from the
 * "item" argument while the static SelectListenerHub instance points at this fragment's presenter,
 * and onViewCreated notifies that presenter. bindViews wires the views found under tabView, and
 * imageOnClick opens the same Path as a file.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.ViewClickListener;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.baohan.OrderDetail;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import image.ImageLoader;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

/**
 * 保函中心 保函详情 - 出函
 */
public final class BaohanDetailInsuranceTabFragment extends BaohanDetailInsuranceFragment implements ViewFinder, ViewBinder
{

    public static final int PLACEHOLDER_ID  = 0x0;
    public View tabView;
    public final         SelectListenerHub     presenter       = new SelectListenerHub();

    public BaohanDetailInsuranceTabFragment()
    {
        new HashMap<>();
    }

    @Override
    public final View findView(int id)
    {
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
        // The previous hub instance is saved and restored, so the swap lasts only through
        // addListener and super.onCreate.
        SelectListenerHub old1 = SelectListenerHub.instance;
        SelectListenerHub.instance = presenter;
        SelectListenerHub.addListener(this);
        Bundle arguments = getArguments();
        if (arguments != null)
        {
            // Without an "item" argument orderDetail stays null, and the row building in bindViews
            // fails on it.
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
            tabView = arg0.inflate(R.layout.fragment_baohan_detail_tab4, arg1, false);
        }
        return tabView;
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        tabView = null;
        containerLayout = null;
        // imageView is cleared with the other view fields; contentView keeps its rows and loaded
        // image until onDestroy.
        imageView = null;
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
        imageView = (ImageView) finder.findView(R.id.image);

        // The click listener is attached only when the layout contains the image view.
        if (imageView != null)
        {
            imageView.setOnClickListener(new ViewClickListener(this, 27));
        }

        // the rows are added only once per root view
        if ((contentView.getTag()) == null)
        {
            // Runs only while contentView has no tag, so the seven rows and the image load happen
            // once per inflated layout rather than on every rebind; activity is set first because
            // createFieldRow and ImageLoader both use it.
            activity = (BaohanDetailActivity) getActivity();
            contentView.setTag((Object) activity);

            containerLayout.addView(createFieldRow("保险公司", orderDetail.ComName));
            // The fee is concatenated with the currency label, so a Pirce of 350 shows as "350 元".
            containerLayout.addView(createFieldRow("保险费用", orderDetail.Pirce + " 元"));
            containerLayout.addView(createFieldRow("保险单号", orderDetail.Number));

            containerLayout.addView(createFieldRow("快递公司", orderDetail.WL));
            containerLayout.addView(createFieldRow("快递单号", orderDetail.WLNumber));
            containerLayout.addView(createFieldRow("出函状态", orderDetail.StatName));
            containerLayout.addView(createFieldRow("出函时间", orderDetail.EndTimes));

            // R.mipmap.img_loading is passed for both drawable arguments, and the loader is bound
            // to the activity assigned above.
            BillHelper.loadImage(ImageLoader.with(activity), orderDetail.Path, R.mipmap.img_loading, R.mipmap.img_loading).into(imageView);
        }

    }

    /**
     * The policy image: opens the issued policy file.
     */
    public final void imageOnClick(View view) {
        // Opens the same Path that bindViews loaded into imageView; orderDetail must be set.
        openFile(orderDetail.Path);
    }
}
