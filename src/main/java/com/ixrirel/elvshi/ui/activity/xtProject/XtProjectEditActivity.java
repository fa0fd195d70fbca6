package com.ixrirel.elvshi.ui.activity.xtProject;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixrirel.elvshi.future.HttpFormFuture;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.personal.ActivityResultListener;

import java.util.Map;

import fragment.BaseFragment;

/**
 * Edit screen. The subclass uses currentStep to pick the form fragment, and params collects the
 * values to send.
 */
public class XtProjectEditActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public TextView titleView;
    public Button submitButton;
    public View backButton;

    public XtProject project;
    public int currentStep;

    public Map params;
    public BaseFragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Needs project and params to be non-null. Every key and value in params must be a String, or
     * the casts throw ClassCastException. Each entry is sent after ObjID.
     */
    public final void submitUpdate() {
        AppRequest.Build requestBuild = new AppRequest.Build("XtProject/UpdateProject");
        requestBuild.addParam("ObjID", "" + project.ID);
        for (Object key : params.keySet()) {
            String paramKey = (String) key;
            String paramValue = (String) params.get(paramKey);
            requestBuild.addParam(paramKey, paramValue);
        }

        AppRequest appRequest = requestBuild.create();
        new HttpFormFuture.Builder(this).setData(appRequest).setListener(new ActivityResultListener(this, 18)).execute();
    }
}
