/*
 * Shows activity.prices, an array of groups each holding ChirldrenProject children, as one flat
 * RecyclerView list. Each group takes a title row, followed by one row per child. Counting,
 * view-type lookup and binding all walk the array in the same order from the start. Because the
 * array is read from the activity each time, replacing it and calling notifyDataSetChanged is
 * enough to refresh the list.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.JProduct;

@SuppressWarnings("all")
public final class ProductPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AuthSetPriceActivity activity;
    // 2个常量,用于标识不同viewType
    private final int TYPE_TITLE = 0;
    /**
     * The two values returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private final int TYPE_ITEM = 1;

    public ProductPriceAdapter(AuthSetPriceActivity setPrice) {
        super();
        activity = setPrice;
    }

    @Override
    public final int getItemCount() {
        // Example: groups with 3 and 2 children give 2 titles + 5 children = 7 rows. A null array
        // gives 0 rows.
        int tmp = 0;
        JProduct[] value = activity.prices;
        if (value != null) {
            // 每组的标题(1) + 子项(n)
            tmp = value.length;
            for (JProduct item : value)
                tmp += item.ChirldrenProject.length;
        }
        return tmp;
    }

    @Override
    public final int getItemViewType(int p) {
        // 模拟一棵树,找到根节点,判断出应该返回哪个viewType
        int current = 0;
        // With groups of 3 and 2 children, position 0 is the first title, 1 to 3 are its children,
        // 4 is the second title and 5 to 6 are its children. The post-increment compares p with
        // the slot before moving on.
        for (JProduct plan : activity.prices) {
            if (p == (current++/*after*/))
                return TYPE_TITLE;
            for (JProduct ChirldrenProject : plan.ChirldrenProject)
                if (p == (current++/*after*/))
                    return TYPE_ITEM;
        }
        // Reached only for a position beyond the last row.
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int p) {
        // 业务层拿数据，根据不同的类型作不同的处理。
        int current = 0;
        JProduct data = null;
        // Same walk as getItemViewType. The inner break only leaves the child loop, so the data !=
        // null check is needed to stop the outer loop.
        for (JProduct plan : activity.prices) {
            if (p == (current++/*after*/)) {
                data = plan;
                break;
            }
            for (JProduct ChirldrenProject : plan.ChirldrenProject)
                if (p == (current++/*after*/)) {
                    data = ChirldrenProject;
                    break;
                }
            if (data != null)
                break;
        }

        if (holder instanceof ProductTitleViewHolder) {
            String value = data.Title;
            ((ProductTitleViewHolder) holder).titleView.setText(value);
        } else if (holder instanceof ProductPriceViewHolder) {
            ProductPriceViewHolder item = (ProductPriceViewHolder) holder;
            // A null tag also makes onCheckedChanged return early, so setCheckedImmediately below
            // cannot rebind the product previously shown in this recycled row.
            item.itemView.setTag(null); // prevent priceInput's listener update data
            String value = data.Title;
            item.titleLabel.setText(value);
            // IsHave == 1 means the service is offered; bindProduct also writes the flag back.
            final boolean checked = data.IsHave == 1;
            item.switchButton.setCheckedImmediately(checked);
            item.bindProduct(data, data.IsHave == 1);
            // The tag is set last, so only edits made after binding go to this product.
            item.itemView.setTag(data);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (type) {
            case TYPE_ITEM:
                View itemView = View.inflate(activity, R.layout.product_price_item, null);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. They are needed
                // because inflating with a null parent leaves the view without layout params.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                return new ProductPriceViewHolder(itemView);
            case TYPE_TITLE:
                View headerView = View.inflate(activity, R.layout.product_price_title, null);
                headerView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                return new ProductTitleViewHolder(headerView);
            default:
                return null;
        }
    }
}
