/*
 * Fills the refund tab with the refund data of one OrderDetail, which arrives in the fragment
 * arguments under "item". onCreate reads that argument and registers this fragment as a listener
 * on its own presenter notifier. onCreateView keeps the base class's cached view as rootView, and
 * onViewCreated then fires the notifier. onViewChanged looks up container and imageView through
 * internalFindViewById. While the cached view's tag is empty, it adds four field rows and loads
 * the refund image, so a reused view is not filled twice.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.baohan.OrderDetail;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import java.util.HashMap;

import image.ImageLoader;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaohanDetailRefundFragment extends BaohanDetailRefundBaseFragment implements HasViews, OnViewChangedListener {

    public static final int TAB_INDEX;

    static {
        TAB_INDEX = 0;
    }

    public View rootView;
    public final OnViewChangedNotifier presenter = new OnViewChangedNotifier();

    public BaohanDetailRefundFragment() {
        new HashMap();
    }

    @Override
    public final View internalFindViewById(int i) {
        // Lookups go through rootView, so they return null before onCreateView and after
        // onDestroyView.
        View view = this.rootView;
        return view == null ? null : view.findViewById(i);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // this fragment's notifier is current only while the base class is created
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(presenter);
        // Registration goes to the notifier made current on the line above, which is this
        // fragment's presenter.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle arguments = getArguments();
        // The fragment expects its arguments to carry the OrderDetail under "item"; onViewChanged
        // reads detail's fields directly.
        if (arguments != null && arguments.containsKey("item")) {
            this.detail = (OrderDetail) arguments.getSerializable("item");
        }
        super.onCreate(bundle);
        // Restoring the previous notifier keeps registrations made later by other classes off this
        // fragment's presenter.
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        this.rootView = view;
        // The base implementation shown returns its cached, already inflated view, so this
        // inflation is only a fallback.
        if (view == null) {
            this.rootView = layoutInflater.inflate(R.layout.fragment_baohan_detail_tab6, viewGroup, false);
        }
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        // Only view references are cleared here. contentView and its tag survive in the base
        // class, so a recreated view comes back already filled and onViewChanged skips refilling
        // it.
        super.onDestroyView();
        this.rootView = null;
        this.container = null;
        this.imageView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Firing the presenter after the view exists calls onViewChanged with this fragment as the
        // finder.
        this.presenter.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews finder) {
        this.container = (LinearLayout) finder.internalFindViewById(R.id.container_layout);
        this.imageView = (ImageView) finder.internalFindViewById(R.id.image);
        // the tag marks a content view that was already filled in
        if (this.contentView.getTag() == null) {
            BaohanDetailActivity baohanDetailActivity = (BaohanDetailActivity) getActivity();
            this.activity = baohanDetailActivity;
            this.contentView.setTag(baohanDetailActivity);
            // Rows are appended in a fixed order with fixed literal labels: TbFullName, TbTime,
            // TbPrice followed by a space and a unit string, then TbMark.
            this.container.addView(addDetailField("\u9000\u4fdd\u4eba", this.detail.TbFullName));
            this.container.addView(addDetailField("\u9000\u4fdd\u65f6\u95f4", this.detail.TbTime));
            this.container.addView(addDetailField("\u9000\u4fdd\u91d1\u989d", this.detail.TbPrice + " \u5143"));
            this.container.addView(addDetailField("\u9000\u4fdd\u5907\u6ce8", this.detail.TbMark));
            // TbPath is loaded into imageView, with img_loading given for both resource arguments.
            BillHelper.loadImage(ImageLoader.with(this.activity), this.detail.TbPath, R.mipmap.img_loading, R.mipmap.img_loading)
                    .into(this.imageView);
        }
    }
}
