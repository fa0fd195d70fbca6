/*
 * Stand-in for AndroidPdfViewer's PDFView (the library is not served by any registry): a View that
 * shows the pages of a PDF file one below the other, fitted to its width, with spacing between
 * them, and scrolls them with a vertical drag. Pages are drawn with the platform PdfRenderer;
 * when a file cannot be rendered, the view says so in text.
 * Use: pdfView.fromFile(file).defaultPage(n).spacing(dp).load().
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's PDFView, which renders through Pdfium and supports zoom, double tap and
 * fling, this stub renders every page at once with the platform PdfRenderer. It draws them at view
 * width and scrolls them only by a vertical drag.
 */
public class PDFView extends View {

    public final class Configurator {
        private final File file;
        private int defaultPage;
        private int spacing;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        /** Space between pages, in dp. */
        public Configurator spacing(int spacingDp) {
            spacing = spacingDp;
            return this;
        }

        public void load() {
            PDFView.this.load(file, defaultPage, spacing);
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Bitmap> pages = new ArrayList<>();
    private File file;
    private int defaultPage;
    private float spacingPx;
    private String error;
    private float offsetY;
    private float lastY;
    private int renderedWidth;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    void load(File file, int defaultPage, int spacingDp) {
        this.file = file;
        this.defaultPage = defaultPage;
        this.spacingPx = spacingDp * getResources().getDisplayMetrics().density;
        recycle();
        error = null;
        renderedWidth = 0;
        if (getWidth() > 0) {
            render(getWidth());
        }
        invalidate();
    }

    public int getPageCount() {
        return pages.size();
    }

    private void render(int width) {
        recycle();
        renderedWidth = width;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, Math.round((float) width * page.getHeight() / page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    pages.add(bitmap);
                }
            }
            offsetY = 0;
            for (int i = 0; i < Math.min(defaultPage, pages.size()); i++) {
                offsetY += pages.get(i).getHeight() + spacingPx;
            }
        } catch (Throwable e) {
            recycle();
            // This stub shows a failure as text inside the view, while the library hands the error
            // to the listener set with onError.
            error = "Cannot open " + file.getName() + ": " + e.getMessage();
        }
    }

    private void recycle() {
        for (Bitmap page : pages) {
            page.recycle();
        }
        pages.clear();
    }

    private float contentHeight() {
        float height = 0;
        for (Bitmap page : pages) {
            height += page.getHeight() + spacingPx;
        }
        return Math.max(0, height - spacingPx);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (file != null && w > 0 && w != renderedWidth) {
            render(w);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetY = Math.max(0, Math.min(offsetY + lastY - event.getY(), contentHeight() - getHeight()));
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.LTGRAY);
        if (error != null) {
            paint.setColor(Color.BLACK);
            canvas.drawText(error, paint.getTextSize(), paint.getTextSize() * 2, paint);
            return;
        }
        float top = -offsetY;
        for (Bitmap page : pages) {
            if (top + page.getHeight() > 0 && top < getHeight()) {
                canvas.drawBitmap(page, 0, top, null);
            }
            top += page.getHeight() + spacingPx;
        }
    }
}
