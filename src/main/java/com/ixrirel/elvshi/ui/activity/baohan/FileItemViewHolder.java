/*
 * Binds one uploaded file cell: it shows the SLPath image with Glide and handles taps on the
 * delete button and the image. Delete posts a policy/Delete.ashx request for the item's ID, with a
 * CountdownListener bound to the activity and this holder as listener. Tapping the image opens the
 * full Path in a browser.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpBaohanFuture;
import com.ixrirel.elvshi.pojo.baohan.FileItem;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.CountdownListener;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;

public final class FileItemViewHolder implements View.OnClickListener
{

    public final BaohanFileUploadActivity activity;
    public final FileItem fileItem;
    public final View itemView;

    public FileItemViewHolder(BaohanFileUploadActivity activity, View itemView, FileItem fileItem)
    {
        this.activity = activity;
        this.itemView = itemView;
        this.fileItem = fileItem;

        ImageView imageView = itemView.findViewById(R.id.image);
        // Glide is given the base context; img_loading serves as both placeholder and error image,
        // and centerCrop fills the cell.
        Glide.with(activity.getBaseContext())
                .load(fileItem.SLPath)
                .placeholder(R.mipmap.img_loading)
                .error(R.mipmap.img_loading)
                .centerCrop()
                .into(imageView);
        Button deleteBtn = itemView.findViewById(R.id.deleteBtn);
        deleteBtn.setOnClickListener(this);
        imageView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v)
    {
        int id = v.getId();
        FileItem fileItem = this.fileItem;
        final AaseActivity activity = this.activity;
        if (id == R.id.deleteBtn)
        {
            String uri = "policy/Delete.ashx";
            AppRequest.Build build = new AppRequest.Build(uri);
            // The item ID is passed with an empty string and the key "ids" to a helper that
            // returns the finished request.
            AppRequest request = android.support.v4.media.SharedHelpers.e(new StringBuilder(), fileItem.ID, "", build, "ids");
            new HttpBaohanFuture.Builder(activity).setData(request).setListener(new CountdownListener(5, activity, this)).execute();
        }
        else if (id == R.id.image)
        {
            // Opens Path, not the SLPath shown in the cell.
            activity.openBrowser(fileItem.Path);
        }

    }
}
