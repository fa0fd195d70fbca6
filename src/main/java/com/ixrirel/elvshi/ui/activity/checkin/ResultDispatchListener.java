/*
 * Routes the callbacks of asynchronous network tasks back to the screen or fragment that started
 * them, so one listener class serves many screens. Each instance holds a target object and an
 * integer branch, and every callback switches on branch to cast the target to its concrete type.
 * onStart shows a loading indicator, onException undoes it, and onComplete reads the AppResponse
 * attached to the result. On success, onComplete fills the target's lists, adapters or views. List
 * screens use a shared paging rule: a full page enables pull-to-load-more and a short page
 * disables it.
 */
package com.ixrirel.elvshi.ui.activity.checkin;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.casedetail2.BaseCaseFragment;
import app.casedetail2.SearchFormFragment;
import app.knowledge.KnowledgeListBaseFragment;
import app.knowledge.ShareKnowledgeListBaseFragment;
import app.util.AppUtils;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.android.agnetty.utils.LogUtil;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.Audit;
import com.ixrirel.elvshi.pojo.Bill;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.pojo.CaseFile;
import com.ixrirel.elvshi.pojo.CooperationLawyer;
import com.ixrirel.elvshi.pojo.CooperationTask;
import com.ixrirel.elvshi.pojo.CourtNotice;
import com.ixrirel.elvshi.pojo.Custom;
import com.ixrirel.elvshi.pojo.DynamicFieldValue;
import com.ixrirel.elvshi.pojo.DynamicFormField;
import com.ixrirel.elvshi.pojo.Finance;
import com.ixrirel.elvshi.pojo.JianCha;
import com.ixrirel.elvshi.pojo.JobLog;
import com.ixrirel.elvshi.pojo.Knowledge;
import com.ixrirel.elvshi.pojo.Notice;
import com.ixrirel.elvshi.pojo.OfficialCols;
import com.ixrirel.elvshi.pojo.OfficialFile;
import com.ixrirel.elvshi.pojo.OfficialRecord;
import com.ixrirel.elvshi.pojo.ZhenCha;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.cooperation.ChatListActivity;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationLawyerDetailActivity;
import com.ixrirel.elvshi.ui.activity.cooperation.LawyerListFragment;
import com.ixrirel.elvshi.ui.activity.mycase.CustomInfoActivity;
import com.ixrirel.elvshi.ui.activity.mycase.MyCaseListActivity;
import com.ixrirel.elvshi.ui.activity.mycase.SelectCaseActivity;
import com.ixrirel.elvshi.ui.activity.mycase.UnPayCaseListActivity;
import com.ixrirel.elvshi.ui.activity.notice.NoticeDetailActivity;
import com.ixrirel.elvshi.ui.activity.notice.NoticeListActivity;
import com.ixrirel.elvshi.ui.activity.official.OfficialFilterFragment;
import com.ixrirel.elvshi.ui.activity.official.OfficialListActivity;
import com.ixrirel.elvshi.ui.activity.official.OfficialRecordActivity;
import com.ixrirel.elvshi.ui.activity.other.CaseBillActivity;
import com.ixrirel.elvshi.ui.activity.other.CaseCourtActivity;
import com.ixrirel.elvshi.ui.activity.other.CaseFileDetailActivity;
import com.ixrirel.elvshi.ui.activity.other.CaseFinanceActivity;
import com.ixrirel.elvshi.ui.activity.other.CaseJianchaActivity;
import com.ixrirel.elvshi.ui.activity.other.CaseJobLogActivity;
import com.ixrirel.elvshi.ui.activity.other.CaseLessenActivity;
import com.ixrirel.elvshi.ui.activity.other.CaseOfficialActivity;
import com.ixrirel.elvshi.ui.activity.other.CaseTuiFeiActivity;
import com.ixrirel.elvshi.ui.activity.other.CaseZhenchaActivity;
import com.ixrirel.elvshi.ui.activity.other.CustomCaseActivity;
import com.ixrirel.elvshi.ui.activity.other.pojo.CaseLessen;
import com.ixrirel.elvshi.ui.activity.other.pojo.TuiFei;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cooperation.CooperationPublishDetailActivity;
import cooperation.CooperationPublishListActivity;
import image.ImageLoader;
import transform.CircleTransform;
import compat.ColorResolver;

/**
 * 返回结果监听器
 */
public final class ResultDispatchListener extends AgnettyFutureListener
{
	/**
	 * Selects which screen type the target is cast to in every callback; the code handles the
	 * values 0 through 29. onComplete sends any value it does not list to the CustomCaseActivity
	 * path.
	 */
	public final int branch;
	/**
	 * The screen or fragment whose fields this listener updates, kept as Object and cast per case.
	 * If it does not match the type its branch expects, the cast throws a ClassCastException when
	 * the callback runs.
	 */
	public final Object target;
	
	/**
	 * The caller must pass a branch that matches the runtime type of target. The pairing is not
	 * checked here, only when a callback casts.
	 */
	public ResultDispatchListener(Object target, int branch)
	{
		this.branch = branch;
		this.target = target;
	}
	
	/**
	 * Undoes what onStart showed for a failed task. Most branches only dismiss progress, and list
	 * screens also stop their pull-to-refresh header. Branch 14 closes the notice screen instead.
	 */
	@Override
	public final void onException(AgnettyResult result)
	{
		switch(branch)
		{
		
		// The chat list is refreshed by pulling its list, so the refresh header must be stopped as
		// well as the progress. Otherwise it keeps spinning after the failure.
		case 1:
		{
			final ChatListActivity activity = (ChatListActivity) target;
			activity.dismissProgress();
			activity.listView.stopRefresh();
			break;
		}
		
		case 2:
		{
			final CooperationLawyerDetailActivity activity = (CooperationLawyerDetailActivity) target;
			activity.dismissProgress();
			break;
		}
		
		// Fragments and the cooperation list screens show progress through their host's activity
		// field, so they dismiss it there rather than on themselves.
		case 3:
		{
			final LawyerListFragment fragment = (LawyerListFragment) target;
			fragment.activity.dismissProgress();
			// The refresh header is stopped only when the request was for page 1. Load-more
			// requests for later pages leave the header alone.
			if (fragment.page == 1) fragment.pullListView.stopRefresh();
			break;
		}
		
		case 4:
		{
			final CooperationPublishListActivity publishList = (CooperationPublishListActivity) target;
			publishList.activity.dismissProgress();
			if (publishList.page == 1) publishList.pullListView.stopRefresh();
			break;
		}
		
		case 5:
		{
			final CooperationPublishDetailActivity publishDetail = (CooperationPublishDetailActivity) target;
			publishDetail.activity.dismissProgress();
			if (publishDetail.page == 1) publishDetail.pullListView.stopRefresh();
			break;
		}
		
		case 6:
		{
			final KnowledgeListBaseFragment fragment = (KnowledgeListBaseFragment) target;
			fragment.activity.dismissProgress();
			if (fragment.page == 1) fragment.pullListView.stopRefresh();
			break;
		}
		
		case 7:
		{
			final ShareKnowledgeListBaseFragment fragment = (ShareKnowledgeListBaseFragment) target;
			fragment.activity.dismissProgress();
			if (fragment.page == 1) fragment.pullListView.stopRefresh();
			break;
		}
		
		case 8:
		{
			final CustomInfoActivity activity = (CustomInfoActivity) target;
			activity.dismissProgress();
			break;
		}
		
		// Branch 9 shows nothing in onStart, so there is nothing to undo on failure.
		case 9:
			break;
		
		case 11:
		{
			final MyCaseListActivity activity = (MyCaseListActivity) target;
			activity.dismissProgress();
			break;
		}
		
		case 12:
		{
			final SelectCaseActivity activity = (SelectCaseActivity) target;
			activity.dismissProgress();
			break;
		}
		
		case 13:
		{
			final UnPayCaseListActivity activity = (UnPayCaseListActivity) target;
			activity.dismissProgress();
			break;
		}
		
		case 14:
		{
			final NoticeDetailActivity activity = (NoticeDetailActivity) target;
			// The null check and reset pair with onStart: clearing the field lets the next onStart
			// create a fresh dialog instead of reusing a cancelled one.
			if (activity.progressDialog != null)
			{
				activity.progressDialog.cancel();
				activity.progressDialog = null;
			}
			// A failed notice load leaves nothing to display, so the screen shows a load-failure
			// toast and closes.
			AppUtils.showToastRes(activity, R.string.load_fail);
			activity.finish();
			break;
		}
		case 15:
		{
			final NoticeListActivity activity = (NoticeListActivity) target;
			activity.dismissProgress();
			if (activity.page == 1) activity.listView.stopRefresh();
			break;
		}
		
		case 17:
		{
			final OfficialListActivity activity = (OfficialListActivity) target;
			activity.dismissProgress();
			break;
		}
		
		case 19:
		{
			final CaseBillActivity activity = (CaseBillActivity) target;
			activity.dismissProgress();
			break;
		}
		
		case 20:
		{
			final CaseCourtActivity activity = (CaseCourtActivity) target;
			activity.dismissProgress();
			break;
		}
		
		case 21:
		{
			final CaseFileDetailActivity activity = (CaseFileDetailActivity) target;
			activity.dismissProgress();
			break;
		}
		
		case 22:
		{
			final CaseFinanceActivity activity = (CaseFinanceActivity) target;
			activity.dismissProgress();
			break;
		}
		
		case 23:
		{
			final CaseJianchaActivity activity = (CaseJianchaActivity) target;
			activity.dismissProgress();
			break;
		}
		
		case 24:
		{
			final CaseJobLogActivity activity = (CaseJobLogActivity) target;
			activity.dismissProgress();
			break;
		}
		
		case 25:
		{
			final CaseLessenActivity activity = (CaseLessenActivity) target;
			activity.dismissProgress();
			break;
		}
		
		case 26:
		{
			final CaseOfficialActivity activity = (CaseOfficialActivity) target;
			activity.dismissProgress();
			break;
		}
		
		case 27:
		{
			final CaseTuiFeiActivity activity = (CaseTuiFeiActivity) target;
			activity.dismissProgress();
			break;
		}
		
		case 28:
		{
			final CaseZhenchaActivity activity = (CaseZhenchaActivity) target;
			activity.dismissProgress();
			break;
		}
		
		case 29:
		{
			final CustomCaseActivity activity = (CustomCaseActivity) target;
			activity.dismissProgress();
			break;
		}
		
		// Branches this method does not list fall back to the base listener's handling, including
		// 0, 10, 16 and 18.
		default:
			super.onException(result);
		}
	}
	
	/**
	 * Shows a loading indicator before the task runs. Its branch mapping mirrors onException, so
	 * each indicator shown here is dismissed there or in onComplete.
	 */
	@Override
	public final void onStart(AgnettyResult result)
	{
		switch(branch)
		{
		case 1:
			((ChatListActivity) target).showProgress();
			break;
		
		case 2:
			((CooperationLawyerDetailActivity) target).showProgress();
			break;
		
		case 3:
			((LawyerListFragment) target).activity.showProgress();
			break;
		
		case 4:
			((CooperationPublishListActivity) target).activity.showProgress();
			break;
		
		case 5:
			((CooperationPublishDetailActivity) target).activity.showProgress();
			break;
		
		case 6:
			((KnowledgeListBaseFragment) target).activity.showProgress();
			break;
		
		case 7:
			((ShareKnowledgeListBaseFragment) target).activity.showProgress();
			break;
		
		case 8:
			((CustomInfoActivity) target).showProgress();
			break;
		
		case 9:
			break;
		
		case 11:
			((MyCaseListActivity) target).showProgress();
			break;
		
		case 12:
			((SelectCaseActivity) target).showProgress();
			break;
		
		case 13:
			((UnPayCaseListActivity) target).showProgress();
			break;
		
		case 14:
		{
			final NoticeDetailActivity activity = (NoticeDetailActivity) target;
			// A new loading dialog is created only when none exists or the existing one is hidden,
			// so repeated starts do not stack dialogs.
			if (activity.progressDialog == null || !activity.progressDialog.isShowing())
			{
				activity.progressDialog = AppUtils.showLoadingDialog(activity);
			}
			break;
		}
		case 15:
		{
			final NoticeListActivity activity = (NoticeListActivity) target;
			activity.showProgress();
			break;
		}
		
		case 17:
			((OfficialListActivity) target).showProgress();
			break;
		
		case 19:
			((CaseBillActivity) target).showProgress();
			break;
		
		case 20:
			((CaseCourtActivity) target).showProgress();
			break;
		
		case 21:
			((CaseFileDetailActivity) target).showProgress();
			break;
		
		case 22:
			((CaseFinanceActivity) target).showProgress();
			break;
		
		case 23:
			((CaseJianchaActivity) target).showProgress();
			break;
		
		case 24:
			((CaseJobLogActivity) target).showProgress();
			break;
		
		case 25:
			((CaseLessenActivity) target).showProgress();
			break;
		
		case 26:
			((CaseOfficialActivity) target).showProgress();
			break;
		
		case 27:
			((CaseTuiFeiActivity) target).showProgress();
			break;
		
		case 28:
			((CaseZhenchaActivity) target).showProgress();
			break;
		
		case 29:
			((CustomCaseActivity) target).showProgress();
			break;
		
		// Branches without a case here, such as 0, 10, 16 and 18, use the base listener's start
		// handling.
		default:
			super.onStart(result);
		}
	}
	
	/**
	 * Parses the attached AppResponse and writes the results into the target. Most branches treat
	 * Status 0 as success. Branch 0 instead parses raw JSON and checks a string returnCode. The
	 * unchecked warning is suppressed for the list casts in branches 1 and 3 to 7.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final void onComplete(AgnettyResult result)
	{
		switch(branch)
		{
		// Branch 0 is the only one that parses the raw response text itself, using org.json,
		// rather than the AppResponse result helpers.
		case 0:
		{
			final WeiTiaoActivity activity = (WeiTiaoActivity) target;
			activity.dismissProgress();
			final AppResponse response = (AppResponse) result.getAttach();
			
			LogUtil.d(response.response);
			try
			{
				final JSONObject ret = new JSONObject(response.response);
				final String code = ret.getString("returnCode");
				// returnCode is compared as a string, so a code such as "010004" keeps its leading
				// zeros. Any code other than the two handled here is ignored without a message.
				if ("0".equals(code))
				{
					final JSONArray sites = ret.getJSONArray("sites");
					// The result list is replaced rather than appended to, so each response shows
					// only its own sites.
					activity.results = new ArrayList<JSONObject>();
					for (int i = 0; i < sites.length(); i++)
					{
						final JSONObject item = sites.getJSONObject(i);
						activity.results.add(item);
					}
					activity.adapter.notifyDataSetChanged();
					// The emptiness check guards getJSONObject(0), which would throw on an empty
					// array. For a non-empty array, the first site is applied as the default
					// choice.
					if (!activity.results.isEmpty()) activity.applyNearbyResult(sites.getJSONObject(0));
				} else if ("010004".equals(code))
				{
					AppUtils.showToast(activity, "暂未检索到数据");
				}
			} catch(JSONException e)
			{
				// A malformed response is only logged. Progress was already dismissed above, so
				// the screen is not left in a loading state.
				e.printStackTrace();
			}
			break;
		}
		
		case 1:
		{
			final ChatListActivity activity = (ChatListActivity) target;
			activity.dismissProgress();
			activity.listView.stopRefresh();
			// The refresh header shows the time of this successful response, stamped before the
			// status is checked.
			activity.listView.setRefreshTime(AppUtils.getCurrentTimestamp());
			
			final AppResponse response = (AppResponse) result.getAttach();
			
			final int status = response.Status;
			// On Status 0 the lawyers are appended to the existing list. Status 1 shows the
			// server's message. Any other status changes nothing.
			if (status == 0)
			{
				final List<CooperationLawyer> items = (List<CooperationLawyer>) response.resultsToList(CooperationLawyer.class);
				activity.lawyers.addAll(items);
				activity.adapter.notifyDataSetChanged();
			} else if (status == 1)
			{
				AppUtils.showToast(activity, response.Message);
			}
			break;
		}
		
		case 2:
		{
			final CooperationLawyerDetailActivity activity = (CooperationLawyerDetailActivity) target;
			activity.dismissProgress();
			final AppResponse response = (AppResponse) result.getAttach();
			final int status = response.Status;
			
			// Status 0 fills the detail views from the parsed lawyer. Any other status swaps the
			// whole content view for the empty layout.
			if (status == 0)
			{
				activity.lawyer = response.resultsToObject(CooperationLawyer.class);
				// The avatar is center-cropped and then made circular. The default contact icon
				// shows while loading and on error.
				ImageLoader.with(activity).load(activity.lawyer.PicPath).placeholder(R.mipmap.contacts_default_icon).transforms(new CenterCrop(), new CircleTransform())
						.error(R.mipmap.contacts_default_icon).into(activity.avatarView);
				
				activity.nameView.setText(activity.lawyer.FullName);
				activity.companyView.setText(activity.lawyer.ZyYearTitle);
				activity.addressView.setText(activity.lawyer.Address);
				activity.labelView1.setValueStr(activity.lawyer.LawyerName);
				// The phone number is wrapped in a tel: anchor; for example, Mobile "555" becomes
				// a link labelled 555 to tel:555. LinkMovementMethod is needed on the next line,
				// or the link would render but not respond to taps.
				activity.labelView2.getValueView().setText(Html.fromHtml("<a href='tel:" + activity.lawyer.Mobile + "'>" + activity.lawyer.Mobile + "</a>"));
				activity.labelView2.getValueView().setMovementMethod(LinkMovementMethod.getInstance());
				
				// The email uses the same pattern as the phone link, with a mailto: anchor, and
				// also needs LinkMovementMethod to be tappable.
				activity.labelView3.getValueView().setText(Html.fromHtml("<a href='mailto:" + activity.lawyer.Email + "'>" + activity.lawyer.Email + "</a>"));
				activity.labelView3.getValueView().setMovementMethod(LinkMovementMethod.getInstance());
				
				// Old tags are cleared first so a repeated load does not duplicate the specialty
				// chips.
				activity.tagLayout.removeAllViews();
				final String zhuanyes = activity.lawyer.ZhuanYe;
				// Specialties arrive as one comma-separated string. For example, "Civil, ,Tax"
				// splits into "Civil", " ", "Tax". Only truly empty pieces are skipped, so a
				// space-only piece becomes an empty-looking chip after trimming.
				final String[] ztas = zhuanyes.split(",");
				for (String ztaStr : ztas)
				{
					if (TextUtils.isEmpty(ztaStr)) continue;
					final TextView v = new TextView(activity);
					v.setText(ztaStr.trim());
					// Each chip is 22dp tall with a 10dp left margin and a 9dp top margin, all
					// converted to pixels for FlowLayout.
					final FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, ImageLoader.dpToPx(22.0F));
					lp.leftMargin = ImageLoader.dpToPx(10.0F);
					lp.topMargin = ImageLoader.dpToPx(9.0F);
					v.setBackgroundResource(R.drawable.light_gray_left_right_half_round_shap);
					v.setTextColor(ColorResolver.getColor(activity, R.color.common_text_color_6e));
					// getDimensionPixelSize already returns pixels, so the unit is set to PX to
					// avoid scaling the size a second time.
					v.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.common_size_small));
					v.setGravity(Gravity.CENTER);
					activity.tagLayout.addView(v, lp);
				}
				// When the viewed lawyer is the logged-in user, the action button is hidden so
				// users cannot act on their own profile.
				if (activity.lawyer.Uid == AppGlobal.mUser.WUid)
				{
					activity.actionButton.setVisibility(View.GONE);
				}
			} else
			{
				activity.setContentView(R.layout.activity_cooperation_lawyer_detail_empty);
			}
			break;
		}
		
		case 3:
		{
			
			final LawyerListFragment fragment = (LawyerListFragment) target;
			fragment.activity.dismissProgress();
			// The header is stopped and time-stamped only for a first-page load. Later pages come
			// from pull-to-load-more.
			if (fragment.page == 1)
			{
				fragment.pullListView.stopRefresh();
				fragment.pullListView.setRefreshTime(AppUtils.getCurrentTimestamp());
			}
			final AppResponse response = (AppResponse) result.getAttach();
			
			final int status = response.Status;
			if (status == 0)
			{
				final List<CooperationLawyer> items = (List<CooperationLawyer>) response.resultsToList(CooperationLawyer.class);
				fragment.items.addAll(items);
				fragment.adapter.notifyDataSetChanged();
				// A full page suggests more data may follow. With pageSize 10, 10 items enable
				// load-more, and 7 items disable it because the end was reached.
				if (items.size() >= fragment.pageSize)
				{
					fragment.pullListView.setPullLoadEnable(true);
				} else
				{
					fragment.pullListView.setPullLoadEnable(false);
				}
			} else if (status == 1)
			{
				fragment.pullListView.setPullLoadEnable(false);
			}
			break;
		}
		
		// This uses the same first-page header and paging rules as branch 3, appending
		// CooperationTask items.
		case 4:
		{
			final CooperationPublishListActivity publishList = (CooperationPublishListActivity) target;
			publishList.activity.dismissProgress();
			if (publishList.page == 1)
			{
				publishList.pullListView.stopRefresh();
				publishList.pullListView.setRefreshTime(AppUtils.getCurrentTimestamp());
			}
			final AppResponse response = (AppResponse) result.getAttach();
			
			final int status = response.Status;
			if (status == 0)
			{
				final List<CooperationTask> items = (List<CooperationTask>) response.resultsToList(CooperationTask.class);
				publishList.items.addAll(items);
				publishList.adapter.notifyDataSetChanged();
				if (items.size() >= publishList.pageSize)
				{
					publishList.pullListView.setPullLoadEnable(true);
				} else
				{
					publishList.pullListView.setPullLoadEnable(false);
				}
			} else if (status == 1)
			{
				publishList.pullListView.setPullLoadEnable(false);
			}
			break;
		}
		
		// This is the same flow as branch 4, for the task list shown on the publish detail screen.
		case 5:
		{
			final CooperationPublishDetailActivity publishDetail = (CooperationPublishDetailActivity) target;
			publishDetail.activity.dismissProgress();
			if (publishDetail.page == 1)
			{
				publishDetail.pullListView.stopRefresh();
				publishDetail.pullListView.setRefreshTime(AppUtils.getCurrentTimestamp());
			}
			final AppResponse response = (AppResponse) result.getAttach();
			
			final int status = response.Status;
			if (status == 0)
			{
				final List<CooperationTask> items = (List<CooperationTask>) response.resultsToList(CooperationTask.class);
				publishDetail.items.addAll(items);
				publishDetail.adapter.notifyDataSetChanged();
				if (items.size() >= publishDetail.pageSize)
				{
					publishDetail.pullListView.setPullLoadEnable(true);
				} else
				{
					publishDetail.pullListView.setPullLoadEnable(false);
				}
			} else if (status == 1)
			{
				publishDetail.pullListView.setPullLoadEnable(false);
			}
			break;
		}
		
		// Knowledge lists follow the same paging rules as branch 3. Branch 7 below repeats them
		// for the shared-knowledge fragment.
		case 6:
		{
			final KnowledgeListBaseFragment fragment = (KnowledgeListBaseFragment) target;
			fragment.activity.dismissProgress();
			if (fragment.page == 1)
			{
				fragment.pullListView.stopRefresh();
				fragment.pullListView.setRefreshTime(AppUtils.getCurrentTimestamp());
			}
			final AppResponse response = (AppResponse) result.getAttach();
			
			final int status = response.Status;
			if (status == 0)
			{
				final List<Knowledge> items = (List<Knowledge>) response.resultsToList(Knowledge.class);
				fragment.items.addAll(items);
				fragment.adapter.notifyDataSetChanged();
				if (items.size() >= fragment.pageSize)
				{
					fragment.pullListView.setPullLoadEnable(true);
				} else
				{
					fragment.pullListView.setPullLoadEnable(false);
				}
			} else if (status == 1)
			{
				fragment.pullListView.setPullLoadEnable(false);
			}
			break;
		}
		
		case 7:
		{
			final ShareKnowledgeListBaseFragment fragment = (ShareKnowledgeListBaseFragment) target;
			fragment.activity.dismissProgress();
			if (fragment.page == 1)
			{
				fragment.pullListView.stopRefresh();
				fragment.pullListView.setRefreshTime(AppUtils.getCurrentTimestamp());
			}
			final AppResponse response = (AppResponse) result.getAttach();
			
			final int status = response.Status;
			if (status == 0)
			{
				final List<Knowledge> items = (List<Knowledge>) response.resultsToList(Knowledge.class);
				fragment.items.addAll(items);
				fragment.adapter.notifyDataSetChanged();
				if (items.size() >= fragment.pageSize)
				{
					fragment.pullListView.setPullLoadEnable(true);
				} else
				{
					fragment.pullListView.setPullLoadEnable(false);
				}
			} else if (status == 1)
			{
				fragment.pullListView.setPullLoadEnable(false);
			}
			break;
		}
		
		case 8:
		{
			final CustomInfoActivity activity = (CustomInfoActivity) target;
			activity.dismissProgress();
			final AppResponse response = (AppResponse) result.getAttach();
			
			final int status = response.Status;
			// Only Status 0 fills the customer fields. Any other status leaves the screen as it
			// was, with no message.
			if (status == 0)
			{
				activity.custom = response.resultsToObject(Custom.class);
				activity.fillFields();
				activity.fillCustomCols();
			}
			break;
		}
		
		// Branch 9 does not check Status. It only renders fields of Type 3, as name–value text
		// rows appended to the fragment's container. A null or empty array adds nothing.
		case 9:
		{
			final AppResponse response = (AppResponse) result.getAttach();
			final BaseCaseFragment fragment = (BaseCaseFragment) target;
			final DynamicFormField[] fields = response.resultsToArray(DynamicFormField.class);
			
			if (fields != null && fields.length != 0)
			{
				for (DynamicFormField field : fields)
				{
					if (field.Type == 3)
					{
						final View v = View.inflate(fragment.activity, R.layout.case_dynamic_info_text, null);
						final TextView nameView = (TextView) v.findViewById(R.id.name);
						final TextView valueView = (TextView) v.findViewById(R.id.value);
						// A full-width colon is appended to the field name as the label separator.
						nameView.setText(field.Name + "：");
						
						// A field with no checked value still gets its row, but the value view
						// stays blank and untagged. When a value exists, it is also stored as the
						// view's tag for later lookup.
						final DynamicFieldValue value = field.getCheckedValue();
						if (value != null)
						{
							valueView.setText(value.toString());
							valueView.setTag(value);
						}
						fragment.container.addView(v);
					}
				}
			}
			break;
		}
		case 10:
		{
			// Branch 10 updates no views. It stores the column options on the search form only
			// when Status is 0, so a failed call keeps any earlier options.
			final AppResponse response = (AppResponse) result.getAttach();
			if (response.Status == 0)
			{
				final SearchFormFragment fragment = (SearchFormFragment) target;
				fragment.colsOptions = response.resultsToArray(CaseCols.class);
			}
			break;
		}
		// Branches 11 and 12 use the same paging rule as branch 3, but have no refresh header to
		// stop on completion.
		case 11:
		{
			final MyCaseListActivity activity = (MyCaseListActivity) target;
			activity.dismissProgress();
			final AppResponse response = (AppResponse) result.getAttach();
			
			final int status = response.Status;
			if (status == 0)
			{
				final List<Case> items = response.resultsToList(Case.class);
				activity.adapterData.addAll(items);
				activity.adapter.notifyDataSetChanged();
				if (items.size() >= activity.pageSize)
				{
					activity.listView.setPullLoadEnable(true);
				} else
				{
					activity.listView.setPullLoadEnable(false);
				}
			} else if (status == 1)
			{
				activity.listView.setPullLoadEnable(false);
			}
			break;
		}
		
		case 12:
		{
			final SelectCaseActivity activity = (SelectCaseActivity) target;
			activity.dismissProgress();
			final AppResponse response = (AppResponse) result.getAttach();
			
			final int status = response.Status;
			if (status == 0)
			{
				final List<Case> items = response.resultsToList(Case.class);
				activity.adapterData.addAll(items);
				activity.adapter.notifyDataSetChanged();
				if (items.size() >= activity.pageSize)
				{
					activity.listView.setPullLoadEnable(true);
				} else
				{
					activity.listView.setPullLoadEnable(false);
				}
			} else if (status == 1)
			{
				activity.listView.setPullLoadEnable(false);
			}
			break;
		}
		
		case 13:
		{
			final UnPayCaseListActivity activity = (UnPayCaseListActivity) target;
			activity.dismissProgress();
			final AppResponse response = (AppResponse) result.getAttach();
			
			final int status = response.Status;
			if (status == 0)
			{
				final List<Case> items = response.resultsToList(Case.class);
				activity.adapterData.addAll(items);
				activity.adapter.notifyDataSetChanged();
				// Unlike branches 11 and 12, the else branch here covers every non-zero status: it
				// disables load-more and shows the server message.
				activity.listView.setPullLoadEnable(items.size() >= activity.pageSize);
			} else
			{
				activity.listView.setPullLoadEnable(false);
				AppUtils.showToast(activity, response.Message);
			}
			break;
		}
		
		case 14:
		{
			final NoticeDetailActivity activity = (NoticeDetailActivity) target;
			// The loading dialog from onStart is cancelled before the status check, so it closes
			// on both success and failure.
			if (activity.progressDialog != null)
			{
				activity.progressDialog.cancel();
				activity.progressDialog = null;
			}
			
			final AppResponse response = (AppResponse) result.getAttach();
			final int status = response.Status;
			if (status == 0)
			{
				activity.notice = response.resultsToObject(Notice.class);
				activity.contentTitleView.setText(activity.notice.Title);
				// The publish date is written into addTimeView after the label prefix, through
				// BillHelper.
				BillHelper.appendAndSetText(new StringBuilder("发布日期："), activity.notice.BegTime, activity.addTimeView);
				// The notice body is HTML wrapped with a viewport meta tag fixing the width to the
				// device and disabling zoom. It also adds a style capping images at 100% width so
				// wide images fit the screen. With a null base URL, relative links in the body
				// have no base to resolve against.
				activity.webView.loadDataWithBaseURL(null, "<header><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'><style>img{max-width:100%}</style></header>" + activity.notice.Des, "text/html", "UTF-8", null);
			} else
			{
				// Any non-zero status is treated as a load failure: a toast is shown and the
				// screen closes, as in onException.
				AppUtils.showToastRes(activity, R.string.load_fail);
				activity.finish();
			}
			break;
		}
		case 15:
		{
			final NoticeListActivity activity = (NoticeListActivity) target;
			activity.dismissProgress();
			if (activity.page == 1)
			{
				activity.listView.stopRefresh();
				activity.listView.setRefreshTime(AppUtils.getCurrentTimestamp());
			}
			
			final AppResponse response = (AppResponse) result.getAttach();
			
			final int status = response.Status;
			if (status == 0)
			{
				final List<Notice> items = response.resultsToList(Notice.class);
				activity.items.addAll(items);
				activity.adapter.notifyDataSetChanged();
				activity.listView.setPullLoadEnable(items.size() >= activity.pageSize);
			} else if (status == 1)
			{
				activity.listView.setPullLoadEnable(false);
			}
			break;
		}
		
		// Branch 16 only stores the filter columns on Status 0, like branch 10, with no progress
		// handling.
		case 16:
		{
			final AppResponse response = (AppResponse) result.getAttach();
			if (response.Status == 0)
			{
				final OfficialFilterFragment fragment = (OfficialFilterFragment) target;
				fragment.files = response.resultsToArray(OfficialCols.class);
			}
			break;
		}
		
		case 17:
		{
			final OfficialListActivity activity = (OfficialListActivity) target;
			activity.dismissProgress();
			final AppResponse response = (AppResponse) result.getAttach();
			
			final int status = response.Status;
			if (status == 0)
			{
				final List<OfficialRecord> items = response.resultsToList(OfficialRecord.class);
				// Records without a case id get the placeholder text "无" in their display field
				// before being added, so the list row is not blank.
				for (OfficialRecord file : items)
				{
					if (TextUtils.isEmpty(file.CaseId))
					{
						file.CaseIDTxt = "无";
					}
				}
				activity.caseList.addAll(items);
				activity.adapter.notifyDataSetChanged();
				if (items.size() >= activity.pageSize)
				{
					activity.listView.setPullLoadEnable(true);
				} else
				{
					activity.listView.setPullLoadEnable(false);
				}
			} else if (status == 1)
			{
				activity.listView.setPullLoadEnable(false);
			}
			break;
		}
		
		// Branch 18 has no progress handling in any callback. On a non-zero status it leaves the
		// screen unchanged.
		case 18:
		{
			final AppResponse response = (AppResponse) result.getAttach();
			if (response.Status == 0)
			{
				final OfficialRecordActivity activity = (OfficialRecordActivity) target;
				activity.audit = response.resultsToObject(Audit.class);
				// An empty case-id string is replaced with the same placeholder used in branch 17
				// before it is shown.
				if (TextUtils.isEmpty(activity.audit.CaseIDS))
				{
					activity.audit.CaseIDS = "无";
				}
				BillHelper.appendAndSetText(new StringBuilder("案　　号："), activity.audit.CaseIDS, activity.text1View);
				BillHelper.appendAndSetText(new StringBuilder("申请备注："), activity.audit.Make, activity.sqbzView);
				// Each uploaded file becomes one row. Its tag holds the OfficialFile, and the
				// activity is the click listener, so onClick can tell which file was tapped.
				for (OfficialFile f : activity.audit.FileUpLoadExtend)
				{
					final View v = View.inflate(activity, R.layout.official_audit_item, null);
					final TextView text1View = (TextView) v.findViewById(R.id.text1);
					final TextView text2View = (TextView) v.findViewById(R.id.text2);
					final TextView text3View = (TextView) v.findViewById(R.id.text3);
					// setTextAndNewBuilder puts the column title in text1 and returns a builder
					// starting with the recipient label. The title is then appended and set on
					// text2.
					BillHelper.appendAndSetText(BillHelper.setTextAndNewBuilder(text1View, f.FileColsTitle, "收函方/委托人："), f.OffTitle, text2View);
					// The print and stamp counts fill %d placeholders, so PNum 2 and GNum 1 give
					// "打印：2" and "盖章：1" separated by tabs.
					text3View.setText(String.format("打印：%d\t\t\t盖章：%d", f.PNum, f.GNum));
					v.setTag(f);
					v.setOnClickListener(activity);
					activity.containerLayout.addView(v);
				}
			}
			break;
		}
		
		// Branches 19 to 28 share one shape. Dismiss progress, and on Status 0 append the parsed
		// items and refresh the adapter. They have no paging, and any other status changes
		// nothing.
		case 19:
		{
			final CaseBillActivity activity = (CaseBillActivity) target;
			activity.dismissProgress();
			final AppResponse response = (AppResponse) result.getAttach();
			if (response.Status == 0)
			{
				final List<Bill> items = response.resultsToList(Bill.class);
				activity.items.addAll(items);
				activity.adapter.notifyDataSetChanged();
			}
			break;
		}
		
		case 20:
		{
			final CaseCourtActivity activity = (CaseCourtActivity) target;
			activity.dismissProgress();
			final AppResponse response = (AppResponse) result.getAttach();
			if (response.Status == 0)
			{
				final List<CourtNotice> items = response.resultsToList(CourtNotice.class);
				activity.items.addAll(items);
				activity.adapter.notifyDataSetChanged();
			}
			break;
		}
		
		case 21:
		{
			final CaseFileDetailActivity activity = (CaseFileDetailActivity) target;
			activity.dismissProgress();
			final AppResponse response = (AppResponse) result.getAttach();
			if (response.Status == 0)
			{
				final List<CaseFile> items = response.resultsToList(CaseFile.class);
				activity.items.addAll(items);
				activity.adapter.notifyDataSetChanged();
			}
			break;
		}
		
		case 22:
		{
			final CaseFinanceActivity activity = (CaseFinanceActivity) target;
			activity.dismissProgress();
			final AppResponse response = (AppResponse) result.getAttach();
			if (response.Status == 0)
			{
				final List<Finance> items = response.resultsToList(Finance.class);
				activity.items.addAll(items);
				activity.adapter.notifyDataSetChanged();
			}
			break;
		}
		
		case 23:
		{
			final CaseJianchaActivity activity = (CaseJianchaActivity) target;
			activity.dismissProgress();
			final AppResponse response = (AppResponse) result.getAttach();
			if (response.Status == 0)
			{
				final List<JianCha> items = response.resultsToList(JianCha.class);
				activity.items.addAll(items);
				activity.adapter.notifyDataSetChanged();
			}
			break;
		}
		
		case 24:
		{
			final CaseJobLogActivity activity = (CaseJobLogActivity) target;
			activity.dismissProgress();
			final AppResponse response = (AppResponse) result.getAttach();
			if (response.Status == 0)
			{
				final List<JobLog> items = response.resultsToList(JobLog.class);
				activity.items.addAll(items);
				activity.adapter.notifyDataSetChanged();
			}
			break;
		}
		
		case 25:
		{
			final CaseLessenActivity activity = (CaseLessenActivity) target;
			activity.dismissProgress();
			final AppResponse response = (AppResponse) result.getAttach();
			if (response.Status == 0)
			{
				final List<CaseLessen> items = response.resultsToList(CaseLessen.class);
				activity.items.addAll(items);
				activity.adapter.notifyDataSetChanged();
			}
			break;
		}
		
		case 26:
		{
			final CaseOfficialActivity activity = (CaseOfficialActivity) target;
			activity.dismissProgress();
			final AppResponse response = (AppResponse) result.getAttach();
			if (response.Status == 0)
			{
				final List<OfficialRecord> items = response.resultsToList(OfficialRecord.class);
				activity.items.addAll(items);
				activity.adapter.notifyDataSetChanged();
			}
			break;
		}
		
		case 27:
		{
			final CaseTuiFeiActivity activity = (CaseTuiFeiActivity) target;
			activity.dismissProgress();
			final AppResponse response = (AppResponse) result.getAttach();
			if (response.Status == 0)
			{
				final List<TuiFei> items = response.resultsToList(TuiFei.class);
				activity.items.addAll(items);
				activity.adapter.notifyDataSetChanged();
			}
			break;
		}
		
		case 28:
		{
			final CaseZhenchaActivity activity = (CaseZhenchaActivity) target;
			activity.dismissProgress();
			final AppResponse response = (AppResponse) result.getAttach();
			if (response.Status == 0)
			{
				final List<ZhenCha> items = response.resultsToList(ZhenCha.class);
				activity.items.addAll(items);
				activity.adapter.notifyDataSetChanged();
			}
			break;
		}
		
		// This default serves branch 29, which onStart and onException map to CustomCaseActivity.
		// Any other unlisted branch value also lands here and is cast to that type.
		default:
		{
			final CustomCaseActivity activity = (CustomCaseActivity) target;
			activity.dismissProgress();
			final AppResponse response = (AppResponse) result.getAttach();
			// The result is appended only on Status 0, as in branches 19 to 28. Any other status
			// leaves the list unchanged.
			if (response.Status == 0)
			{
				final List<Case> items = response.resultsToList(Case.class);
				activity.items.addAll(items);
				activity.adapter.notifyDataSetChanged();
			}
			break;
		}
		}
	}
}
