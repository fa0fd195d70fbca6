/*
 * Handles Agnetty responses in two modes chosen by kind. Kind 0 reads CaseCols results from a
 * successful response and stores their titles in CaseColsHolder.titles. Any other kind turns a
 * version-check response into a NewVersionEvent posted on the default EventBus. For kind 1, a
 * network exception posts an event carrying a string resource instead of going to the base
 * handler, and the start callback is silenced.
 */
package app.callbacks;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.pojo.NewVersionInfo;
import com.ixrirel.elvshi.pojo.event.NewVersionEvent;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import consts.CaseColsHolder;

import java.util.stream.Stream;

import org.greenrobot.eventbus.EventBus;

public final class UpdateResponseListener extends AgnettyFutureListener {
    public final int kind;

    public UpdateResponseListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onComplete(AgnettyResult agnettyResult) {
        switch (this.kind) {
            case 0:
                AppResponse appResponse = (AppResponse) agnettyResult.getAttach();
                if (appResponse.Status == 0) {
                    // Each CaseCols result is mapped to its Title by FieldSelector(0) and
                    // collected into a String[]; a non-zero status leaves the stored titles
                    // unchanged.
                    CaseColsHolder.titles = (String[]) Stream.of((CaseCols[]) appResponse.resultsToArray(CaseCols.class)).map(new FieldSelector(0)).toArray(new StringArrayFactory());
                    return;
                }
                return;
            default:
                AppResponse appResponse2 = (AppResponse) agnettyResult.getAttach();
                int i = appResponse2.Status;
                // Status 0 posts an event built with 0 and the server message, status 3 posts one
                // built with 1 plus the parsed NewVersionInfo, and any other status posts nothing.
                if (i == 0) {
                    EventBus.getDefault().post(new NewVersionEvent(0, appResponse2.Message));
                    return;
                }
                if (i == 3) {
                    NewVersionInfo newVersionInfo = appResponse2.resultsToObject(NewVersionInfo.class);
                    NewVersionEvent newVersionEvent = new NewVersionEvent(1, appResponse2.Message);
                    newVersionEvent.versionInfo = newVersionInfo;
                    EventBus.getDefault().post(newVersionEvent);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onException(AgnettyResult agnettyResult) {
        switch (this.kind) {
            case 1:
                // Only kind 1 posts an event here; other kinds fall through to the base exception
                // handling.
                EventBus.getDefault().post(new NewVersionEvent(0, R.string.network_exception_message));
                return;
            default:
                super.onException(agnettyResult);
                return;
        }
    }

    @Override
    public final void onStart(AgnettyResult agnettyResult) {
        switch (this.kind) {
            case 1:
                // Kind 1 skips the base start handling entirely.
                return;
            default:
                super.onStart(agnettyResult);
                return;
        }
    }
}
