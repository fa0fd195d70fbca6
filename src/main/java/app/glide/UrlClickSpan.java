/*
 * Clickable text span that opens the URL of a wrapped URLSpan in WebActivity_, passing it as the
 * extra named url. The mode decides which type the held activity is cast to: MainActivity for 0
 * and AboutActivity for anything else. Drawing also depends on mode, and only mode 0 turns off the
 * underline.
 */
package app.glide;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrirel.elvshi.MainActivity;
import com.ixrirel.elvshi.ui.activity.other.WebActivity_;
import com.ixrirel.elvshi.ui.activity.personal.AboutActivity;

public final class UrlClickSpan extends ClickableSpan {
    public final int mode;
    public final AppCompatActivity activity;

    public UrlClickSpan(AppCompatActivity activity, URLSpan span, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
        // The span field is declared after the constructor but is still a final field, assigned
        // here.
        this.span = span;
    }

    public final URLSpan span;

    @Override
    public void onClick(View widget) {
        switch (this.mode) {
            case 0: {
                // This cast throws ClassCastException if the held activity is not a MainActivity.
                MainActivity a = (MainActivity) this.activity;
                Intent intent = new Intent(a, WebActivity_.class);
                intent.putExtra("url", this.span.getURL());
                // Because a is typed as an activity, this test holds for any non-null a, so
                // startActivityForResult is the call used. A request code of -1 means no result
                // comes back to onActivityResult.
                if (a instanceof Activity) {
                    a.startActivityForResult(intent, -1, null);
                } else {
                    a.startActivity(intent, null);
                }
                break;
            }

            default: {
                AboutActivity a = (AboutActivity) this.activity;
                Intent intent = new Intent(a, WebActivity_.class);
                intent.putExtra("url", this.span.getURL());
                if (a instanceof Activity) {
                    a.startActivityForResult(intent, -1, null);
                } else {
                    a.startActivity(intent, null);
                }
                break;
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The superclass sets the link color and underline first, so the mode-specific change
        // below overrides them.
        super.updateDrawState(ds);
        // Modes other than 0 match no case, which keeps the default underlined look.
        switch (this.mode) {
            case 0: {
                // 重写这个方法是移除超链接的下划线（不移除的话默认是有下划线的）
                if (ds != null) {
                    ds.setUnderlineText(false);
                }

                break;
            }
        }
    }
}
