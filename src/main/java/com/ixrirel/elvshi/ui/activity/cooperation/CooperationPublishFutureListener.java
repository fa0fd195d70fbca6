/*
 * Receives the lifecycle callbacks of the publish screen's two network calls, and the type fixed
 * at construction picks the behaviour. Type 0 loads an existing task: on success it copies the
 * returned CooperationTask into the form's views and view tags, so a later submit sends those
 * values back. Any other type handles submission: success shows a toast, sets RESULT_OK and
 * finishes the activity, while failure shows the server message. For both types onStart shows the
 * progress indicator, and onComplete and onException dismiss it again.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.app.Activity;
import android.text.TextUtils;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.CooperationTask;
import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import app.util.AppUtils;
import files.FileUtils;
import address.AddressPickerHelper;

public final class CooperationPublishFutureListener extends AgnettyFutureListener {
    /**
     * 0 selects the task-load handlers and any other value the submit handlers;
     * CooperationPublishValidationListener uses 1.
     */
    public final int type;
    public final CooperationPublishActivity activity;
    public CooperationPublishFutureListener(CooperationPublishActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onComplete(AgnettyResult result) {
        switch (type) {
            case 0:
                doComplete1(result);
                break;
            default:
                doComplete2(result);
                break;
        }
    }

    @Override
    public void onException(AgnettyResult result) {
        switch (type) {
            case 0:
                doException1(result);
                break;
            default:
                doException2(result);
                break;
        }
    }

    @Override
    public void onStart(AgnettyResult result) {
        switch (type) {
            case 0:
                doStart1(result);
                break;
            default:
                doStart2(result);
                break;
        }
    }

    protected void doComplete2(AgnettyResult result) {
        activity.dismissProgress();
        // The result's attachment is cast to AppResponse; Status 0 means success, and any other
        // value leaves the screen open with resp.Message as a toast.
        AppResponse resp = (AppResponse) result.getAttach();
        if(resp.Status == 0) {
            AppUtils.showToast(activity, "案源添加成功");
            // The result is set before finish so the calling screen learns that a task was saved.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
        else {
            AppUtils.showToast(activity, resp.Message);
        }
    }

    protected void doException2(AgnettyResult result) {
        // Only hides progress; no message is shown, and the form keeps its input so it can be sent
        // again.
        activity.dismissProgress();
    }

    protected void doStart2(AgnettyResult result) {
        activity.showProgress();
    }

    protected void doComplete1(AgnettyResult result) {
        activity.dismissProgress();
        AppResponse resp = (AppResponse) result.getAttach();
        if(resp.Status == 0) {
            // Kept on the activity because submit sends editTask.ID as Pid; while editTask stays
            // null, Pid is sent empty.
            activity.editTask = resp.resultsToObject(CooperationTask.class);
            activity.title.setValueStr(activity.editTask.Title);
            activity.endTime.setText(activity.editTask.OverTime);
            activity.joinBeginTimeEdit.setText(activity.editTask.BegTime);
            activity.colsTitle.setValueStr(activity.editTask.ColsTitle);
            // Submit reads the id from this tag without a null check, so the YesNo tag matters as
            // much as the visible text.
            activity.colsTitle.setTag(new YesNo(activity.editTask.Cols, activity.editTask.ColsTitle));
            // Only a non-empty CaseId sets a tag; otherwise caseEdit keeps its previous tag, and a
            // null tag is submitted as an empty CaseId.
            if(!TextUtils.isEmpty(activity.editTask.CaseId)) {
                activity.caseEdit.setValueStr(activity.editTask.CaseIdTxt);
                // A bare Case holding just the ID is enough, because submit reads nothing else
                // from this tag.
                Case item = new Case();
                item.ID = activity.editTask.CaseId;
                activity.caseEdit.setTag(item);
            }
            activity.causeEdit.setValueStr(activity.editTask.AyMake);
            // %.0f rounds to a whole number, so a fee of 1500.6 shows as 1501.
            activity.feeEdit.setValueStr(String.format("%.0f", activity.editTask.Dlf));
            activity.courtEdit.setValueStr(activity.editTask.SsBd);
            // The first option whose id equals PriceType is shown and tagged; if none matches,
            // priceType keeps whatever text and tag it had.
            for(YesNo item: activity.priceTypeOptions) {
                if(item.id == activity.editTask.PriceType) {
                    activity.priceType.setValueStr(item.text);
                    activity.priceType.setTag(item);
                    break;
                }
            }
            activity.price.setValueStr(String.format("%.0f", activity.editTask.Price));
            activity.bili.setValueStr(String.format("%d", activity.editTask.BiLi));
            activity.fixPrice.setValueStr(activity.editTask.EndPrice);
            activity.contentEdit.setText(activity.editTask.Remark);
            activity.makeEdit.setText(activity.editTask.Make);
            activity.fileEdit.setText(FileUtils.getFileName(activity.editTask.FilePath));
            // Only the ids come from the task; fillNames runs before each entry's text is read, so
            // the three address views show what it filled in.
            DiQu[] diqu = new DiQu[] {
                    new DiQu(),
                    new DiQu(),
                    new DiQu()
            };
            diqu[0].id = activity.editTask.Province;
            diqu[1].id = activity.editTask.Capital;
            diqu[2].id = activity.editTask.City;
            // The region picker and submit both read this same array object from the tag.
            activity.addressView.setTag(diqu);
            AddressPickerHelper.getInstance(activity).fillNames(diqu);
            activity.provinceView.setText(diqu[0].text);
            activity.cityView.setText(diqu[1].text);
            activity.districtView.setText(diqu[2].text);
            // Called last, after every field is filled, with the loaded Cols and PriceType values.
            activity.updateCategoryVisibility(activity.editTask.Cols);
            activity.updatePriceVisibility(activity.editTask.PriceType);
        }
    }

    protected void doException1(AgnettyResult result) {
        activity.dismissProgress();
    }

    protected void doStart1(AgnettyResult result) {
        activity.showProgress();
    }
}
