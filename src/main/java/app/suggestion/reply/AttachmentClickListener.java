package app.suggestion.reply;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrirel.elvshi.pojo.Reply;
import com.ixrirel.elvshi.ui.activity.other.PhotoActivity_;
import com.ixrirel.elvshi.ui.activity.suggestion.ReplySuggestionActivity;

import app.ui.caseclick.RecordListAdapter;

/**
 * A tap on an image attachment of a reply row: the reply's images open in the photo viewer at the
 * tapped one (its position among the row's thumbnails).
 */
public final class AttachmentClickListener implements View.OnClickListener {

    public final RecordListAdapter adapter;
    public final LinearLayout fujian;
    public final Reply item;

    public AttachmentClickListener(RecordListAdapter adapter, LinearLayout fujian, Reply item) {
        this.adapter = adapter;
        this.fujian = fujian;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ReplySuggestionActivity activity = (ReplySuggestionActivity) adapter.host;
        Intent intent = new Intent(activity, PhotoActivity_.class);
        intent.putExtra("photos", item.getFujians());
        intent.putExtra("index", fujian.indexOfChild(view));
        activity.startActivity(intent);
    }
}
