package callbacks;

import com.ixrirel.elvshi.ui.activity.court.notice.CourtNoticeAddActivity;

import dialogs.OnDateSelectedListener;

/**
 * Told the date and time picked in a DatePickerDialog2 (which has already written it into its
 * field); code picks what follows. 14: the court reminder's hearing time (开庭时间), whose
 * reminder is switched on when none is set.
 */
public final class PickerCallback implements OnDateSelectedListener {

    public final Object target;
    public final int code;

    public PickerCallback(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void onDateSelected(String date) {
        switch (code) {
            case 14:
                CourtNoticeAddActivity.handleSelection((CourtNoticeAddActivity) target);
                break;
            default:
                break;
        }
    }
}
