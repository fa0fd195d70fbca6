/*
 * Saripaar rule for an EditText whose check depends on a selector field in the host activity, with
 * mode choosing both the host type and the check. isValid stores the failure reason in message
 * before returning false, and getMessage returns that same text, so the message only means
 * something after a failed isValid call.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.mobsandgeeks.saripaar.QuickRule;

import consts.CaseColsHolder;

public final class FieldValidationRule extends QuickRule<EditText>
{
    /**
     * Every mode returns the shared message field, which stays null until isValid has failed at
     * least once.
     */
    @Override
    public String getMessage(Context context)
    {
        switch (mode)
        {
            case 0:
                return message;
            case 1:
                return message;
            default:
                return message;
        }
    }
    
    public String message;
    public final BaseActivity activity;
    /**
     * Modes 0 and 1 need an Office41_1Activity host, and any other value needs an
     * Office41_3Activity host; a mismatched host makes isValid throw ClassCastException at the
     * cast.
     */
    public final int mode;// mode代表不同的实现方式
    
    public FieldValidationRule(BaseActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public boolean isValid(EditText view)
    {
        String text = null;
        double value;
        switch (mode)
        {
            case 0:
                text = ((Office41_1Activity) activity).zfbz.getText().toString();
                // Any zfbz text other than ZFBZ_ITEMS[1], including empty text, makes the field
                // required and numeric; when that item is selected, the field is not checked at
                // all.
                if (!Office41_1Activity.ZFBZ_ITEMS[1].equals(text))
                {// 必须填写数字
                    text = view.getText().toString();
                    if (TextUtils.isEmpty(text))
                    {
                        message = "不能为空";
                        return false;
                    }
                    
                    try
                    {
                        // Double.valueOf accepts forms such as "12.5", "1e3" or " 7 " with
                        // surrounding spaces, while "abc" throws and is reported as not a number.
                        value = Double.valueOf(text);
                    }
                    catch (Exception e)
                    {
                        message = "必须为数字";
                        return false;
                    }
                }
                break;
            case 1:
                text = ((Office41_1Activity) activity).sffs.getText().toString();
                // Here the field is only required, not parsed, and only while sffs shows
                // CaseColsHolder.titles[4].
                if (CaseColsHolder.titles[4].equals(text))
                {// 选中该收费方式时不能为空
                    text = view.getText().toString();
                    if (TextUtils.isEmpty(text))
                    {
                        message = "不能为空";
                        return false;
                    }
                }
                break;
            default:
                
                text = ((Office41_3Activity) activity).sffs.getText().toString();
                if (CaseColsHolder.titles[4].equals(text))
                {// 选中该收费方式时不能为空
                    text = view.getText().toString();
                    if (TextUtils.isEmpty(text))
                    {
                        message = "不能为空";
                        return false;
                    }
                }
                break;
        }
        
        return true;
    }
}
