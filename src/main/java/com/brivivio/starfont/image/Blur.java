/*
 * Blurs a bitmap in two one-dimensional passes over an int pixel array: rows go from pixels into
 * temp, then columns go back into pixels. blurLines does both passes by swapping the line length
 * and the strides. Each pass keeps a running sum per channel, so the work per pixel does not grow
 * with the radius.
 */
package com.brivivio.starfont.image;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Box blur in plain Java: a horizontal then a vertical running average over 2 * radius + 1 pixels.
 */
public class Blur {

    /**
     * Returns a blurred copy; the source bitmap is left as it is.
     */
    public static Bitmap fastblur(Context context, Bitmap source, int radius) {
        if (source == null || radius < 1) return source;
        // Copying to ARGB_8888 leaves the source untouched and gives a mutable bitmap that
        // setPixels can write.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Row pass: h lines of w pixels each, step 1 within a row, w between rows.
        blurLines(pixels, temp, w, h, radius, 1, w);
        // Column pass: w lines of h pixels each, step w within a column, 1 between columns.
        blurLines(temp, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Blurs lines of len pixels; step is the index distance within a line, lineStep between lines.
     * Pixels past either end repeat the edge pixel.
     */
    private static void blurLines(int[] in, int[] out, int len, int lines, int radius, int step, int lineStep) {
        // Radius 5 averages 11 pixels; the integer division rounds each channel down.
        int div = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            // Seeds the window for pixel 0; with radius 2 it sums positions -2 to 2, where -2 and
            // -1 repeat pixel 0.
            for (int i = -radius; i <= radius; i++) {
                int p = in[base + clamp(i, len) * step];
                // The unsigned shift keeps alpha in 0..255 even when the top bit of the pixel is
                // set.
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                out[base + i * step] = (a / div) << 24 | (r / div) << 16 | (g / div) << 8 | (b / div);
                // Slides the window after writing pixel i: the pixel at i+radius+1 enters and the
                // one at i-radius leaves, both clamped at the edges.
                int add = in[base + clamp(i + radius + 1, len) * step];
                int sub = in[base + clamp(i - radius, len) * step];
                a += (add >>> 24) - (sub >>> 24);
                r += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                b += (add & 0xff) - (sub & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }
}
