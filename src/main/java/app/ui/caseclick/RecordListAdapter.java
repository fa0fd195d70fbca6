/*
 * Backs seven list screens with one BaseAdapter: kind selects the host, the list read from it, the
 * row layout and the way each record fills the row. Kinds 0 to 4 belong to CustomCaseActivity,
 * MyFinanceActivity, PersonalFinanceListActivity, ReplySuggestionActivity and
 * SuggestionListActivity, kind 5 to ZhenChaListFragment, and every other value to
 * ZhenChaSearchFragment. getCount and getItem read the host's list directly, so the adapter holds
 * no copy and shows whatever the host holds when the list view asks. getView takes its record from
 * getItem, reuses a recycled row when given one and fills its text views.
 */
package app.ui.caseclick;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import image.ImageLoader;
import app.suggestion.reply.AttachmentClickListener;
import app.util.AppUtils;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.Finance;
import com.ixrirel.elvshi.pojo.JianCha;
import com.ixrirel.elvshi.pojo.Reply;
import com.ixrirel.elvshi.pojo.Suggestion;
import com.ixrirel.elvshi.pojo.ZhenCha;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.other.CustomCaseActivity;
import com.ixrirel.elvshi.ui.activity.personal.MyFinanceActivity;
import com.ixrirel.elvshi.ui.activity.personal_edition.finance.PersonalFinanceListActivity;
import com.ixrirel.elvshi.ui.activity.suggestion.ReplySuggestionActivity;
import com.ixrirel.elvshi.ui.activity.suggestion.SuggestionListActivity;
import com.ixrirel.elvshi.ui.activity.zhencha.ZhenChaListFragment;
import com.ixrirel.elvshi.ui.activity.zhencha.ZhenChaSearchFragment;

public final class RecordListAdapter extends BaseAdapter {
    /**
     * Kind value 0, the CustomCaseActivity case list.
     */
    public static final int DEFAULT_KIND = 0;
    /**
     * Typed as Object because hosts are activities or fragments; each method casts it to the class
     * matching kind, so a mismatch throws ClassCastException.
     */
    public final Object host;
    public final int kind;

    public RecordListAdapter(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public int getCount() {
        // Kind 3 returns 0 while the suggestion or its children list is null, so an unloaded
        // suggestion gives an empty list instead of a NullPointerException; the other kinds need
        // their list to exist.
        switch (kind) {
            case 0:
                return ((CustomCaseActivity) host).items.size();
            case 1:
                return ((MyFinanceActivity) host).financeRecords.size();
            case 2:
                return ((PersonalFinanceListActivity) host).items.size();
            case 3:
                ReplySuggestionActivity host2 = (ReplySuggestionActivity) this.host;
                return host2.suggestion == null || host2.suggestion.children == null ? 0 :
                        host2.suggestion.children.size();
            case 4:
                return ((SuggestionListActivity) host).items.size();
            case 5:
                return ((ZhenChaListFragment) host).items.size();
            default:
                return ((ZhenChaSearchFragment) host).dataList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Kind 3 needs no null check here, because the list view only asks for positions below
        // getCount, which is 0 while the children are missing.
        switch (kind) {
            case 0:
                return ((CustomCaseActivity) host).items.get(position);
            case 1:
                return ((MyFinanceActivity) host).financeRecords.get(position);
            case 2:
                return ((PersonalFinanceListActivity) host).items.get(position);
            case 3:
                return ((ReplySuggestionActivity) host).suggestion.children.get(position);
            case 4:
                return ((SuggestionListActivity) host).items.get(position);
            case 5:
                return ((ZhenChaListFragment) host).items.get(position);
            default:
                return ((ZhenChaSearchFragment) host).dataList.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // Only kinds 2, 3 and 4 report the record's ID; every other kind returns 0 for each row,
        // so those IDs cannot tell rows apart.
        switch (kind) {
            default:
                return 0;
            case 2:
                return ((Finance) ((PersonalFinanceListActivity) host).items.get(position)).ID;
            case 3:
                return ((Reply) ((ReplySuggestionActivity) host).suggestion.children.get(position)).ID;
            case 4:
                return ((Suggestion) ((SuggestionListActivity) host).items.get(position)).ID;
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Each branch inflates its layout only when no recycled row is passed in, then sets every
        // field, since a reused row still shows the previous record's values.
        switch (kind) {
            case 0: {
                Case item = (Case) getItem(position);
                CustomCaseActivity host = (CustomCaseActivity) this.host;
                if (view == null) {
                    view = View.inflate(host, R.layout.item_custom_case, null);
                }
                TextView text1 = (TextView) AppUtils.findViewCached(view, R.id.text1);
                TextView text2 = (TextView) AppUtils.findViewCached(view, R.id.text2);
                TextView text3 = (TextView) AppUtils.findViewCached(view, R.id.text3);
                TextView text4 = (TextView) AppUtils.findViewCached(view, R.id.text4);
                TextView text5 = (TextView) AppUtils.findViewCached(view, R.id.text5);
                TextView text6 = (TextView) AppUtils.findViewCached(view, R.id.text6);

                // Labels run one step ahead: each BillHelper call takes the value for one view
                // plus the label of the next field, and the builder it returns carries that label
                // into the next call, ending with appendAndSetText on the last view.
                StringBuilder builder = BillHelper.setTextAndNewBuilder(text1, item.AyMake, "案号　：");
                builder = BillHelper.appendSetTextNew(builder, item.CaseID, text2, "委托人：");
                builder = BillHelper.appendSetTextNew(builder, item.Title, text3, "当事人：");
                builder = BillHelper.appendSetTextNew(builder, item.LxRen, text4, "对方当事人：");
                builder = BillHelper.appendSetTextNew(builder, item.DfTxt, text5, "主办律师：");
                BillHelper.appendAndSetText(builder, item.ZBLS, text6);
                return view;
            }
            case 1: {
                Finance item = (Finance) getItem(position);
                MyFinanceActivity host = (MyFinanceActivity) this.host;
                if (view == null) {
                    view = View.inflate(host, R.layout.item_finance_list, null);
                }
                TextView text1 = (TextView) AppUtils.findViewCached(view, R.id.text1);
                TextView text2 = (TextView) AppUtils.findViewCached(view, R.id.text2);
                TextView text3 = (TextView) AppUtils.findViewCached(view, R.id.text3);
                TextView text4 = (TextView) AppUtils.findViewCached(view, R.id.text4);
                TextView text5 = (TextView) AppUtils.findViewCached(view, R.id.text5);
                TextView text6 = (TextView) AppUtils.findViewCached(view, R.id.text6);

                // Records with an empty CaseId show a fixed label in text1 instead of CaseIdTxt.
                if (TextUtils.isEmpty(item.CaseId)) {
                    text1.setText("其它收支");
                } else {
                    text1.setText(item.CaseIdTxt);
                }
                StringBuilder builder = new StringBuilder();
                builder.append("收支人：");

                // text2 gets the payer, and the returned builder starts with the category label,
                // so text3 shows that label followed by ColName.
                builder = BillHelper.appendSetTextNew(builder, item.UName, text2, "收支类别：");
                builder.append(item.ColName);
                text3.setText(builder.toString());

                builder = new StringBuilder();
                // FCols equal to 1 picks the income label; any other value, such as 0 or 2, picks
                // the expense label, and Price follows either way.
                String name = item.FCols != 1 ? "支出(元)：" : "收入(元)：";
                builder.append(name);
                builder.append(item.Price);
                text4.setText(builder.toString());

                builder = new StringBuilder("发生日期：");
                builder = BillHelper.appendSetTextNew(builder, item.Ptime, text5, "备注：");
                BillHelper.appendAndSetText(builder, item.Make, text6);
                return view;
            }
            case 2: {
                Finance item = (Finance) getItem(position);
                PersonalFinanceListActivity host = (PersonalFinanceListActivity) this.host;
                if (view == null) {
                    view = View.inflate(host, R.layout.item_finance_list, null);
                }
                TextView text1 = (TextView) AppUtils.findViewCached(view, R.id.text1);
                TextView text2 = (TextView) AppUtils.findViewCached(view, R.id.text2);
                TextView text3 = (TextView) AppUtils.findViewCached(view, R.id.text3);
                TextView text4 = (TextView) AppUtils.findViewCached(view, R.id.text4);
                TextView text5 = (TextView) AppUtils.findViewCached(view, R.id.text5);
                TextView text6 = (TextView) AppUtils.findViewCached(view, R.id.text6);

                // text1 is hidden for an empty CaseIdTxt and made visible again otherwise, because
                // a recycled row may have been hidden for an earlier record.
                if (TextUtils.isEmpty(item.CaseIdTxt)) {
                    text1.setVisibility(View.GONE);
                } else {
                    text1.setText(item.CaseIdTxt);
                    text1.setVisibility(View.VISIBLE);
                }
                text2.setText("收支人：" + item.UName);
                StringBuilder builder = new StringBuilder();
                String name = item.FCols != 1 ? "支出(元)：" : "收入(元)：";
                builder.append(name);
                builder.append(item.Price);
                text3.setText(builder.toString());

                // The same Finance fields as kind 1, but with no category line and with the
                // payment method placed between the date and the remark.
                StringBuilder builder2 = new StringBuilder("发生日期：");
                builder2 = BillHelper.appendSetTextNew(builder2, item.Ptime, text4, "支付方式：");
                builder2 = BillHelper.appendSetTextNew(builder2, item.PayColsName, text5, "备注：");
                BillHelper.appendAndSetText(builder2, item.Make, text6);
                return view;
            }
            case 3: {
                Reply item = (Reply) getItem(position);
                ReplySuggestionActivity host = (ReplySuggestionActivity) this.host;
                if (view == null) {
                    view = View.inflate(host, R.layout.reply_suggestion_item, null);
                }
                TextView text1 = (TextView) AppUtils.findViewCached(view, R.id.text1);
                TextView text2 = (TextView) AppUtils.findViewCached(view, R.id.text2);
                LinearLayout fujian = (LinearLayout) AppUtils.findViewCached(view, R.id.fujian);
                // The poster's name and a colon are wrapped in a font tag so Html.fromHtml colours
                // them, followed by the reply text.
                text1.setText(Html.fromHtml("<font color='#1D7DAA'>" + item.Name + "：</font>" + item.Des));
                text2.setText(item.AddTime);

                // Thumbnails left on a recycled row are cleared first; otherwise a reused row
                // would keep the previous reply's attachments.
                fujian.removeAllViews();
                if (!TextUtils.isEmpty(item.FileList)) {
                    // One AttachmentClickListener, built from this adapter, the container and the
                    // reply, serves every thumbnail in the row.
                    AttachmentClickListener listener = new AttachmentClickListener(this, fujian, item);
                    for (String fujian2 : item.getFujians()) {
                        ImageView imageView = new ImageView(host);
                        // Each thumbnail is a host.flag by host.flag square with host.counter as
                        // its right margin, loaded from the attachment string.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(host.flag, host.flag);
                        params.rightMargin = host.counter;
                        fujian.addView(imageView, params);
                        imageView.setOnClickListener(listener);
                        ImageLoader.display(imageView, fujian2);
                    }
                }
                return view;
            }
            case 4: {
                Suggestion item = (Suggestion) getItem(position);
                SuggestionListActivity host = (SuggestionListActivity) this.host;
                if (view == null) {
                    view = View.inflate(host, R.layout.item_suggestion_list, null);
                }
                TextView text1 = (TextView) AppUtils.findViewCached(view, R.id.text1);
                TextView text2 = (TextView) AppUtils.findViewCached(view, R.id.text2);
                TextView text3 = (TextView) AppUtils.findViewCached(view, R.id.text3);
                TextView text4 = (TextView) AppUtils.findViewCached(view, R.id.text4);
                TextView text5 = (TextView) AppUtils.findViewCached(view, R.id.text5);
                TextView text6 = (TextView) AppUtils.findViewCached(view, R.id.text6);
                ImageView image = (ImageView) AppUtils.findViewCached(view, R.id.image);

                SuggestionListActivity.setLabelValue(host, text1, "客户名称", item.CustName);
                SuggestionListActivity.setLabelValue(host, text2, "手机号码", item.Mobile);
                SuggestionListActivity.setLabelValue(host, text3, "相关案件", item.CaseIdTxt);
                text4.setText(item.Title);
                text5.setText(item.AddTime);
                // HfCount is formatted with %d, e.g. a count of 3 shows as 3 inside the full-width
                // parentheses.
                text6.setText(String.format("回复（%d）", item.HfCount));
                // The image marks records whose Stat is 0; for any other value it becomes
                // INVISIBLE, which keeps its space so the row layout does not shift.
                image.setVisibility(item.Stat == 0 ? View.VISIBLE : View.INVISIBLE);
                return view;
            }
            case 5: {
                JianCha item = (JianCha) getItem(position);
                ZhenChaListFragment host = (ZhenChaListFragment) this.host;
                if (view == null) {
                    // A fragment is not a Context, so the layout is inflated with the fragment's
                    // activity field.
                    view = View.inflate(host.activity, R.layout.item_jiancha_list, null);
                }
                TextView text1 = (TextView) AppUtils.findViewCached(view, R.id.text1);
                TextView text2 = (TextView) AppUtils.findViewCached(view, R.id.text2);
                TextView text3 = (TextView) AppUtils.findViewCached(view, R.id.text3);
                TextView text4 = (TextView) AppUtils.findViewCached(view, R.id.text4);
                TextView text5 = (TextView) AppUtils.findViewCached(view, R.id.text5);
                TextView text6 = (TextView) AppUtils.findViewCached(view, R.id.text6);

                // text2 is the office line: after its label come Province, Capital and City with
                // no separators, then a fixed suffix.
                StringBuilder builder = BillHelper.setTextAndNewBuilder(text1, item.CaseIdTxt, "办案机关：");
                builder.append(item.Province);
                builder.append(item.Capital);
                builder.append(item.City);
                builder.append("检察院");
                text2.setText(builder.toString());

                builder = new StringBuilder("部门：");
                builder = BillHelper.appendSetTextNew(builder, item.BuMen, text3, "承办人：");
                builder = BillHelper.appendSetTextNew(builder, item.LxRen, text4, "联系电话：");
                builder = BillHelper.appendSetTextNew(builder, item.Phone, text5, "审查起诉日期：");
                // The review period is the start date, a hyphen, then the end date, which
                // appendAndSetText appends before setting text6.
                builder.append(item.ScBegDate);
                builder.append("-");

                BillHelper.appendAndSetText(builder, item.ScEndDate, text6);
                return view;
            }
            default: {
                // Any kind above 5 lands here and renders ZhenCha records with seven text views.
                ZhenCha item = (ZhenCha) getItem(position);
                ZhenChaSearchFragment host = (ZhenChaSearchFragment) this.host;
                if (view == null) {
                    view = View.inflate(host.activity, R.layout.item_zhencha_list, null);
                }
                TextView text1 = (TextView) AppUtils.findViewCached(view, R.id.text1);
                TextView text2 = (TextView) AppUtils.findViewCached(view, R.id.text2);
                TextView text3 = (TextView) AppUtils.findViewCached(view, R.id.text3);
                TextView text4 = (TextView) AppUtils.findViewCached(view, R.id.text4);
                TextView text5 = (TextView) AppUtils.findViewCached(view, R.id.text5);
                TextView text6 = (TextView) AppUtils.findViewCached(view, R.id.text6);
                TextView text7 = (TextView) AppUtils.findViewCached(view, R.id.text7);

                // Same office prefix as kind 5 but without the suffix; Title then goes to text2,
                // and the chain continues down to text7.
                StringBuilder builder = BillHelper.setTextAndNewBuilder(text1, item.CaseIdTxt, "办案机关：");
                builder.append(item.Province);
                builder.append(item.Capital);
                builder.append(item.City);

                builder = BillHelper.appendSetTextNew(builder, item.Title, text2, "侦查案号：");
                builder = BillHelper.appendSetTextNew(builder, item.ZhenChaNums, text3, "部门：");
                builder = BillHelper.appendSetTextNew(builder, item.BuMen, text4, "承办人：");
                builder = BillHelper.appendSetTextNew(builder, item.LxRen, text5, "刑拘时间：");
                builder = BillHelper.appendSetTextNew(builder, item.XjDate, text6, "逮捕时间：");

                BillHelper.appendAndSetText(builder, item.DbDate, text7);
                return view;
            }
        }
    }
}
