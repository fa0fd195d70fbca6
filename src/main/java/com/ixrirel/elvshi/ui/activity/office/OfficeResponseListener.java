/*
 * Serves as one response callback shared by several office screens, with kind choosing how target
 * is cast and how the AppResponse carried by the result is applied. The default kind is the lawyer
 * search. Kind 0 is case review, 1 is the customer list fragment, 2 builds a dynamic form, 3 loads
 * Office41 columns, 4 is the Office61 case search, and 5 is the customer search. For every kind
 * except 2, onStart shows the host's progress indicator, and both onException and onComplete
 * dismiss it again. Status 0 means success, and several branches treat Status 1 as an empty or
 * not-found result.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.pojo.Custom;
import com.ixrirel.elvshi.pojo.DynamicFieldValue;
import com.ixrirel.elvshi.pojo.DynamicFormField;
import com.ixrirel.elvshi.pojo.Lawyer;
import com.ixrirel.elvshi.pojo.ShenCha;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.DialogButtonListener;
import com.ixrirel.elvshi.ui.activity.CountdownListener;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import app.callbacks.DialogClickHandler;
import app.glide.ItemClickHandler;
import app.util.AppUtils;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

public final class OfficeResponseListener extends AgnettyFutureListener {

    public final int kind;
    /**
     * The runtime type of target must match kind, because each branch casts it without checking.
     */
    public final Object target;

    public OfficeResponseListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onStart(AgnettyResult result) {
        switch(kind) {
            default:
                ((Office_searchLawyerActivity)target).showProgress();
                break;
            case 0: 
                ((CaseExamineActivity)target).showProgress();
                break;
            case 1:
                ((CustomerListFragment)target).activity.showProgress();
                break;
            // Building the form shows no progress indicator, so kind 2 has nothing to show or
            // dismiss.
            case 2:
                break;
            case 3: 
                ((Office41Activity)target).showProgress();
                break;
            case 4: 
                ((Office61Activity)target).showProgress();
                break;
            case 5: 
                ((Office_searchCustomActivity)target).showProgress();
                break;
        } 
    }

    @Override
    public final void onException(AgnettyResult result) {
        switch(kind) {
            default:
                ((Office_searchLawyerActivity)target).dismissProgress();
                break;
            case 0: 
                ((CaseExamineActivity)target).dismissProgress();
                break;
            case 1:
                ((CustomerListFragment)target).activity.dismissProgress();
                break;
            case 2:
                break;
            case 3: 
                ((Office41Activity)target).dismissProgress();
                break;
            case 4: 
                ((Office61Activity)target).dismissProgress();
                break;
            case 5: 
                ((Office_searchCustomActivity)target).dismissProgress();
                break;
        } 
    }

    @Override
    public final void onComplete(AgnettyResult result) {
        switch(kind) {
            default:
                Office_searchLawyerActivity activity = (Office_searchLawyerActivity)target;
                
                activity.dismissProgress();
    
                AppResponse appResponse1 = (AppResponse) result.getAttach();
                // On success, results are appended rather than replacing dataList, so each reply
                // adds one page to what is already shown.
                if (appResponse1.Status == 0) {
                    List<Lawyer> users = appResponse1.resultsToList(Lawyer.class);
                    activity.dataList.addAll(users);
                    
                    activity.adapter.notifyDataSetChanged();
                    
                    // A full page suggests more may follow. With a pageSize of 20, a reply of 20
                    // lawyers keeps pull-to-load-more on, while 13 turns it off as the last page.
                    if (users.size() >= activity.pageSize){
                        activity.listView.setPullLoadEnable(true);
                    } else {
                        activity.listView.setPullLoadEnable(false);
                    }
                }
                
                break;
            case 0:
                CaseExamineActivity activity0 = (CaseExamineActivity)target;
                activity0.dismissProgress();
                
                AppResponse appResponse0 = (AppResponse) result.getAttach();
                if (appResponse0.Status == 0) {
                    activity0.items.addAll(appResponse0.resultsToList(ShenCha.class));
                    activity0.adapter.notifyDataSetChanged();
                } else if(appResponse0.Status == 1) {
                    AppUtils.showToast(activity0, appResponse0.Message);
                }
                
                break;
            case 1:
                CustomerListFragment fragment = (CustomerListFragment)target;
                fragment.activity.dismissProgress();
                
                AppResponse appResponse2 = (AppResponse) result.getAttach();
                if (appResponse2.Status == 0) {
                    List<Custom> customs = appResponse2.resultsToList(Custom.class);
                    fragment.items.addAll(customs);
                    fragment.adapter.notifyDataSetChanged();
                    
                    // This list uses a fixed page size of 10 instead of a pageSize field: 10 or
                    // more customers keep load-more on.
                    fragment.listView.setPullLoadEnable(customs.size() >= 10);
                } else if(appResponse2.Status == 1) {
                    fragment.listView.setPullLoadEnable(false);
                }
                break;
            case 2:{
                AppResponse appResponse = (AppResponse) result.getAttach();
                BaseDynamicFormFragment fragment2 = (BaseDynamicFormFragment)target;
                // formFields is replaced by the reply. Only types 3, 55 and 555 produce a row, and
                // fields of any other Type are skipped.
                fragment2.formFields = appResponse.resultsToArray(DynamicFormField.class);
                // When the form is null or empty, no rows are added and no validation listener is
                // installed.
                if(fragment2.formFields != null && fragment2.formFields.length != 0) {
                    for(DynamicFormField field : fragment2.formFields) {
                        switch (field.Type) {
                            case 3:
                                View fieldSelectView0 = View.inflate(fragment2.activity, R.layout.office_dynamic_form_select, null);
                                TextView nameTextView0 = (TextView) fieldSelectView0.findViewById(R.id.name);
                                TextView valueTextView0 = (TextView) fieldSelectView0.findViewById(R.id.value);
                                nameTextView0.setText(field.Name + "：");
                                // The field is kept under the R.id.object key so that the shared
                                // formListener can tell which field was tapped. The plain tag set
                                // below holds the currently chosen value instead, so the two do
                                // not overwrite each other.
                                valueTextView0.setTag(R.id.object, field);
                                valueTextView0.setOnClickListener(fragment2.formListener);
                                valueTextView0.setHint(field.getHintStr());
                                
                                // A value already checked in the field is shown at once and
                                // recorded as the plain tag, matching what a pick through the
                                // dialog would leave.
                                DynamicFieldValue value = field.getCheckedValue();
                                if (value != null) {
                                    valueTextView0.setText(value.toString());
                                    valueTextView0.setTag(value);
                                }
                                
                                field.view = valueTextView0;
                                
                                // Each value view is registered with the validator under its own
                                // rule object. The second argument is 0 for select rows here and 1
                                // for the Type 55 and 555 rows below.
                                fragment2.validator.put(valueTextView0, new FieldRequiredRule(field, 0));
                                
                                fragment2.formLayout.addView(fieldSelectView0);
                                
                                break;
                            case 555:
                            // Types 55 and 555 share one row layout and differ only in the Type
                            // passed on. Their clicks go to an ItemClickHandler of kind 2 instead
                            // of the form-wide listener.
                            case 55:
                                View fieldSelectView1 = View.inflate(fragment2.activity, R.layout.office_dynamic_form_select, null);
                                TextView nameTextView1 = (TextView) fieldSelectView1.findViewById(R.id.name);
                                TextView valueTextView1 = (TextView) fieldSelectView1.findViewById(R.id.value);
                                nameTextView1.setText(field.Name + "：");
                                valueTextView1.setOnClickListener(new ItemClickHandler(2, fragment2, field));
                                valueTextView1.setHint(field.getHintStr());

                                field.view = valueTextView1;
                                
                                fragment2.validator.put(valueTextView1, new FieldRequiredRule(field, 1));
                                
                                fragment2.formLayout.addView(fieldSelectView1);
                                
                                // When the fragment holds an existing case, the entries already
                                // stored for this field are fetched. The "Case/FileStoreList"
                                // request uses the fragment's mid and a Cols key built from the
                                // field's Type, and CountdownListener kind 12 receives the reply
                                // together with this row's value view.
                                if(fragment2.caseInfo != null) {
                                    String cols = BillHelper.appendIntAndString(new StringBuilder(), 
                                            field.Type, 
                                            "");
                                    AppRequest appRequest = new AppRequest.Build("Case/FileStoreList").addParam("Mid", fragment2.mid).addParam("Cols", cols).create();
                                    new HttpJsonFuture.Builder(fragment2.activity).setData(appRequest).setListener(new CountdownListener(12, fragment2, valueTextView1)).execute();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    
                    // BURST mode makes the Saripaar validator check every registered view and
                    // report all failures together, instead of stopping at the first one.
                    fragment2.validator.setValidationMode(Validator.Mode.BURST);  
                    fragment2.validator.setValidationListener(new FormValidationListener(fragment2));  
                }
            } break;
            case 3:
                Office41Activity activity3 = (Office41Activity)target;
                activity3.dismissProgress();
                
                AppResponse appResponse3 = (AppResponse) result.getAttach();
                if (appResponse3.Status == 0) {
                    // Each child column gets its parent's ID and Title copied into Fid and FTitle.
                    // A child picked on its own then still tells which parent column it belongs
                    // to.
                    CaseCols[] colsArr = appResponse3.resultsToArray(CaseCols.class);
                    activity3.leftCols = colsArr;
                    for(CaseCols col : colsArr) {
                        for(CaseCols child : col.Children) {
                            child.Fid = col.ID;
                            child.FTitle = col.Title;
                        }
                    }
                }
                break;
            case 4:
                Office61Activity activity4 = (Office61Activity)target;
                activity4.dismissProgress();
                
                AppResponse appResponse4 = (AppResponse) result.getAttach();
                if (appResponse4.Status == 0) {
                    // A successful search swaps the form for the result list.
                    // Office61ClickListener kind 2 swaps it back.
                    activity4.searchLayout.setVisibility(View.GONE);
                    activity4.resultLayout.setVisibility(View.VISIBLE);
                    
                    List<ShenCha> users = appResponse4.resultsToList(ShenCha.class);
                    activity4.items.addAll(users);
                    
                    activity4.adapter.notifyDataSetChanged();
                } else if(appResponse4.Status == 1) {
                    new AlertDialog.Builder(activity4)
                            .setTitle(R.string.notice)
                            .setMessage("未检测到相关案件，去立案？")
                            .setNegativeButton(R.string.cancel, new DialogButtonListener(15))
                            .setPositiveButton("去立案", new DialogClickHandler(activity4, 16))
                            .show();
                }
                break;
            
            case 5:
                Office_searchCustomActivity activity5 = (Office_searchCustomActivity)target;
                activity5.dismissProgress();
                
                AppResponse appResponse5 = (AppResponse) result.getAttach();
                if (appResponse5.Status == 0) {
                    List<Custom> users5 = appResponse5.resultsToList(Custom.class);
                    activity5.dataList.addAll(users5);
                    activity5.adapter.notifyDataSetChanged();
                    // This uses the same full-page rule as the lawyer search: a reply at least
                    // pageSize long keeps load-more enabled.
                    activity5.listView.setPullLoadEnable(users5.size() >= activity5.pageSize);
                    
                } else if(appResponse5.Status == 1) {
                    // Status 1 ends paging and shows the server's message.
                    activity5.listView.setPullLoadEnable(false);
                    AppUtils.showToast(activity5, appResponse5.Message);
                }
                break;
        }
    }

}
