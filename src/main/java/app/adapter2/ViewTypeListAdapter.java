/*
 * Drives many different list screens from one BaseAdapter. The constructor stores a host screen
 * and an integer selector, and each adapter method switches on that selector to cast the host to
 * one screen class and read that screen's list field. getCount and getItem read the same field for
 * a given selector. getView fetches its row object through getItem, inflates that selector's row
 * layout when no recycled view is passed in, and then fills the text and image views, in several
 * cases through the private bind helpers. Selector 6 has two row layouts, kept apart by
 * getItemViewType and getViewTypeCount, and selector 3 resets its host's selection on every
 * data-change notification.
 */
package app.adapter2;

import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.dao.table.PublicContacts;
import com.ixrirel.elvshi.pojo.Bill;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.CaseFile;
import com.ixrirel.elvshi.pojo.CooperationChatMessage;
import com.ixrirel.elvshi.pojo.CooperationLawyer;
import com.ixrirel.elvshi.pojo.CooperationTask;
import com.ixrirel.elvshi.pojo.CourtNotice;
import com.ixrirel.elvshi.pojo.Custom;
import com.ixrirel.elvshi.pojo.Finance;
import com.ixrirel.elvshi.pojo.JianCha;
import com.ixrirel.elvshi.pojo.JobLog;
import com.ixrirel.elvshi.pojo.Knowledge;
import com.ixrirel.elvshi.pojo.Lawyer;
import com.ixrirel.elvshi.pojo.Notice;
import com.ixrirel.elvshi.pojo.OfficialRecord;
import com.ixrirel.elvshi.pojo.ShenCha;
import com.ixrirel.elvshi.pojo.ZhenCha;
import com.ixrirel.elvshi.ui.activity.allcase.AllCaseListActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.bill.BillSearchActivity;
import com.ixrirel.elvshi.ui.activity.checkin.CheckinUserActivity;
import com.ixrirel.elvshi.ui.activity.checkin.WeiTiaoActivity;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContactsCategoryActivity;
import com.ixrirel.elvshi.ui.activity.cooperation.ChatListActivity;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationChatActivity;
import com.ixrirel.elvshi.ui.activity.cooperation.LawyerListFragment;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationTaskListFragment;
import com.ixrirel.elvshi.ui.activity.court.notice.CourtNoticeListActivity;
import com.ixrirel.elvshi.ui.activity.finance.FinanceListActivity;
import com.ixrirel.elvshi.ui.activity.library.KnowledgeSearchActivity;
import com.ixrirel.elvshi.ui.activity.mycase.MyCaseListActivity;
import com.ixrirel.elvshi.ui.activity.mycase.UnPayCaseListActivity;
import com.ixrirel.elvshi.ui.activity.notice.NoticeListActivity;
import com.ixrirel.elvshi.ui.activity.office.CaseExamineActivity;
import com.ixrirel.elvshi.ui.activity.office.CustomerListFragment;
import com.ixrirel.elvshi.ui.activity.office.Office61Activity;
import com.ixrirel.elvshi.ui.activity.official.OfficialListActivity;
import com.ixrirel.elvshi.ui.activity.other.CaseBillActivity;
import com.ixrirel.elvshi.ui.activity.other.CaseCourtActivity;
import com.ixrirel.elvshi.ui.activity.other.CaseFileDetailActivity;
import com.ixrirel.elvshi.ui.activity.other.CaseFinanceActivity;
import com.ixrirel.elvshi.ui.activity.other.CaseJianchaActivity;
import com.ixrirel.elvshi.ui.activity.other.CaseJobLogActivity;
import com.ixrirel.elvshi.ui.activity.other.CaseZhenchaActivity;

import avatar.AvatarModel;
import compat.AppConstants;
import cooperation.CooperationPublishDetailActivity;
import cooperation.CooperationPublishListActivity;
import image.ImageLoader;
import app.knowledge.KnowledgeListBaseFragment;
import app.knowledge.ShareKnowledgeListBaseFragment;
import compat.ColorResolver;
import transform.CircleTransform;
import app.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method keys on viewType, so the host must be an instance of the class that the selector's
 * branch casts to, or the first cast throws ClassCastException. Both fields are final, so this
 * pairing is fixed when the adapter is built and cannot be switched later.
 */
public final class ViewTypeListAdapter extends BaseAdapter
{
	/**
	 * The screen that owns the row data. Its runtime class decides which list field is read. For
	 * fragment hosts, that object's activity field also serves as the context for inflating rows
	 * and loading images.
	 */
	public final Object host;
	/**
	 * Selects the data source, the row layout and the id and view-type rules. Values 0 to 28 each
	 * have their own getView case, and any other value falls to the default branches, which treat
	 * the host as a CaseZhenchaActivity.
	 */
	public final int    viewType;

	/**
	 * Any int is accepted here, so an unlisted selector is only noticed when the default branches
	 * cast the host.
	 */
	public ViewTypeListAdapter(Object paramObject, int paramInt)
	{
		viewType = paramInt;
		host = paramObject;
	}

	/**
	 * Binds selector 21. It uses the same layout and field sequence as selector 19 in getView, and
	 * only the host class used as the inflation context differs. In each helper chain, the label
	 * passed as the last argument of one call introduces the value of the next call on the same
	 * builder. That is why each label string sits one call ahead of the value it heads, and why
	 * the final appendAndSetText call takes no label.
	 */
	private View bindShenCha(int position, View view)
	{
		ShenCha shenCha = (ShenCha) getItem(position);
		// A view is inflated only when the list view hands over no recycled row. Otherwise the old
		// row is reused and every text view below is rebound for the new item.
		if (view == null) view = View.inflate((Office61Activity) host, R.layout.item_office61, null);
		TextView text1 = (TextView) AppUtils.findViewCached(view, R.id.text1);
		TextView text2 = (TextView) AppUtils.findViewCached(view, R.id.text2);
		TextView text3 = (TextView) AppUtils.findViewCached(view, R.id.text3);
		TextView text4 = (TextView) AppUtils.findViewCached(view, R.id.text4);
		TextView text5 = (TextView) AppUtils.findViewCached(view, R.id.text5);
		TextView text6 = (TextView) AppUtils.findViewCached(view, R.id.text6);

		// Trace of the chain: AyMake goes to text1, and the returned builder starts with the
		// case-number label. CaseIDS is then appended to that builder for text2, and the call
		// leaves the client label waiting for WtrTxt in the next call.
		StringBuilder string = BillHelper.appendSetTextNew(BillHelper.setTextAndNewBuilder(text1, shenCha.AyMake, "案　　　号："), shenCha.CaseIDS, text2, "委　托　人：");
		string = BillHelper.appendSetTextNew(string, shenCha.WtrTxt, text3, "当　事　人：");
		string = BillHelper.appendSetTextNew(string, shenCha.LxRen, text4, "对方当事人：");
		string = BillHelper.appendSetTextNew(string, shenCha.DfdsrTxt, text5, "主办律师　：");
		BillHelper.appendAndSetText(string, shenCha.Lawyer, text6);
		return view;
	}

	/**
	 * Binds selector 22. Unlike bindShenCha, the chain starts from a builder that already holds
	 * the first label, so all seven text views show a label followed by a value. The chain ends
	 * with StatName in text7.
	 */
	private View bindOfficialRecord(int position, View view)
	{
		OfficialRecord officialRecord = (OfficialRecord) getItem(position);
		if (view == null) view = View.inflate((OfficialListActivity) host, R.layout.item_my_officiallist, null);
		TextView text1 = (TextView) AppUtils.findViewCached(view, R.id.text1);
		TextView text2 = (TextView) AppUtils.findViewCached(view, R.id.text2);
		TextView text3 = (TextView) AppUtils.findViewCached(view, R.id.text3);
		TextView text4 = (TextView) AppUtils.findViewCached(view, R.id.text4);
		TextView text5 = (TextView) AppUtils.findViewCached(view, R.id.text5);
		TextView text6 = (TextView) AppUtils.findViewCached(view, R.id.text6);
		TextView text7 = (TextView) AppUtils.findViewCached(view, R.id.text7);

		// The first value, CaseOffIdTxt, needs a prefilled builder because no earlier call
		// supplies its label.
		StringBuilder string = BillHelper.appendSetTextNew(new StringBuilder("函号/编号："), officialRecord.CaseOffIdTxt, text1, "案号：");
		string = BillHelper.appendSetTextNew(string, officialRecord.CaseIDTxt, text2, "领用人：");
		string = BillHelper.appendSetTextNew(string, officialRecord.UName, text3, "收函方/委托人：");
		string = BillHelper.appendSetTextNew(string, officialRecord.Title, text4, "用印事项：");
		string = BillHelper.appendSetTextNew(string, officialRecord.SColsTxt, text5, "领用日期：");
		string = BillHelper.appendSetTextNew(string, officialRecord.STime, text6, "审批状态：");
		BillHelper.appendAndSetText(string, officialRecord.StatName, text7);
		return view;
	}

	/**
	 * Binds selector 24. It shows the same fields in the same order as selector 11 in getView, but
	 * has no bell icon and no colour switch, and it uses the CaseCourtActivity host as its
	 * context.
	 */
	private View bindCourtNotice(int position, View view)
	{
		CourtNotice courtNotice = (CourtNotice) getItem(position);
		if (view == null) view = View.inflate((CaseCourtActivity) host, R.layout.item_case_court, null);
		TextView text1 = (TextView) AppUtils.findViewCached(view, R.id.text1);
		TextView text2 = (TextView) AppUtils.findViewCached(view, R.id.text2);
		TextView text3 = (TextView) AppUtils.findViewCached(view, R.id.text3);
		TextView text4 = (TextView) AppUtils.findViewCached(view, R.id.text4);
		TextView text5 = (TextView) AppUtils.findViewCached(view, R.id.text5);
		TextView text6 = (TextView) AppUtils.findViewCached(view, R.id.text6);
		TextView text7 = (TextView) AppUtils.findViewCached(view, R.id.text7);
		TextView text8 = (TextView) AppUtils.findViewCached(view, R.id.text8);
		TextView text9 = (TextView) AppUtils.findViewCached(view, R.id.text9);
		// Title is set directly because it has no label. The label chain begins with the next text
		// view.
		text1.setText(courtNotice.Title);
		StringBuilder string = BillHelper.appendSetTextNew(BillHelper.setTextAndNewBuilder(text2, courtNotice.CaseIdTxt, "委 托 人："), courtNotice.WtrTxt, text3, "受理法院：");
		string = BillHelper.appendSetTextNew(string, courtNotice.FaYuan, text4, "立案时间：");
		string = BillHelper.appendSetTextNew(string, courtNotice.LiAnDate, text5, "开庭时间：");
		string = BillHelper.appendSetTextNew(string, courtNotice.KaiTingDate, text6, "上诉时间：");
		string = BillHelper.appendSetTextNew(string, courtNotice.ShangSuDate, text7, "宣判时间：");
		string = BillHelper.appendSetTextNew(string, courtNotice.XuanPanDate, text8, "备　　注：");
		BillHelper.appendAndSetText(string, courtNotice.Des, text9);
		return view;
	}

	/**
	 * Binds selector 25, where each row only shows the file name.
	 */
	private View bindCaseFile(int position, View view)
	{
		CaseFile caseFile = (CaseFile) getItem(position);
		if (view == null) view = View.inflate((CaseFileDetailActivity) host, R.layout.item_case_file, null);
		TextView text = (TextView) AppUtils.findViewCached(view, R.id.text1);
		text.setText(caseFile.FileName);
		return view;
	}

	/**
	 * Binds selector 26. text3 receives the builder that ends with the date label and Ptime. text4
	 * shows a direction label chosen by FCols, followed by Price. text5 and text6 come from a
	 * second chain for the payment method and the person.
	 */
	private View bindFinance(int position, View view)
	{
		Finance finance = (Finance) getItem(position);
		if (view == null) view = View.inflate((CaseFinanceActivity) host, R.layout.item_case_finance, null);
		TextView text1 = (TextView) AppUtils.findViewCached(view, R.id.text1);
		TextView text2 = (TextView) AppUtils.findViewCached(view, R.id.text2);
		TextView text3 = (TextView) AppUtils.findViewCached(view, R.id.text3);
		TextView text4 = (TextView) AppUtils.findViewCached(view, R.id.text4);
		TextView text5 = (TextView) AppUtils.findViewCached(view, R.id.text5);
		TextView text6 = (TextView) AppUtils.findViewCached(view, R.id.text6);
		// The two nested calls fill text1 and text2. Their result still holds the date label, so
		// appending Ptime completes the text for text3.
		text3.setText(BillHelper.appendSetTextNew(BillHelper.appendSetTextNew(new StringBuilder("收支类别："), finance.ColName, text1, "费用类型："), finance.MoneyType, text2, "收支日期：")
				.append(finance.Ptime).toString());
		// Only FCols equal to 1 picks the income label, and any other value, including 0 or 2,
		// picks the expense label. For example, FCols 2 with Price 300 shows the expense label
		// followed by 300.
		String string = finance.FCols == 1 ? "收入(元)：" : "支出(元)：";
		text4.setText(string + finance.Price);
		StringBuilder builder = BillHelper.appendSetTextNew(new StringBuilder("支付方式："), finance.PayColsName, text5, "收支人：");
		BillHelper.appendAndSetText(builder, finance.UName, text6);
		return view;
	}

	/**
	 * Binds selector 27. The first builder is reused for the office line and then emptied, so the
	 * department chain starts on a fresh buffer.
	 */
	private View bindJianCha(int index, View view)
	{
		JianCha jianCha = (JianCha) getItem(index);
		if (view == null) view = View.inflate((CaseJianchaActivity) host, R.layout.item_jiancha_list, null);

		TextView text1 = (TextView) AppUtils.findViewCached(view, R.id.text1);
		TextView text2 = (TextView) AppUtils.findViewCached(view, R.id.text2);
		TextView text3 = (TextView) AppUtils.findViewCached(view, R.id.text3);
		TextView text4 = (TextView) AppUtils.findViewCached(view, R.id.text4);
		TextView text5 = (TextView) AppUtils.findViewCached(view, R.id.text5);
		TextView text6 = (TextView) AppUtils.findViewCached(view, R.id.text6);
		StringBuilder builder = BillHelper.setTextAndNewBuilder(text1, jianCha.CaseIdTxt, "办案机关：");
		// Province, Capital and City are joined with no separator and followed by a fixed suffix,
		// so text2 reads as one continuous office name after the label.
		builder.append(jianCha.Province).append(jianCha.Capital).append(jianCha.City).append("检察院");
		// Concatenating with an empty string gives text2 its own String copy. That copy is why the
		// setLength(0) that follows can clear the builder without changing what text2 shows.
		text2.setText("" + builder);
		builder.setLength(0);

		builder.append("部门：");
		builder = BillHelper.appendSetTextNew(builder, jianCha.BuMen, text3, "承办人：");
		builder = BillHelper.appendSetTextNew(builder, jianCha.LxRen, text4, "联系电话：");
		builder = BillHelper.appendSetTextNew(builder, jianCha.Phone, text5, "审查起诉日期：");
		// The start and end dates share one builder with a hyphen between them, so text6 shows a
		// range such as the start date, a dash, and then the end date.
		builder.append(jianCha.ScBegDate).append("-");
		BillHelper.appendAndSetText(builder, jianCha.ScEndDate, text6);
		return view;
	}

	/**
	 * Binds selector 28, the work-log rows. text3 shows a case line, a customer line or nothing,
	 * and text4 shows the duration formatted from a minute count.
	 */
	private View bindJobLog(int paramInt, View paramView)
	{
		CaseJobLogActivity activity = (CaseJobLogActivity) host;
		JobLog log = (JobLog) getItem(paramInt);

		View view = paramView;
		if (paramView == null)
			view = View.inflate(activity, R.layout.item_case_joblog, null);
		TextView text1 = (TextView) AppUtils.findViewCached(view, R.id.text1);
		TextView text2 = (TextView) AppUtils.findViewCached(view, R.id.text2);
		TextView text3 = (TextView) AppUtils.findViewCached(view, R.id.text3);
		TextView text4 = (TextView) AppUtils.findViewCached(view, R.id.text4);
		TextView text5 = (TextView) AppUtils.findViewCached(view, R.id.text5);
		TextView text6 = (TextView) AppUtils.findViewCached(view, R.id.text6);
		text1.setText(log.BegTime);
		// The two category names are joined by a single space into text2.
		BillHelper.appendAndSetText(new StringBuilder().append(log.ColsName).append(
				" "), log.ColsName2, text2);
		// CaseId decides whether the case line is shown, but the line displays CaseIDTxt. A
		// customer line is used only when CaseId is empty, and text3 is hidden when both are
		// empty. Because every branch sets visibility, a recycled row that was hidden before
		// becomes visible again.
		if (!TextUtils.isEmpty(log.CaseId)) {
			text3.setVisibility(View.VISIBLE);
			BillHelper.appendAndSetText(new StringBuilder("案件："), log.CaseIDTxt, text3);
		} else if (!TextUtils.isEmpty(log.CustName)) {
			text3.setVisibility(View.VISIBLE);
			BillHelper.appendAndSetText(new StringBuilder("客户："), log.CustName, text3);
		} else {
			text3.setVisibility(View.GONE);
		}
		// LongTime is split into whole hours and leftover minutes, so 135 becomes 2:15. The %d
		// pattern has no zero padding, so 65 shows as 1:5 and 60 as 1:0.
		text4.setText(String.format("工作时长：%d:%d", new Object[]{Integer.valueOf(log.LongTime / 60), Integer.valueOf(log.LongTime % 60)}));
		BillHelper.appendAndSetText(new StringBuilder("工作描述："), log.Des, text5);
		// Only OpenStat equal to 1 gives the public label, and every other value gives the
		// not-public label.
		text6.setText(log.OpenStat == 1 ? "公开状态：已公开" : "公开状态：未公开");
		return view;
	}

	/**
	 * Binds the default selector. text2 receives the office label, Province, Capital and City, and
	 * then Title, all in one run with no separators. This happens because Title is appended to the
	 * same builder before the call sets text2.
	 */
	private View bindZhenCha(int paramInt, View paramView)
	{
		CaseZhenchaActivity activity = (CaseZhenchaActivity) host;
		ZhenCha zhenCha = (ZhenCha) getItem(paramInt);
		View view = paramView;
		if (paramView == null)
			view = View.inflate(activity, R.layout.item_zhencha_list, null);
		TextView text1 = (TextView) AppUtils.findViewCached(view, R.id.text1);
		TextView text2 = (TextView) AppUtils.findViewCached(view, R.id.text2);
		TextView text3 = (TextView) AppUtils.findViewCached(view, R.id.text3);
		TextView text4 = (TextView) AppUtils.findViewCached(view, R.id.text4);
		TextView text5 = (TextView) AppUtils.findViewCached(view, R.id.text5);
		TextView text6 = (TextView) AppUtils.findViewCached(view, R.id.text6);
		TextView text7 = (TextView) AppUtils.findViewCached(view, R.id.text7);
		StringBuilder localStringBuilder = BillHelper.setTextAndNewBuilder(text1, zhenCha.CaseIdTxt, "办案机关：");
		localStringBuilder.append(zhenCha.Province).append(zhenCha.Capital).append(zhenCha.City);
		localStringBuilder = BillHelper.appendSetTextNew(localStringBuilder, zhenCha.Title, text2, "侦查案号：");
		localStringBuilder = BillHelper.appendSetTextNew(localStringBuilder, zhenCha.ZhenChaNums, text3, "部门：");
		localStringBuilder = BillHelper.appendSetTextNew(localStringBuilder, zhenCha.BuMen, text4, "承办人：");
		localStringBuilder = BillHelper.appendSetTextNew(localStringBuilder, zhenCha.LxRen, text5, "刑拘时间：");
		localStringBuilder = BillHelper.appendSetTextNew(localStringBuilder, zhenCha.XjDate, text6, "逮捕时间：");
		BillHelper.appendAndSetText(localStringBuilder, zhenCha.DbDate, text7);
		return view;
	}

	/**
	 * Each branch must read the same list field as the matching getItem branch. Otherwise the list
	 * view could ask getItem for positions that its list does not hold.
	 */
	@Override
	public final int getCount()
	{
		switch (viewType)
		{
			default:
			return ((CaseZhenchaActivity) host).items.size();

			case 0:
			return ((AllCaseListActivity) host).items.size();

			case 1:
			return ((BillSearchActivity) host).bills.size();

			case 2:
			return ((CheckinUserActivity) host).users.size();

			case 3:
			{
				WeiTiaoActivity activity = (WeiTiaoActivity) host;
				// A null result list counts as zero rows, so the list view never calls getItem or
				// getView for this selector until results is set.
				if (activity.results == null)
					return 0;
				return activity.results.size();
			}

			case 4:
			return ((PublicContactsCategoryActivity) host).categories.size();

			case 5:
			return ((ChatListActivity) host).lawyers.size();

			case 6:
			return ((CooperationChatActivity) host).messages.size();

			case 7:
			return ((LawyerListFragment) host).items.size();

			case 8:
			return ((CooperationTaskListFragment) host).items.size();

			case 9:
			return ((CooperationPublishListActivity) host).items.size();

			case 10:
			return ((CooperationPublishDetailActivity) host).items.size();

			case 11:
			return ((CourtNoticeListActivity) host).items.size();

			case 12:
			return ((FinanceListActivity) host).items.size();

			case 13:
			return ((KnowledgeListBaseFragment) host).items.size();

			case 14:
			return ((ShareKnowledgeListBaseFragment) host).items.size();

			case 15:
			return ((KnowledgeSearchActivity) host).results.size();

			case 16:
			return ((MyCaseListActivity) host).adapterData.size();

			case 17:
			return ((UnPayCaseListActivity) host).adapterData.size();

			case 18:
			return ((NoticeListActivity) host).items.size();

			case 19:
			return ((CaseExamineActivity) host).items.size();

			case 20:
			return ((CustomerListFragment) host).items.size();

			case 21:
			return ((Office61Activity) host).items.size();

			case 22:
			return ((OfficialListActivity) host).caseList.size();

			case 23:
			return ((CaseBillActivity) host).items.size();

			case 24:
			return ((CaseCourtActivity) host).items.size();

			case 25:
			return ((CaseFileDetailActivity) host).items.size();

			case 26:
			return ((CaseFinanceActivity) host).items.size();

			case 27:
			return ((CaseJianchaActivity) host).items.size();

			case 28:
			return ((CaseJobLogActivity) host).items.size();

		}
	}

	/**
	 * Positions come from the list view and stay below the count that getCount last reported. If a
	 * host list shrinks without notifyDataSetChanged, List.get can throw
	 * IndexOutOfBoundsException.
	 */
	@Override
	public final Object getItem(int index)
	{
		switch (viewType)
		{
			default:
			return ((CaseZhenchaActivity) host).items.get(index);

			case 0:
			return ((AllCaseListActivity) host).items.get(index);

			case 1:
			return ((BillSearchActivity) host).bills.get(index);

			case 2:
			return ((CheckinUserActivity) host).users.get(index);

			case 3:
			return ((WeiTiaoActivity) host).results.get(index);

			case 4:
			return ((PublicContactsCategoryActivity) host).categories.get(index);

			case 5:
			return ((ChatListActivity) host).lawyers.get(index);

			case 6:
			return ((CooperationChatActivity) host).messages.get(index);

			case 7:
			return ((LawyerListFragment) host).items.get(index);

			case 8:
			return ((CooperationTaskListFragment) host).items.get(index);

			case 9:
			return ((CooperationPublishListActivity) host).items.get(index);

			case 10:
			return ((CooperationPublishDetailActivity) host).items.get(index);

			case 11:
			return ((CourtNoticeListActivity) host).items.get(index);

			case 12:
			return ((FinanceListActivity) host).items.get(index);

			case 13:
			return ((KnowledgeListBaseFragment) host).items.get(index);

			case 14:
			return ((ShareKnowledgeListBaseFragment) host).items.get(index);

			case 15:
			return ((KnowledgeSearchActivity) host).results.get(index);

			case 16:
			return ((MyCaseListActivity) host).adapterData.get(index);

			case 17:
			return ((UnPayCaseListActivity) host).adapterData.get(index);

			case 18:
			return ((NoticeListActivity) host).items.get(index);

			case 19:
			return ((CaseExamineActivity) host).items.get(index);

			case 20:
			return ((CustomerListFragment) host).items.get(index);

			case 21:
			return ((Office61Activity) host).items.get(index);

			case 22:
			return ((OfficialListActivity) host).caseList.get(index);

			case 23:
			return ((CaseBillActivity) host).items.get(index);

			case 24:
			return ((CaseCourtActivity) host).items.get(index);

			case 25:
			return ((CaseFileDetailActivity) host).items.get(index);

			case 26:
			return ((CaseFinanceActivity) host).items.get(index);

			case 27:
			return ((CaseJianchaActivity) host).items.get(index);

			case 28:
			return ((CaseJobLogActivity) host).items.get(index);

		}
	}

	/**
	 * Only selectors 1, 4, 6 and 28 return a per-row id, and every other selector, including
	 * unlisted values, returns 0 for all rows. hasStableIds is not overridden, so BaseAdapter's
	 * default of false still applies.
	 */
	@Override
	public final long getItemId(int paramInt)
	{
		switch (this.viewType)
		{
			default:
			case 0:
			case 2:
			case 3:
			case 5:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			return 0L;

			case 1:
			// The Bill object's hashCode is widened from int to long, so the id follows whatever
			// equality Bill defines.
			return getItem(paramInt).hashCode();

			case 4:
			// The position itself is used as the id, so a category's id changes whenever rows
			// shift.
			return paramInt;
			case 6:
			// The message list is read directly, which gives the same element as getItem for
			// selector 6. The id is the message's ID field.
			return ((CooperationChatMessage) ((CooperationChatActivity) host).messages.get(paramInt)).ID;

			case 28:
			// Uses the JobLog's own ID, read from the same list that getItem uses for selector 28.
			return ((JobLog) ((CaseJobLogActivity) host).items.get(paramInt)).ID;
		}
	}

	/**
	 * Only selector 6 produces more than one row type, and every other selector uses BaseAdapter's
	 * default of 0. The values returned here must stay below getViewTypeCount, which is 2 for this
	 * selector.
	 */
	@Override
	public final int getItemViewType(int paramInt)
	{
		switch (this.viewType)
		{
			default:
			return super.getItemViewType(paramInt);
			// The case 6 label has no body, so control leaves the switch and runs the comparison
			// below, while every other selector returns in default.
			case 6:
		}
		// Messages from the current lawyer use type 0, all others type 1
		CooperationChatActivity activity = (CooperationChatActivity) host;
		Object view = (CooperationChatMessage)activity.messages.get(paramInt);
		// Uid is turned into a string by concatenation before it is compared with lawyerId. For
		// example, Uid 42 and lawyerId "42" give type 0, and Uid 7 gives type 1.
		if (!activity.lawyerId.equals("" + ((CooperationChatMessage) view).Uid))
			return 1;
		return 0;
	}

	/**
	 * Cases that end in break fall through to the return at the end of the method. The location
	 * case and the cases handed to bind helpers return directly. Case labels are not in numeric
	 * order, but each of 0 to 28 has exactly one case.
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		switch (viewType)
		{
			case 0:
			{
				Case case0 = (Case) getItem(position);
				// Selector 0 shares the row layout and field sequence with selector 16, and only
				// the host class differs.
				if (view == null) view = View.inflate((AllCaseListActivity) host, R.layout.item_my_caselist, null);
				TextView text1 = (TextView) AppUtils.findViewCached(view, R.id.text1);
				TextView text2 = (TextView) AppUtils.findViewCached(view, R.id.text2);
				TextView text3 = (TextView) AppUtils.findViewCached(view, R.id.text3);
				TextView text4 = (TextView) AppUtils.findViewCached(view, R.id.text4);
				TextView text5 = (TextView) AppUtils.findViewCached(view, R.id.text5);
				TextView text6 = (TextView) AppUtils.findViewCached(view, R.id.text6);
				TextView text7 = (TextView) AppUtils.findViewCached(view, R.id.text7);
				StringBuilder string = BillHelper.appendSetTextNew(BillHelper.setTextAndNewBuilder(
						text1, case0.AyMake, "案号　："), case0.CaseID, text2, "委托人：");
				string = BillHelper.appendSetTextNew(string, case0.Title, text3, "当事人：");
				string = BillHelper.appendSetTextNew(string, case0.LxRen, text4, "对方当事人：");
				string = BillHelper.appendSetTextNew(string, case0.DfTxt, text5, "主办律师：");
				string = BillHelper.appendSetTextNew(string, case0.ZBLS, text6, "收案状态：");
				// The status name is appended to the final label, and the whole text goes through
				// Html.fromHtml. Any markup in the joined fields or the status name is therefore
				// rendered rather than shown as literal tags.
				string.append(case0.getStatName());
				text7.setText(Html.fromHtml(string.toString()));
			}
			break;

			case 1:
			{
				// Selector 1 binds invoice search rows. The first chain fills text1 to text4, and
				// a second chain fills the date and status lines.
				Bill bill = (Bill) getItem(position);
				if (view == null) view = View.inflate((BillSearchActivity) host, R.layout.item_bill_list, null);
				TextView textView1 = (TextView) AppUtils.findViewCached(view, R.id.text1);
				TextView textView2 = (TextView) AppUtils.findViewCached(view, R.id.text2);
				TextView textView3 = (TextView) AppUtils.findViewCached(view, R.id.text3);
				TextView textView4 = (TextView) AppUtils.findViewCached(view, R.id.text4);
				TextView textView5 = (TextView) AppUtils.findViewCached(view, R.id.text5);
				TextView textView6 = (TextView) AppUtils.findViewCached(view, R.id.text6);
				StringBuilder string0 = BillHelper.setTextAndNewBuilder(textView1, bill.CaseIdTxt, "发票类型：");
				string0 = BillHelper.appendSetTextNew(string0, bill.BillColsName, textView2, "发票抬头：");
				string0 = BillHelper.appendSetTextNew(string0, bill.BTitle, textView3, "发票金额：");
				// The amount is appended after the amount label left by the previous call, and the
				// finished text goes to textView4 directly.
				string0 = string0.append(bill.Price);
				textView4.setText(string0.toString());
				string0 = BillHelper.appendSetTextNew(new StringBuilder("申请日期："), bill.Addtime, textView5, "开票状态：");
				BillHelper.appendAndSetText(string0, bill.StatName, textView6);
				BillSearchActivity bs = (BillSearchActivity)this.host;
				// The host's status hook runs after appendAndSetText has written textView6, so
				// whatever it changes on that view is applied last.
				bs.setBillStatusText(textView6, bill);
			}
			break;

			case 3:
			{
				// Selector 3 rows are raw JSONObjects from the host's results list, with no
				// mapping to a model class.
				JSONObject json = (JSONObject) getItem(position);
				if (view == null) view = View.inflate((WeiTiaoActivity) host, R.layout.item_location_weitiao, null);
				TextView tv1 = (TextView) AppUtils.findViewCached(view, R.id.text1);
				TextView tv2 = (TextView) AppUtils.findViewCached(view, R.id.text2);
				ImageView iv = (ImageView) AppUtils.findViewCached(view, R.id.radioButton);
				// A missing "name" or "formatAddress" throws JSONException, which is printed.
				// The text views are then cleared, so a recycled row does not show the previous
				// entry.
				try {
					String name = json.getString("name");
					String formatAddress = json.getString("formatAddress");
					tv1.setText(name);
					tv2.setText(formatAddress);
				} catch (JSONException e) {
					e.printStackTrace();
					tv1.setText("");
					tv2.setText("");
				}
				// The radio icon shows only on the row whose position equals the host's
				// selectedPosition. Setting it on every bind clears a stale mark on recycled rows.
				iv.setVisibility(((WeiTiaoActivity) host).selectedPosition == position ? View.VISIBLE : View.GONE);
				// Returns directly because the row is complete, which skips the shared return at
				// the end of the method.
				return view;
			}

			case 2:
			{
				// Selector 2 shows full name, user name and group name, using one chain across
				// three text views.
				Lawyer lawyer = (Lawyer) getItem(position);
				if (view == null) view = View.inflate((CheckinUserActivity) host, R.layout.item_checkin_user, null);
				TextView text1 = (TextView) AppUtils.findViewCached(view, R.id.text1);
				TextView text2 = (TextView) AppUtils.findViewCached(view, R.id.text2);
				TextView text3 = (TextView) AppUtils.findViewCached(view, R.id.text3);
				StringBuilder stringBuilder = BillHelper.setTextAndNewBuilder(text1, lawyer.FullName, "用户名：");
				stringBuilder = BillHelper.appendSetTextNew(stringBuilder, lawyer.Uname, text2, "用户组：");
				BillHelper.appendAndSetText(stringBuilder, lawyer.GroupsName, text3);
			}
			break;

			case 12:
			{
				// Selector 12 binds the finance list. text1 holds the case text only when there is
				// one, and the builder is reused for three separate lines.
				Finance finance = (Finance) getItem(position);
				if (view == null) view = View.inflate((FinanceListActivity) host, R.layout.item_finance_list, null);
				TextView text1 = (TextView) AppUtils.findViewCached(view, R.id.text1);
				TextView text2 = (TextView) AppUtils.findViewCached(view, R.id.text2);
				TextView text3 = (TextView) AppUtils.findViewCached(view, R.id.text3);
				TextView text4 = (TextView) AppUtils.findViewCached(view, R.id.text4);
				TextView text5 = (TextView) AppUtils.findViewCached(view, R.id.text5);
				TextView text6 = (TextView) AppUtils.findViewCached(view, R.id.text6);
				// The else branch must show text1 again
				// because a recycled row may have hidden it.
				if (TextUtils.isEmpty(finance.CaseIdTxt)) {
					text1.setVisibility(View.GONE);
				} else {
					text1.setText(finance.CaseIdTxt);
					text1.setVisibility(View.VISIBLE);
				}
				StringBuilder stringBuilder = new StringBuilder("收支人：");
				stringBuilder = BillHelper.appendSetTextNew(
						stringBuilder, finance.UName, text2, "收支类别：");
				stringBuilder = stringBuilder.append(finance.ColName);
				text3.setText(stringBuilder.toString());
				// text3 already holds its own String copy, so clearing the builder here does not
				// affect it. The same applies to text4 before the next setLength(0).
				stringBuilder.setLength(0);
				// FCols equal to 1 selects the income label, and any other value selects the
				// expense label, the same rule bindFinance uses.
				stringBuilder.append(finance.FCols == 1 ? "收入(元)：" : "支出(元)：");
				stringBuilder.append(finance.Price);
				text4.setText(stringBuilder.toString());
				stringBuilder.setLength(0);
				stringBuilder.append("发生日期：");
				stringBuilder = BillHelper.appendSetTextNew(stringBuilder, finance.Ptime, text5, "备注：");
				BillHelper.appendAndSetText(stringBuilder, finance.Make, text6);
			}
			break;

			case 4:
			{
				// Selector 4 binds a grid of public contact categories, each with an image and a
				// name.
				PublicContacts publicContacts = (PublicContacts) getItem(position);
				if (view == null) view = View.inflate((PublicContactsCategoryActivity) host, R.layout.item_public_contacts_grid, null);
				ImageView imageView = (ImageView) AppUtils.findViewCached(view, R.id.image);
				TextView textView = (TextView) AppUtils.findViewCached(view, R.id.text);
				textView.setText(publicContacts.fullName);
				// TextUtils.isEmpty treats both null and "" as empty. In either case, an avatar
				// model built from fullName is loaded instead of a remote image.
				if (TextUtils.isEmpty(publicContacts.imageUrl)) {
					AvatarModel localAvatarModel = new AvatarModel(publicContacts.fullName);
					ImageLoader.with(imageView).load(localAvatarModel).into(imageView);
				} else {
					ImageLoader.display(imageView, publicContacts.imageUrl);
				}
			}
			break;

			case 5:
			{
				// Selector 5 binds the chat list, with an avatar, an unread badge and four text
				// lines per lawyer.
				CooperationLawyer lawyer = (CooperationLawyer) getItem(position);
				if (view == null) view = View.inflate((ChatListActivity) host, R.layout.item_cooperation_chat_list, null);
				ImageView image = (ImageView) AppUtils.findViewCached(view, R.id.image);
				TextView messageCount = (TextView) AppUtils.findViewCached(view, R.id.messageCount);
				TextView text1 = (TextView) AppUtils.findViewCached(view, R.id.text1);
				TextView text2 = (TextView) AppUtils.findViewCached(view, R.id.text2);
				TextView text4 = (TextView) AppUtils.findViewCached(view, R.id.text4);
				TextView text5 = (TextView) AppUtils.findViewCached(view, R.id.text5);
				// The same icon serves as placeholder and error image. CenterCrop runs before
				// CircleTransform, so the picture is cropped square and then cut into a circle.
				ImageLoader.with((ChatListActivity) host).load(lawyer.PicPath).
						placeholder(R.mipmap.contacts_default_icon).transforms(new CenterCrop(),
						new CircleTransform()).error(R.mipmap.contacts_default_icon).into(image);
				// The badge shows only for a positive unread count. INVISIBLE rather than GONE
				// keeps its space, so the text columns do not shift between rows with and without
				// unread messages.
				if (lawyer.WdCount > 0) {
					messageCount.setVisibility(View.VISIBLE);
					messageCount.setText(lawyer.WdCount + "");
				} else {
					messageCount.setVisibility(View.INVISIBLE);
				}
				text1.setText(lawyer.FullName);
				text2.setText(lawyer.ZyYearTitle);
				text4.setText(lawyer.Address);
				text5.setText(lawyer.LawyerName);
			}
			break;

			case 6:
			{
				// Selector 6 binds chat messages, choosing a layout by sender and then filling
				// time, avatar and message text.
				CooperationChatMessage message = (CooperationChatMessage) getItem(position);
				// A layout is picked only when nothing is recycled. Recycled views are already the
				// right kind because getViewTypeCount is 2 and getItemViewType returns 0 exactly
				// when lawyerId matches, which is also when the chat_in layout is inflated here.
				if (view == null) {
					CooperationChatActivity chat = (CooperationChatActivity) host;
					view = chat.lawyerId.equals("" + message.Uid)
							? View.inflate(chat, R.layout.item_cooperation_chat_in, null)
							: View.inflate(chat, R.layout.item_cooperation_chat_out, null);
				}
				TextView text1 = (TextView) AppUtils.findViewCached(view, R.id.time);
				ImageView image = (ImageView) AppUtils.findViewCached(view, R.id.image);
				TextView text2 = (TextView) AppUtils.findViewCached(view, R.id.text);
				text1.setText(message.Time);
				// Glide's circleCropTransform is applied on top of the request that
				// BillHelper.loadImage builds, so the avatar is drawn round.
				BillHelper.loadImage(ImageLoader.with((CooperationChatActivity) host),
						message.PicPath, R.mipmap.contacts_default_icon,
						R.mipmap.contacts_default_icon).apply(RequestOptions.circleCropTransform()).into(image);
				text2.setText(message.Message);
			}
			break;

			case 7:
			{
				// Selector 7 binds the cooperation lawyer list, using the fragment's activity as
				// the context for inflation and image loading.
				CooperationLawyer lawyer = (CooperationLawyer) getItem(position);
				if (view == null) view = View.inflate(((LawyerListFragment) host).activity, R.layout.item_cooperation_lawyer_list, null);
				ImageView image = (ImageView) AppUtils.findViewCached(view, R.id.image);
				TextView text1 = (TextView) AppUtils.findViewCached(view, R.id.text1);
				TextView text2 = (TextView) AppUtils.findViewCached(view, R.id.text2);
				TextView text4 = (TextView) AppUtils.findViewCached(view, R.id.text4);
				TextView text5 = (TextView) AppUtils.findViewCached(view, R.id.text5);
				// The ImageView's tag holds the path last requested for it. When a recycled row
				// already shows the same path, the load is skipped, and the tag is updated only
				// after a new request is started.
				if (!lawyer.PicPath.equals(image.getTag())) {
					ImageLoader.with(((LawyerListFragment) host).activity).load(
							lawyer.PicPath).placeholder(R.mipmap.contacts_default_icon).
							transform(new Transformation[]{new CenterCrop(), new CircleTransform()}).
							error(R.mipmap.contacts_default_icon).into(image);
					image.setTag(lawyer.PicPath);
				}
				text1.setText(lawyer.FullName);
				text2.setText(lawyer.ZyYearTitle);
				text4.setText(lawyer.Address);
				text5.setText(lawyer.LawyerName);
			}
			break;

			case 8:
			{
				// Selector 8 binds cooperation tasks. Each field goes straight into a text view,
				// and only the address gets a label through String.format.
				CooperationTask task = (CooperationTask) getItem(position);
				if (view == null) view = View.inflate(((CooperationTaskListFragment) host).activity, R.layout.item_cooperation_task_list, null);
				TextView title = (TextView) AppUtils.findViewCached(view, R.id.text1);
				TextView price = (TextView) AppUtils.findViewCached(view, R.id.text2);
				TextView make = (TextView) AppUtils.findViewCached(view, R.id.text3);
				TextView colsTitle = (TextView) AppUtils.findViewCached(view, R.id.text4);
				TextView address = (TextView) AppUtils.findViewCached(view, R.id.text5);
				TextView fullName = (TextView) AppUtils.findViewCached(view, R.id.text6);
				TextView time = (TextView) AppUtils.findViewCached(view, R.id.text7);
				TextView qzdz = (TextView) AppUtils.findViewCached(view, R.id.text8);
				ImageView image = (ImageView) AppUtils.findViewCached(view, R.id.image);

				title.setText(task.Title);
				price.setText(task.EndPrice);
				make.setText(task.Make);
				colsTitle.setText(task.ColsTitle);
				address.setText(String.format("地点：%s", task.Address));
				fullName.setText(task.FullName);
				time.setText(task.Time);

				// A task with Stat 0 hides qzdz, and any other Stat shows it. Visibility is set in
				// both branches, so recycled rows are reset.
				if (task.Stat == 0) {
					qzdz.setVisibility(View.GONE);
				} else {
					qzdz.setVisibility(View.VISIBLE);
				}
				BillHelper.loadImage(
						ImageLoader.with(((CooperationTaskListFragment) host).activity), task.PicPath,
						R.mipmap.contacts_default_icon,
						R.mipmap.contacts_default_icon).apply(RequestOptions.circleCropTransform()).into(image);
			}
			break;

			case 9:
			{
				// Selector 9 binds published tasks. The state view's end drawable is switched by
				// level to match the task status.
				CooperationTask task = (CooperationTask) getItem(position);
				if (view == null) view = View.inflate(((CooperationPublishListActivity) host).activity, R.layout.item_cooperation_publish_list, null);
				TextView text1 = (TextView) AppUtils.findViewCached(view, R.id.text1);
				TextView text2 = (TextView) AppUtils.findViewCached(view, R.id.text2);
				TextView text3 = (TextView) AppUtils.findViewCached(view, R.id.state);
				TextView text4 = (TextView) AppUtils.findViewCached(view, R.id.text3);
				TextView text5 = (TextView) AppUtils.findViewCached(view, R.id.text4);
				TextView text6 = (TextView) AppUtils.findViewCached(view, R.id.text5);
				TextView text7 = (TextView) AppUtils.findViewCached(view, R.id.text6);
				TextView text8 = (TextView) AppUtils.findViewCached(view, R.id.text7);
				ImageView image = (ImageView) AppUtils.findViewCached(view, R.id.image);
				text1.setText(task.Title);
				// The %.0f pattern rounds Price to a whole number with half-up rounding, so 1234.5
				// shows as 1235 followed by the currency suffix. Price must be a floating-point
				// value for this format.
				text2.setText(String.format("%.0f元", task.Price));
				text4.setText(task.Make);
				text5.setText(task.ColsTitle);
				text6.setText(String.format("地点：%s", task.Address));
				text7.setText(task.FullName);
				text8.setText(task.Time);
				BillHelper.loadImage(ImageLoader.with(((CooperationPublishListActivity) host).activity),
						task.PicPath, R.mipmap.contacts_default_icon,
						R.mipmap.contacts_default_icon).apply(RequestOptions.circleCropTransform()).into(image);
				// Index 2 of getCompoundDrawables is the right-hand drawable. The cast requires
				// the layout to give the state view a LevelListDrawable there.
				LevelListDrawable drawable = (LevelListDrawable) text3.getCompoundDrawables()[2];
				// Stat -3 and 0 share the first label and level 0, -2 uses level 3, -1 uses level
				// 2, and 1 uses level 1. Other values leave the text and level from the recycled
				// row unchanged.
				switch (task.Stat)
				{
					case -3:
					text3.setText("申请中");
					drawable.setLevel(0);
					break;
					case -2:
					text3.setText("未达成");
					drawable.setLevel(3);
					break;
					case -1:
					text3.setText("已过期");
					drawable.setLevel(2);
					break;
					case 0:
					text3.setText("申请中");
					drawable.setLevel(0);
					break;
					case 1:
					text3.setText("已达成");
					drawable.setLevel(1);
				}
			}
			break;

			case 10:
			{
				// Selector 10 reuses the publish-list row layout. It differs from selector 9 in
				// how the state view is styled for each status.
				CooperationTask task = (CooperationTask) getItem(position);
				if (view == null) view = View.inflate(((CooperationPublishDetailActivity) host).activity, R.layout.item_cooperation_publish_list, null);
				TextView text1 = (TextView) AppUtils.findViewCached(view, R.id.text1);
				TextView text2 = (TextView) AppUtils.findViewCached(view, R.id.text2);
				TextView text3 = (TextView) AppUtils.findViewCached(view, R.id.state);
				TextView text4 = (TextView) AppUtils.findViewCached(view, R.id.text3);
				TextView text5 = (TextView) AppUtils.findViewCached(view, R.id.text4);
				TextView text6 = (TextView) AppUtils.findViewCached(view, R.id.text5);
				TextView text7 = (TextView) AppUtils.findViewCached(view, R.id.text6);
				TextView text8 = (TextView) AppUtils.findViewCached(view, R.id.text7);
				ImageView image = (ImageView) AppUtils.findViewCached(view, R.id.image);
				text1.setText(task.Title);
				text2.setText(String.format("%.0f元", task.Price));
				text4.setText(task.Make);
				text5.setText(task.ColsTitle);
				text6.setText(String.format("地点：%s", task.Address));
				text7.setText(task.FullName);
				text8.setText(task.Time);

				CooperationPublishDetailActivity publishDetailActivity = (CooperationPublishDetailActivity) host;
				BillHelper.loadImage(ImageLoader.with(publishDetailActivity.activity),
						task.PicPath, R.mipmap.contacts_default_icon,
						R.mipmap.contacts_default_icon).apply(RequestOptions.circleCropTransform()).into(image);
				// Case 0 below removes all compound drawables. A row recycled from a Stat 0 item
				// therefore has no drawable at index 2, so a fresh one is taken from resources and
				// reattached in each non-zero case.
				LevelListDrawable draw = (LevelListDrawable) text3.getCompoundDrawables()[2];
				if (draw == null) draw = (LevelListDrawable) publishDetailActivity.getResources().
						getDrawable(R.drawable.task_state_icon_selector);
				switch (task.Stat)
				{
					case -2:
					text3.setText("未达成");
					// Each non-zero status clears the background that case 0 sets, so a recycled
					// applicant-count row loses its outline.
					text3.setBackgroundResource(0);
					draw.setLevel(3);
					text3.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, draw, null);
					break;
					case -1:
					text3.setText("已过期");
					text3.setBackgroundResource(0);
					draw.setLevel(2);
					text3.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, draw, null);
					break;
					case 0:
					// The applicant count SqCount is wrapped in a red font tag and rendered
					// through Html.fromHtml after the label.
					text3.setText(Html.fromHtml("申请人数：" + "<font color='#FD7070'>" + task.SqCount + "</font>"));
					text3.setBackgroundResource(R.drawable.round_stroke_drak_solid_gray_shap);
					// Four density-independent pixels are converted to pixels for horizontal
					// padding inside the outlined background, and vertical padding is zero.
					int margin = ImageLoader.dpToPx(4.0F);
					text3.setPadding(margin, 0, margin, 0);
					text3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
					break;
					case 1:
					text3.setText("已达成");
					text3.setBackgroundResource(0);
					draw.setLevel(1);
					text3.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, draw, null);
				}
			}
			break;

			case 11:
			{
				// Selector 11 binds court notices with a bell icon. The first two text lines are
				// coloured by the IsKT flag.
				CourtNotice courtNotice = (CourtNotice) getItem(position);
				if (view == null) view = View.inflate((CourtNoticeListActivity) host, R.layout.item_court_notice_list, null);
				ImageView tip_state = (ImageView) AppUtils.findViewCached(view, R.id.bell);
				TextView title = (TextView) AppUtils.findViewCached(view, R.id.text1);
				TextView weituoren = (TextView) AppUtils.findViewCached(view, R.id.text2);
				TextView shouli = (TextView) AppUtils.findViewCached(view, R.id.text3);
				TextView lianan = (TextView) AppUtils.findViewCached(view, R.id.text4);
				TextView kaiting = (TextView) AppUtils.findViewCached(view, R.id.text5);
				TextView shangsu = (TextView) AppUtils.findViewCached(view, R.id.text6);
				TextView xuanpan = (TextView) AppUtils.findViewCached(view, R.id.text7);
				TextView beizhu = (TextView) AppUtils.findViewCached(view, R.id.text8);
				TextView content = (TextView) AppUtils.findViewCached(view, R.id.text9);

				title.setText(courtNotice.Title);
				StringBuilder weituo = BillHelper.setTextAndNewBuilder(weituoren, courtNotice.CaseIdTxt, "委 托 人：");
				weituo = BillHelper.appendSetTextNew(weituo, courtNotice.WtrTxt, shouli, "受理法院：");
				weituo = BillHelper.appendSetTextNew(weituo, courtNotice.FaYuan, lianan, "立案时间：");
				weituo = BillHelper.appendSetTextNew(weituo, courtNotice.LiAnDate, kaiting, "开庭时间：");
				weituo = BillHelper.appendSetTextNew(weituo, courtNotice.KaiTingDate, shangsu, "上诉时间：");
				weituo = BillHelper.appendSetTextNew(weituo, courtNotice.ShangSuDate, xuanpan, "宣判时间：");
				weituo = BillHelper.appendSetTextNew(weituo, courtNotice.XuanPanDate, beizhu, "备　　注：");
				BillHelper.appendAndSetText(weituo, courtNotice.Des, content);
				// Calling equals on the literal means a null IsKT takes the else branch. Only the
				// string "1" gives the black bell and dark gray text, and every other value gives
				// the orange bell and yellow text.
				if ("1".equals(courtNotice.IsKT)) {
					tip_state.setImageResource(R.mipmap.bell_black);
					CourtNoticeListActivity activity = (CourtNoticeListActivity) host;
					Object lock = AppConstants.LOCK;
					title.setTextColor(ColorResolver.getColor(activity, R.color.common_color_dark_gray));
					weituoren.setTextColor(ColorResolver.getColor(activity, R.color.common_color_dark_gray));
				} else {
					tip_state.setImageResource(R.mipmap.bell_orange);
					CourtNoticeListActivity activity = (CourtNoticeListActivity) host;
					Object lock = AppConstants.LOCK;
					title.setTextColor(ColorResolver.getColor(activity, R.color.common_color_yellow));
					weituoren.setTextColor(ColorResolver.getColor(activity, R.color.common_color_yellow));
				}
			}
			break;

			case 13:
			{
				// Selectors 13, 14 and 15 fill the same knowledge layout in the same way. They
				// differ only in the host, and in whether the fragment's activity or the host
				// itself is used as the context.
				Knowledge knowledge = (Knowledge) getItem(position);
				if (view == null) view = View.inflate(
						((KnowledgeListBaseFragment) host).activity, R.layout.item_knowledge_list, null);
				TextView cat = (TextView) AppUtils.findViewCached(view, R.id.text1);
				TextView title = (TextView) AppUtils.findViewCached(view, R.id.text2);
				TextView author = (TextView) AppUtils.findViewCached(view, R.id.text3);
				TextView time = (TextView) AppUtils.findViewCached(view, R.id.text4);
				TextView times = (TextView) AppUtils.findViewCached(view, R.id.text5);
				ImageView image = (ImageView) AppUtils.findViewCached(view, R.id.image);
				cat.setText(knowledge.ColsName);
				title.setText(knowledge.Title);
				author.setText(knowledge.UserName);
				time.setText(knowledge.AddTime);
				// The click count is formatted with %d, so it must be an integer type.
				times.setText(String.format("%d", knowledge.Click));
				BillHelper.loadImage(ImageLoader.with(
						((KnowledgeListBaseFragment) host).activity), knowledge.Avatar,
						R.mipmap.contacts_default_icon,
						R.mipmap.contacts_default_icon).apply(RequestOptions.circleCropTransform()).into(image);
			}
			break;

			case 14:
			{
				Knowledge knowledge = (Knowledge) getItem(position);
				if (view == null) view = View.inflate(
						((ShareKnowledgeListBaseFragment) host).activity, R.layout.item_knowledge_list, null);
				TextView cat = (TextView) AppUtils.findViewCached(view, R.id.text1);
				TextView title = (TextView) AppUtils.findViewCached(view, R.id.text2);
				TextView author = (TextView) AppUtils.findViewCached(view, R.id.text3);
				TextView time = (TextView) AppUtils.findViewCached(view, R.id.text4);
				TextView times = (TextView) AppUtils.findViewCached(view, R.id.text5);
				ImageView image = (ImageView) AppUtils.findViewCached(view, R.id.image);
				cat.setText(knowledge.ColsName);
				title.setText(knowledge.Title);
				author.setText(knowledge.UserName);
				time.setText(knowledge.AddTime);
				times.setText(String.format("%d", knowledge.Click));
				BillHelper.loadImage(ImageLoader.with(
						((ShareKnowledgeListBaseFragment) host).activity), knowledge.Avatar,
						R.mipmap.contacts_default_icon,
						R.mipmap.contacts_default_icon).apply(RequestOptions.circleCropTransform()).into(image);
			}
			break;

			case 15:
			{
				Knowledge knowledge = (Knowledge) getItem(position);
				if (view == null)
					view = View.inflate((KnowledgeSearchActivity) host, R.layout.item_knowledge_list, null);
				TextView cat = (TextView) AppUtils.findViewCached(view, R.id.text1);
				TextView title = (TextView) AppUtils.findViewCached(view, R.id.text2);
				TextView author = (TextView) AppUtils.findViewCached(view, R.id.text3);
				TextView time = (TextView) AppUtils.findViewCached(view, R.id.text4);
				TextView times = (TextView) AppUtils.findViewCached(view, R.id.text5);
				ImageView image = (ImageView) AppUtils.findViewCached(view, R.id.image);
				cat.setText(knowledge.ColsName);
				title.setText(knowledge.Title);
				author.setText(knowledge.UserName);
				time.setText(knowledge.AddTime);
				times.setText(String.format("%d", knowledge.Click));
				BillHelper.loadImage(ImageLoader.with((KnowledgeSearchActivity) host), knowledge.Avatar,
						R.mipmap.contacts_default_icon,
						R.mipmap.contacts_default_icon).apply(RequestOptions.circleCropTransform()).into(image);
			}
			break;

			case 16:
			{
				// Same binding as selector 0, with MyCaseListActivity as the host and its
				// adapterData list as the source.
				Case case0 = (Case) getItem(position);
				if (view == null) view = View.inflate(
						(MyCaseListActivity) host, R.layout.item_my_caselist, null);
				TextView text1 = (TextView) AppUtils.findViewCached(view, R.id.text1);
				TextView text2 = (TextView) AppUtils.findViewCached(view, R.id.text2);
				TextView text3 = (TextView) AppUtils.findViewCached(view, R.id.text3);
				TextView text4 = (TextView) AppUtils.findViewCached(view, R.id.text4);
				TextView text5 = (TextView) AppUtils.findViewCached(view, R.id.text5);
				TextView text6 = (TextView) AppUtils.findViewCached(view, R.id.text6);
				TextView text7 = (TextView) AppUtils.findViewCached(view, R.id.text7);
				StringBuilder string = BillHelper.appendSetTextNew(BillHelper.setTextAndNewBuilder(
						text1, case0.AyMake, "案号　："), case0.CaseID, text2, "委托人：");
				string = BillHelper.appendSetTextNew(string, case0.Title, text3, "当事人：");
				string = BillHelper.appendSetTextNew(string, case0.LxRen, text4, "对方当事人：");
				string = BillHelper.appendSetTextNew(string, case0.DfTxt, text5, "主办律师：");
				string = BillHelper.appendSetTextNew(string, case0.ZBLS, text6, "收案状态：");
				string.append(case0.getStatName());
				text7.setText(Html.fromHtml(string.toString()));
			}
			break;

			case 17:
			{
				// Selector 17 binds unpaid cases. Three chained lines are followed by four amount
				// views, two of which show derived differences.
				Case case0 = (Case) getItem(position);
				if (view == null) view = View.inflate((UnPayCaseListActivity) host, R.layout.item_unpay_caselist, null);
				TextView text1 = (TextView) AppUtils.findViewCached(view, R.id.text1);
				TextView text2 = (TextView) AppUtils.findViewCached(view, R.id.text2);
				TextView text3 = (TextView) AppUtils.findViewCached(view, R.id.text3);
				TextView text4 = (TextView) AppUtils.findViewCached(view, R.id.text4);
				TextView text5 = (TextView) AppUtils.findViewCached(view, R.id.text5);
				TextView text6 = (TextView) AppUtils.findViewCached(view, R.id.text6);
				TextView text7 = (TextView) AppUtils.findViewCached(view, R.id.text7);
				TextView text8 = (TextView) AppUtils.findViewCached(view, R.id.text8);
				StringBuilder string = BillHelper.appendSetTextNew(BillHelper.setTextAndNewBuilder(
						text1, case0.AyMake, "案号　："), case0.CaseID, text2, "委托人：");
				string = BillHelper.appendSetTextNew(string, case0.Title, text3, "代理费：");
				// Price is appended after the agency-fee label left by the previous call, and the
				// result goes to text4.
				string.append(case0.Price);
				text4.setText(string.toString());
				text5.setText("" + case0.SPrice);
				// Outstanding amounts are computed rather than stored. For example, Price 5000
				// with SPrice 2000 shows 3000 in text6, and with PPrice 4500 it shows 500 in
				// text8.
				text6.setText("" + (case0.Price - case0.SPrice));
				text7.setText("" + case0.PPrice);
				text8.setText("" + (case0.Price - case0.PPrice));
			}
			break;

			case 18:
			{
				// Selector 18 shows the notice title and, after the date label, BegTime.
				Notice notice = (Notice) getItem(position);
				if (view == null)
					view = View.inflate((NoticeListActivity) host, R.layout.item_notice_list, null);
				TextView textView1 = (TextView) AppUtils.findViewCached(view, R.id.text1);
				TextView textView2 = (TextView) AppUtils.findViewCached(view, R.id.text2);
				StringBuilder string = BillHelper.setTextAndNewBuilder(textView1, notice.Title, "发布日期：");
				BillHelper.appendAndSetText(string, notice.BegTime, textView2);
			}
			break;

			case 19:
			{
				// Selector 19 duplicates bindShenCha with CaseExamineActivity as the inflation
				// context.
				ShenCha shenCha = (ShenCha) getItem(position);
				if (view == null)
					view = View.inflate((CaseExamineActivity) host, R.layout.item_office61, null);
				TextView text1 = (TextView) AppUtils.findViewCached(view, R.id.text1);
				TextView text2 = (TextView) AppUtils.findViewCached(view, R.id.text2);
				TextView text3 = (TextView) AppUtils.findViewCached(view, R.id.text3);
				TextView text4 = (TextView) AppUtils.findViewCached(view, R.id.text4);
				TextView text5 = (TextView) AppUtils.findViewCached(view, R.id.text5);
				TextView text6 = (TextView) AppUtils.findViewCached(view, R.id.text6);
				StringBuilder string = BillHelper.appendSetTextNew(BillHelper.setTextAndNewBuilder(text1, shenCha.AyMake, "案　　　号："), shenCha.CaseIDS, text2, "委　托　人：");
				string = BillHelper.appendSetTextNew(string, shenCha.WtrTxt, text3, "当　事　人：");
				string = BillHelper.appendSetTextNew(string, shenCha.LxRen, text4, "对方当事人：");
				string = BillHelper.appendSetTextNew(string, shenCha.DfdsrTxt, text5, "主办律师　：");
				BillHelper.appendAndSetText(string, shenCha.Lawyer, text6);
			}
			break;

			case 20:
			{
				// Selector 20 binds customers. text2 exists in the layout numbering but is not
				// looked up or set here.
				Custom custom = (Custom) getItem(position);
				if (view == null)
					view = View.inflate(((CustomerListFragment) host).activity, R.layout.item_custom_list, null);
				TextView text1 = (TextView) AppUtils.findViewCached(view, R.id.text1);
				TextView text3 = (TextView) AppUtils.findViewCached(view, R.id.text3);
				TextView text4 = (TextView) AppUtils.findViewCached(view, R.id.text4);
				TextView text5 = (TextView) AppUtils.findViewCached(view, R.id.text5);
				StringBuilder string = BillHelper.setTextAndNewBuilder(text1, custom.Title, "联系电话：");
				string = BillHelper.appendSetTextNew(string, custom.Phone, text3, "地　　区：");
				// Province is appended after the region label, and City then follows it through
				// the next call. text4 therefore shows the label, Province and City with no
				// separator.
				string.append(custom.Province);
				string = BillHelper.appendSetTextNew(string, custom.City, text4, "入库时间：");
				BillHelper.appendAndSetText(string, custom.Addtime, text5);
			}
			break;

			// Each bind helper receives the possibly recycled view and returns the filled one,
			// skipping the shared return at the end of this method.
			case 22:
			return bindOfficialRecord(position, view);

			case 25:
			return bindCaseFile(position, view);

			case 21:
			return bindShenCha(position, view);

			case 28:
			return bindJobLog(position, view);

			case 24:
			return bindCourtNotice(position, view);

			case 26:
			return bindFinance(position, view);

			case 23:
			{
				// Selector 23 binds case invoices. It is like selector 1 but has no case-number
				// line and no host status hook, and the first chain starts from a prefilled label.
				Bill bill = (Bill) getItem(position);
				if (view == null)
					view = View.inflate((CaseBillActivity) host, R.layout.item_case_bill, null);
				TextView textView1 = (TextView) AppUtils.findViewCached(view, R.id.text1);
				TextView textView2 = (TextView) AppUtils.findViewCached(view, R.id.text2);
				TextView textView3 = (TextView) AppUtils.findViewCached(view, R.id.text3);
				TextView textView4 = (TextView) AppUtils.findViewCached(view, R.id.text4);
				TextView textView5 = (TextView) AppUtils.findViewCached(view, R.id.text5);
				StringBuilder string = BillHelper.appendSetTextNew(
						new StringBuilder("发票类型："), bill.BillColsName, textView1, "发票抬头：");
				string = BillHelper.appendSetTextNew(string, bill.BTitle, textView2, "发票金额：");
				string.append(bill.Price);
				textView3.setText(string.toString());
				string = BillHelper.appendSetTextNew(new StringBuilder("申请日期："), bill.Addtime, textView4, "开票状态：");
				BillHelper.appendAndSetText(string, bill.StatName, textView5);

			}
			break;

			case 27:
			return bindJianCha(position, view);

			// Any selector not matched above, including values outside 0 to 28, is bound as an
			// investigation row with a CaseZhenchaActivity host.
			default:
			return bindZhenCha(position, view);

		}

		// Reached only by the cases that end in break.
		return view;
	}

	/**
	 * The count must exceed the largest value getItemViewType returns. For selector 6 that is 1,
	 * so 2 layouts are reported, and every other selector keeps BaseAdapter's default.
	 */
	@Override
	public final int getViewTypeCount()
	{
		switch (viewType) {
			default:
				return super.getViewTypeCount();
			case 6:
				return 2;
		}
	}

	/**
	 * Runs the host-specific reset before the base notification, so the redraw that follows
	 * already sees the new state.
	 */
	@Override
	public final void notifyDataSetChanged()
	{
		switch (viewType) {
			default:
				super.notifyDataSetChanged();
				break;
			// The selection returns to the first row before every redraw, so any refresh of the
			// location list, including one for new results, marks position 0 again.
			case 3:
				((WeiTiaoActivity) host).selectedPosition = 0;
				super.notifyDataSetChanged();
		}
	}

}
