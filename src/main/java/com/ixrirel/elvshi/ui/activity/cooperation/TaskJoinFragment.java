/*
 * Concrete join fragment that shows a task's list title and picture in a row and makes the whole
 * row clickable. The task comes from the taskItem argument, read in onCreate before the base class
 * runs. The view is the base class's view when it returns one, and otherwise the join layout.
 * After onViewCreated the fragment's hub is notified. bindViews looks up the image and text, and
 * fills them once per root view, using the root's tag as the marker.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.CooperationTask;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import app.order.tabs.SelectListenerHub;

import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

import image.ImageLoader;

public final class TaskJoinFragment extends CooperationTaskJoinFragment implements ViewFinder, ViewBinder {
    public static final int TYPE_DEFAULT2;
    public View contentView;
    public final SelectListenerHub viewInjector = new SelectListenerHub();

    static {
        TYPE_DEFAULT2 = 0;
    }

    public TaskJoinFragment() {
        new HashMap<>();
    }

    @Override
    public final View internalFindViewById(int id) {
        View contentView = this.contentView;
        // Returns null before onCreateView and after onDestroyView, when contentView is null.
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Route view callbacks to this fragment's hub while the base class is created
        SelectListenerHub previousViewBinderHub = SelectListenerHub.instance;
        SelectListenerHub.instance = viewInjector;
        SelectListenerHub.addListener(this);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("taskItem")) {
            // bindViews reads task's fields, so the taskItem argument must be supplied. Without
            // it, task keeps whatever value it had.
            task = (CooperationTask) arguments.getSerializable("taskItem");
        }
        super.onCreate(bundle);
        SelectListenerHub.instance = previousViewBinderHub;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // A non-null view from the base class wins. The join layout is inflated only as a
        // fallback, without attaching it to the container.
        if ((contentView = super.onCreateView(inflater, group, bundle)) == null) {
            contentView = inflater.inflate(R.layout.fragment_cooperation_task_action_join, group, false);
        }
        return contentView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references after the view is destroyed lets the views be collected
        // while the fragment lives on. onCreateView builds them again.
        contentView = null;
        imageView = null;
        textView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The hub is notified only after the base class's onViewCreated, once contentView has been
        // set.
        viewInjector.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        imageView = (ImageView) finder.internalFindViewById(R.id.image);
        textView = (TextView) finder.internalFindViewById(R.id.text);
        // The root view's tag marks that the view has already been set up
        if (contentView.getTag() == null) {
            BaseActivity activity = this.baseActivity = (BaseActivity) getActivity();
            // The activity stored as the tag both marks the row as set up and keeps the same
            // reference as baseActivity.
            contentView.setTag(activity);
            textView.setText(task.UserListTitle);
            // The picture from UserListPic is cropped to a circle by circleCropTransform.
            BillHelper.loadImage(ImageLoader.with(this.baseActivity), task.UserListPic, R.mipmap.contacts_default_icon,
                    R.mipmap.contacts_default_icon).apply(RequestOptions.circleCropTransform()).into(imageView);
            // The fragment itself receives clicks on the whole row.
            contentView.setOnClickListener(this);
        }
    }
}
