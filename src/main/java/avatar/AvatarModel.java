/*
 * Draws a round letter avatar. setName works out the shown character and the circle colour, then
 * asks for a redraw. draw sizes both the circle and the text from the current bounds, so the
 * drawable scales to any view that hosts it. Alpha and colour filters apply to both paints alike.
 */
package avatar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Text avatar for contacts without a photo: the last character of the name on a coloured circle.
 * The colour follows the name, so a person keeps the same colour everywhere.
 */
public class AvatarModel extends Drawable {
    public static final int[] COLORS = {
            0xff5c9ded, 0xff4cc0a8, 0xfff5a623, 0xffe2686f, 0xff9b7fe6, 0xff52b7d8
    };

    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String name;
    public String text;

    public AvatarModel(String name) {
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setName(name);
    }

    public void setName(String name) {
        this.name = name == null ? "" : name.trim();
        this.text = this.name.isEmpty() ? "" : this.name.substring(this.name.length() - 1);
        // The remainder of hashCode lies in -5..5, so Math.abs keeps the index within the six
        // colours; a hash of -7 gives -1, which becomes index 1.
        circlePaint.setColor(COLORS[Math.abs(this.name.hashCode() % COLORS.length)]);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float size = Math.min(bounds.width(), bounds.height());
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        canvas.drawCircle(cx, cy, size / 2f, circlePaint);
        // Set here rather than in the constructor because it follows the bounds: a 96-pixel square
        // gives 43.2-pixel text.
        textPaint.setTextSize(size * 0.45f);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative and descent positive, so shifting the baseline by minus their mean
        // puts the middle of the glyphs on cy.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        circlePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        circlePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return 96;
    }

    @Override
    public int getIntrinsicHeight() {
        return 96;
    }
}
