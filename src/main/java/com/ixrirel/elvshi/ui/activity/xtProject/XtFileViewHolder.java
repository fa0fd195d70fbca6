/*
 * Holds one file row's title, subtitle and delete button, and handles their clicks. The file comes
 * from the item view's tag, which the adapter sets on each bind, so a click acts on whichever file
 * is bound at that moment. Tapping the title opens paths that start with "http" through the
 * fragment and shows a toast for any other path. Tapping delete opens a confirmation dialog, and
 * its OK listener receives this holder and the file.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.agnetty.utils.StringUtil;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProjectFile;
import com.ixrirel.elvshi.ui.activity.DialogButtonListener;
import com.ixrirel.elvshi.ui.activity.DialogClickListener;

import app.util.AppUtils;

public final class XtFileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public static final int ZERO = 0;

    public final XtProjectFilesFragment fragment;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageButton deleteButton;

    public XtFileViewHolder(XtProjectFilesFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;

        // The row layout inflated by XtFileAdapter must contain text1, text2 and button, because
        // the listener calls below use these lookups directly.
        titleView = (TextView) itemView.findViewById(R.id.text1);
        subtitleView = (TextView) itemView.findViewById(R.id.text2);
        deleteButton = (ImageButton) itemView.findViewById(R.id.button);

        titleView.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // The file is read at click time rather than kept from construction, because the holder is
        // rebound to other files as it is recycled.
        XtProjectFile item = (XtProjectFile) itemView.getTag();
        int id = v.getId();
        if (id == R.id.text1) {
            // A null or empty path, or one without the http prefix, gets the unsupported-path
            // toast instead.
            if (StringUtil.isNotEmpty(item.Path) && item.Path.startsWith("http")) {
                fragment.openFile(item.Path);
            } else {
                AppUtils.showToastWithoutMsg(fragment.activity, "不支持的文件路径");
            }
        } else if (id == R.id.button) {
            new AlertDialog.Builder(fragment.activity)
                    .setTitle(R.string.notice)
                    .setMessage("是否确定删除")
                    .setNegativeButton(R.string.cancel, new DialogButtonListener(23))
                    .setPositiveButton(R.string.ok, new DialogClickListener(7, this, item))
                    .show();
        }
    }
}
