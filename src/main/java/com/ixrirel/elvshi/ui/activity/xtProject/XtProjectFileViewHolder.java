/*
 * Holds one file row and handles its two clickable parts. Clicking the title opens the file
 * through the owning fragment when its path starts with "http"; otherwise a toast says the path is
 * not supported. Clicking the delete button asks for confirmation and passes the file to a
 * DialogClickListener on OK. The file comes from the item view's tag, which the adapter sets when
 * binding.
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
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import app.util.AppUtils;

public final class XtProjectFileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static final int DEFAULT_TYPE = 0;
    public final XtTaskFilesFragment fragment;
    public final TextView titleView;
    public final TextView infoView;
    public final ImageButton deleteButton;

    public XtProjectFileViewHolder(XtTaskFilesFragment xtTaskFilesFragment, View view) {
        super(view);
        this.fragment = xtTaskFilesFragment;
        this.titleView = (TextView) view.findViewById(R.id.text1);
        this.infoView = (TextView) view.findViewById(R.id.text2);
        this.deleteButton = (ImageButton) view.findViewById(R.id.button);
        // Only the title and the delete button listen for clicks; taps elsewhere on the row are
        // not handled here.
        this.titleView.setOnClickListener(this);
        this.deleteButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // The tag is set in onBindViewHolder, so this is the file the row currently shows, even
        // after recycling.
        XtProjectFile xtProjectFile = (XtProjectFile) this.itemView.getTag();
        int id = view.getId();
        XtTaskFilesFragment xtTaskFilesFragment = this.fragment;
        if (id != R.id.button) {
            if (id == R.id.text1) {
                // Any path starting with "http" passes, which covers both http and https; empty or
                // other paths lead to the toast.
                if (StringUtil.isNotEmpty(xtProjectFile.Path) && xtProjectFile.Path.startsWith("http")) {
                    xtTaskFilesFragment.openFile(xtProjectFile.Path);
                } else {
                    BaseActivity baseActivity = xtTaskFilesFragment.activity;
                    AppUtils.showToast(baseActivity, "不支持的文件路径");
                }
            }
        } else {
            // The negative button only dismisses the dialog; deletion can come only from the
            // positive button's listener, which receives this holder and the file.
            new AlertDialog.Builder(xtTaskFilesFragment.activity).setTitle(R.string.notice).setMessage("是否确定删除").setNegativeButton(R.string.cancel, new DialogButtonListener(24)).setPositiveButton(R.string.ok, new DialogClickListener(8, this, xtProjectFile)).show();
        }
    }
}
