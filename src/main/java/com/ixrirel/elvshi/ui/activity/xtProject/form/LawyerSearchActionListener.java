/*
 * Runs a lawyer search when the keyboard's search action fires. It sends the typed text as Title
 * to XtProject/GetLawyerList with SearchType 2, and adds ObjID when the fragment is editing an
 * existing project. The response goes to LawyerListListener type 2, which fills allUsers and puts
 * the adapter in search mode.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.http.AppRequest;

public final class LawyerSearchActionListener implements TextView.OnEditorActionListener {
    public final ProjectUsersFragment2 fragment;

    public LawyerSearchActionListener(ProjectUsersFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keysWord = v.getText().toString();
            AppRequest.Build build = new AppRequest.Build("XtProject/GetLawyerList")
                    .addParam("Title", keysWord)
                    .addParam("SearchType", "2");

            XtProject project = fragment.project;
            // Concatenating with "" turns the numeric ID into the string the request parameter
            // needs.
            if (project != null) build.addParam("ObjID", project.ID + "");

            AppRequest request = build.create();
            HttpJsonFuture.Builder builder = new HttpJsonFuture.Builder(fragment.activity);
            builder.setData(request)
                    .setListener(new LawyerListListener(fragment, 2))
                    .execute();

        }
        // Returns true for every editor action, including non-search ones, so they are all
        // consumed.
        return true;
    }
}
