/*
 * Feeds an Android list with rows from one of four sources picked by mode: 0 reads records from a
 * RecordController's popup menu, 1 reads reduction requests from CaseLessenActivity, 2 reads
 * official records from CaseOfficialActivity, and any other value reads refund requests from
 * CaseTuiFeiActivity. Every list callback switches on mode and casts host to the matching type, so
 * host and mode must agree. In mode 0 the menu's selected record is left out of the rows, and
 * syncSelection keeps selectedPosition pointing at it. In mode 1 and the refund mode,
 * selectedPosition marks the row whose reason text spans several lines.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.OfficialRecord;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.other.CaseLessenActivity;
import com.ixrirel.elvshi.ui.activity.other.CaseOfficialActivity;
import com.ixrirel.elvshi.ui.activity.other.CaseTuiFeiActivity;
import com.ixrirel.elvshi.ui.activity.other.pojo.CaseLessen;
import com.ixrirel.elvshi.ui.activity.other.pojo.TuiFei;

import app.util.AppUtils;

import java.util.ArrayList;

public final class CaseListAdapter extends BaseAdapter {
    /**
     * Either a BaseActivity subclass or a RecordController; mode fixes its real type, and a
     * mismatch fails with ClassCastException at the first cast.
     */
    public final Object host;
    /**
     * -1 means no row is selected.
     */
    public int selectedPosition;
    public final int mode;

    /**
     * Activity-backed adapter: sign must match the activity's class (1, 2, or any other value for
     * refunds). Passing 0 here would make later calls cast the activity to RecordController.
     */
    public CaseListAdapter(BaseActivity act, int sign) {
        selectedPosition = -1;
        mode = sign;
        host = act;
    }

    /**
     * Menu-backed adapter in mode 0; the selection is synced at once so the first getCount already
     * leaves out the selected record.
     */
    public CaseListAdapter(RecordController rec) {
        selectedPosition = -1;
        mode = 0;
        host = rec;
        syncSelection();
    }

    /**
     * Finds the menu's selected record among the refreshed visible items by reference, not equals,
     * and stores its index; if it is null or not visible, selectedPosition becomes -1.
     */
    public void syncSelection() {
        Record selectedItem = ((RecordController) host).menu.selectedItem;
        if (selectedItem != null) {
            PopupMenuItems menu = ((RecordController) host).menu;
            menu.refreshVisibleItems();
            ArrayList<Record> items = menu.visibleItems;
            int size = items.size();
            for (int i = 0; i < size; i++) {
                if (items.get(i) == selectedItem) {
                    selectedPosition = i;
                    return;
                }
            }
        }
        selectedPosition = -1;
    }

    /**
     * Maps a list position to an index in visibleItems, stepping past the hidden selected record.
     * Example: with five visible items and the selected one at index 2, positions 0 and 1 map to
     * themselves, while positions 2 and 3 map to 3 and 4.
     */
    public Record getRecordAt(int position) {
        PopupMenuItems menu = ((RecordController) host).menu;
        menu.refreshVisibleItems();
        ArrayList<Record> visibleItems = menu.visibleItems;
        int actualPosition = position;
        // the selected item is hidden from the list, so skip over it
        if (selectedPosition >= 0 && actualPosition >= selectedPosition) {
            actualPosition++;
        }
        return visibleItems.get(actualPosition);
    }

    /**
     * Tapping the selected row again clears the selection, tapping another row moves it there, and
     * then the list redraws. In mode 0 the following notifyDataSetChanged resyncs from the menu,
     * so the value set here is replaced by the index of the menu's selected record.
     */
    public void toggleSelection(int position) {
        switch (mode) {
        case 1:
            if (selectedPosition == position) {
                selectedPosition = -1;
            } else {
                selectedPosition = position;
            }
            notifyDataSetChanged();
            break;
        default:
            if (selectedPosition == position) {
                selectedPosition = -1;
            } else {
                selectedPosition = position;
            }
            notifyDataSetChanged();
            break;
        }
    }

    @Override
    public int getCount() {
        // Mode 0 reports one row fewer than the visible items while a record is selected, matching
        // the skip in getRecordAt; five visible with one selected gives four rows. The default
        // label sits before case 0 but only catches values other than 0, 1 and 2.
        switch (mode) {
        case 1:
            return ((CaseLessenActivity) host).items.size();
        case 2:
            return ((CaseOfficialActivity) host).items.size();
        default:
            return ((CaseTuiFeiActivity) host).items.size();
        case 0:
            PopupMenuItems menu = ((RecordController) host).menu;
            menu.refreshVisibleItems();
            int total = menu.visibleItems.size();
            return selectedPosition >= 0 ? total - 1 : total;
        }
    }

    @Override
    public Object getItem(int position) {
        switch (mode) {
        case 1:
            return ((CaseLessenActivity) host).items.get(position);
        case 2:
            return ((CaseOfficialActivity) host).items.get(position);
        default:
            return ((CaseTuiFeiActivity) host).items.get(position);
        case 0:
            return getRecordAt(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // Only mode 0 and the refund mode give distinct ids, the row position and the refund's ID;
        // modes 1 and 2 report 0 for every row.
        switch (mode) {
        case 0:
            return position;
        default:
            return ((TuiFei) ((CaseTuiFeiActivity) host).items.get(position)).ID;
        case 1:
        case 2:
            return 0;
        }
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        CaseLessen lessen;
        OfficialRecord record;
        TuiFei tuiFei;
        TextView text4;
        TextView textViewText1;
        switch (mode) {
        case 0:
            if (contentView == null) {
                // A recycled view is reused as is; the inflated layout must be a RecordItemView,
                // since it is cast to one for binding.
                contentView = ((RecordController) host).inflater.inflate(
                        R.layout.abc_list_menu_item_layout, parent, false);
            }
            ((RecordItemView) contentView)
                    .bind(getRecordAt(position));
            break;
        case 1:
            lessen = (CaseLessen) getItem(position);
            if (contentView == null) {
                contentView = View.inflate(((CaseLessenActivity) host),
                        R.layout.item_case_lessen, null);
            }
            TextView text1 = (TextView) AppUtils.findViewCached(contentView,
                    R.id.text1);
            TextView text2 = (TextView) AppUtils.findViewCached(contentView,
                    R.id.text2);
            TextView text3 = (TextView) AppUtils.findViewCached(contentView,
                    R.id.text3);
            text4 = (TextView) AppUtils.findViewCached(contentView, R.id.text4);
            TextView text5 = (TextView) AppUtils.findViewCached(contentView,
                    R.id.text5);

            // Each BillHelper call receives the builder holding the current label, the field
            // value, its TextView and the next field's label, and its returned builder carries on.
            // The amount line is set directly because the price is appended rather than passed.
            StringBuilder builder = new StringBuilder();
            builder.append("申请日期：");
            builder = BillHelper.appendSetTextNew(builder, lessen.Addtime,
                    text1, "减免金额：");
            builder.append(lessen.Price);
            text2.setText(builder.toString());

            builder = new StringBuilder();
            builder.append("申请人：");
            builder = BillHelper.appendSetTextNew(builder, lessen.SUsers,
                    text3, "减免事由：");
            builder = BillHelper.appendSetTextNew(builder, lessen.Des, text4,
                    "审批状态：");
            BillHelper.appendAndSetText(builder, lessen.StatName, text5);
            // The selected row shows the full reason on several lines. The else branch is needed
            // because row views are recycled, so a view last used for the selected row would
            // otherwise stay multi-line.
            if (position == selectedPosition) {
                text4.setSingleLine(false);
            } else {
                ((TextView) text4).setSingleLine();
            }
            break;
        case 2:
            record = (OfficialRecord) getItem(position);
            if (contentView == null) {
                contentView = View.inflate(((CaseOfficialActivity) host),
                        R.layout.item_case_official, null);
            }
            TextView text11 = (TextView) AppUtils.findViewCached(contentView,
                    R.id.text1);
            TextView text12 = (TextView) AppUtils.findViewCached(contentView,
                    R.id.text2);
            TextView text13 = (TextView) AppUtils.findViewCached(contentView,
                    R.id.text3);

            TextView text14 = (TextView) AppUtils.findViewCached(contentView,
                    R.id.text4);
            TextView text15 = (TextView) AppUtils.findViewCached(contentView,
                    R.id.text5);
            TextView text16 = (TextView) AppUtils.findViewCached(contentView,
                    R.id.text6);

            StringBuilder sb = new StringBuilder();

            // Six fields are chained the same way as in mode 1; this layout has no expandable
            // text, so selectedPosition is not consulted.
            sb.append("函号：");
            sb = BillHelper.appendSetTextNew(sb, record.CaseOffIdTxt, text11,
                    "领用人：");
            sb = BillHelper.appendSetTextNew(sb, record.UName, text12, "收函方：");
            sb = BillHelper.appendSetTextNew(sb, record.Title, text13, "用印事项：");
            sb = BillHelper.appendSetTextNew(sb, record.SColsTxt, text14,
                    "领用日期：");
            sb = BillHelper.appendSetTextNew(sb, record.STime, text15, "审批状态：");
            BillHelper.appendAndSetText(sb, record.StatName, text16);
            break;
        default:
            tuiFei = (TuiFei) getItem(position);
            if (contentView == null) {
                contentView = View.inflate(((CaseTuiFeiActivity) host),
                        R.layout.item_case_tuifei, null);
            }
            textViewText1 = (TextView) AppUtils.findViewCached(contentView,
                    R.id.text1);
            TextView text2_1 = (TextView) AppUtils.findViewCached(contentView,
                    R.id.text2);
            TextView text3_1 = (TextView) AppUtils.findViewCached(contentView,
                    R.id.text3);
            text4 = (TextView) AppUtils.findViewCached(contentView, R.id.text4);
            TextView text5_1 = (TextView) AppUtils.findViewCached(contentView,
                    R.id.text5);

            // Mirrors mode 1 with refund fields; the applicant comes from UName instead of SUsers.
            StringBuilder builder2 = new StringBuilder();
            builder2.append("申请日期：");
            builder2 = BillHelper.appendSetTextNew(builder2, tuiFei.Addtime,
                    textViewText1, "退费金额：");
            builder2.append(tuiFei.Price);
            text2_1.setText(builder2.toString());

            builder2 = new StringBuilder();
            builder2.append("申请人：");
            builder2 = BillHelper.appendSetTextNew(builder2, tuiFei.UName,
                    text3_1, "退费事由：");
            builder2 = BillHelper.appendSetTextNew(builder2, tuiFei.Des, text4,
                    "审批状态：");
            BillHelper.appendAndSetText(builder2, tuiFei.StatName, text5_1);
            // Same expand-on-select rule as mode 1, with text4 holding the refund reason.
            if (position == selectedPosition) {
                text4.setSingleLine(false);
            } else {
                text4.setSingleLine();
            }
            break;
        }
        return contentView;
    }

    @Override
    public void notifyDataSetChanged() {
        switch (mode) {
        case 0:
            // The selection index is recomputed before the base class notifies observers, so the
            // getCount and getView calls that follow see the current menu state.
            syncSelection();
            super.notifyDataSetChanged();
            break;
        default:
            super.notifyDataSetChanged();
            break;
        }
    }
}
