package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.ui.BannerPagerAdapter;
import app.ui.CityListAdapter;

import com.ixrirel.elvshi.pojo.BannerInfo;
import com.ixrirel.elvshi.ui.activity.CityPickerActivity;
import com.ixrirel.elvshi.ui.activity.ElvshiHandlerActivity;
import com.ixrirel.elvshi.ui.activity.other.WebActivity_;

/**
 * Click listener chosen by type. 2: a banner of BannerPagerAdapter (target) was tapped, extra is
 * its BannerInfo: a web link opens in WebActivity_, any other link goes to ElvshiHandlerActivity
 * (as the splash banner does); a banner without link does nothing. 3: a city row of
 * CityListAdapter (target) was tapped, extra is the city name: CityPickerActivity returns it as
 * "city" and closes.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object extra;

    public SwitchClickListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 2: {
                BannerPagerAdapter adapter = (BannerPagerAdapter) this.target;
                String link = ((BannerInfo) this.extra).Links;
                if (TextUtils.isEmpty(link)) {
                    return;
                }
                if (link.startsWith("http")) {
                    Intent intent = new Intent(adapter.context, WebActivity_.class);
                    intent.putExtra("url", link);
                    adapter.context.startActivity(intent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    intent.setClassName(adapter.context.getPackageName(), ElvshiHandlerActivity.class.getName());
                    adapter.context.startActivity(intent);
                }
                return;
            }
            default: {
                CityListAdapter adapter = (CityListAdapter) this.target;
                CityPickerActivity activity = (CityPickerActivity) adapter.context;
                Intent intent = new Intent();
                intent.putExtra("city", (String) this.extra);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
            }
        }
    }
}
