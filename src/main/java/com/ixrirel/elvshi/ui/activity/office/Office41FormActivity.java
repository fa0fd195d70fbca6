package com.ixrirel.elvshi.ui.activity.office;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.android.agnetty.core.AgnettyFutureListener;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.pojo.Custom;
import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.ActivityLauncher;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.casedetail2.ActivityClickListener;
import app.order.tabs.SelectListenerHub;
import app.util.AppUtils;
import app.util.misc.DateUtil;
import formats.DateFormatter;
import picker.ListSpinnerHelper;
import picker.OnNumberPickedListener;
import picker.OnTextPickedListener;
import views.ViewBinder;
import views.ViewFinder;

/**
 * What the 案件登记 forms of templates 1 to 4 (Office41_1Activity to Office41_4Activity) share:
 * the header, the case number, intake date, charge mode, region and more-section views, the
 * notifier their generated screens bind through, the loading of a new or stored case and the
 * save request's common parameters.
 * <p>
 * The fields Saripaar validates (委托人, 当事人, 案源人, 相关文件, the risk fee notes, the dynamic
 * form, ...) stay declared in each form: their annotations (messages, @Order) differ from form to
 * form, and Office41_2Activity has no @Order at all. Each form hands its client and files fields
 * to this class through {@link #clientField()} and {@link #filesField()}.
 */
public abstract class Office41FormActivity extends BaseActivity
        implements Validator.ValidationListener, ViewFinder {

    /** Builds a form's reply listener for one of its request codes. */
    protected interface Replies {
        AgnettyFutureListener forCode(int code);
    }

    public final SelectListenerHub onViewChangedNotifier_ = new SelectListenerHub();

    public View backButton;
    public TextView titleView;

    /** The year and the third part of the case number (the second and fourth are named per form). */
    public EditText anh_1;
    public EditText anh_3;

    public EditText sarq;
    public EditText sffs;
    public View riskFeeView;
    public View riskFeeExtraView;
    public EditText provinceView;
    public EditText cityView;
    public EditText zsah;
    public EditText disr;
    public EditText bzsm;

    public DiQu[] provinces;
    public DiQu[] cities;
    /** The file store key: the edited case's ID, or a new request id. */
    public String mid;

    public Validator validator;
    public DynamicFormFragment formFragment;

    /** The 委托人 field, declared by each form with its own annotations. */
    protected abstract EditText clientField();

    /** The 相关文件 field, declared by each form with its own annotations. */
    protected abstract TextView filesField();

    /** Reads the "selectedCaseCols" and "caseItem" extras into the form's own fields. */
    public abstract void loadIntentExtras();

    /** Writes the picked date (yyyy-MM-dd) into the intake date field. */
    public static void updateDateField(Office41FormActivity activity, Calendar calendar, int year, int month, int day) {
        calendar.set(Calendar.YEAR, year);
        activity.sarq.setText(DateFormatter.format("yyyy-MM-dd",
                BillHelper.buildDate(calendar, Calendar.MONTH, month, Calendar.DAY_OF_MONTH, day)));
    }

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
     * The generated screen's onCreate: registers the binder with this screen's notifier while the
     * extras are read and the activity is created, then sets the layout, which binds the views.
     */
    protected final void createForm(Bundle savedInstanceState, ViewBinder binder, int layoutResID) {
        SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = onViewChangedNotifier_;
        SelectListenerHub.addListener(binder);
        loadIntentExtras();
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previous;
        setContentView(layoutResID);
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadIntentExtras();
    }

    /** Request 1 returns the picked client, request 2 the related files. */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1) {
            Office41Forms.showCustom(clientField(), (Custom) data.getSerializableExtra("customItem"));
        } else if (requestCode == 2) {
            List files = (List) data.getSerializableExtra("files");
            filesField().setTag(files);
            BaseDynamicFormFragment.showFileNames(files, filesField());
        }
    }

    /**
     * Binds the shared views, then shows the back button (ActivityClickListener backAction) and
     * the title.
     */
    protected final void bindFormViews(ViewFinder finder, int backAction) {
        backButton = finder.findView(R.id.base_id_back);
        titleView = (TextView) finder.findView(R.id.base_id_title);
        anh_1 = (EditText) finder.findView(R.id.anh_1);
        anh_3 = (EditText) finder.findView(R.id.anh_3);
        sarq = (EditText) finder.findView(R.id.sarq);
        sffs = (EditText) finder.findView(R.id.sffs);
        riskFeeView = finder.findView(R.id.fxsfsm_layout);
        riskFeeExtraView = finder.findView(R.id.zdsfsm_layout);
        provinceView = (EditText) finder.findView(R.id.sheng);
        cityView = (EditText) finder.findView(R.id.shi);
        zsah = (EditText) finder.findView(R.id.zsah);
        disr = (EditText) finder.findView(R.id.disr);
        bzsm = (EditText) finder.findView(R.id.bzsm);

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActivityClickListener(this, backAction));
        titleView.setText("案件登记");
    }

    /** Creates the validator reporting to this form, in IMMEDIATE mode when asked. */
    protected final void createValidator(boolean immediate) {
        validator = new Validator(this);
        if (immediate) {
            validator.setValidationMode(Validator.Mode.IMMEDIATE);
        }
        validator.setValidationListener(this);
    }

    /** Sends a request with its reply listener. */
    protected final void send(AppRequest.Build request, AgnettyFutureListener listener) {
        new HttpJsonFuture.Builder(this).setData(request.create()).setListener(listener).execute();
    }

    /** Asks which columns of the case type must be filled. */
    protected final void requestRequiredFields(CaseCols cols, AgnettyFutureListener listener) {
        send(new AppRequest.Build("Case/FieldIsRequired").addParam("Cols", cols.Fid).addParam("Ay", cols.ID), listener);
    }

    /**
     * Loads the case: a new case gets a request id as mid and asks for the location (onLocation);
     * a stored case keeps its ID as mid, its files are asked for (reply filesCode) and it is shown
     * (fill). Then the case number is asked for (reply numberCode) and the dynamic form fragment is
     * added.
     */
    protected final void loadCase(CaseCols cols, Case editing, Replies replies, int numberCode, int filesCode,
                                  functions.Consumer onLocation, Runnable fill) {
        AppRequest.Build number = new AppRequest.Build("Case/GetCaseNum").addParam("Cols", cols.Fid).addParam("Ay", cols.ID);
        if (editing == null) {
            mid = AppUtils.buildRequestId();
            Office41Forms.requestLocation(this, onLocation);
        } else {
            mid = editing.ID;
            number.addParam("CaseId", editing.ID);
            send(new AppRequest.Build("Case/FileStoreList").addParam("Mid", mid).addParam("Cols", "5"),
                    replies.forCode(filesCode));
            fill.run();
        }
        send(number, replies.forCode(numberCode));

        Bundle args = new Bundle();
        args.putSerializable("selectedCaseCols", cols);
        args.putSerializable("caseItem", editing);
        args.putString("Mid", mid);
        formFragment = new DynamicFormFragment();
        formFragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.dynamic_form, formFragment, null);
        transaction.commit();
    }

    /** Shows the stored client of a case in the client field. */
    protected final void showClient(Case c) {
        Custom client = new Custom();
        client.ID = c.Wtr;
        client.Title = c.TWtr;
        Office41Forms.showCustom(clientField(), client);
    }

    /** Shows the stored province and city of a case. */
    protected final void showRegion(Case c) {
        cities = Office41Forms.showRegion(provinces, c.Province, c.City, provinceView, cityView);
    }

    /** Opens the year picker of the case number, starting at the shown year. */
    protected final void pickYear(OnNumberPickedListener listener) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        String value = anh_1.getText().toString();
        new ListSpinnerHelper(this, year, TextUtils.isEmpty(value) ? year : Integer.parseInt(value), listener).dialog.show();
    }

    /** Opens the picker of the case number's third part. */
    protected final void pickCaseWord(OnTextPickedListener listener) {
        new EmptyAgnettyListener(this, anh_3.getText().toString(), listener).show();
    }

    /** A calendar at the field's date (yyyy-MM-dd), or now when the field is empty. */
    protected static Calendar calendarOf(EditText field) {
        Calendar calendar = Calendar.getInstance();
        String value = field.getText().toString();
        calendar.setTime(TextUtils.isEmpty(value) ? new Date() : DateUtil.parseDate(value, "yyyy-MM-dd"));
        return calendar;
    }

    /** Opens a date picker at the calendar's date. */
    protected final void pickDate(Calendar calendar, DatePickerDialog.OnDateSetListener listener) {
        new DatePickerDialog(this, listener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Opens the client list; the pick comes back as request 1. */
    protected final void pickClient() {
        new ActivityLauncher(this, 15).startForResult(1);
    }

    /** Opens the related files of mid; the choice comes back as request 2. */
    protected final void chooseFiles() {
        startActivityForResult(new Intent(this, ChooseFilesActivity_.class).putExtra("Mid", mid)
                .putExtra("files", (ArrayList) filesField().getTag()), 2);
    }

    /**
     * The save request's leading parameters: case type, mid, case number (with the form's second
     * and fourth parts) and intake date.
     */
    protected final AppRequest.Build saveRequest(CaseCols cols, EditText part2, EditText part4) {
        return new AppRequest.Build("Case/EditCase")
                .addParam("Cols", cols.Fid)
                .addParam("Ay", cols.ID)
                .addParam("Mid", mid)
                .addParam("CaseID", Office41Forms.caseNumber(anh_1, part2, anh_3, part4))
                .addParam("Begtime", sarq.getText().toString());
    }

    /** Sends the save request; an edit sends the case ID, and the dynamic form adds its columns. */
    protected final void saveCase(AppRequest.Build build, Case editing, AgnettyFutureListener listener) {
        if (editing != null) {
            build.addParam("ID", editing.ID);
        }
        formFragment.addFormParams(build);
        send(build, listener);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        Office41_5ValidationListener.showFirstError(this, errors);
    }
}
