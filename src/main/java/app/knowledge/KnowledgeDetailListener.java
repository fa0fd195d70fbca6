/*
 * Receives the results of the knowledge detail requests for KnowledgeDetailActivity, with mode 0
 * for loading an entry and any other mode for deleting it. Both modes show the activity's progress
 * indicator on start and hide it on completion or on an exception. A loaded entry is stored in the
 * activity's knowledge field and copied into its views. A successful delete hands result 101 back
 * to the caller and closes the screen.
 */
package app.knowledge;

import android.view.View;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.bumptech.glide.request.RequestOptions;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.Knowledge;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.library.KnowledgeDetailActivity;

import image.ImageLoader;
import app.util.AppUtils;

// 知识详情监听器
public final class KnowledgeDetailListener extends AgnettyFutureListener {
    public final KnowledgeDetailActivity activity;
    public final int mode;

    public KnowledgeDetailListener(KnowledgeDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onComplete(AgnettyResult result) {
        switch (this.mode) {
            case 0:
                this.activity.dismissProgress();
                final AppResponse response = (AppResponse) result.getAttach();
                // On a nonzero Status the views keep their previous contents and no message is
                // shown.
                if (response.Status == 0) {
                    // Stored on the activity so that KnowledgeDetailClickListener can later read
                    // its FilePath.
                    this.activity.knowledge = response.resultsToObject(Knowledge.class);
                    this.activity.contentTitleView.setText(this.activity.knowledge.Title);
                    this.activity.fileColsView.setText(this.activity.knowledge.ColsName);
                    this.activity.authorView.setText(this.activity.knowledge.UserName);
                    this.activity.timeView.setValueStr(this.activity.knowledge.AddTime);
                    this.activity.unitView.setValueStr(this.activity.knowledge.LawyerName);
                    // Click must be an integral type for the %d format; otherwise String.format
                    // throws.
                    this.activity.countView.setValueStr(String.format("%d", this.activity.knowledge.Click));
                    this.activity.desView.setText(this.activity.knowledge.Make);
                    BillHelper.loadImage(ImageLoader.with(this.activity), this.activity.knowledge.Avatar, R.mipmap.contacts_default_icon, R.mipmap.contacts_default_icon).apply(RequestOptions.circleCropTransform()).into(this.activity.imageView);
                    // The delete button is shown only when IsDelete is 1; any other value hides
                    // it.
                    if (this.activity.knowledge.IsDelete == 1) {
                        this.activity.rightButton.setVisibility(View.VISIBLE);
                    } else {
                        this.activity.rightButton.setVisibility(View.GONE);
                    }
                }
                break;

            default:
                this.activity.dismissProgress();
                AppResponse responseOfDel = (AppResponse) result.getAttach();
                if (responseOfDel.Status == 0) {
                    // Result 101 is what the knowledge list fragments check in onActivityResult to
                    // reload from page 1.
                    this.activity.setResult(101);
                    this.activity.finish();
                }
                // The server message is shown for every delete response, whether or not it
                // succeeded.
                AppUtils.showToast(this.activity, responseOfDel.Message);

                break;
        }
    }

    @Override
    public void onStart(AgnettyResult result) {
        switch (this.mode) {
            case 0:
                this.activity.showProgress();
                break;

            default:
                this.activity.showProgress();
                break;
        }
    }

    @Override
    public void onException(AgnettyResult result) {
        switch (this.mode) {
            case 0:
                this.activity.dismissProgress();
                break;

            default:
                this.activity.dismissProgress();
                break;
        }
    }
}
