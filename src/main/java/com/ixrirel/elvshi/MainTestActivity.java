/*
 * Test screen with an image view and four buttons. Two of the buttons load an image into the view
 * through ImageLoadClickListener with modes 0 and 1, and the other two open pickers through
 * PickImageClickListener. Picker results come back to ImagePickResultCallback, which is registered
 * once for each of the two contracts.
 */
package com.ixrirel.elvshi;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;

import com.ixrirel.elvshi.ui.activity.base.AaseActivity;

import app.contract.ResultContract;

import app.glide.ImageLoadClickListener;
import app.glide.ImagePickResultCallback;
import app.glide.PickImageClickListener;

import app.uri.UriResultContract;

public class MainTestActivity extends AaseActivity {
    public static final int NO_FLAG = 0;

    // 向 Activity 的结果注册表注册回调
    public final ActivityResultLauncher firstResultLauncher =
            registerForActivityResult(new ResultContract(0), new ImagePickResultCallback(this, 0));
    public final ActivityResultLauncher secondResultLauncher =
            registerForActivityResult(new UriResultContract(), new ImagePickResultCallback(this, 1));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_test);

        ImageView image = findViewById(R.id.image);
        Button remoteBtn = findViewById(android.R.id.button1);
        Button assetsBtn = findViewById(android.R.id.button2);
        Button fileBtn = findViewById(android.R.id.button3);
        // Both load buttons share the same image view and differ only in the mode number.
        remoteBtn.setOnClickListener(new ImageLoadClickListener(this, image, 0));
        assetsBtn.setOnClickListener(new ImageLoadClickListener(this, image, 1));
        fileBtn.setOnClickListener(new PickImageClickListener(this, 0));

        findViewById(R.id.button_test).setOnClickListener(new PickImageClickListener(this, 1));
    }
}
