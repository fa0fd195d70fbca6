/*
 * Static helpers that each make a single platform call: creating and building PrecomputedText
 * parameters from a TextPaint, and setting a view's accessibility pane title.
 */
package app.task;

import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.View;

public abstract class TextLayoutUtils {
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static void setPaneTitle(CharSequence value, View view) {
        view.setAccessibilityPaneTitle(value);
    }
}
