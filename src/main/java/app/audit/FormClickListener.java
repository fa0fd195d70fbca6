/*
 * Click handler for the search menu: mode 0 hides the keyboard and refreshes through the
 * presenter, and any other mode resets the filter fields.
 */
package app.audit;

import android.view.View;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.YesNo;

public final class FormClickListener implements View.OnClickListener {
    public final int mode;
    public final SearchMenuFragment owner;

    public FormClickListener(SearchMenuFragment owner, int m) {
        this.mode = m;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0:
                owner.activity.hideKeyBord(view);
                owner.presenter.refresh();
                break;

            default:
                owner.keywordInput.setText("");
                TextView tvSearchType = owner.searchTypeView;
                YesNo[] types = SearchMenuFragment.searchTypes;
                // The search type is reset to the first entry and its tag is set too, because
                // SearchClickListener reads the YesNo from the tag, not from the text.
                tvSearchType.setText(types[0].toString());
                TextView typeView = owner.searchTypeView;
                Object firstType = types[0];
                typeView.setTag(firstType);
                owner.categoryInput.setText("");
                owner.categoryInput.setTag(null);

                // The subcategory input is hidden and its value cleared, since no category is
                // selected after a reset.
                owner.subCategoryInput.setVisibility(View.GONE);
                owner.subCategoryInput.setText("");
                owner.subCategoryInput.setTag(null);

                owner.statusInput.setText("");
                owner.statusInput.setTag(null);

                owner.startDateInput.setText("");
                owner.endDateInput.setText("");
                break;

        }
    }
}
