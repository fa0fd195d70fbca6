package com.huawei.hms.maps.provider.copyright;

import android.view.View;

import com.ixrirel.elvshi.ui.activity.auditing.OfficialViewActivity;
import com.ixrirel.elvshi.ui.activity.other.TuijianActivity;
import com.ixrirel.elvshi.ui.activity.personal.UserAgreementActivity;
import com.ixrirel.elvshi.ui.activity.webtools.ToolWebViewActivity;

/**
 * Long-click counterpart of DispatchClickListener. Every id returns true, so long presses are
 * always consumed.
 */
public final class DispatchLongClickListener implements View.OnLongClickListener {
    public final int dispatchId;

    public DispatchLongClickListener(int dispatchId) {
        this.dispatchId = dispatchId;
    }

    /**
     * 长按事件监听实现类
     *
     * @param view 长按点 view
     * @return 始终为 true，消费长按事件
     */
    @Override
    public final boolean onLongClick(View view) {
        // Ids 1 to 3 and unknown ids read a constant and return true. Id 0 served the map
        // copyright dialog (WebViewDialog), which is not part of the build; it returns true too.
        switch (dispatchId) {
            case 1:
                int defaultValueOfficialView = OfficialViewActivity.DEFAULT_VALUE;
                break;
            case 2:
                int defaultValueTuijian = TuijianActivity.DEFAULT_VALUE;
                break;
            case 3:
                int defaultFlagUserAgreement = UserAgreementActivity.RESERVED;
                break;
            default:
                int defaultFlagToolWebView = ToolWebViewActivity.BASE_FLAG;
                break;
        }
        // 禁止长按
        return true;
    }
}
