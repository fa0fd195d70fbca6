/*
 * Serves JobLogAddActivity in two roles. As a date listener, it redraws the activity after a date
 * is picked. As a Consumer, it takes a Boolean permission result and then either opens a system
 * file chooser or shows a failure toast.
 */
package com.ixrirel.elvshi.ui.activity.joblog;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import dialogs.OnDateSelectedListener;
import app.util.AppUtils;

public final class JobLogAddCallback
    implements functions.Consumer, OnDateSelectedListener
{

    public final JobLogAddActivity activity;
    public final int type;

    @Override
    public final void onDateSelected(String s)
    {
        JobLogAddActivity joblogaddactivity = activity;
        int i = JobLogAddActivity.DEFAULT_STATE;
        // Whatever date string arrives, the response is a refreshView of the whole activity.
        joblogaddactivity.refreshView();
    }

    @Override
    public final void accept(Object obj)
    {
        // The unboxing requires obj to be a non-null Boolean. Another type throws
        // ClassCastException, and null throws NullPointerException.
        boolean flag = ((Boolean)obj).booleanValue();
        int i = JobLogAddActivity.DEFAULT_STATE;
        JobLogAddActivity joblogaddactivity = activity;
        // Permission granted: let the user pick a file to upload
        if (flag)
        {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("*/*");
            intent.addCategory("android.intent.category.OPENABLE");
            try
            {
                // Request code 2 tags this pick for the activity's onActivityResult, and
                // createChooser always shows a chooser with the given title.
                joblogaddactivity.startActivityForResult(Intent.createChooser(intent, "\u9009\u62E9\u4E0A\u4F20\u6587\u4EF6"), 2);
                return;
            }
            catch (ActivityNotFoundException activitynotfoundexception)
            {
                // Reached only when no installed app can handle the chooser intent. The method
                // then ends without starting anything.
                AppUtils.showToast(joblogaddactivity, "Please install a File Manager.");
            }
        } else
        {
            AppUtils.showToast(joblogaddactivity, "\u83B7\u53D6\u6743\u9650\u5931\u8D25");
        }
    }

    /**
     * Takes the JobLogAddActivity_ subclass and keeps it under the base JobLogAddActivity type.
     */
    public JobLogAddCallback(JobLogAddActivity_ joblogaddactivity, int i)
    {
        type = i;
        activity = joblogaddactivity;
    }
}
