/*
 * Shows the tags in activity.products as checkable items under one header row that shows how many
 * are picked, and allows at most three picks. Position 0 is the header (view type 0), and position
 * n maps to products[n - 1]. The selection lives in each IProduct's IsHave field (1 means picked),
 * which click handling flips in place. The header holder is kept on activity.helper when it is
 * created, so a click can update the count without a rebind. The count turns yellow at exactly
 * three and green otherwise.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.IProduct;
import compat.ColorResolver;
import image.ImageLoader;
import app.util.AppUtils;

public final class BigTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        View.OnClickListener {
    public final AuthBigTagActivity activity;
    /**
     * Number of header rows before the products. It is set to 1 here, and the item decoration
     * reads it to place the header.
     */
    public final int headerCount;

    public BigTagAdapter(AuthBigTagActivity activity) {
        this.activity = activity;
        int selectedHeaderCount = 1;
        this.headerCount = selectedHeaderCount;
    }

    @Override
    public int getItemCount() {
        // A null products array still yields one row, the header.
        int count = activity.products == null ? 0 : activity.products.length;
        return 0 + headerCount + count;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerCount > 0 && position < headerCount) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CheckedItemViewHolder) {
            CheckedItemViewHolder vh = (CheckedItemViewHolder) holder;
            // Shifts by headerCount, so adapter position 1 reads products[0].
            IProduct para = activity.products[position - headerCount];
            String text = para.Title;
            vh.checkedView.setText(text);
            boolean checked = para.IsHave == 1;
            vh.checkedView.setChecked(checked);
            // Tags the item with its product so onClick can tell which one was touched.
            vh.itemView.setTag(para);
        } else if (holder instanceof SelectCountViewHolder) {
            SelectCountViewHolder vh = (SelectCountViewHolder) holder;
            IProduct[] products = activity.products;
            int selectedCount = 0;
            // Recounts on every bind, so after notifyDataSetChanged the header matches the new
            // data.
            if (products != null) {
                for (IProduct p : products) {
                    if (p.IsHave == 1) {
                        selectedCount++;
                    }
                }
            }
            int color;
            if (selectedCount == 3) {
                color = ColorResolver.getColor(activity.getApplicationContext(), R.color.yellow);
            } else {
                color = ColorResolver.getColor(activity.getApplicationContext(), R.color.green);
            }
            vh.selectCountView.setTextColor(color);
            vh.selectCountView.setText("" + selectedCount);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (viewType == 0) {
            View convertView = View.inflate(activity, R.layout.lawyer_tag_header, null);
            // The header holder is stored on the activity because onClick writes the count into
            // it, so the header must be created before any click.
            activity.helper = new SelectCountViewHolder(convertView);
            holder = activity.helper;
        } else if (viewType == 2) {

        } else if (viewType == 1) {
            View convertView = View.inflate(activity, R.layout.lawyer_tag_item, null);
            // The adapter itself is the click listener for every item, and the product comes from
            // the view's tag.
            convertView.setOnClickListener(this);
            holder = new CheckedItemViewHolder(convertView);
            // Each item gets a MATCH_PARENT width and a height of 34dp.
            convertView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ImageLoader.dp2px(34f)));
        }
        return holder;
    }

    @Override
    public void onClick(View v) {
        IProduct para = (IProduct) v.getTag();
        if (para == null) {
            return;
        }
        IProduct[] products = activity.products;
        int selectedCount = 0;
        // Counts picks before the change. For example, with two picked and an unpicked tag
        // clicked, add becomes +1 and the header shows 3 in yellow.
        for (IProduct p : products) {
            if (p.IsHave == 1) {
                selectedCount++;
            }
        }
        int add = 0;
        // An unpicked tag is refused when three are already picked: IsHave and add both stay 0, so
        // the header is repainted with the same count.
        if (para.IsHave == 0 && selectedCount >= 3) {
            AppUtils.showToast(activity, "最多选择三个");
        } else {
            if (para.IsHave == 1) {
                add = -1;
                para.IsHave = 0;
            } else {
                add = +1;
                para.IsHave = 1;
            }
            // The clicked view is cast directly, so the item layout's root must be a
            // CheckedTextView.
            CheckedTextView vh = (CheckedTextView) v;
            boolean checked = para.IsHave == 1;
            vh.setChecked(checked);
        }
        selectedCount += add;
        int color;
        if (selectedCount == 3) {
            color = ColorResolver.getColor(activity.getApplicationContext(), R.color.yellow);
        } else {
            color = ColorResolver.getColor(activity.getApplicationContext(), R.color.green);
        }
        activity.helper.selectCountView.setTextColor(color);
        activity.helper.selectCountView.setText("" + selectedCount);
    }
}
