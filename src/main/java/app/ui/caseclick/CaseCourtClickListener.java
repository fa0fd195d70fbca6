/*
 * Handles a click on the case court notice screen, where a mode fixed at construction picks the
 * action. One mode closes the activity. Any other mode opens the notice add screen and passes it
 * the activity's current case id.
 */
package app.ui.caseclick;

import android.content.Intent;
import android.view.View;

import com.ixrirel.elvshi.ui.activity.court.notice.CourtNoticeAddActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseCourtActivity;

public final class CaseCourtClickListener implements View.OnClickListener
{
    public final CaseCourtActivity activity;
    public final int mode;

    public CaseCourtClickListener(CaseCourtActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        // mode 0 closes the screen, any other mode opens the add screen for this case
        switch (mode)
        {
            case 0:
                activity.finish();
                break;
            default:
            {
                Intent intent = new Intent(activity, CourtNoticeAddActivity_.class);
                intent.putExtra("CaseId", activity.caseId);
                // Android delivers the add screen's result to this activity's onActivityResult
                // with request code 1. caseId is read at click time, not when the listener was
                // built.
                activity.startActivityForResult(intent, 1, null);
                break;
            }
        }
    }
}
