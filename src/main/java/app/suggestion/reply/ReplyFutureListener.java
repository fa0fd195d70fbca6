package app.suggestion.reply;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.Suggestion;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.suggestion.ReplySuggestionActivity;

import app.glide.ItemClickHandler;
import app.util.AppUtils;
import image.ImageLoader;

/**
 * Replies for the suggestion reply screen: type 0 the detail (Suggest/GetSuggestDetail), which
 * fills the header and the list of replies; type 1 a sent reply, after which the form is cleared,
 * the list screen is told to reload (RESULT_OK) and the detail is fetched again.
 */
public final class ReplyFutureListener extends AgnettyFutureListener {

    public final ReplySuggestionActivity activity;
    public final int type;

    public ReplyFutureListener(ReplySuggestionActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onStart(AgnettyResult result) {
        activity.showProgress();
    }

    @Override
    public final void onComplete(AgnettyResult result) {
        activity.dismissProgress();
        if (activity.isFinishing()) {
            return;
        }
        AppResponse response = (AppResponse) result.getAttach();
        if (response.Status != 0) {
            AppUtils.showToast(activity, response.Message);
            return;
        }
        if (type == 0) {
            Suggestion detail = response.resultsToObject(Suggestion.class);
            if (detail != null) {
                activity.suggestion = detail;
                activity.stat = detail.Stat;
            }
            showDetail();
            activity.adapter.notifyDataSetChanged();
        } else {
            AppUtils.showToast(activity, TextUtils.isEmpty(response.Message) ? "回复成功" : response.Message);
            activity.contentEdit.setText("");
            activity.attachmentLayout.removeAllViews();
            activity.setResult(Activity.RESULT_OK);
            ReplySuggestionActivity.reloadDetail(activity);
        }
    }

    @Override
    public final void onException(AgnettyResult result) {
        activity.dismissProgress();
        AppUtils.showToastRes(activity, R.string.network_exception_message);
    }

    /**
     * The suggestion itself above the replies: title, time, client, phone, case, text and its
     * image attachments (a tap opens them in the photo viewer). Thumbnails of the header and of
     * the reply rows share one size: a quarter of the screen width less the gaps.
     */
    private void showDetail() {
        ReplySuggestionActivity activity = this.activity;
        Suggestion item = activity.suggestion;
        if (activity.flag == 0) {
            activity.counter = ImageLoader.dpToPx(8f);
            int width = activity.getResources().getDisplayMetrics().widthPixels - ImageLoader.dpToPx(48f);
            activity.flag = (width - 3 * activity.counter) / 4;
        }
        ((TextView) activity.headerView.findViewById(R.id.text4)).setText(item.Title);
        ((TextView) activity.headerView.findViewById(R.id.text5)).setText(item.AddTime);
        activity.setLabelValue((TextView) activity.headerView.findViewById(R.id.text1), "客户名称", text(item.CustName));
        activity.setLabelValue((TextView) activity.headerView.findViewById(R.id.text2), "手机号码", text(item.Mobile));
        activity.setLabelValue((TextView) activity.headerView.findViewById(R.id.text3), "相关案件", text(item.CaseIdTxt));
        activity.setLabelValue((TextView) activity.headerView.findViewById(R.id.text6), "内容", text(item.Des));
        LinearLayout fujian = (LinearLayout) activity.headerView.findViewById(R.id.fujian);
        fujian.removeAllViews();
        if (!TextUtils.isEmpty(item.FileList)) {
            ItemClickHandler listener = new ItemClickHandler(3, activity, fujian);
            for (String url : item.getFujians()) {
                ImageView imageView = new ImageView(activity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(activity.flag, activity.flag);
                params.rightMargin = activity.counter;
                fujian.addView(imageView, params);
                imageView.setOnClickListener(listener);
                ImageLoader.display(imageView, url);
            }
        }
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
