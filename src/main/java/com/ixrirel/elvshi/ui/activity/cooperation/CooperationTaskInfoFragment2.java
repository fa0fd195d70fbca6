/*
 * Shows one cooperation task read-only, binding views by resource id. onCreate takes the task from
 * the "taskItem" argument and registers the fragment with a SelectListenerHub while this
 * fragment's injector is current. onViewCreated then hands the fragment to the injector's
 * listeners, and bindViews uses any ViewFinder to look up fields, attach click listeners and fill
 * text, image, visibility and a status drawable from the task. The filling happens only while
 * contentView has no tag. onDestroyView drops every view reference.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.RequestOptions;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.CooperationTask;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import app.order.tabs.SelectListenerHub;
import files.FileUtils;
import image.ImageLoader;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class CooperationTaskInfoFragment2 extends CooperationTaskInfoFragment implements ViewFinder, ViewBinder {
    /**
     * One hub per fragment; it is current only during onCreate and is notified in onViewCreated.
     */
    public final SelectListenerHub injector;
    /**
     * Set in onCreateView and cleared in onDestroyView; findView depends on it.
     */
    public View rootView;

    public CooperationTaskInfoFragment2() {
        this.injector = new SelectListenerHub();
        new HashMap();
    }

    @java.lang.Override
    public void onCreate(Bundle bundle) {
        // SelectListenerHub.instance points at this fragment's injector only while onCreate runs.
        // The previous value is restored afterwards so other hub users see it unchanged.
        final SelectListenerHub previousCurrent = SelectListenerHub.instance;
        SelectListenerHub.instance = this.injector;
        SelectListenerHub.addListener(this);
        Bundle bundle2 = getArguments();
        if (bundle2 != null && bundle2.containsKey("taskItem")) {
            // Without this argument, task keeps whatever value it already had, yet bindViews reads
            // task fields directly.
            task = (CooperationTask) bundle2.getSerializable("taskItem");
        }
        // Called while the injector is still current, so any registration the superclass makes
        // with the hub during creation goes to this fragment's injector.
        super.onCreate(bundle);
        SelectListenerHub.instance = previousCurrent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view wins; the layout is inflated here only when it returns null, and
        // attachToRoot false leaves adding it to the container to the framework.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_cooperation_task_info, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the references lets the destroyed hierarchy be collected while the fragment
        // lives on, and findView returns null until a new view exists.
        rootView = null;
        titleText = null;
        statTitleText = null;
        colsTitleText = null;
        fixPriceText = null;
        picImage = null;
        fullNameText = null;
        addressLabel = null;
        timeLabel = null;
        overTimeLabel = null;
        begTimeLabel = null;
        ssDwLabel = null;
        ssJdLabel = null;
        ayMakeLabel = null;
        dlfLabel = null;
        ssBdLabel = null;
        priceTypeLabel = null;
        priceLabel2 = null;
        biliLabel = null;
        remarkText = null;
        makeText = null;
        filePathText = null;
    }

    public <this_view extends View> this_view findView(int id) {
        // The cast to the caller's type is unchecked, so asking for the wrong view type throws
        // ClassCastException at the assignment; ids missing from the layout give null.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @java.lang.Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the hierarchy exists before listeners bind against this fragment.
        injector.notifyListeners(this);
    }

    @java.lang.Override
    public void bindViews(ViewFinder view) {
        // These lookups run every time bindViews is called, even when the tag check below skips
        // the filling.
        titleText = view.findView(R.id.text1);
        statTitleText = view.findView(R.id.text2);
        colsTitleText = view.findView(R.id.text3);
        fixPriceText = view.findView(R.id.fixPrice);
        picImage = view.findView(R.id.image);
        fullNameText = view.findView(R.id.text5);
        addressLabel = view.findView(R.id.text6);
        timeLabel = view.findView(R.id.text7);
        overTimeLabel = view.findView(R.id.text8);
        begTimeLabel = view.findView(R.id.text9);
        ssDwLabel = view.findView(R.id.text11);
        ssJdLabel = view.findView(R.id.text12);
        ayMakeLabel = view.findView(R.id.ay);
        dlfLabel = view.findView(R.id.text13);
        ssBdLabel = view.findView(R.id.text14);
        priceTypeLabel = view.findView(R.id.priceType);
        priceLabel2 = view.findView(R.id.text15);
        biliLabel = view.findView(R.id.text16);
        remarkText = view.findView(R.id.dcnr);
        makeText = view.findView(R.id.text17);
        filePathText = view.findView(R.id.xgfj);

        // Each click listener gets this fragment plus an index: 0 for the name, 1 for the avatar
        // and 2 for the file name.
        if(fullNameText != null) {
            fullNameText.setOnClickListener(new CooperationTaskFileClickListener(this, 0));
        }
        if(picImage != null) {
            picImage.setOnClickListener(new CooperationTaskFileClickListener(this, 1));
        }
        if(filePathText != null) {
            filePathText.setOnClickListener(new CooperationTaskFileClickListener(this, 2));
        }

        // the tag marks that the views were already filled
        if(contentView.getTag() == null) {
            // Tagging contentView with the activity marks it filled, so a later bindViews with the
            // same content view skips this block.
            activity_Can_Annotation = (BaseActivity) getActivity();
            contentView.setTag(activity_Can_Annotation);

            titleText.setText(task.Title);
            statTitleText.setText(task.StatTitle);
            colsTitleText.setText(task.ColsTitle);
            fixPriceText.setText(task.EndPrice);
            // load image
            BillHelper.loadImage(ImageLoader.with(activity_Can_Annotation), task.PicPath, R.mipmap.contacts_default_icon, R.mipmap.contacts_default_icon).
                    apply(RequestOptions.circleCropTransform()).into(this.picImage);
            fullNameText.setText(task.FullName);
            addressLabel.setValueStr(task.Address);
            timeLabel.setValueStr(task.Time);
            overTimeLabel.setValueStr(task.OverTime);
            begTimeLabel.setValueStr(task.BegTime);

            ssDwLabel.setValueStr(task.SsDw);
            ssJdLabel.setValueStr(task.SsJd);
            ayMakeLabel.setValueStr(task.AyMake);
            // Amounts get two decimals plus the currency character, so a fee of 1500 reads
            // 1500.00元; SsBd below is appended as it is.
            dlfLabel.setValueStr(String.format("%.2f元", task.Dlf));
            ssBdLabel.setValueStr(task.SsBd + "元");
            priceLabel2.setValueStr(String.format("%.2f元", task.Price));
            // %% prints a literal percent sign, so a BiLi of 30 reads 30%; BiLi must be an integer
            // type for %d.
            biliLabel.setValueStr(String.format("%d%%", task.BiLi));

            // remark
            remarkText.setText(task.Remark);
            makeText.setText(task.Make);
            // With no file path, the whole parent row of the file name is hidden, not just its
            // text.
            if(!TextUtils.isEmpty(task.FilePath)) {
                filePathText.setText(FileUtils.getFileName(task.FilePath));
            }
            else {
                ((View)filePathText.getParent()).setVisibility(View.GONE);
            }

            // Index 2 of getCompoundDrawables is the right-hand drawable; it must be a
            // LevelListDrawable, or the cast throws.
            LevelListDrawable arrowDrawable = (LevelListDrawable)statTitleText.getCompoundDrawables()[2];
            // Stat sets the level: -3 and 0 both give 0, -1 gives 2, -2 gives 3 and 1 gives 1; any
            // other value keeps the current level.
            switch (task.Stat) {
                case -3:
                    arrowDrawable.setLevel(0);
                    break;
                case -2:
                    arrowDrawable.setLevel(3);
                    break;
                case -1:
                    arrowDrawable.setLevel(2);
                    break;
                case 0:
                    arrowDrawable.setLevel(0);
                    break;
                case 1:
                    arrowDrawable.setLevel(1);
                    break;
            }
            // Cols decides the rows: 5 hides all six conditional rows, 1 and 2 show all but the
            // remark row, 3 shows only the remark row, and 4 shows SsDw, AyMake and SsBd; other
            // values keep the layout's defaults.
            switch (task.Cols) {
                case 5:
                    ssDwLabel.setVisibility(View.GONE);
                    ssJdLabel.setVisibility(View.GONE);
                    ((View)remarkText.getParent()).setVisibility(View.GONE);
                    ayMakeLabel.setVisibility(View.GONE);
                    dlfLabel.setVisibility(View.GONE);
                    ssBdLabel.setVisibility(View.GONE);
                    break;
                case 2:
                case 1:
                    ssDwLabel.setVisibility(View.VISIBLE);
                    ssJdLabel.setVisibility(View.VISIBLE);
                    ((View)remarkText.getParent()).setVisibility(View.GONE);
                    ayMakeLabel.setVisibility(View.VISIBLE);
                    dlfLabel.setVisibility(View.VISIBLE);
                    ssBdLabel.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    ssDwLabel.setVisibility(View.GONE);
                    ssJdLabel.setVisibility(View.GONE);
                    ((View)remarkText.getParent()).setVisibility(View.VISIBLE);
                    ayMakeLabel.setVisibility(View.GONE);
                    dlfLabel.setVisibility(View.GONE);
                    ssBdLabel.setVisibility(View.GONE);
                    break;
                case 4:
                    ssDwLabel.setVisibility(View.VISIBLE);
                    ssJdLabel.setVisibility(View.GONE);
                    ((View)remarkText.getParent()).setVisibility(View.GONE);
                    ayMakeLabel.setVisibility(View.VISIBLE);
                    dlfLabel.setVisibility(View.GONE);
                    ssBdLabel.setVisibility(View.VISIBLE);
                    break;
            }
            // PriceType sets the label and shows Price and BiLi only for 0; 1 and 2 hide them, and
            // other values leave the label and both rows untouched.
            switch (task.PriceType) {
                case 0: // 协作分配
                    priceTypeLabel.setValueStr("协作分配");
                    priceLabel2.setVisibility(View.VISIBLE);
                    biliLabel.setVisibility(View.VISIBLE);
                    break;
                case 1: // 固定金额
                    priceTypeLabel.setValueStr("固定金额");
                    priceLabel2.setVisibility(View.GONE);
                    biliLabel.setVisibility(View.GONE);
                    break;
                case 2: // 线下协商
                    priceTypeLabel.setValueStr("线下协商");
                    priceLabel2.setVisibility(View.GONE);
                    biliLabel.setVisibility(View.GONE);
                    break;
            }
        }

    }
}
