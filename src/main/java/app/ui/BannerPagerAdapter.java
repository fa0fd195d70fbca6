/*
 * Pager adapter that shows each BannerInfo as a full-page, clickable ImageView. It uses a bundled
 * drawable when one is set and otherwise loads the banner's file path through Glide. The view
 * itself serves as the page key: instantiateItem returns it, isViewFromObject compares by
 * identity, and destroyItem removes it from the container.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrirel.elvshi.pojo.BannerInfo;
import com.ixrirel.elvshi.ui.activity.HomeActivity;

import java.util.List;

import app.glide.GlideRequests;
import app.pager.PagerAdapterBase;

/**
 * 提供适配，包装”广告“
 */
public final class BannerPagerAdapter extends PagerAdapterBase {

    public final Context context;
    public final List<BannerInfo> banners;

    public BannerPagerAdapter(HomeActivity context, List<BannerInfo> banners) {

        this.context = context;
        this.banners = banners;
    }

    @Override
    public final void destroyItem(final ViewGroup vg, final int n, final Object o) {
        vg.removeView((View) o);
    }

    @Override
    public final int getCount() {
        // A null list counts as zero pages.
        return (this.banners == null) ? 0 : this.banners.size();
    }

    @Override
    public final boolean isViewFromObject(View v1, Object v2) {
        return v1 == (View) v2;
    }

    @Override
    public final Object instantiateItem(final ViewGroup imgView, final int n) {
        final BannerInfo banner = this.banners.get(n);
        ImageView imgView2;
        (imgView2 = new ImageView(this.context)).setOnClickListener((View.OnClickListener) new SwitchClickListener(2, this, banner));
        imgView2.setScaleType(ImageView.ScaleType.FIT_XY);
        imgView.addView((View) imgView2);

        // Any positive localImage is used as a resource id and takes precedence over FilePath. A
        // value of 0 or less falls through to Glide, which center-crops the image and caches the
        // transformed resource on disk.
        if (banner.localImage > 0) {
            imgView2.setImageResource(banner.localImage);
            return imgView2;
        }
        ((GlideRequests) Glide.with(context)).load(banner.FilePath).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop()
                .into(imgView2);
        return imgView2;
    }
}
