/*
 * Receives request results for KnowledgeSearchActivity: mode 0 loads the list of categories and
 * any other mode loads a page of search results. In both modes, progress is shown on start and
 * hidden on completion or on an exception. Search results are appended to the activity's results
 * list. Page 1 responses also end the pull-to-refresh animation.
 */
package app.knowledge;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.Knowledge;
import com.ixrirel.elvshi.pojo.KnowledgeCols;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.library.KnowledgeSearchActivity;

import app.util.AppUtils;

import java.util.List;

// 知识库搜索监听
public final class KnowledgeSearchListener extends AgnettyFutureListener {
    public final KnowledgeSearchActivity activity;
    public final int mode;

    public KnowledgeSearchListener(KnowledgeSearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onComplete(AgnettyResult result) {
        switch (this.mode) {
            case 0:
                this.activity.dismissProgress();
                final AppResponse response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    List results = response.resultsToList(KnowledgeCols.class);
                    // An "any category" entry with ID 0 is placed first. A server list of 3
                    // categories therefore gives colsList 4 entries, and dialog index n maps
                    // directly to colsList[n].
                    results.add(0, new KnowledgeCols(0, "不限文库类别"));
                    this.activity.colsList = (KnowledgeCols[]) results.toArray(new KnowledgeCols[0]);
                    // When the view has no tag, the first entry is selected by default; a tagged
                    // view keeps its current choice.
                    if (this.activity.colsTypeView.getTag() == null) {
                        this.activity.colsTypeView.setText(this.activity.colsList[0].Title);
                        this.activity.colsId = this.activity.colsList[0].ID;
                    }
                }
                break;

            default:
                this.activity.dismissProgress();
                // Only page 1 comes from a refresh, so only then is the refresh stopped and its
                // time updated.
                if (this.activity.page == 1) {
                    this.activity.listView.stopRefresh();
                    this.activity.listView.setRefreshTime(AppUtils.getCurrentTimestamp());
                }
                final AppResponse responseOfSearch = (AppResponse) result.getAttach();
                if (responseOfSearch.Status == 0) {
                    List list = responseOfSearch.resultsToList(Knowledge.class);
                    // Rows are appended, so a new search must clear results before requesting page
                    // 1.
                    this.activity.results.addAll(list);
                    this.activity.resultAdapter.notifyDataSetChanged();
                    // A full page means more rows may follow. With a pageSize of 10, a response of
                    // 10 rows enables load-more, while 7 rows disable it.
                    if (list.size() >= this.activity.pageSize) {
                        this.activity.listView.setPullLoadEnable(true);
                    } else {
                        this.activity.listView.setPullLoadEnable(false);
                    }
                } else if (responseOfSearch.Status == 1) {
                    AppUtils.showToast(this.activity, responseOfSearch.Message);
                    this.activity.listView.setPullLoadEnable(false);
                }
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
                // On failure only the refresh is stopped, and the refresh time stays unchanged.
                if (this.activity.page == 1) {
                    this.activity.listView.stopRefresh();
                }
                break;
        }
    }
}
