/*
 * Shows one suggestion's detail with a reply form in the list footer. initViews wires the back and
 * footer buttons, adds header and footer to the list, copies the suggestion's status and starts
 * loadDetail, whose response goes to ReplyFutureListener. Attachments are added later as footer
 * rows, each holding its upload file. The subclass must set suggestion and the bound views before
 * initViews runs.
 */
package com.ixrirel.elvshi.ui.activity.suggestion;

import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.suggestion.reply.ReplyClickListener;
import app.suggestion.reply.ReplyFutureListener;

import com.android.agnetty.future.upload.form.FormUploadFile;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Suggestion;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import app.contacts.ui.ActionClickListener;

import app.ui.caseclick.RecordListAdapter;

import files.FileUtils;

public class ReplySuggestionActivity extends BaseActivity {

	public static final int DEFAULT_STAT = 0;

	public View backButton;
	public TextView titleView;
	public ListView listView;
	public View headerView;
	public View footerView;
	public LinearLayout attachmentLayout;
	public EditText contentEdit;
	public RecordListAdapter adapter;

	public Suggestion suggestion;

	public int stat = DEFAULT_STAT;
	public int counter = 0;
	public int flag = 0;

	public Uri cameraUri;

	public final void initViews() {
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new ReplyClickListener(this, 0));

		titleView.setText("建议与投诉");

		adapter = new RecordListAdapter(this, 3);

		headerView = View.inflate(this, R.layout.reply_suggestion_header, null);
		footerView = View.inflate(this, R.layout.reply_suggestion_footer, null);

		// Header and footer are added non-selectable and before setAdapter, which older ListView
		// versions require.
		listView.addHeaderView(headerView, null, false);
		listView.addFooterView(footerView, null, false);

		attachmentLayout = (LinearLayout) footerView.findViewById(R.id.fujian);
		contentEdit = (EditText) footerView.findViewById(R.id.content);
		footerView.findViewById(R.id.cameraBtn).setOnClickListener(
				new ReplyClickListener(this, 3));
		footerView.findViewById(R.id.imageBtn).setOnClickListener(
				new ReplyClickListener(this, 4));
		footerView.findViewById(android.R.id.button1).setOnClickListener(
				new ReplyClickListener(this, 5));

		listView.setAdapter(adapter);

		// stat keeps DEFAULT_STAT until here, then follows the loaded suggestion.
		stat = suggestion.Stat;

		loadDetail();
	}

	/**
	 * Static entry so other classes can rerun the private loadDetail request.
	 */
	public static void reloadDetail(ReplySuggestionActivity activity) {
		activity.loadDetail();
	}

	private void loadDetail() {
		AppRequest.Build builder = new AppRequest.Build("Suggest/GetSuggestDetail");
		// The request identifies the suggestion by its ID as the ObjID parameter.
		builder.addParam("ObjID", "" + suggestion.ID);

		AppRequest request = builder.create();
		new HttpJsonFuture.Builder(this).setData(request)
				.setListener(new ReplyFutureListener(this, 0)).execute();
	}

	/**
	 * Each attachment row carries its FormUploadFile as tag, and the row's icon carries the row,
	 * so a click on the icon can reach both.
	 */
	public final void addAttachment(Uri uri) {
		FormUploadFile file = FileUtils.toUploadFile(this, uri, "file");
		View view = View.inflate(this, R.layout.view_fujian_item, null);

		TextView text = (TextView) view.findViewById(R.id.text);
		ImageView image = (ImageView) view.findViewById(R.id.image);
		view.setTag(file);
		text.setText(file.getName());
		image.setOnClickListener(removeClickListener);
		image.setTag(view);
		attachmentLayout.addView(view);
	}

	/**
	 * Field initializers run at construction, so this listener exists before any attachment row
	 * uses it.
	 */
	public final ActionClickListener removeClickListener = new ActionClickListener(
			this, 19);

	/**
	 * Renders the label in grey with a full-width colon, followed by the value, through HTML
	 * markup.
	 */
	public final void setLabelValue(TextView textView, String label, String value) {
		textView.setText(Html.fromHtml("<font color='#999999'>" + label
				+ "：</font>" + value));
	}
}
