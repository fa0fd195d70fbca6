/*
 * Dialog button handler whose int type picks one of three actions, with source and target cast to
 * different classes for each type, so every constructor call must pair the type with matching
 * objects. Type 0 deletes a comment, type 1 confirms a date picker, and any other value reports a
 * picked number to a listener.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.content.DialogInterface;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.XtProjectComment;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.CountdownListener;

import dialogs.DatePickerDialog2;
import dialogs.OnDateSelectedListener;
import picker.OnNumberPickedListener;
import holders.ListenerHolder;
import formats.DateFormatter;

public final class XtProjectDialogClickListener implements DialogInterface.OnClickListener {
	private final int type;
	private final Object source;
	private final Object target;

	public XtProjectDialogClickListener(int type, Object source, Object target) {
		this.type = type;
		this.source = source;
		this.target = target;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (type) {
			case 0: {
				// 删除评论
				TaskCommentsFragment2 fragment = ((XtProjectCommentHolder)source).listener;
				XtProjectComment comment = (XtProjectComment)target;
				// The comment ID goes out under the key "ObjID", and the reply is handled by a
				// CountdownListener that holds the fragment and the comment.
				AppRequest.Build build = new AppRequest.Build("XtProject/DeleteTaskComment");
				AppRequest request = android.support.v4.media.SharedHelpers.e(new StringBuilder(), comment.ID, "", build, "ObjID");
				new HttpJsonFuture.Builder(fragment.context).setData(request)
					.setListener(new CountdownListener(20, fragment, comment)).execute();
				return;
			}
			case 1: {
				DatePickerDialog2 s = (DatePickerDialog2) source;
				// The selected time is first shown as "yyyy-MM-dd HH:mm" in the target text view,
				// and the optional listener then gets the same string; a null listener is skipped.
				String date = DateFormatter.format("yyyy-MM-dd HH:mm", s.selectedTime.getTime());
				((TextView)target).setText(date);
				OnDateSelectedListener callback = s.listener;
				if (null != callback) {
					callback.onDateSelected(date);
				}
				return;
			}
			default:
				((OnNumberPickedListener) ((ListenerHolder) source).callback).onNumberPicked(((NumberPicker) target).getValue());
		}
	}
}
