/*
 * Runs one of two background steps for the tool web activity, selected by mode. Mode 0 copies the
 * widget assets into the app's internal files directory and then counts down the activity's
 * loadLatch. Any other mode blocks on that latch, so it proceeds only after the copy.
 */
package webbridge;

import android.content.Context;

import com.android.agnetty.core.event.MessageEvent;
import com.android.agnetty.future.local.LocalDefaultHandler;
import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.ui.activity.webtools.ToolWebViewActivity;

import files.FileUtils;

public final class WidgetCopyHandler extends LocalDefaultHandler {

    public final int mode;
    public final ToolWebViewActivity activity;

    public WidgetCopyHandler(ToolWebViewActivity act, Context context, int origin) {
        super(context);
        this.mode = origin;
        this.activity = act;
    }

    @Override
    public final void onHandle(MessageEvent event) throws InterruptedException {

        switch (this.mode) {
            case 0:
                // 开始拷贝组件
                LogUtil.d("开始拷贝 widget 目录");
                Context mContext = this.mContext;

                LogUtil.d("拷贝结果：" + FileUtils.copyAssets(mContext, "widget", mContext.getFilesDir().getAbsolutePath()));
                // Whatever copyAssets returns is only logged, so the latch is counted down whether
                // or not the copy succeeded.
                activity.loadLatch.countDown();
                return;
            // Blocks this handler's thread until the latch reaches zero; an interrupt ends the
            // wait with InterruptedException thrown from onHandle.
            default:
                activity.loadLatch.await(); //需要等待前面拷贝资源结束
        }
    }
}
