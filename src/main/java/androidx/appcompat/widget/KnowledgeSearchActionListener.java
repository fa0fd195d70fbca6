package androidx.appcompat.widget;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ixrirel.elvshi.ui.activity.library.KnowledgeSearchActivity;

/**
 * Editor action of KnowledgeSearchActivity's search field (type 2): the search key takes the
 * typed text as the keyword, hides the keyboard and searches again from page 1.
 */
public final class KnowledgeSearchActionListener implements TextView.OnEditorActionListener {
    public final Object target;
    public final int type;

    public KnowledgeSearchActionListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (actionId != 3) {
            return false;
        }
        KnowledgeSearchActivity activity = (KnowledgeSearchActivity) this.target;
        activity.keyword = view.getText().toString();
        activity.hideKeyBord(view);
        activity.resetAndSearch();
        return true;
    }
}
