/*
 * Row holder for a task comment list: it caches the avatar, name, time, content and delete views
 * of one row and handles their clicks. The clicked comment is read back from the row view's tag,
 * so the tag must hold an XtProjectComment before any click. Delete first asks for confirmation
 * and leaves the removal to XtProjectDialogClickListener, while the avatar or the name opens the
 * commenter's lawyer info dialog.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProjectComment;

import dialog.LawyerInfoDialog;

public final class XtProjectCommentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

	final TaskCommentsFragment2 listener;

	final ImageView imageView;
	final TextView nameText, timeText, contentText;
	final ImageButton deleteButton;

	public XtProjectCommentHolder(TaskCommentsFragment2 listener, View root) {
		super(root);
		this.listener = listener;

		imageView = (ImageView)root.findViewById(R.id.image);
		nameText = (TextView)root.findViewById(R.id.text1);
		timeText = (TextView)root.findViewById(R.id.text2);
		contentText = (TextView)root.findViewById(R.id.text3);
		deleteButton = (ImageButton)root.findViewById(R.id.button);
		imageView.setOnClickListener(this);
		nameText.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
	}

	@Override
	public final void onClick(View v) {
		XtProjectComment item = (XtProjectComment) itemView.getTag();
		TaskCommentsFragment2 listener = this.listener;
		int i = v.getId();

		// Cancel only closes the dialog; OK runs type 0 of XtProjectDialogClickListener, which
		// sends the delete request for this row's comment.
		if (i == R.id.button) {
			AlertDialog.Builder builder = new AlertDialog.Builder(listener.context);
			builder.setTitle(R.string.notice).setMessage("是否确定删除")
				.setNegativeButton(R.string.cancel, new DismissDialogListener(this, 0))
				.setPositiveButton(R.string.ok, new XtProjectDialogClickListener(0, this, item)).show();
			return;
		}

		if (i == R.id.image || i == R.id.text1) {
			new LawyerInfoDialog(listener.context, item.UserID).show();
		}
	}
}
