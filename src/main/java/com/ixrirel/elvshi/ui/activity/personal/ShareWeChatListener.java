/*
 * Forwards a chosen share channel to WXEntryActivity.share, passing the stored title, content and
 * link plus the launcher icon as thumbnail. The type decides which activity the stored
 * BaseActivity is cast to: 0 means TuiguangActivity and anything else PersonalTuiguangActivity.
 * Both branches share the same way; only the activity whose resources load the icon differs.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.graphics.BitmapFactory;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalTuiguangActivity;
import com.ixrirel.elvshi.wxapi.WXEntryActivity;

import share.ShareChannelListener;

public final class ShareWeChatListener implements ShareChannelListener {

    public final int type;
    public final BaseActivity activity;
    public final String title;
    public final String content;
    public final String link;

    public ShareWeChatListener(BaseActivity activity, String title, String content,
                               String link, int type) {
        this.type = type;
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.link = link;
    }

    @Override
    public final void onShareChannelSelected(int channel) {
        switch (this.type) {
        case 0: {
            // The cast throws ClassCastException when type 0 is paired with an activity that is
            // not a TuiguangActivity, so callers must keep type and activity matched.
            TuiguangActivity activity = (TuiguangActivity) this.activity;
            int defaultFlag = TuiguangActivity.defaultFlag;
            WXEntryActivity.share(
                    title, content, link,
                    BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher),
                    channel);
            return;
        }

        default: {
            PersonalTuiguangActivity activity = (PersonalTuiguangActivity) this.activity;
            int defaultFlag = PersonalTuiguangActivity.DEFAULT_CODE;
            WXEntryActivity.share(
                    title, content, link,
                    BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher),
                    channel);
            return;
        }
        }
    }
}
