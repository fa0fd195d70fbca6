/*
 * Base of the basic-profile form: a head picture, name and sex fields, with Saripaar annotations
 * on the first two. The static fillForm copies a loaded UserProfile into those views, so
 * userProfile and the views must be set before it is called.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import image.ImageLoader;
import transform.CircleTransform;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.UserProfile;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

public class AuthBaseInfoActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public boolean isEdit = false;

    public TextView titleText;
    public TextView backText;
    public View backgroundView;
    @Order(1)
    ImageView headerImage;
    @NotEmpty(message = "请输入姓名")
    @Order(2)
    EditText nameValue;
    public RadioGroup sexGroup;
    public RadioButton maleButton;
    public RadioButton femaleButton;

    public UserProfile userProfile;
    public Validator validator;

    public static void fillForm(AuthBaseInfoActivity activity) {
        // The picture loads only when PicPath is non-empty. The tag records the path, and a new
        // crop later overwrites the same tag with bytes.
        if (!TextUtils.isEmpty(activity.userProfile.PicPath)) {
            ImageLoader.with(activity).load(activity.userProfile.PicPath)
                    .placeholder(R.mipmap.img_loading)
                    .transforms(new CenterCrop(), new CircleTransform())
                    .error(R.mipmap.img_loading).into(activity.headerImage);
            activity.headerImage.setTag(R.id.headerImageTag, activity.userProfile.PicPath);
        }
        activity.nameValue.setText(activity.userProfile.FullName);
        // Puts the cursor after the filled-in name.
        activity.nameValue.setSelection(activity.nameValue.getText().length());
        // Only the exact value "男" checks the male button. Any other value, including null, checks
        // female.
        if ("男".equals(activity.userProfile.Sexs)) {
            activity.maleButton.setChecked(true);
        } else {
            activity.femaleButton.setChecked(true);
        }
    }
}
