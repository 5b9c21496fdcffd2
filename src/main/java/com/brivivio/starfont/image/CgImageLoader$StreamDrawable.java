package com.brivivio.starfont.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Draws a bitmap clipped to a rounded rectangle through a shader, shrunk by inset on every side.
 */
public class CgImageLoader$StreamDrawable extends Drawable {
        private final BitmapShader shader;
        private final Paint paint;
        private final float radius;
        private final RectF bounds = new RectF();
        private final int inset;

        public CgImageLoader$StreamDrawable(Bitmap bitmap, float cornerRadius, int inset) {
            this.radius = cornerRadius;
            // The shader does not scale the bitmap, so it is drawn at its own size from the
            // top-left corner. CLAMP repeats the edge pixels wherever the bounds are larger than
            // the bitmap.
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(shader);
            this.inset = inset;
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // Coordinates are relative to the drawable's own origin, not bounds.left/top. An inset
            // of 0 covers the full width and height.
            this.bounds.set(inset, inset, bounds.width() - inset, bounds.height() - inset);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawRoundRect(bounds, radius, radius, paint);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }
    }
