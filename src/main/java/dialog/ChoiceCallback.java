package dialog;

import androidx.appcompat.widget.MultiChoiceDialog;

/**
 * Told the outcome of the multi-choice dialog (androidx.appcompat.widget.MultiChoiceDialog): onChoose with the
 * dialog on "确定" (its a() gives the ticked items), onCancel on "取消", onDismiss when it closes.
 */
public interface ChoiceCallback {
    void onChoose(MultiChoiceDialog choice);

    void onCancel();

    void onDismiss();
}
