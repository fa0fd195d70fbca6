/*
 * Adds view binding and a file upload to BaohanDetailPaymentFragment, using
 * fragment_baohan_detail_tab5. onCreate stores the "item" argument in orderDetail and registers
 * this fragment on its own presenter. onViewCreated fires the presenter, and onViewChanged binds
 * the bank fields and attaches BaohanPaymentClickListener kind 0 to the upload button and kind 1
 * to the image. It calls bindPaymentInfo only while contentView has no tag. onActivityResult takes
 * a picked file for request code 2 and posts it with the order ID to policy/Edit4.ashx, passing
 * the reply to refreshListener.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.agnetty.future.upload.form.FormUploadFile;
import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpBaohanFuture;
import com.ixrirel.elvshi.pojo.baohan.OrderDetail;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import java.util.HashMap;

import files.FileUtils;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaohanDetailUploadFragment extends BaohanDetailPaymentFragment implements HasViews, OnViewChangedListener {

    public static final int TAB_INDEX;

    static {
        TAB_INDEX = 0;
    }

    public View rootView;
    public final OnViewChangedNotifier presenter = new OnViewChangedNotifier();

    public BaohanDetailUploadFragment() {
        new HashMap();
    }

    @Override
    public final View internalFindViewById(int i) {
        // Lookups use rootView, so they return null while no view exists.
        View view = this.rootView;
        return view == null ? null : view.findViewById(i);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 2 with RESULT_OK is handled. Any other result, such as a
        // cancelled picker, does nothing here.
        if (i == 2 && i2 == Activity.RESULT_OK) {
            // getData() gives the picked Uri, and FileUtils.toUploadFile turns it into a form part
            // named "file". A null result only logs an error and sends nothing.
            Uri data = intent.getData();
            FormUploadFile uploadFile = FileUtils.toUploadFile(activity, data, "file");
            if (uploadFile != null) {
                AppRequest.Build build = new AppRequest.Build("policy/Edit4.ashx");
                // orderDetail.ID is added together with "pid" through
                // BillHelper.addParamWithSuffix, and the file part is attached before create()
                // builds the request.
                AppRequest request = BillHelper.addParamWithSuffix(new StringBuilder(), this.orderDetail.ID, "", build, "pid").addFile(uploadFile).create();
                // refreshListener, a field of the superclass, receives the upload's reply.
                new HttpBaohanFuture.Builder(activity).setData(request).setListener(refreshListener).execute();
            } else {
                LogUtil.e("\u6587\u4ef6\u8bfb\u53d6\u5931\u8d25");
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // this fragment's notifier is current only while the base class is created
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(presenter);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("item")) {
            // orderDetail is set before super.onCreate, so the superclass already has it while it
            // is created.
            this.orderDetail = (OrderDetail) arguments.getSerializable("item");
        }
        super.onCreate(bundle);
        // Restoring the previous notifier keeps later registrations by other classes off this
        // fragment's presenter.
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        this.rootView = view;
        // Inflates the tab layout only when the superclass's onCreateView returned no view.
        if (view == null) {
            this.rootView = layoutInflater.inflate(R.layout.fragment_baohan_detail_tab5, viewGroup, false);
        }
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        // Every view field bound in onViewChanged is cleared so none outlives the view; this
        // method leaves contentView untouched.
        super.onDestroyView();
        this.rootView = null;
        this.bankInfoLayout = null;
        this.bankAddressView = null;
        this.bankNameView = null;
        this.bankNumberView = null;
        this.bankPersonView = null;
        this.containerLayout = null;
        this.payFileImage = null;
        this.fileFinanceView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.presenter.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews finder) {
        // View lookups and click listeners are redone on every view creation, while the data
        // binding below depends on the content view's tag.
        this.bankInfoLayout = finder.internalFindViewById(R.id.span1Bg);
        this.bankAddressView = (TextView) finder.internalFindViewById(R.id.diqu_value);
        this.bankNameView = (TextView) finder.internalFindViewById(R.id.kaihuhang_value);
        this.bankNumberView = (TextView) finder.internalFindViewById(R.id.zhanghao_value);
        this.bankPersonView = (TextView) finder.internalFindViewById(R.id.shoukuanren_value);
        this.containerLayout = (LinearLayout) finder.internalFindViewById(R.id.container_layout);
        TextView textView = (TextView) finder.internalFindViewById(R.id.title);
        this.payFileImage = (ImageView) finder.internalFindViewById(R.id.image);
        View uploadButton = finder.internalFindViewById(R.id.uploadBtn);
        this.fileFinanceView = uploadButton;
        // The null checks let a layout without uploadBtn or image still bind.
        if (uploadButton != null) {
            uploadButton.setOnClickListener(new BaohanPaymentClickListener(this, 0));
        }
        View view = this.payFileImage;
        if (view != null) {
            view.setOnClickListener(new BaohanPaymentClickListener(this, 1));
        }
        // the tag marks a content view that was already filled in
        if (this.contentView.getTag() == null) {
            BaohanDetailActivity baohanDetailActivity = (BaohanDetailActivity) getActivity();
            this.activity = baohanDetailActivity;
            // The tag is set to the activity before binding, so a reused content view skips
            // bindPaymentInfo.
            this.contentView.setTag(baohanDetailActivity);
            bindPaymentInfo();
        }
    }

    /**
     * Shows the payment file (an image URL) the way the files tab shows its files.
     */
    public final void showImage(String url) {
        openFile(url);
    }
}
