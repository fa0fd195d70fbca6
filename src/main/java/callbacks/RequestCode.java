package callbacks;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import functions.Consumer;
import tasks.CompleteListener;
import tasks.LocationTask;
import widget.ViewCallback;

/**
 * Small callback tagged with the id of the place that created it. As a Consumer it is the error
 * (or ignored result) end of a permission request: a Throwable is logged with its stack trace. As a
 * ViewCallback it ends a search entry by hiding the soft keyboard. As a CompleteListener it notes a
 * location task that did not succeed.
 */
public final class RequestCode implements Consumer, ViewCallback, CompleteListener {
    public final int code;

    public RequestCode(int code) {
        this.code = code;
    }

    @Override
    public final void accept(Object value) {
        if (value instanceof Throwable) {
            Log.e("RequestCode", "request " + code + " failed", (Throwable) value);
        }
    }

    @Override
    public final void onComplete(LocationTask task) {
        if (!task.isSuccessful()) {
            Log.w("RequestCode", "location task " + code + " failed");
        }
    }

    @Override
    public final void onViewClick(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        v.clearFocus();
    }
}
