/*
 * Dialog callback for the search menu, where the mode picks the field: 0 is status, 1 clears the
 * start date, 2 clears the end date, 3 is category, 4 is search type and any other mode is
 * subcategory. For picks, which indexes the same array that SearchClickListener gave the dialog.
 * The chosen item is stored both as the field text and as its tag, and the search reads the tag.
 */
package app.audit;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.ixrirel.elvshi.pojo.AuditCols;
import com.ixrirel.elvshi.pojo.YesNo;

public final class OptionPickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SearchMenuFragment owner;

    public OptionPickListener(AuditSearchFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditText tvSearchType;
        YesNo item;
        EditText endDateInput;
        EditText subCategoryInput;
        switch (mode) {
            case 0:
                tvSearchType = owner.statusInput;
                item = owner.mProgressOptions[which];
                tvSearchType.setText(item.toString());
                // The tag keeps the YesNo so the search can send its id rather than the label.
                owner.statusInput.setTag(item);
                break;
            case 1:
                endDateInput = owner.startDateInput;
                endDateInput.setText("");
                break;
            case 2:
                endDateInput = owner.endDateInput;
                endDateInput.setText("");
                break;
            case 3:
                EditText categoryInput = owner.categoryInput;
                AuditCols item1 = owner.categories[which];
                categoryInput.setText(item1.toString());
                owner.categoryInput.setTag(item1);

                // Any earlier subcategory is cleared because it belonged to the previous category.
                owner.subCategoryInput.setText("");
                owner.subCategoryInput.setTag(null);

                AuditCols[] cols = item1.AuditSubColsList;
                // Without a sub list, the subcategory input is hidden; otherwise the list becomes
                // the options for mode 5 picks and the input is shown.
                if (cols == null) {
                    owner.subCategoryInput.setVisibility(View.GONE);
                } else {
                    owner.subCategories = cols;
                    owner.subCategoryInput.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                tvSearchType = owner.searchTypeView;
                item = SearchMenuFragment.searchTypes[which];
                tvSearchType.setText(item.toString());
                owner.searchTypeView.setTag(item);
                break;
            default:
                subCategoryInput = owner.subCategoryInput;
                AuditCols item2 = owner.subCategories[which];
                subCategoryInput.setText(item2.toString());
                owner.subCategoryInput.setTag(item2);
                break;
        }
    }
}
