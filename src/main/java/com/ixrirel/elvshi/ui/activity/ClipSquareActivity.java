/*
 * Lets the user crop a square from an image. onCreate loads the "photo" extra through Glide into a
 * ClipSquareTarget wrapping the clip view. The cancel and done buttons share
 * ClipSquareClickListener and are told apart by the codes 0 and 1.
 */
package com.ixrirel.elvshi.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.h3c.androidclipsquare.ClipSquareImageView;
import com.ixrirel.elvshi.R;

import app.glide.GlideRequests;

/**
 * 图片剪切类
 */
public class ClipSquareActivity extends Activity {
    public ClipSquareImageView clipSquareView;
    public static final int DEFAULT_CLIP_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_square);

        String photo = getIntent().getStringExtra("photo");

        // The clip view must be found before the load starts, since the target is built around it.
        clipSquareView = (ClipSquareImageView)findViewById(R.id.clipSquareIV);

        ((GlideRequests) Glide.with(this)).load(photo).into(new ClipSquareTarget(this, clipSquareView));

        findViewById(R.id.cancelBtn).setOnClickListener(new ClipSquareClickListener(this, DEFAULT_CLIP_MODE));
        findViewById(R.id.doneBtn).setOnClickListener(new ClipSquareClickListener(this, 1));
    }
}
