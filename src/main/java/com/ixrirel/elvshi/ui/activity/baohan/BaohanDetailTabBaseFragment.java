/*
 * Base for the order detail tabs. It keeps one content view per fragment instance: inflated on the
 * first onCreateView, reused afterwards, and released together with the activity reference in
 * onDestroy. Subclasses fill containerLayout. Any clickable view whose tag is a FileItem can use
 * this fragment as its click listener to open that file.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.baohan.FileItem;
import com.ixrirel.elvshi.pojo.baohan.OrderDetail;

import fragment.BaseFragment;
import image.ImageLoader;

public class BaohanDetailTabBaseFragment extends BaseFragment implements View.OnClickListener {
    public int tabIndex;
    public OrderDetail orderDetail;
    public BaohanDetailActivity activity;
    public int position;
    public LinearLayout containerLayout;
    public final int columnCount = 3;
    /**
     * 2dp is converted to pixels once, when the fragment is constructed.
     */
    public final int dividerPx = ImageLoader.dpToPx(2.0f);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_baohan_detail_tab2, container, false);
        }
        // The cached root view may still be attached to a previous parent
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            // Without this, adding the reused view to the new container throws
            // IllegalStateException, because a view can have only one parent.
            parent.removeView(contentView);
        }

        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        activity = null;
        // Clearing the cached view makes the next onCreateView inflate a fresh one.
        contentView = null;
        super.onDestroy();
    }

    @Override
    public final void onClick(View v) {
        try {
            // A null tag passes the cast and then fails on item.Path. That failure, a tag that is
            // not a FileItem, or an error in openFile is caught and only printed.
            FileItem item = (FileItem) v.getTag();
            openFile(item.Path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
