package listener;

import android.view.View;

/** Told the new count of an AmountView. */
public interface AmountChangeListener {
    void onAmountChange(View view, int amount);
}
