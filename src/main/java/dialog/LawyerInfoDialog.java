/*
 * Fetches one user's profile with an XtProject/GetUserInfo request and, on success, builds an
 * AlertDialog from it. show() only starts the request; the card appears later, when onComplete
 * calls showInfo(), which reads the info field the callback stored. Status 0 counts as success.
 * Any other status toasts the server's Message, and a network failure toasts a fixed message.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.LawyerInfo;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.pojo.http.AppResponse;

/**
 * Card of a lawyer of the firm: loads the user's info (XtProject/GetUserInfo, ObjID = user id) and
 * shows name, phone, e-mail and address, with a button that opens the dialer.
 */
public class LawyerInfoDialog {
    public final Context context;
    public final int userId;
    public LawyerInfo info;

    public LawyerInfoDialog(Context context, int userId) {
        this.context = context;
        this.userId = userId;
    }

    public void show() {
        AppRequest request = new AppRequest.Build("XtProject/GetUserInfo")
                .addParam("ObjID", String.valueOf(userId)).create();
        new HttpJsonFuture.Builder(context).setData(request).setListener(new AgnettyFutureListener() {
            @Override
            public void onComplete(AgnettyResult result) {
                AppResponse response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    info = response.resultsToObject(LawyerInfo.class);
                    showInfo();
                } else {
                    Toast.makeText(context, response.Message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onException(AgnettyResult result) {
                Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
            }
        }).execute();
    }

    public void showInfo() {
        // Nothing is shown while info is null, for instance when showInfo() is called before a
        // successful load.
        if (info == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        text.append("手机：").append(nonNull(info.Mobile)).append('\n');
        text.append("邮箱：").append(nonNull(info.Email)).append('\n');
        text.append("地址：").append(nonNull(info.Address));
        // The title prefers LawyerName and falls back to UserName when LawyerName is null or
        // empty; nonNull then turns a missing UserName into an empty title.
        String name = TextUtils.isEmpty(info.LawyerName) ? info.UserName : info.LawyerName;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(nonNull(name))
                .setMessage(text)
                .setNegativeButton("关闭", null);
        // The dial button is offered only when a mobile number exists; ACTION_DIAL opens the
        // dialer with the number filled in and does not place the call itself.
        if (!TextUtils.isEmpty(info.Mobile)) {
            builder.setPositiveButton("拨打电话", (d, which) ->
                    context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.Mobile))));
        }
        builder.show();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
