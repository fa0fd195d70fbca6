/*
 * Manual-mode form fragment that adds its own view lookup and listener hub to the base
 * OfficialManualFragment. onCreate installs this fragment's SelectListenerHub as the global
 * instance while the base class runs. onViewCreated then asks that hub to notify its listeners,
 * and this fragment was added to them in onCreate. bindViews finds the form fields and attaches
 * OfficialApplyClickListener by index; on the first binding it also sets defaults, builds the
 * validator and requests the seal-matter list. onActivityResult receives the chosen case and the
 * uploaded files, and onDestroyView drops the view references.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.order.tabs.SelectListenerHub;
import app.util.AppUtils;
import views.ViewBinder;
import views.ViewFinder;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.CaseFile;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.mobsandgeeks.saripaar.Validator;

import java.util.HashMap;
import java.util.List;

public final class OfficialManualFragment2 extends OfficialManualFragment implements ViewFinder, ViewBinder {
	/**
	 * Each fragment instance has its own hub, so notifications reach only its own listeners.
	 */
	public final SelectListenerHub listenerHub;
	public View rootView;

	public OfficialManualFragment2() {
		listenerHub = new SelectListenerHub();
		new HashMap<String, Case>();
	}

	@Override
	public View findViewById(int id) {
		// Lookups go through rootView, so they return null before onCreateView and after
		// onDestroyView.
		View view = rootView;
		return view == null ? null : view.findViewById(id);
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: {
                if (resultCode == Activity.RESULT_OK) {
                    // The chosen Case is kept both in selectedCase and in xgaj's tag, with its
                    // CaseID as the visible text; xgaj is the field the validator's
                    // CaseRequiredRule is attached to.
                    Case selected = selectedCase = (Case) data.getSerializableExtra("caseItem");
                    xgaj.setText(selected.CaseID);
                    xgaj.setTag(selectedCase);
                }
                break;
            }
            case 2: {
                if (resultCode == Activity.RESULT_OK) {
                    @SuppressWarnings("unchecked")
                    List<CaseFile> files = (List<CaseFile>) data
                            .getSerializableExtra("files");
                    // A null list counts as zero files. For example, 3 files shows 已上传3个文件, while
                    // 0 clears the text; in both cases the tag carries the list to the next visit
                    // to the files screen.
                    int size = files == null ? 0 : files.size();
                    xgwj.setTag(files);
                    if (size == 0) {
                    	xgwj.setText("");
                    } else {
                    	xgwj.setText(String.format("已上传%d个文件", size));
                    }
                }
                break;
            }
            default:
                break;
        }
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// pre call
		SelectListenerHub backHub = SelectListenerHub.instance;

		// Swaps this fragment's hub in as SelectListenerHub.instance only while the base onCreate
		// runs, then puts the previous one back, so the global value is the same afterwards.
		SelectListenerHub.instance = listenerHub;
		SelectListenerHub.addListener(this);

		super.onCreate(savedInstanceState);

		// reset
		SelectListenerHub.instance = backHub;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Uses the base class's view when it returns one; otherwise it inflates
		// fragment_official_manual without attaching it, since the container attaches it.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_official_manual, container, false /* attachToRoot */);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the view fields lets the old view hierarchy be collected while the fragment
		// itself is kept, as FragmentPagerAdapter does when a page is detached.
		rootView = null;
		yysx = null;
		shf = null;
		lyrq = null;
		xgaj = null;
		dyfs = null;
		gzfs = null;
		xgwj = null;
		label = null;
		makeField = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		listenerHub.notifyListeners(this);
	}

	@Override
	public void bindViews(ViewFinder finder) {
		yysx = (EditText) finder.findViewById(R.id.yysx);
		shf = (EditText) finder.findViewById(R.id.shf);
		lyrq = (EditText) finder.findViewById(R.id.lyrq);
		xgaj = (EditText) finder.findViewById(R.id.xgaj);
		dyfs = (EditText) finder.findViewById(R.id.dyfs);
		gzfs = (EditText) finder.findViewById(R.id.gzfs);
		xgwj = (EditText) finder.findViewById(R.id.xgwj);
		label = (TextView) finder.findViewById(R.id.lyr);
		makeField = (EditText) finder.findViewById(R.id.make);
		
		View submitView = finder.findViewById(android.R.id.button1);
		// Each field is checked for null because findViewById returns null when the layout lacks
		// that id.
		if (yysx != null) {
			yysx.setOnClickListener(new OfficialApplyClickListener(this, 0));
		}
		if (lyrq != null) {
			lyrq.setOnClickListener(new OfficialApplyClickListener(this, 1));
		}
		if (xgaj != null) {
			xgaj.setOnClickListener(new OfficialApplyClickListener(this, 2));
		}
		if (xgwj != null) {
			xgwj.setOnClickListener(new OfficialApplyClickListener(this, 3));
		}
		if (submitView != null) {
			submitView.setOnClickListener(new OfficialApplyClickListener(this, 4));
		}
		
		// 仅首次绑定时初始化
		if(contentView.getTag()==null){
			contentView.setTag(new Object());
			activity = (OfficialApplyActivity)getActivity();
			// mid is the request id that the files screen later receives as Mid.
			mid = AppUtils.buildRequestId();
			label.setText(AppGlobal.mUser.FullName);
			dyfs.setText("1");
			gzfs.setText("1");
			validator = new Validator(this);
			validator.put(xgaj, new CaseRequiredRule(this));
			// In IMMEDIATE mode Saripaar stops at the first rule that fails.
			validator.setValidationMode(Validator.Mode.IMMEDIATE);
		    
	        validator.setValidationListener(new ManualValidationListener(this));
			// Requests the list from Official/GetSColsList; the response goes to
			// ApplyResponseListener with action 1.
			AppRequest request = new AppRequest.Build("Official/GetSColsList").create();
			new HttpJsonFuture.Builder(activity)
			.setData(request)
			.setListener(new ApplyResponseListener(this, 1))
			.execute();
		}
	}
}
