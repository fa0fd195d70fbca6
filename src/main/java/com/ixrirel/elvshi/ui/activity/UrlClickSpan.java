/*
 * Makes a link in login-screen text open its URL in the app's web screen, passing the span's URL
 * as the "url" extra. Both kinds open the same screen. They differ only in drawing: kind 0 keeps
 * the inherited link color, and any other kind paints the text with the orange color resource.
 */
package com.ixrirel.elvshi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.other.WebActivity_;

public final class UrlClickSpan extends ClickableSpan {

    public final int kind;
    public final LoginActivity activity;
    public final URLSpan span;

    public UrlClickSpan(LoginActivity context, URLSpan span, int kind) {
        super();
        this.kind = kind;
        this.activity = context;
        this.span = span;
    }

    @Override
    public final void onClick(View widget) {
        switch (kind) {
            case 0: {
                Intent intent = new Intent(activity, WebActivity_.class);
                intent.putExtra("url", span.getURL());
                if (activity instanceof Activity) {
                    // A negative request code starts the screen without expecting a result back.
                    activity.startActivityForResult(intent, -1, null);
                } else {
                    activity.startActivity(intent, null);
                }
                break;
            }
            default: {
                Intent intent = new Intent(activity, WebActivity_.class);
                intent.putExtra("url", span.getURL());
                if (activity instanceof Activity) {
                    activity.startActivityForResult(intent, -1, null);
                } else {
                    activity.startActivity(intent, null);
                }
                break;
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // The inherited drawing is applied first so the lines after it can override the underline
        // and, for other kinds, the color.
        switch (kind) {
            case 0: {
            super.updateDrawState(ds);
            // Do not show the underline
            ds.setUnderlineText(false);
            break;
        }
            default: {
            super.updateDrawState(ds);
            // Do not show the underline
            ds.setColor(activity.getColor(R.color.common_color_orange));
            ds.setUnderlineText(false);
            break;
        }
        }
    }
}
