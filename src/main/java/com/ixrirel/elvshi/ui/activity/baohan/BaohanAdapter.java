/*
 * Backs three RecyclerView screens with one adapter. It keeps no list of its own and reads rows
 * from fields of the fragment held in source. getItemCount, getItemViewType, onCreateViewHolder
 * and onBindViewHolder all branch on the mode in viewType and agree on row kinds: 1 is a data row,
 * 2 is a padding or footer row, and 3 is the single placeholder for an empty order list. Grid
 * modes pad their rows up to a multiple of four, and isPaddingPosition relies on the paddingCount
 * that getPaddingCount last stored. Data rows share this adapter as click listener, and onClick
 * reads the bound item back from the view's tag to choose a screen.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.agnetty.utils.ResourceUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpFormFuture;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.GridItem;
import com.ixrirel.elvshi.pojo.baohan.OrderInfo;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.ActivityLauncher;
import com.ixrirel.elvshi.ui.activity.HomeActivity;
import com.ixrirel.elvshi.ui.activity.allcase.AllCaseListActivity_;
import com.ixrirel.elvshi.ui.activity.auditing.AuditingListActivity_;
import com.ixrirel.elvshi.ui.activity.auditing.MyAuditsActivity_;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.checkin.CheckinActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.ContactsActivity_;
import com.ixrirel.elvshi.ui.activity.court.notice.CourtNoticeListActivity_;
import com.ixrirel.elvshi.ui.activity.finance.FinanceListActivity_;
import com.ixrirel.elvshi.ui.activity.joblog.AllJobLogListActivity_;
import com.ixrirel.elvshi.ui.activity.joblog.JobLogListActivity_;
import com.ixrirel.elvshi.ui.activity.library.KnowledgeLibraryActivity_;
import com.ixrirel.elvshi.ui.activity.mycase.MyCaseListActivity_;
import com.ixrirel.elvshi.ui.activity.mycase.UnPayCaseListActivity_;
import com.ixrirel.elvshi.ui.activity.notice.NoticeListActivity_;
import com.ixrirel.elvshi.ui.activity.office.CaseExamineActivity_;
import com.ixrirel.elvshi.ui.activity.office.CustomListActivity_;
import com.ixrirel.elvshi.ui.activity.office.Office41Activity_;
import com.ixrirel.elvshi.ui.activity.official.OfficialApplyActivity_;
import com.ixrirel.elvshi.ui.activity.official.OfficialListActivity_;
import com.ixrirel.elvshi.ui.activity.other.WebActivity_;
import com.ixrirel.elvshi.ui.activity.personal_edition.finance.PersonalFinanceListActivity_;
import com.ixrirel.elvshi.ui.activity.schedule.ScheduleListActivity_;
import com.ixrirel.elvshi.ui.activity.suggestion.SuggestionListActivity_;
import com.ixrirel.elvshi.ui.activity.webtools.ToolWebViewActivity_;
import com.ixrirel.elvshi.ui.activity.xtProject.XtFileFooterViewHolder;
import com.ixrirel.elvshi.ui.activity.xtProject.XtHomeActivity_;
import com.ixrirel.elvshi.ui.activity.zhencha.ZhenChaListActivity_;

import java.util.List;

import fragment.BaseFragment;
import compat.ColorResolver;
import app.contacts.BannerWebListener;
import app.contacts.DialogClickListener;
import app.contacts.HomeFragment;
import app.contacts.ItemViewHolder;
import app.contacts.ToolsBaseFragment;
import image.ImageLoader;
import config.ServerConfig;

/**
 * One adapter serves three screens, chosen by the viewType field: 0 is the BaohanListFragment2 order
 * list, 1 is the HomeFragment grid, and any other value is the ToolsBaseFragment grid. Every
 * branch casts source to the type its mode expects, so a source of another type fails with
 * ClassCastException on first use.
 */
public final class BaohanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Owner of the rows and of the activity used for inflating and navigating; each call reads the
     * fragment's current lists through this reference.
     */
    public final BaseFragment source;
    /**
     * Rows appended after the data. Order mode keeps the value its constructor set, which is one
     * footer row; grid modes overwrite it each time getPaddingCount runs.
     */
    public int paddingCount = 0;
    public final int viewType;

    /**
     * Generic constructor. paddingCount stays 0 here, so an order-mode adapter built this way
     * counts no footer row.
     */
    public BaohanAdapter(BaseFragment s,int viewType){
        this.viewType = viewType;
        source = s;
    }

    /**
     * Order-list constructor: mode 0 with one padding row, which becomes the load-state footer.
     */
    public BaohanAdapter(BaohanListFragment2 s){
        this.viewType = 0;
        source = s;
        paddingCount = 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                if (holder instanceof BaohanOrderViewHolder) {
                    BaohanOrderViewHolder h = (BaohanOrderViewHolder) holder;

                    // Positions map one to one onto orders; the footer row is never a
                    // BaohanOrderViewHolder, so it never reaches this index.
                    OrderInfo item = (OrderInfo) ((BaohanListFragment2) source).orders.get(position + 0);

                    // The title is BdType and Wtr joined by a hyphen.
                    String title = item.BdType + "-" + item.Wtr;
                    h.title.setText(title);

                    h.progress.setText(item.SsJd);

                    // Pirce is shown with the suffix " 元" appended, so 1200 is displayed as "1200
                    // 元".
                    String money = new StringBuilder().append(item.Pirce).append(" 元").toString();

                    h.amount.setText(money);
                    h.time.setText(item.Times);

                    String status = item.StatName;
                    h.status.setText(status);

                    // The tag carries the order to onClick, which uses IsEdit to choose between
                    // the detail screen and the form.
                    h.itemView.setTag(item);

                    h.columnLabel.setText(item.ColsStr);

                    int color;

                    // Stat 0 is drawn in yellow and Stat 5 in red; every other status uses the
                    // normal text colour.
                    switch (item.Stat) {
                        case 0:
                            color = ColorResolver.getColor(((BaohanListFragment2) source).activity, R.color.common_color_yellow);
                            break;
                        case 5:
                            color = ColorResolver.getColor(((BaohanListFragment2) source).activity, R.color.common_color_red);
                            break;
                        default:
                            color = ColorResolver.getColor(((BaohanListFragment2) source).activity, R.color.common_text_color);
                    }

                    h.status.setTextColor(color);
                } else if (holder instanceof ImageTextViewHolder) {
                    // The footer follows the fragment's loadState: -1 no more data, 0 loading, 1
                    // loading footer, 2 failed. Any other value leaves the footer as it was.
                    switch (((BaohanListFragment2) source).loadState) {
                        case -1:
                            BaohanListFragment2.showNoMore((BaohanListFragment2) source);
                            break;
                        case 0:
                            BaohanListFragment2.showLoading((BaohanListFragment2) source);
                            break;
                        case 1:
                            ((BaohanListFragment2) source).showLoadingFooter();
                            break;
                        case 2:
                            BaohanListFragment2.showLoadFailed((BaohanListFragment2) source);
                            break;
                    }
                }
                break;
            }
            case 1:
            {
                if (holder instanceof ItemViewHolder) {
                    ItemViewHolder h = (ItemViewHolder) holder;
                    GridItem item = getGridItem(position);
                    h.textView.setText(item.name);
                    h.itemView.setTag(item);

                    HomeFragment activity = ((HomeFragment) source);
                    // Icons come from the user's role, keyed by the item's pid as a string. The
                    // first icon replaces the bundled image and an optional second one goes into
                    // the flag overlay.
                    List<String> icons = activity.userRole.getIcons("" + item.pid);
                    if (icons == null || icons.isEmpty()) {
                        // With no remote icons, the mipmap resource named by item.image is used,
                        // and the flag is cleared so a recycled holder does not keep the previous
                        // row's badge.
                        int id = ResourceUtil.getResId(activity.activity, "mipmap", item.image);
                        ImageLoader.with(activity.activity).load(Integer.valueOf(id)).into(h.imageView);
                        ImageLoader.with(activity.activity).clear(h.flagView);
                    } else {
                        ImageLoader.with(activity.activity).load(icons.get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).into(h.imageView);
                        // With a single icon the flag is cleared for the same recycling reason.
                        if (icons.size() == 1) {
                            ImageLoader.with(activity.activity).clear(h.flagView);
                        } else {
                            ImageLoader.with(activity.activity).load(icons.get(1)).diskCacheStrategy(DiskCacheStrategy.ALL).into(h.flagView);
                        }
                    }
                }
                break;
            }
            default:{
                if (holder instanceof ItemViewHolder){
                    ItemViewHolder h = (ItemViewHolder) holder;
                    GridItem item = getGridItem(position);
                    String name = item.name;
                    h.textView.setText(name);
                    h.itemView.setTag(item);

                    ToolsBaseFragment fragment = (ToolsBaseFragment) source;

                    // The tools grid always uses bundled mipmap images looked up by name, with no
                    // remote icon or flag.
                    int id = ResourceUtil.getResId(fragment.activity, "mipmap", item.image);
                    ImageLoader.with(fragment.activity).load(Integer.valueOf(id)).into(h.imageView);
                }
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (viewType){
            case 0:{
                // A null or empty order list yields one row at position 0, typed 3, which
                // onCreateViewHolder fills with the empty-list layout.
                if ((((BaohanListFragment2) source).orders == null || ((BaohanListFragment2) source).orders.isEmpty()) && position == 0) {
                    return 3;
                } else if (!isPaddingPosition(position)) {
                    return 1;
                }
                break;
            }
            case 1:{
                if (!isPaddingPosition(position)) {
                    return 1;
                }
                break;
            }
            default:{
                if (!isPaddingPosition(position)) {
                    return 1;
                }
                break;
            }
        }
        // In every mode, a position that isPaddingPosition marks as padding falls through to type
        // 2.
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;

        switch (this.viewType){
            case 0:{
                if (viewType == 0) {
                    vh = new XtFileFooterViewHolder(null);
                } else if (viewType == 2) {
                    // The footer row reuses the fragment's own footerView, and the holder is
                    // stored on the fragment as footerHolder, which gives the fragment a handle on
                    // the footer row.
                    ImageTextViewHolder h = new ImageTextViewHolder(((BaohanListFragment2) source).footerView);
                    vh = h;
                    ((BaohanListFragment2) source).footerHolder = h;
                } else if (viewType == 1) {
                    // Inflating with a null root drops any layout parameters declared on the
                    // layout's root view.
                    View v = View.inflate(((BaohanListFragment2) source).activity, R.layout.baohan_list_item, null);
                    // Each order row shares this adapter as listener; the tag set in
                    // onBindViewHolder tells onClick which order was tapped.
                    v.setOnClickListener(this);
                    vh = new BaohanOrderViewHolder(v);
                } else if (viewType == 3) {
                    View v = View.inflate(((BaohanListFragment2) source).activity, R.layout.list_item_empty, null);
                    vh = new XtFileFooterViewHolder(v);
                }
                break;
            }
            case 1:
            {
                if (viewType == 0) {
                    vh = new XtFileFooterViewHolder(null);
                } else if (viewType == 2) {
                    // Padding cells of the home grid use an empty grid layout to fill out the last
                    // row.
                    View view = View.inflate(((HomeFragment) source).activity, R.layout.home_grid_empty, null);
                    vh = new XtFileFooterViewHolder(view);
                } else if (viewType == 1) {
                    View v = View.inflate(((HomeFragment) source).activity, R.layout.home_grid_item, null);
                    v.setOnClickListener(this);
                    vh = new ItemViewHolder(v);
                }
                break;
            }
            default:{
                if (viewType == 0) {
                    vh = new XtFileFooterViewHolder(null);
                } else if (viewType == 2) {
                    View view = View.inflate(((ToolsBaseFragment)source).activity, R.layout.home_grid_empty, null);
                    vh = new XtFileFooterViewHolder(view);
                }
                else if (viewType == 1){
                    View v = View.inflate(((ToolsBaseFragment)source).activity, R.layout.home_grid_item, null);
                    v.setOnClickListener(this);
                    vh = new ItemViewHolder(v);
                }
                break;
            }
        }
        return vh;
    }

    @Override
    public int getItemCount() {
        switch (viewType){
            default:
            case 1:
            {
                // The default label falls into this case. Grid modes count the data plus the cells
                // that pad it to a multiple of four: 6 items give 6 % 4 = 2, padding 4 - 2 = 2,
                // total 8; 8 items give padding 0. getPaddingCount also stores that padding for
                // isPaddingPosition.
                return 0 + getDataSize() + getPaddingCount();
            }
            case 0:{
                int sum;
                // A null or empty order list shows only the empty placeholder and no footer, and a
                // null list never reaches getDataSize.
                if (((BaohanListFragment2) source).orders == null || ((BaohanListFragment2) source).orders.isEmpty()) {
                    sum = 1;
                } else {
                    sum = 0 + getDataSize() + getPaddingCount();
                }
                return sum;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (viewType){
            case 0:{
                Object objTag = v.getTag();

                // A row that has not been bound yet has no tag, and the click is ignored.
                if (objTag == null) {
                    return;
                }
                OrderInfo item = (OrderInfo) objTag;
                // IsEdit 0 opens the detail screen with only the ID. Any other value opens the
                // request form with the whole order as an extra, so OrderInfo must be Parcelable
                // or Serializable to fit a putExtra overload.
                if (item.IsEdit == 0) {
                    FragmentActivity activity = ((BaohanListFragment2) source).activity;
                    Intent intent = new Intent(activity, BaohanDetailActivity_.class);
                    intent.putExtra("ID", item.ID);
                    if (activity instanceof Activity) {
                        // Request code -1 is negative, so no result is delivered back and the call
                        // behaves like startActivity.
                        activity.startActivityForResult(intent, -1, null);
                    } else {
                        activity.startActivity(intent, null);
                    }
                } else {
                    FragmentActivity activity = ((BaohanListFragment2) source).activity;
                    Intent intent = new Intent(activity, RequestFormActivity_.class);
                    intent.putExtra("item", item);
                    if (activity instanceof Activity) {
                        activity.startActivityForResult(intent, -1, null);
                    } else {
                        activity.startActivity(intent, null);
                    }
                }
                break;
            }
            case 1:
            {
                Object objTag = v.getTag();

                if (objTag == null) {
                    return;
                }

                GridItem gridItem = (GridItem) objTag;
                HomeFragment fragment = (HomeFragment) source;

                // Unverified guests may not open entries with a negative pid
                if (AppGlobal.mUser.isGuestUser() && AppGlobal.mUser.Stat != 1 && gridItem.pid < 0) {
                    new AlertDialog.Builder(fragment.activity)
                            .setMessage("\u8bf7\u5148\u5b8c\u6210\u7528\u6237\u8ba4\u8bc1\uff0c\u5e76\u4e14\u901a\u8fc7\u540e\u624d\u53ef\u4ee5\u64cd\u4f5c")
                            .setNegativeButton(R.string.ok, new DialogClickListener(fragment, 2)).create().show();
                } else {
                    // Dispatches on the grid item's id to its screen; ids without a case do
                    // nothing.
                    switch (gridItem.id) {
                        case 1:
                            fragment.startActivity(new Intent(fragment.activity, CaseExamineActivity_.class));
                            break;
                        case 2:
                            fragment.startActivity(new Intent(fragment.activity, Office41Activity_.class));
                            break;
                        case 3:
                            fragment.startActivity(new Intent(fragment.activity, CourtNoticeListActivity_.class));
                            break;
                        case 4:
                            fragment.startActivity(new Intent(fragment.activity, ZhenChaListActivity_.class));
                            break;
                        case 5:
                            fragment.startActivity(new Intent(fragment.activity, MyCaseListActivity_.class));
                            break;
                        case 6:
                            fragment.startActivity(new Intent(fragment.activity, JobLogListActivity_.class));
                            break;
                        case 7: {
                            Intent intent = new Intent(fragment.activity, AuditingListActivity_.class);
                            intent.putExtra("pid", gridItem.pid);
                            fragment.startActivity(intent);
                            break;
                        }
                        case 8:
                            fragment.startActivity(new Intent(fragment.activity, NoticeListActivity_.class));
                            break;
                        case 9:
                            fragment.startActivity(new Intent(fragment.activity, ScheduleListActivity_.class));
                            break;
                        case 10:
                            fragment.startActivity(new Intent(fragment.activity, UnPayCaseListActivity_.class));
                            break;
                        case 11:
                            // Guest users get the personal finance list, and all others get the
                            // full finance list.
                            fragment.startActivity(AppGlobal.mUser.isGuestUser()
                                    ? new Intent(fragment.activity, PersonalFinanceListActivity_.class)
                                    : new Intent(fragment.activity, FinanceListActivity_.class));
                            break;
                        case 12:
                            fragment.startActivity(new Intent(fragment.activity, CustomListActivity_.class));
                            break;
                        case 13:
                            fragment.startActivity(new Intent(fragment.activity, CheckinActivity_.class));
                            break;
                        case 14:
                            // Guests are switched to the host activity's tab at index 1 instead of
                            // opening contacts.
                            if (AppGlobal.mUser.isGuestUser()) {
                                fragment.activity.tabHost.setCurrentTab(1);
                                break;
                            }
                            fragment.startActivity(new Intent(fragment.activity, ContactsActivity_.class));
                            break;
                        case 15:
                            fragment.startActivity(new Intent(fragment.activity, AllCaseListActivity_.class));
                            break;
                        case 16:
                            fragment.startActivity(new Intent(fragment.activity, SuggestionListActivity_.class));
                            break;
                        case 17:
                            fragment.startActivity(new Intent(fragment.activity, MyAuditsActivity_.class));
                            break;
                        case 18:
                            fragment.startActivity(new Intent(fragment.activity, OfficialApplyActivity_.class));
                            break;
                        case 19:
                            fragment.startActivity(new Intent(fragment.activity, OfficialListActivity_.class));
                            break;
                        case 20:
                            fragment.startActivity(new Intent(fragment.activity, KnowledgeLibraryActivity_.class));
                            break;
                        case 21:
                            fragment.startActivity(new Intent(fragment.activity, XtHomeActivity_.class));
                            break;
                        case 22:
                            fragment.startActivity(new Intent(fragment.activity, AllJobLogListActivity_.class));
                            break;
                        case 23:
                            fragment.startActivity(new Intent(fragment.activity, BaohanHomeActivity_.class));
                            break;
                        case 24: {
                            HomeActivity activity = fragment.activity;
                            Intent intent = new Intent(activity, AuditingListActivity_.class);
                            // Opens the same auditing list as id 7, passing isHistory true instead
                            // of a pid.
                            intent.putExtra("isHistory", true);
                            if (activity instanceof Activity) {
                                activity.startActivityForResult(intent, -1, null);
                                break;
                            }
                            activity.startActivity(intent, null);
                            break;
                        }
                        case 25: {
                            HomeActivity activity = fragment.activity;
                            Intent intent = new Intent(activity, WebActivity_.class);
                            // The web screen receives a URL made of ServerConfig.signServer
                            // followed by a fixed h5 login route.
                            intent.putExtra("url",
                                    ServerConfig.signServer + "h5/#/pages/login/newLogin?refererApp=YOUR_REFERER_APP_ID");
                            if (activity instanceof Activity) {
                                activity.startActivityForResult(intent, -1, null);
                                break;
                            }
                            activity.startActivity(intent, null);
                            break;
                        }
                        case 26:
                            // ActivityLauncher chooses its screen from the integer argument; ids
                            // 26, 27 and 28 pass 6, 7 and 5.
                            new ActivityLauncher(fragment.activity, 6).startForResult(-1);
                            break;
                        case 27:
                            new ActivityLauncher(fragment.activity, 7).startForResult(-1);
                            break;
                        case 28:
                            new ActivityLauncher(fragment.activity, 5).startForResult(-1);
                            break;
                        case 29: {
                            // Sends a form request to the Home/HuiyiUrl endpoint. The response is
                            // handled asynchronously by BannerWebListener in its mode 1, not here.
                            AppRequest request = BillHelper.createRequest("Home/HuiyiUrl");
                            new HttpFormFuture.Builder(fragment.activity).setData(request).setListener(new BannerWebListener(fragment, 1))
                                    .execute();
                            break;
                        }
                        default:
                            break;
                    }
                }
                break;
            }
            default:{

                Object objTag = v.getTag();

                if (objTag == null) {
                    return;
                }
                GridItem toolItem = (GridItem) objTag;
                ToolsBaseFragment toolsBaseFragment = (ToolsBaseFragment) source;
                HomeActivity activity = toolsBaseFragment.activity;
                // Every tool opens in ToolWebViewActivity, which receives the tapped GridItem as
                // the toolItem extra.
                Intent intent = new Intent(activity, ToolWebViewActivity_.class);
                intent.putExtra("toolItem", toolItem);
                if (activity instanceof Activity) {
                    activity.startActivityForResult(intent, -1, null);
                } else {
                    activity.startActivity(intent, null);
                }
                break;
            }
        }
    }

    /**
     * A position is padding only when padding exists and the position is at or past the data size.
     * With 6 items and paddingCount 2, positions 6 and 7 are padding. In grid modes this reads the
     * value stored by the last getPaddingCount call.
     */
    public boolean isPaddingPosition(int position) {
        switch (viewType){
            case 0:{
                return paddingCount > 0 && position >= getDataSize() + 0;
            }
            case 1:{
                return paddingCount > 0 && position >= getDataSize() + 0;
            }
            default:{
                return paddingCount > 0 && position >= getDataSize() + 0;
            }
        }
    }

    /**
     * Grid modes only: mode 1 reads the home fragment's visibleItems, and any other mode reads the
     * tools fragment's items. In order mode the cast to ToolsBaseFragment would fail.
     */
    public GridItem getGridItem(int position) {
        switch (viewType){
            case 1:{
                return (GridItem) ((HomeFragment) source).visibleItems.get(position + 0);
            }
            default:{
                return (GridItem) ((ToolsBaseFragment)source).items.get(position + 0);
            }
        }
    }

    /**
     * Size of the current mode's backing list; a null list throws here, which is why getItemCount
     * checks orders first in order mode.
     */
    public int getDataSize() {
        switch (viewType){
            case 0:{
                return ((BaohanListFragment2) source).orders.size();
            }
            case 1:{
                return ((HomeFragment) source).visibleItems.size();
            }
            default:{
                return ((ToolsBaseFragment)source).items.size();
            }
        }
    }

    /**
     * Order mode returns the fixed paddingCount. Grid modes recompute it as the number of cells
     * needed to complete the last row of four, and store it.
     */
    public int getPaddingCount() {
        switch (viewType){
            case 0:{
                return paddingCount;
            }
            default:
            case 1:{
                paddingCount = (getDataSize() % 4) == 0 ? 0 : 4 - (getDataSize() % 4);
                return paddingCount;
            }
        }
    }
}
