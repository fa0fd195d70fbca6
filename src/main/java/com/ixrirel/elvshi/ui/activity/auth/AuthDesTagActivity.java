package com.ixrirel.elvshi.ui.activity.auth;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.agnetty.future.upload.form.FormUploadFile;
import com.ixrirel.elvshi.future.HttpIForensicFuture;
import com.ixrirel.elvshi.handler.AuthFormHandler;
import com.ixrirel.elvshi.pojo.IProduct;
import com.ixrirel.elvshi.pojo.http.IForensicRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Picks detailed practice areas for the "fids" extra, which is sent as Fid. data holds the "data"
 * map.
 */
public class AuthDesTagActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public TextView titleText;
    public TextView backText;
    public RecyclerView listView;

    public HashMap data;
    public String fids;

    public IProduct[] products;
    public MultiTypeAdapter adapter;

    /**
     * Sends the whole certification: the values of the earlier steps (data: FullName, Sexs, XueLi,
     * XueWei, ZyNums, Lever), the chosen areas ("Fids" the broad ones, "ZhuanYe" the checked
     * detailed ones, IDs joined by commas) and the pictures as a multipart form through
     * AuthFormHandler: the cropped head picture (PicPath, JPEG bytes) and each certificate photo of
     * UploadFiles under its key (ZyFile, XueLiFile, XueWeiFile, LeverFile; the handler reads and
     * scales the file at that path). The reply goes to AuthDesTagResultListener type 1.
     */
    public final void submitBtnOnClick(View view) {
        IForensicRequest.Build build = new IForensicRequest.Build("lawyer/Person/Edit.ashx");
        if (data != null) {
            for (Object entry : data.entrySet()) {
                String key = String.valueOf(((Map.Entry) entry).getKey());
                Object value = ((Map.Entry) entry).getValue();
                if (value instanceof byte[]) {
                    build.addFile(new FormUploadFile(key, key + ".jpg", (byte[]) value));
                } else if (value instanceof Map) {
                    for (Object file : ((Map) value).entrySet()) {
                        String path = String.valueOf(((Map.Entry) file).getValue());
                        FormUploadFile upload = new FormUploadFile(String.valueOf(((Map.Entry) file).getKey()), new File(path).getName(), null);
                        upload.setPath(path);
                        build.addFile(upload);
                    }
                } else if (value != null) {
                    build.addParam(key, String.valueOf(value));
                }
            }
        }
        StringBuilder ids = new StringBuilder();
        if (products != null) {
            for (IProduct group : products) {
                if (group.ChirldrenZhuanYe == null) {
                    continue;
                }
                for (IProduct item : group.ChirldrenZhuanYe) {
                    if (item.IsHave == 1) {
                        if (ids.length() > 0) {
                            ids.append(',');
                        }
                        ids.append(item.ID);
                    }
                }
            }
        }
        build.addParam("Fids", fids).addParam("ZhuanYe", ids.toString());
        showProgress();
        new HttpIForensicFuture.Builder(this).setData(build.create()).setHandler(AuthFormHandler.class)
                .setListener(new AuthDesTagResultListener(this, 1)).execute();
    }
}
