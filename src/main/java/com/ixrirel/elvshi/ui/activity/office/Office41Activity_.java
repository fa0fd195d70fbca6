/*
 * onCreate registers this activity on its own notifier in place of the shared hub, runs the base
 * onCreate, restores the previous hub and sets the layout, which leads into bindViews. bindViews
 * wires the two pickers and the submit button and requests the case column list, whose reply fills
 * leftCols and rightCols. The pickers offer those lists, each with a CaseColsClickListener, and
 * submit opens the next screen by the selected type's TempID under request 1, whose OK result
 * closes this step.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;

import app.casedetail2.ActivityClickListener;
import app.order.tabs.SelectListenerHub;
import app.util.AppUtils;
import dialog.ChoiceDialog;
import views.ViewBinder;
import views.ViewFinder;

/**
 * 案件登记, first step: pick the case category and type (Case/GetCaseColsList, answered by
 * OfficeResponseListener 3), then go on to the form of the type's template. Template 1 first
 * runs the conflict check (Office61Activity_). A filed case closes this step with RESULT_OK.
 */
public final class Office41Activity_ extends Office41Activity implements ViewFinder, ViewBinder, View.OnClickListener {

    public final SelectListenerHub onViewChangedNotifier_ = new SelectListenerHub();

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyListeners(this);
    }

    /**
     * No extras are read; this screen starts with nothing selected.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = onViewChangedNotifier_;
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previous;
        setContentView(R.layout.activity_office41);
    }

    /**
     * Only request 1 with OK passes RESULT_OK on and closes; a cancel keeps this step open so
     * another type can be picked.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        // Back and title are locals; back goes through ActivityClickListener action 10.
        View backButton = finder.findView(R.id.base_id_back);
        TextView titleView = (TextView) finder.findView(R.id.base_id_title);
        inputEdit = (EditText) finder.findView(R.id.ajlb);
        searchEdit = (EditText) finder.findView(R.id.ajlx);
        resultView = (TextView) finder.findView(R.id.result);
        submitButton = finder.findView(android.R.id.button1);

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActivityClickListener(this, 10));
        titleView.setText("案件登记");
        inputEdit.setOnClickListener(this);
        searchEdit.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // The list is requested while the views are bound, so leftCols and rightCols stay null
        // until its reply arrives, and taps on the pickers do nothing until then.
        new HttpJsonFuture.Builder(this).setData(new AppRequest.Build("Case/GetCaseColsList").create())
                .setListener(new OfficeResponseListener(this, 3)).execute();
    }

    @Override
    public void onClick(View v) {
        // The category picker (ajlb) uses CaseColsClickListener mode 1, the type picker (ajlx)
        // mode 0.
        if (v == inputEdit) {
            if (leftCols != null) {
                new ChoiceDialog(this, "请选择案件类别", leftCols, new CaseColsClickListener(this, 1)).show();
            }
        } else if (v == searchEdit) {
            if (rightCols != null) {
                new ChoiceDialog(this, "请选择案件类型", rightCols, new CaseColsClickListener(this, 0)).show();
            }
        } else if (selectedCols == null) {
            AppUtils.showToast(this, "请选择案件类型");
        } else {
            Class<?> next;
            // TempID is compared as a string, so 3 becomes "3" and opens Office41_3Activity_; any
            // value other than 1 to 4 falls to Office41_5Activity_.
            switch (String.valueOf(selectedCols.TempID)) {
                case "1":
                    next = Office61Activity_.class;
                    break;
                case "2":
                    next = Office41_2Activity_.class;
                    break;
                case "3":
                    next = Office41_3Activity_.class;
                    break;
                case "4":
                    next = Office41_4Activity_.class;
                    break;
                default:
                    next = Office41_5Activity_.class;
                    break;
            }
            // Every target gets request code 1 and the selected type under "selectedCaseCols".
            startActivityForResult(new Intent(this, next).putExtra("selectedCaseCols", selectedCols), 1);
        }
    }
}
