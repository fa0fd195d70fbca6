package app.contacts;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.GridItem;
import com.ixrirel.elvshi.pojo.NewVersionInfo;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.DialogClickListener;
import com.ixrirel.elvshi.ui.activity.HomeActivity;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanAdapter;
import com.ixrirel.elvshi.ui.activity.zhencha.DialogCancelClickListener;

import java.util.ArrayList;
import java.util.List;

import app.util.misc.DateUtil;
import files.FileUtils;
import fragment.BaseFragment;

/**
 * The "应用" tab: a grid of the calculation tools. Each tool is a page of the local widget
 * directory (GridItem.url, relative to it) that ToolWebViewActivity opens; BaohanAdapter (tool
 * mode) draws the grid and opens a tool. The formula pages can be updated from the server: when
 * it reports a newer version than the local one, a dialog offers the download
 * (DialogClickListener 9, DownloadProgressListener). The subclass ToolsFragment binds the views.
 */
public class ToolsBaseFragment extends BaseFragment {
    public static final int DEFAULT_TYPE = 0;

    /** id, name, icon and page of each tool. */
    private static final Object[][] TOOLS = {
            {1, "诉讼费计算", "tools_grid_1", "index.html?tool=susongfei"},
            {2, "律师费计算", "tools_grid_2", "index.html?tool=lvshifei"},
            {3, "利息计算", "tools_grid_3", "index.html?tool=lixi"},
            {4, "日期计算", "tools_grid_4", "index.html?tool=riqi"},
            {5, "工伤赔偿计算", "tools_grid_5", "index.html?tool=gongshang"},
            {6, "交通事故赔偿计算", "tools_grid_6", "index.html?tool=jiaotong"},
    };

    public HomeActivity activity;
    public Context context;
    public final List<GridItem> items = new ArrayList<>();
    public RecyclerView gridRecycler;
    public BaohanAdapter adapter;

    public ToolsBaseFragment() {
        for (Object[] tool : TOOLS) {
            GridItem item = new GridItem();
            item.id = (Integer) tool[0];
            item.name = (String) tool[1];
            item.image = (String) tool[2];
            item.url = (String) tool[3];
            items.add(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept across tab switches; a kept view is detached from its old parent.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_page4, container, false);
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        activity = null;
        contentView = null;
        super.onDestroy();
    }

    /**
     * The version of the local formula pages: the copied widget's version.json when there is one,
     * else the version bundled with the app.
     */
    public final String localFormulaVersion() {
        String widgetVersion = context.getFilesDir().getAbsolutePath() + "/widget/version.json";
        try {
            if (FileUtils.exists(widgetVersion)) {
                return DateUtil.parseVersion(FileUtils.readFileBuilder(widgetVersion).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DateUtil.parseVersion(FileUtils.readRawText(context.getResources(), R.raw.widget_version));
    }

    /**
     * Asks the version service for the newest formula pages (Type 2; the app itself is Type 1).
     * Status 3 carries a newer version, which is offered for download.
     */
    public final void checkFormulaUpdate() {
        AppRequest request = new AppRequest.Build("Home/CheckLastestAppVersion")
                .addParam("Number", localFormulaVersion())
                .addParam("Type", "2")
                .addParam("AppCode", "1")
                .create();
        new HttpJsonFuture.Builder(context).setData(request).setListener(new FormulaVersionListener(this)).execute();
    }

    public final void showUpdateDialog(NewVersionInfo info) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("发现新的计算公式" + info.Number)
                .setMessage(info.Mark)
                .setPositiveButton("更新", new DialogClickListener(9, this, info.Url))
                .setNegativeButton("以后再说", new DialogCancelClickListener(4))
                .setCancelable(false)
                .show();
    }

    /** Reply of the formula version check; anything but Status 3 means nothing to update. */
    public static final class FormulaVersionListener extends AgnettyFutureListener {
        public final ToolsBaseFragment fragment;

        public FormulaVersionListener(ToolsBaseFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onComplete(AgnettyResult result) {
            AppResponse response = (AppResponse) result.getAttach();
            if (response.Status == 3) {
                NewVersionInfo info = response.resultsToObject(NewVersionInfo.class);
                if (info != null && info.Url != null) {
                    fragment.showUpdateDialog(info);
                }
            }
        }
    }
}
