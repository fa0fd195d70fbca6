/*
 * Receives callbacks from the Baidu push service and turns them into app state. A successful bind
 * stores the push user and channel ids in AppGlobal and posts a BaiDuPushBindEvent. Tag listing
 * adds the current user's "wid_" tag when it is missing and deletes any other "wid_" tags. The
 * message, arrival and click callbacks all read, change and write one launcher badge counter kept
 * in preferences under "badger_number_key", so that stored value is the state they share.
 * Notification arrival also posts a NewMessageEvent on the default EventBus.
 */
package com.ixrirel.elvshi.receiver;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import debug.ResolverImplCH;

import com.android.agnetty.utils.LogUtil;
import com.android.agnetty.utils.PrefUtil;
import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushMessageReceiver;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.event.BaiDuPushBindEvent;
import com.ixrirel.elvshi.pojo.event.NewMessageEvent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import http.EditorActionListener;
import config.ServerConfig;

import badge.BadgeUtil;

/**
 *  百度推送的消息广播
 */
public class MyPushMessageReceiver extends PushMessageReceiver {
    private static final String TAG = "MyPushMessageReceiver";

    /**
     * Only errorCode 0 counts as success. On any other code nothing is stored or posted, so
     * AppGlobal keeps whatever ids it already had. The ids are set before the event is posted, so
     * subscribers that read AppGlobal see the new values.
     */
    @Override
    public final void onBind(Context context, int errorCode, final String appid, final String userId, final String channelId, String requestId) {
        String responseString = " onBind errorCode=" + errorCode + " appid=" + appid
                + " userId=" + userId
                + " channelId=" + channelId
                + " requestId=" + requestId;
        LogUtil.d( TAG + responseString);
        if (errorCode == 0) {// 绑定成功
            AppGlobal.mBaiDuUserId = userId;
            AppGlobal.mBaiDuChannelId = channelId;
            EventBus.getDefault().post(new BaiDuPushBindEvent());

            // When ResolverImplCH.logEnabled is set, the bind is also reported to
            // ServerConfig.logUrl as a GET with one text parameter. That parameter holds the
            // mobile number, the device model and the channel id, each field followed by four
            // spaces and a tab. With no logged-in user the mobile part is empty, giving for
            // example "    \tModelX    \tchannel". The call is enqueued, so onBind returns without
            // waiting for the response.
            if(ResolverImplCH.logEnabled) {
                String baseUrl = ServerConfig.logUrl + "?text=";
                String str;
                if(AppGlobal.mUser != null) {
                    str = AppGlobal.mUser.Mobile;
                } else {
                    str = "";
                }
                str += "    \t";
                str += Build.MODEL + "    \t";
                str += channelId;
                OkHttpClient client = new OkHttpClient();
                Request request = new okhttp3.Request.Builder().get().url(baseUrl + str).build();
                client.newCall(request).enqueue(new EditorActionListener());
            }
        }
    }

    /**
     * Unbinding is only logged; the ids stored in AppGlobal by onBind are left in place.
     */
    @Override
    public final void onUnbind(Context context, int i, String s) {
        String responseString = "onUnbind errorCode=" + i + " requestId = " + s;
        LogUtil.d( TAG + responseString);
    }

    @Override
    public final void onSetTags(Context context, int i, List<String> list, List<String> list1, String s) {
        String responseString = "onSetTags errorCode=" + i + " sucessTags=" + list
                + " failTags=" + list1 + " requestId=" + s;
        LogUtil.d(TAG + responseString);
    }

    @Override
    public final void onDelTags(Context context, int i, List<String> list, List<String> list1, String s) {
        String responseString = "onDelTags errorCode=" + i + " sucessTags=" + list
                + " failTags=" + list1 + " requestId=" + s;
        LogUtil.d(TAG + responseString);
    }

    /**
     * Reconciles the device's push tags with the logged-in user's Wid. It reads
     * AppGlobal.mUser.Wid directly, so a user must be set before the tag list arrives.
     */
    @Override
    public final void onListTags(Context context, int i, List<String> list, String s) {
        String responseString = "onListTags errorCode=" + i + " tags=" + list;
        LogUtil.d(TAG + responseString);

        String widTag = "wid_"+AppGlobal.mUser.Wid;
        boolean hasTag = false;
        List<String> deleteTags = new ArrayList<String>();
        // Example: with Wid 42 and tags ["wid_7", "wid_42", "vip"], hasTag becomes true and
        // "wid_7" is queued for deletion. "vip" is untouched because it lacks the "wid_" prefix.
        // If the listing failed (nonzero code) or the list is null, hasTag stays false and nothing
        // is deleted, so the user's tag is simply set again.
        if (i == 0 && list != null) {
            for (String tag: list) {
                if(tag.equals(widTag)) {
                    hasTag = true;
                } else if(tag.startsWith("wid_")) {
                    deleteTags.add(tag);
                }
            }
        }
        LogUtil.d("in listTags hasTag:"+hasTag);
        // setTags and delTags are separate requests whose results arrive later through onSetTags
        // and onDelTags, which only log them.
        if(!hasTag) {
            List<String> setTags = new ArrayList<>();
            setTags.add(widTag);
            PushManager.setTags(context, setTags);
        }
        LogUtil.d("in listTags deleteTags.isEmpty():"+deleteTags.size());
        if(!deleteTags.isEmpty()){
            PushManager.delTags(context, deleteTags);
        }
    }

    @Override
    public final void onMessage(Context context, String message, String customContentString, int arg3,
            int arg4) {
        String messageString = "透传消息 message=\"" + message
                + "\" customContentString=" + customContentString;
        LogUtil.d(TAG + messageString);

        // The badge is raised here only on devices whose manufacturer string is "huawei";
        // elsewhere pass-through messages leave the counter alone. Example: a stored 2 becomes 3,
        // is saved, and 3 is passed to BadgeUtil.
        if("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            int badgeCount = PrefUtil.getInt(context, "badger_number_key", 0);
            badgeCount++;
            PrefUtil.putInt(context, "badger_number_key", badgeCount);
            BadgeUtil.setBadgeCount(context, badgeCount);
        }

        // 自定义内容获取方式，mykey和myvalue对应透传消息推送时自定义内容中设置的键和值
        if (!TextUtils.isEmpty(customContentString)) {
            JSONObject customJson = null;
            try {
                customJson = new JSONObject(customContentString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (customJson != null) {
                if (!customJson.isNull("mykey")) {
                    String myvalue = null;
                    try {
                        myvalue = customJson.getString("mykey");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Every arrived notification posts NewMessageEvent and raises the badge by one on any device,
     * unlike onMessage.
     */
    @Override
    public final void onNotificationArrived(Context context, String title, String description,
            String customContentString) {
        LogUtil.d(TAG + "onNotificationArrived  title=\"" + title + "\" description=\""
                + description + "\" customContent=" + customContentString);

        EventBus.getDefault().post(new NewMessageEvent());

        // The counter defaults to 0, so the first notification after the preference is empty shows
        // a badge of 1.
        int badgeCount = PrefUtil.getInt(context, "badger_number_key", 0);
        badgeCount++;
        PrefUtil.putInt(context, "badger_number_key", badgeCount);
        BadgeUtil.setBadgeCount(context, badgeCount);

        // 自定义内容获取方式，mykey和myvalue对应通知推送时自定义内容中设置的键和值
        if (!TextUtils.isEmpty(customContentString)) {
            JSONObject customJson = null;
            try {
                customJson = new JSONObject(customContentString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (customJson != null) {
                if (!customJson.isNull("mykey")) {
                    String myvalue = null;
                    try {
                        myvalue = customJson.getString("mykey");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public final void onNotificationClicked(Context context, String title, String description,
            String customContentString) {
        LogUtil.d(TAG + "通知点击 title=\"" + title
                + "\" description=\"" + description + "\" customContent="
                + customContentString);

        // Clicking lowers the count by one, but a result below zero is never written. With a
        // stored 0 the decrement gives -1, the branch is skipped, and both the preference and the
        // displayed badge stay as they were.
        int badgeCount = PrefUtil.getInt(context, "badger_number_key", 0);
        badgeCount--;
        if (badgeCount >= 0) {
            PrefUtil.putInt(context, "badger_number_key", badgeCount);
            BadgeUtil.setBadgeCount(context, badgeCount);
        }

        // 自定义内容获取方式，mykey和myvalue对应通知推送时自定义内容中设置的键和值
        if (!TextUtils.isEmpty(customContentString)) {
            JSONObject customJson = null;
            try {
                customJson = new JSONObject(customContentString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (customJson != null) {
                if (!customJson.isNull("mykey")) {
                    String myvalue = null;
                    try {
                        myvalue = customJson.getString("mykey");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

        }
    }


}
