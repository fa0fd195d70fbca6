/*
 * Wires the add-contact-information screen and routes picker results into attachFile. onCreate
 * swaps in this activity's SelectListenerHub while the parent's onCreate runs and restores
 * cameraUri from saved state. onSaveInstanceState stores cameraUri for that restore. bindViews
 * attaches ContacterAddClickListener codes 0 to 3 to the camera, image, file and submit views.
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.checkin.ActivityFinishClickListener;

import java.util.HashMap;

import app.order.tabs.SelectListenerHub;

import app.contacts.ui.ContacterAddClickListener;

import views.ViewBinder;
import views.ViewFinder;

public final class PublicContacterAddActivity_ extends PublicContacterAddActivity
    implements ViewFinder, ViewBinder
{

    public static final int INITIAL_CODE = 0;
    public final SelectListenerHub viewInjector = new SelectListenerHub();

    public PublicContacterAddActivity_()
    {
        new HashMap();
    }

    @Override
    public final void setContentView(int i)
    {
        super.setContentView(i);
        viewInjector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewInjector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewInjector.notifyListeners(this);
    }

    @Override
    public final void onActivityResult(int i, int j, Intent intent)
    {
        // Cancelled or failed results attach nothing.
        super.onActivityResult(i, j, intent);
        // -1 is Activity.RESULT_OK; codes 2 and 3 attach the Uri returned in the result intent,
        // and any other request code is ignored.
        switch (i)
        {
        default:
            break;

        case 3: // '\003'
            if (j == -1)
                attachFile(intent.getData());
            break;

        case 2: // '\002'
            if (j == -1)
                attachFile(intent.getData());
            break;

        // The camera case attaches the stored cameraUri rather than reading the result intent.
        case 1: // '\001'
            if (j == -1)
                attachFile(cameraUri);
            break;
        }
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        SelectListenerHub selectlistenerhub = SelectListenerHub.instance;
        SelectListenerHub.instance = viewInjector;
        SelectListenerHub.addListener(this);
        super.onCreate(bundle);
        // This restores the capture target after recreation, so a camera result that arrives later
        // still has a Uri to attach.
        if (bundle != null)
            cameraUri = bundle.getParcelable("cameraUri");
        SelectListenerHub.instance = selectlistenerhub;
        setContentView(R.layout.activity_public_contacter_add);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
        // Pairs with the read in onCreate; without it, a camera result after recreation would
        // attach a null Uri.
        bundle.putParcelable("cameraUri", cameraUri);
    }

    @Override
    public final void bindViews(ViewFinder viewfinder)
    {
        viewfinder.findView(R.id.rootLayout);
        backButton = viewfinder.findView(R.id.base_id_back);
        titleText = (TextView)viewfinder.findView(R.id.base_id_title);
        ImageView imageview = (ImageView)viewfinder.findView(R.id.base_right_btn);
        TextView textview = (TextView)viewfinder.findView(R.id.base_right_txt);
        contentEdit = (EditText)viewfinder.findView(R.id.content);
        attachmentLayout = (LinearLayout)viewfinder.findView(R.id.fujian);
        View view = viewfinder.findView(R.id.cameraBtn);
        View view1 = viewfinder.findView(R.id.imageBtn);
        View view2 = viewfinder.findView(R.id.fileBtn);
        View view3 = viewfinder.findView(android.R.id.button1);
        // Each button is optional in the layout; the submit button uses the platform id
        // android.R.id.button1.
        if (view != null)
            view.setOnClickListener(new ContacterAddClickListener(this, 0));
        if (view1 != null)
            view1.setOnClickListener(new ContacterAddClickListener(this, 1));
        if (view2 != null)
            view2.setOnClickListener(new ContacterAddClickListener(this, 2));
        if (view3 != null)
            view3.setOnClickListener(new ContacterAddClickListener(this, 3));
        // The back view finishes the activity; its code is 9.
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActivityFinishClickListener(this, 9));
        titleText.setText("\u6DFB\u52A0\u8054\u7CFB\u4EBA\u4FE1\u606F");
    }
}
