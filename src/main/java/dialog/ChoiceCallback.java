package dialog;

import androidx.appcompat.widget.n2_2;

/**
 * Told the outcome of the multi-choice dialog (androidx.appcompat.widget.n2_2): onChoose with the
 * dialog on "确定" (its a() gives the ticked items), onCancel on "取消", onDismiss when it closes.
 */
public interface ChoiceCallback {
    void onChoose(n2_2 choice);

    void onCancel();

    void onDismiss();
}
