package casemenu;

import androidx.drawerlayout.widget.DrawerLayout;

import app.casedetail2.SearchFormFragment;

/**
 * The "案件检索" drawer of the case lists (my cases, pick a case). MenuRightFragment_ binds the
 * form; a submit hands the filters to the host through onSearch.
 */
public class MenuRightFragment extends SearchFormFragment {

    /**
     * The drawer passes keyword, search type, case type, intake state and year; the host's
     * setTabs takes the year before the state.
     */
    public void onSearch(String keyword, String type, String caseType, String state, String year) {
        hostHelper.setTabs(keyword, type, caseType, year, state);
    }

    public DrawerLayout getDrawerLayout() {
        return hostHelper.getDrawerLayout();
    }
}
