package com.ixrirel.elvshi.ui.activity.personal;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.AppGlobal;

import java.util.HashMap;

import app.task.BackgroundTaskRunner;

public final class AboutActivity_ extends AboutActivity implements views.ViewFinder, views.ViewBinder {

    public static final int FLAG_NONE3 = 0;
    public final app.order.tabs.SelectListenerHub viewInjector = new app.order.tabs.SelectListenerHub();

    public AboutActivity_() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(final android.os.Bundle savedInstanceState) {
        app.order.tabs.SelectListenerHub parentInjector = app.order.tabs.SelectListenerHub.instance;
        app.order.tabs.SelectListenerHub.instance = viewInjector;
        app.order.tabs.SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        app.order.tabs.SelectListenerHub.instance = parentInjector;
        setContentView(R.layout.activity_about);
    }

    @Override
    public final void bindViews(views.ViewFinder viewFinder) {
        viewFinder.findView(R.id.rootLayout);
        this.backButton = viewFinder.findView(R.id.base_id_back);
        this.titleView = (TextView) viewFinder.findView(R.id.base_id_title);
        android.widget.ImageView rightButton = (android.widget.ImageView) viewFinder.findView(R.id.base_right_btn);
        android.widget.TextView rightTextView = (android.widget.TextView) viewFinder.findView(R.id.base_right_txt);
        android.widget.ImageView logoImage = (android.widget.ImageView) viewFinder.findView(R.id.logoImage);
        this.versionView = (TextView) viewFinder.findView(R.id.version);
        this.agreementView = (TextView) viewFinder.findView(R.id.user_agreement);
        this.copyrightView = (TextView) viewFinder.findView(R.id.copyright);
        View jcgxView = viewFinder.findView(R.id.jcgx);
        View pinfenView = viewFinder.findView(R.id.pinfen);
        View yhxyView = viewFinder.findView(R.id.yhxy);
        View lxdhView = viewFinder.findView(R.id.lxdh);
        View unsignView = viewFinder.findView(R.id.unsign);
        // Each row is optional in the layout; a missing row simply gets no listener.
        if (jcgxView != null)
            jcgxView.setOnClickListener(new AboutClickListener(this, 0x0));
        if (pinfenView != null)
            pinfenView.setOnClickListener(new AboutClickListener(this, 0x1));
        if (yhxyView != null)
            yhxyView.setOnClickListener(new AboutClickListener(this, 0x2));
        if (lxdhView != null)
            lxdhView.setOnClickListener(new AboutClickListener(this, 0x3));
        if (unsignView != null)
            unsignView.setOnClickListener(new AboutClickListener(this, 0x4));
        backButton.setVisibility(android.view.View.VISIBLE);
        backButton.setOnClickListener(new app.casedetail2.ActivityClickListener(this, 0x1d));
        titleView.setText("关于我们");
        // Prefixes the app's version name, so 2.3.1 shows as V2.3.1.
        this.versionView.setText("V" + app.util.AppUtils.getVersionName(this));
        this.copyrightView.setText(getString(R.string.elvshi_copyright, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)));
        // Set before the text is read: a TextView with a movement method keeps its text Spannable,
        // which the cast below relies on, and it routes taps to the click spans.
        this.agreementView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        // replace the agreement's links with in-app click spans
        CharSequence text = this.agreementView.getText();
        Spanned spanned = (Spannable) this.agreementView.getText();
        URLSpan[] spans = spanned.getSpans(0, text.length(), URLSpan.class);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // clearSpans drops every span, styling included, so only the re-added link ranges keep a
        // span. Each UrlClickSpan wraps its original URLSpan and reuses that span's start and end.
        builder.clearSpans();
        for (URLSpan span : spans) {
            builder.setSpan(new app.glide.UrlClickSpan(this, span, 1), spanned.getSpanStart(span), spanned.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        this.agreementView.setText(builder);

        TextView unsignView1 = (TextView) findViewById(R.id.unsign);
        // Uses findViewById directly and assumes the row exists, unlike the null-checked rows
        // above.
        if (AppGlobal.mUser.WUid == 22255 || AppGlobal.mUser.isGuestUser())
            unsignView1.setVisibility(View.VISIBLE);
        else unsignView1.setVisibility(View.GONE);

    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewInjector.notifyListeners(this);
    }

    @Override
    public final void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewInjector.notifyListeners(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        this.viewInjector.notifyListeners(this);
    }

    // runs the inherited clearing work; called from the background task
    public static void runClearLocalData(AboutActivity_ activity) {
        activity.superClearLocalData();
    }

    @Override
    public final void clearLocalData() {
        // Only schedules ActivityInjectTask and returns; the database work runs later, when that
        // task calls runClearLocalData.
        BackgroundTaskRunner.execute(new app.glide.ActivityInjectTask(this, 0x4));
    }

    /**
     * Exists because super.clearLocalData cannot be called from outside the subclass. Calling
     * clearLocalData instead would reach the override above and just schedule another task.
     */
    private void superClearLocalData() {
        super.clearLocalData();
    }

}
