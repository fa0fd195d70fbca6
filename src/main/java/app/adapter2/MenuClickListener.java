package app.adapter2;

import android.view.View;

/**
 * The header of the all-cases search drawer: 0 closes the drawer, any other code clears the form
 * (the search type goes back to the first one).
 */
public final class MenuClickListener implements View.OnClickListener {

    public final CaseSearchFragment fragment;
    public final int code;

    public MenuClickListener(CaseSearchFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        CaseSearchFragment f = fragment;
        if (code == 0) {
            f.activity.hideKeyBord(f.keywordInput);
            f.presenter.getDrawerLayout().closeDrawers();
            return;
        }
        f.keywordInput.setText("");
        f.searchTypeInput.setText(CaseSearchFragment.searchTypes[0].toString());
        f.searchTypeInput.setTag(CaseSearchFragment.searchTypes[0]);
        f.caseTypeInput.setText("");
        f.caseTypeInput.setTag(null);
        f.yearInput.setText("");
        f.yearInput.setTag(null);
        f.statusInput.setText("");
        f.statusInput.setTag(null);
    }
}
