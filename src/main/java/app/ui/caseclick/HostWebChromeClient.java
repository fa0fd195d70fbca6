/*
 * Handles WebView page events for one of four host activities, chosen by kind: 0 TuijianActivity,
 * 1 WebActivity, 2 UserAgreementActivity, and any other value ToolWebViewActivity. Script alerts
 * become native dialogs for every kind. Only kind 1 gets a custom file chooser and a progress bar,
 * and only kinds 0, 1 and 3 copy the page title into the host's titleView. Each callback casts
 * host to the class its kind implies, so a mismatched pair throws ClassCastException.
 */
package app.ui.caseclick;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import image.ImageLoader;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.other.TuijianActivity;
import com.ixrirel.elvshi.ui.activity.other.WebActivity;
import com.ixrirel.elvshi.ui.activity.personal.UserAgreementActivity;
import com.ixrirel.elvshi.ui.activity.webtools.ToolWebViewActivity;

public final class HostWebChromeClient extends WebChromeClient {
    /**
     * Fixed at construction; every callback switches on it to decide which activity class host is
     * cast to.
     */
    public final int kind;
    public final Activity host;

    public HostWebChromeClient(Activity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Every branch shows the same dialog with the page's message and an OK button that only
        // closes it; the cast checks the host's class and supplies the dialog's context.
        switch (kind) {
            case 0: {
                TuijianActivity host = (TuijianActivity) this.host;
                // 这里写入你自定义的window alert
                AlertDialog.Builder builder = new AlertDialog.Builder(host);
                builder.setTitle("提示消息").setMessage(message).setPositiveButton(R.string.ok, null);
                builder.create().show();
                // The result is confirmed at once, so the page's script resumes without waiting
                // for the dialog; returning true stops WebView from showing its own alert.
                result.confirm();
                return true;
            }
            case 1: {
                WebActivity host = (WebActivity) this.host;
                // 这里写入你自定义的window alert
                AlertDialog.Builder builder = new AlertDialog.Builder(host);
                builder.setTitle("提示消息").setMessage(message).setPositiveButton(R.string.ok, null);
                builder.create().show();
                result.confirm();
                return true;
            }
            case 2: {
                UserAgreementActivity host = (UserAgreementActivity) this.host;
                // 这里写入你自定义的window alert
                AlertDialog.Builder builder = new AlertDialog.Builder(host);
                builder.setTitle("提示消息").setMessage(message).setPositiveButton(R.string.ok, null);
                builder.create().show();
                result.confirm();
                return true;
            }
            default: {
                ToolWebViewActivity host = (ToolWebViewActivity) this.host;
                // 这里写入你自定义的window alert
                AlertDialog.Builder builder = new AlertDialog.Builder(host);
                builder.setTitle("提示消息").setMessage(message).setPositiveButton(R.string.ok, null);
                builder.create().show();
                result.confirm();
                return true;
            }
        }
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback filePathCallback, FileChooserParams fileChooserParams) {
        // Only kind 1 opens its own chooser; every other kind keeps WebView's default behaviour.
        switch (kind) {
            default:
                return super.onShowFileChooser(view, filePathCallback, fileChooserParams);
            case 1: {
                WebActivity host = (WebActivity) this.host;
                // Returning true below commits the app to invoking this callback later, so it is
                // stored on the host, which receives the chooser's result under request code 3.
                host.filePathCallback = filePathCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                // Any MIME type together with CATEGORY_OPENABLE limits the picker to content that
                // can be opened as a stream.
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                host.startActivityForResult(
                        Intent.createChooser(i, "Image Chooser"),
                        3);

                return true;
            }
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        switch (kind) {
            default:
                super.onProgressChanged(view, newProgress);
                break;
            case 1: {
                super.onProgressChanged(view, newProgress);
                WebActivity host = (WebActivity) this.host;
                // 设置webview进度
                host.progressView.setVisibility(View.VISIBLE);

                ViewGroup.LayoutParams layoutParams = host.progressView.getLayoutParams();
                // Width tracks progress, e.g. with screenWidth 1080 and progress 37, 1080 * 37 /
                // 100 = 399 pixels; multiplying first keeps integer division from turning every
                // value below 100 into 0.
                layoutParams.width = ImageLoader.screenWidth * newProgress / 100;
                host.progressView.setLayoutParams(layoutParams);
                // At 100 the bar fades out over 400 ms, then is reset to width 0, alpha 1 and
                // GONE, so the next load starts from an empty, opaque bar.
                if (newProgress == 100) {
                    // 进度条消失动画
                    host.progressView.animate().alpha(0).setDuration(400).setListener(
                            new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    // 进度回归0
                                    ViewGroup.LayoutParams layoutParams = host.progressView.getLayoutParams();
                                    layoutParams.width = 0;
                                    host.progressView.setLayoutParams(layoutParams);
                                    host.progressView.setAlpha(1f);
                                    host.progressView.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {

                                }
                            }
                    );
                }
                break;
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Kind 2 and any value other than 0, 1 and 3 only run the default handling.
        switch (kind) {
            default: {
                super.onReceivedTitle(view, title);
                break;
            }
            case 0: {
                super.onReceivedTitle(view, title);
                TuijianActivity host = (TuijianActivity) this.host;
                host.titleView.setText(title);
                break;
            }
            case 1: {
                super.onReceivedTitle(view, title);
                WebActivity host = (WebActivity) this.host;
                host.titleView.setText(title);
                break;
            }
            case 3: {
                super.onReceivedTitle(view, title);
                ToolWebViewActivity host = (ToolWebViewActivity) this.host;
                host.titleView.setText(title);
                break;
            }
        }
    }


}
