/*
 * Builds an audit search form in a side menu. onCreate reads searchType into typeIndex. bindViews
 * looks up the title, clear label, keyword, search-type, category, status and date inputs and
 * wires their clicks. ready() then sets up the form once and requests the column list from
 * Examine/GetColsList. typeIndex decides how the status filter behaves, and the clear label resets
 * every input. onDestroyView nulls every bound view, so views are only usable between bindViews
 * and the end of the view.
 */
package app.audit;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.glide.ResponseCallback;
import app.order.tabs.SelectListenerHub;
import views.ViewFinder;
import views.ViewBinder;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;

import java.util.HashMap;

import compat.ColorResolver;

public final class AuditSearchFragment extends SearchMenuFragment implements ViewFinder, ViewBinder {
    public View rootView;
    public final SelectListenerHub notifier = new SelectListenerHub();

    public AuditSearchFragment() {
        new HashMap<>();
    }

    @Override
    public final View findView(int id) {
        // Returns null once onDestroyView has cleared rootView, which the null checks in bindViews
        // allow for.
        View rootView = this.rootView;
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // This fragment's notifier is installed as SelectListenerHub.instance only while it
        // registers and super.onCreate runs. The previous hub is then put back, so an outer
        // creation in progress keeps its own hub.
        SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = notifier;
        SelectListenerHub.addListener(this);
        BaseBundle arguments = getArguments();
        // Without a searchType argument, typeIndex keeps the value it already had.
        if (arguments != null && arguments.containsKey("searchType")) {
            typeIndex = arguments.getInt("searchType");
        }
        super.onCreate(bundle);
        SelectListenerHub.instance = previous;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // rootView is whatever the superclass produced, and the menu layout is inflated only when
        // that is null.
        if ((rootView = super.onCreateView(inflater, group, bundle)) == null) {
            rootView = inflater.inflate(R.layout.fragment_official_right_menu, group, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        contentView = null;
        searchTypeLabel = null;
        extraLabel = null;
        keywordInput = null;
        searchTypeView = null;
        categoryInput = null;
        subCategoryInput = null;
        mProgressLabel = null;
        statusInput = null;
        startDateInput = null;
        endDateInput = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        notifier.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        // contentView here is the back view, not the whole layout; ready() uses its tag as the
        // run-once marker, and its click finishes the activity.
        contentView = finder.findView(R.id.base_id_back);
        searchTypeLabel = (TextView) finder.findView(R.id.base_id_title);
        extraLabel = (TextView) finder.findView(R.id.base_right_txt);
        keywordInput = (EditText) finder.findView(R.id.gjc);
        searchTypeView = (EditText) finder.findView(R.id.jsfs);
        categoryInput = (EditText) finder.findView(R.id.nx);
        subCategoryInput = (EditText) finder.findView(R.id.nx2);
        mProgressLabel = (TextView) finder.findView(R.id.spzt_label);
        statusInput = (EditText) finder.findView(R.id.spzt);
        startDateInput = (EditText) finder.findView(R.id.kssj);
        endDateInput = (EditText) finder.findView(R.id.jssj);
        // Each SearchClickListener gets this fragment and an index: 0 for the button1 view, then 1
        // to 6 for search type, the two category inputs, status, start date and end date. A view
        // that is not found is skipped rather than wired.
        View searchButton = finder.findView(android.R.id.button1);
        if (searchButton != null) {
            searchButton.setOnClickListener(new SearchClickListener(this, 0));
        }
        if (searchTypeView != null) {
            searchTypeView.setOnClickListener(new SearchClickListener(this, 1));
        }
        if (categoryInput != null) {
            categoryInput.setOnClickListener(new SearchClickListener(this, 2));
        }
        if (subCategoryInput != null) {
            subCategoryInput.setOnClickListener(new SearchClickListener(this, 3));
        }
        if (statusInput != null) {
            statusInput.setOnClickListener(new SearchClickListener(this, 4));
        }
        if (startDateInput != null) {
            startDateInput.setOnClickListener(new SearchClickListener(this, 5));
        }
        if (endDateInput != null) {
            endDateInput.setOnClickListener(new SearchClickListener(this, 6));
        }
        // ready() runs last so that every field it uses has already been bound.
        ready();
    }

    void ready() {
        // A fresh view hierarchy has an untagged back view, so ready() runs again after recreation
        // but not on a repeated bindViews for the same view.
        if (contentView.getTag() != null) {
            return;
        }
        contentView.setTag(new Object());
        // The host activity must be an AaseActivity that also implements SearchListener, or this
        // cast throws.
        presenter = (AuditSearchCallback) (activity = (AaseActivity) getActivity());
        contentView.setVisibility(View.VISIBLE);

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
        //标题
        searchTypeLabel.setText("审批检索");
        extraLabel.setVisibility(View.VISIBLE);
        extraLabel.setText(R.string.form_clear);

        extraLabel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing puts the search type back to searchTypes[0], keeping the object in the
                // tag and its string as the text, and removes the status tag so no status choice
                // remains.
                keywordInput.setText("");
                categoryInput.setText("");
                subCategoryInput.setText("");
                searchTypeView.setText(searchTypes[0].toString());
                searchTypeView.setTag(searchTypes[0]);
                statusInput.setText("");
                statusInput.setTag(null);
                startDateInput.setText("");
                endDateInput.setText("");
            }
        });
        //0全部 1未审批 2已审批
        if(typeIndex == 1){
            // For type 1 the status filter gets no options and is disabled, with label and input
            // both greyed in the hint colour. Type 2 offers two outcomes with codes 1 and 2. Any
            // other type keeps the options already held.
            mProgressOptions = new YesNo[0];
            statusInput.setEnabled(false);
            int color = ColorResolver.getColor(activity, R.color.common_text_color_hint);
            mProgressLabel.setTextColor(color);
            statusInput.setTextColor(color);
        }else if(typeIndex == 2) {
            mProgressOptions = new YesNo[] {new YesNo(1, "审批通过"), new YesNo(2, "审批不通过")};
        }
        // The default search type is set after the branches, for every typeIndex, with text and
        // tag together.
        searchTypeView.setText(searchTypes[0].toString());
        searchTypeView.setTag(searchTypes[0]);

        // The column list request carries no parameters; its response goes to a ResponseCallback
        // built with this fragment and 8.
        AppRequest request = new AppRequest.Build("Examine/GetColsList").create();
        HttpJsonFuture.Builder builder = new HttpJsonFuture.Builder(activity);
        builder.setData(request).setListener(new ResponseCallback(this, 8))
                .execute();

    }
}
