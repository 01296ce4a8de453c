/*
 * Draws a stacked funnel: one filled trapezoid per color narrowing toward the bottom, then a
 * rectangular neck filled with the last color. The constructor builds every Path once from the
 * given width, neck width and height. Draw then paints the paths in order, setting the shared
 * Paint's color to the matching list entry before each one.
 */
package app.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

public final class FunnelDrawable extends Drawable {
    public final List<Integer> colors;
    public final Paint paint;
    public final List<Path> paths;
    public final float stepX;
    public final float stepY;

    public FunnelDrawable(final float width, final float neckWidth, final float height, @ColorInt final List<Integer> list) {
        colors = list;
        final Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setStyle(Paint.Style.FILL);
        this.paint = paint1;
        // With fewer than two colors there would be no trapezoid, and the stepX divisor would be
        // zero.
        if (!(list.size() > 1))
            throw new IllegalArgumentException("Funnel drawable requires at least 2 colored shapes.".toString());
        // Each row narrows by stepX on both sides. With width 100, neck 20 and three colors, stepX
        // is 80/4 = 20, so the row tops span 0–100 and then 20–80, and the neck spans 40–60.
        this.stepX = (width - neckWidth) / ((list.size() - 1) * 2.0F);
        this.stepY = height / (float) list.size();
        final List<Path> arrayList = new ArrayList<>();
        // One trapezoid per color except the last, each narrower than the one above
        final int n = list.size() - 1;
        for (int i = 0; i < n; i++) {
            final Path path = new Path();
            path.moveTo(stepX * (float) i, stepY * (float) i);
            path.rLineTo(stepX, stepY);

            path.lineTo(width - stepX * (float) (i + 1), stepY * (float) (i + 1));

            path.rLineTo(stepX, -stepY);
            path.close();
            arrayList.add(path);
        }
        // The last color fills the rectangular neck at the bottom
        final Path path = new Path();
        // The neck starts centered one row above the bottom, so it lines up with the last
        // trapezoid's lower edge.
        path.moveTo(width / 2.0F - neckWidth / 2.0F, height - this.stepY);
        path.rLineTo(0.0F, stepY);
        path.rLineTo(neckWidth, 0.0F);
        path.rLineTo(0.0F, -stepY);
        path.close();
        paths = arrayList;
        arrayList.add(path);
    }

    @Override
    public void draw(final Canvas canvas) {
        int i = 0;
        for (final Path path : paths) {
            paint.setColor(colors.get(i));
            canvas.drawPath(path, paint);
            i++;
        }
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, since the areas outside the paths stay transparent.
        return -3;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
