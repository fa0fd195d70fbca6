/*
 * Base for the knowledge search screen, holding paging, keyword, filter and sort state plus the
 * result list and its adapter. resetAndSearch restarts at page 1 with an emptied list. doSearch
 * then sends the current state as one request, whose reply goes to a KnowledgeSearchListener.
 */
package com.ixrirel.elvshi.ui.activity.library;

import android.support.v4.media.SharedHelpers;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.KnowledgeCols;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.ArrayList;

import app.adapter2.ViewTypeListAdapter;

import app.knowledge.KnowledgeSearchListener;

public class KnowledgeSearchActivity extends BaseActivity {
    public final int pageSize=10;
    /**
     * Sort choices: id 1 orders by time from newest to oldest and id 2 by view count from highest
     * to lowest. The chosen id is sent as SortClick.
     */
    public final YesNo[] sortOptions=new YesNo[]{
            new YesNo(1,"时间由近到远排序"),
            new YesNo(2,"浏览量由高到低排序")
    };
    public int page=0;
    public String keyword;
    public View backButton;
    public EditText searchInput;
    public TextView colsTypeView;
    public TextView orderTypeView;
    public XListView listView;
    public ArrayList results;
    public ViewTypeListAdapter resultAdapter;
    public int isMy=0;
    public int isShare=0;
    public int colsId=0;
    public KnowledgeCols[] colsList;
    public int sortClick=1;

    /**
     * Needs results and resultAdapter from bindViews; the adapter is notified after clearing so
     * the list drops old rows before new ones arrive.
     */
    public final void resetAndSearch() {
        page=1;
        results.clear();
        resultAdapter.notifyDataSetChanged();

        doSearch();
    }

    public final void doSearch() {
        LogUtil.d("doSearch page:"+page);

        AppRequest.Build build ;
        String url;
        // isShare 0 searches inside knowledge and any other value searches shared knowledge.
        if(isShare==0)
            url = "Knowledge/InsideKnowledge";
        else
            url = "Knowledge/ShareKnowledge";
        build = new AppRequest.Build(url);
        // Each helper call returns the builder used by the next, adding IsMy, Pages, Title, Cols
        // and SortClick in that order; keyword goes in as Title and is null until it is assigned.
        AppRequest.Build withIsMy = BillHelper.addParamWithSuffix(new StringBuilder(), isMy, "", build, "IsMy");
        AppRequest.Build withTitle = BillHelper.addParamWithSuffix(new StringBuilder(), page, "", withIsMy, "Pages").addParam("Title", keyword);
        AppRequest.Build withCols = BillHelper.addParamWithSuffix(new StringBuilder(), colsId, "", withTitle, "Cols");
        AppRequest request = SharedHelpers.e(new StringBuilder(), sortClick, "", withCols, "SortClick");
        new HttpJsonFuture.Builder(this).setData(request).setListener(new KnowledgeSearchListener(this, 1)).execute();
    }
}
