/*
 * Base state for the professional-certification screen; the generated subclass
 * AuthProfessionActivity_ fills in its views. It holds the passed-in form map and user profile,
 * the validator, and three fixed ProfessionItem tables for education, degree and level, whose Tid
 * codes findItem matches against the profile. pickFile records which certificate slot is being
 * chosen and starts the image permission request. The subclass reads that slot in onActivityResult
 * to decide which field receives the picked path.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import android.Manifest;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import observers.PermissionResultHandler;
import callbacks.RequestCode;
import com.ixrirel.elvshi.pojo.ProfessionItem;
import com.ixrirel.elvshi.pojo.UserProfile;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import app.task.ActivityResultDispatcher;
import permissions.PermissionBuilder;
import reactive.PermissionRequest;

import java.util.HashMap;

public class AuthProfessionActivity extends BaseActivity {

    public static final int NONE = 0;

    /**
     * Slot waiting for a picked file: 1 education, 2 degree, 3 license, 4 level. pickFile sets it
     * and the picker result handling reads it.
     */
    public int fileType;
    public Validator validator;
    public HashMap formData;
    public UserProfile userProfile;

    /**
     * The Order values set the sequence in which Saripaar checks these views, which the IMMEDIATE
     * mode chosen in the subclass relies on.
     */
    @Order(1)
    TextView xlFileValue;
    @Order(2)
    TextView xwFileValue;
    @Order(3)
    EditText zyzValue;
    /**
     * The only rule declared by annotation; the other file fields get their rules through
     * validator.put in the subclass.
     */
    @NotEmpty(message = "请上传执业证书")
    @Order(4)
    TextView zyzFileValue;
    @Order(5)
    TextView djzsFileValue;

    public TextView titleText;
    public TextView backButton;
    public TextView xlValue;
    public TextView xwValue;
    public TextView zyzcValue;

    public View xlFileLabel;
    public View xwFileLabel;
    public View djzsFileLabel;
    public View uploadLabel;
    public View upload2Label;
    public View djzsUploadButton;

    /**
     * Tids are not array positions (the last entry is 7), so entries must be found with findItem
     * rather than indexed by code.
     */
    public final ProfessionItem[] educationItems = new ProfessionItem[]{
            new ProfessionItem(0, "无"),
            new ProfessionItem(1, "博士研究生"),
            new ProfessionItem(2, "硕士研究生"),
            new ProfessionItem(3, "本科"),
            new ProfessionItem(4, "专科"),
            new ProfessionItem(7, "其他")
    };

    public final ProfessionItem[] degreeItems = new ProfessionItem[]{
            new ProfessionItem(0, "无"),
            new ProfessionItem(1, "博士"),
            new ProfessionItem(2, "硕士"),
            new ProfessionItem(3, "学士")
    };

    public final ProfessionItem[] leverItems = new ProfessionItem[]{
            new ProfessionItem(0, "无"),
            new ProfessionItem(1, "一级律师"),
            new ProfessionItem(2, "二级律师"),
            new ProfessionItem(3, "三级律师"),
            new ProfessionItem(4, "四级律师")
    };

    // requests read access to images, then opens the picker for the given certificate slot
    public final void pickFile(int type) {
        // Stored before the request so that the slot is known when the picked path comes back.
        fileType = type;
        final String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        PermissionRequest permissionRequest = new PermissionBuilder(this).request(permission);
        ActivityResultDispatcher dispatcher = new ActivityResultDispatcher(this, 5);
        RequestCode requestCode = new RequestCode(10);
        permissionRequest.subscribe(new PermissionResultHandler(dispatcher, requestCode));
    }

    // falls back to the first item when no Tid matches
    public static ProfessionItem findItem(ProfessionItem[] items, int key) {
        for (ProfessionItem item : items) {
            if (item.Tid == key) {
                return item;
            }
        }
        // The array must be non-empty, or this index throws. For example, findItem(educationItems,
        // 5) matches nothing and returns the Tid 0 entry.
        return items[0];
    }

}
