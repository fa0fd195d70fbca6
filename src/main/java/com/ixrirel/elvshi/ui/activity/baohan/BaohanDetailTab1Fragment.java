/*
 * Shows an order's summary tab: it takes the OrderDetail from the "item" argument and adds
 * label/value rows for the order and for the delivery address to two linear layouts. During
 * onCreate the fragment puts its own SelectListenerHub in the static SelectListenerHub.instance
 * slot and registers itself. It restores the previous hub once the base class has been created.
 * After the view exists it notifies that hub, passing itself as the ViewFinder, so lookups resolve
 * through rootView. A tag on contentView marks the rows as added, so later binds skip them.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.baohan.OrderDetail;

import java.util.HashMap;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

public final class BaohanDetailTab1Fragment extends BaohanDetailBaseFragment implements ViewFinder, ViewBinder {
    public static final int DEFAULT_TYPE;
    public View rootView;
    /**
     * A hub owned by this fragment; it sits in the static slot only between the swap and the
     * restore in onCreate.
     */
    public final SelectListenerHub binder = new SelectListenerHub();

    public BaohanDetailTab1Fragment() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Register with this fragment's own notifier while the base class is created
        SelectListenerHub tmp = SelectListenerHub.instance;
        SelectListenerHub.instance = binder;
        SelectListenerHub.addListener(this);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("item")) {
            // The order is read before super.onCreate, so the base class already sees it while it
            // is being created.
            this.orderDetail = (OrderDetail) bundle.getSerializable("item");
        }
        super.onCreate(savedInstanceState);
        // Putting the saved hub back takes this fragment's hub out of the static slot once its own
        // creation is done.
        SelectListenerHub.instance = tmp;
    }

    @Override
    public final View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups only work while the
        // view exists.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tab1 layout is inflated only when the base class returns no view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_baohan_detail_tab1, container, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The view and layout references are dropped when the view is destroyed; bindViews finds
        // the layouts again for the next view.
        rootView = null;
        containerLayout = null;
        addressLayout = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so rootView is already set when listeners look up views
        // through this fragment.
        binder.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        containerLayout = (LinearLayout) finder.findViewById(R.id.container_layout);
        addressLayout = (LinearLayout) finder.findViewById(R.id.address_info_layout);

        // A null tag means the rows are not yet added. Storing the activity as the tag makes each
        // later bind skip addContentView, so rows are never duplicated.
        Object obj = contentView.getTag();
        if (obj == null) {

            // The host must be a BaohanDetailActivity, or this cast throws ClassCastException.
            activity = (BaohanDetailActivity) getActivity();
            contentView.setTag(activity);

            addContentView();
        }
    }

    private void addContentView() {
        // orderDetail must be non-null by now. Each addField result becomes one row, in the order
        // listed.
        containerLayout.addView(addField("保险产品", orderDetail.ColsStr));
        containerLayout.addView(addField("保全申请人", orderDetail.Wtr));
        containerLayout.addView(addField("保费比例", orderDetail.SbBlMark));
        // The amount gets " 元" appended, so 5000 shows as "5000 元".
        containerLayout.addView(addField("诉讼标的金额", orderDetail.SsBd + " 元"));
        containerLayout.addView(addField("申请时间", orderDetail.Times));
        containerLayout.addView(addField("地区", orderDetail.Adress));
        containerLayout.addView(addField("诉讼阶段", orderDetail.SsJd));
        containerLayout.addView(addField("出函速度", orderDetail.ChsdMark));
        containerLayout.addView(addField("保费支付方式", orderDetail.PayTypeMark));
        containerLayout.addView(addField("发票类型", orderDetail.BillType));
        containerLayout.addView(addField("快递类型", orderDetail.UserWL));
        containerLayout.addView(addField("案件类型", orderDetail.BdType));

        // Recipient, phone, address and postal code rows go into the separate address layout, not
        // the order layout.
        addressLayout.addView(addField("收件人", orderDetail.Lxr));
        addressLayout.addView(addField("联系电话", orderDetail.Phone));
        addressLayout.addView(addField("收件地址", orderDetail.SjAdress));
        addressLayout.addView(addField("邮政编码", orderDetail.Code));
    }

    static {
        DEFAULT_TYPE = 0;
    }
}
