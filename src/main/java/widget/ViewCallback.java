package widget;

import android.view.View;

/** Called with the view that was acted on, e.g. the search action of IconCenterEditText. */
public interface ViewCallback {
    void onViewClick(View v);
}
