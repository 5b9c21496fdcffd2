/*
 * Draws one rectangular panel whose horizontal axis runs through hues and whose vertical axis
 * fades from light to dark, marks the current saturation/value position with a ring, and turns
 * touches on the panel into two HSV colors. onSizeChanged builds mBounds and mSatValRect, and
 * onDraw and every coordinate conversion read those rects. A touch that starts inside the panel
 * sets three things: the hue from x, one saturation/value pair from the touch point, and a second
 * pair from y alone. It then reports both colors to the listener and redraws. setColor(int, int)
 * loads the two pairs back from colors given in the same order the listener receives them.
 */
package com.brivivio.starfont.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welmerix.sdk.utils.CgLog;

/**
 * A view representing a widget to pick a color.
 */
public class ColorPickerView extends View {

    private final static int BORDER_COLOR = 0xFF6E6E6E;
    private final static int PANEL_SAT_VAL = 0;

    private Paint mSatValPaint;
    private Paint mStrokePaint;
    private Paint mBorderPaint;

    private Shader mValShader;
    private Shader mSatShader;
    private float mDrawingOffset;
    private RectF mSatValRect;

    private float mSliderTrackerOffset = 0;
    private float mSliderTrackerSize = 0;

    private float mPointerRadius = 5;

    private float mPointerHaloSpacing = 0;

    private float mDensity = 1f;
    private int mAlpha = 0xff;
    private float mHue = 360f;
    /**
     * mSat/mVal position the drawn ring and make up the listener's second color; mSat2/mVal2 come
     * from y alone and make up its first color.
     */
    private float mSat = 0f;
    private float mVal = 0f;
    private float mSat2 = 0f;
    private float mVal2 = 0f;
    private int mBorderColor = BORDER_COLOR;
    private int mLastTouchedPanel = PANEL_SAT_VAL;
    private RectF mBounds;
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP; while it is null, handleTouch ignores events.
     */
    private Point mStartTouchPoint = null;
    private OnColorChangedListener listener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    private void init() {
        // Retrieve the display density for sizing items later
        mDensity = getContext().getResources().getDisplayMetrics().density;
        mPointerRadius *= mDensity; // makes it easier to work, when we use it all the time
        mPointerHaloSpacing *= mDensity;
        mSliderTrackerOffset *= mDensity;
        mSliderTrackerSize *= mDensity;

        // Allocate paints for later use
        mDrawingOffset = computeDrawingOffset();
        initPaintTools();

        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    private void initPaintTools() {

        mSatValPaint = new Paint();
        mStrokePaint = new Paint();
        mBorderPaint = new Paint();
        // The stroke is one dp wide, and the white ring is drawn one dp inside the colored ring,
        // so the two lie side by side.
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(1f * mDensity);
        mStrokePaint.setAntiAlias(true);
    }

    /**
     * Returns 0, so mBounds is inset by padding alone and getDrawingOffset reports 0.
     */
    private float computeDrawingOffset() {
        Math.max(Math.max(mPointerRadius, mPointerHaloSpacing), 1f * mDensity);
        return 0f;
    }

    /**
     * Builds 361 colors at full saturation and value, ordered from hue 360 down to hue 0. The
     * gradient's left edge is therefore hue 360 and its right edge hue 0, the mapping that xToHue
     * inverts; for example, entry 90 has hue 270.
     */
    private int[] buildHueColorArray() {
        int[] hue = new int[361];

        int count = hue.length;

        for (int i = count - 1, j = 0; i >= 0; i--, j++) {
            hue[j] = Color.HSVToColor(new float[]{
                    i, 1f, 1f
            });
        }

        return hue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An area with no width or height, for example when padding takes up the whole size, draws
        // nothing.
        if (mBounds.width() <= 0) {
            return;
        }
        if (mBounds.height() <= 0) {
            return;
        }
        drawSatValPanel(canvas);
    }

    private void drawSatValPanel(Canvas canvas) {

        final RectF r = mSatValRect;

        mBorderPaint.setColor(mBorderColor);

        // This fill covers mBounds out to one pixel past the panel on the right and bottom. The
        // panel starts one pixel inside mBounds on the left and top, so the border shows as a
        // one-pixel line along those two edges and just beyond the other two.
        canvas.drawRect(mBounds.left, mBounds.top, r.right + 1f, r.bottom + 1f, mBorderPaint);

        mValShader = new LinearGradient(r.left, r.top, r.left, r.bottom, 0xffffffff, 0xff000000, Shader.TileMode.CLAMP);

        mSatShader = new LinearGradient(r.left, r.top, r.right, r.top,
                buildHueColorArray(),
                null, Shader.TileMode.CLAMP);
        // Blends the vertical white-to-black ramp with the horizontal hue ramp, so brightness
        // follows y and hue follows x.
        ComposeShader mShader = new ComposeShader(mValShader, mSatShader, PorterDuff.Mode.OVERLAY);

        mSatValPaint.setShader(mShader);

        canvas.drawRect(r, mSatValPaint);

        // Calc mSat and mVal trackers' position
        CgLog.e(getClass(), "drawSatValPanel mSat : " + mSat + " / mVal : " + mVal);

        Point p = satValToPoint(mSat, mVal);

        mStrokePaint.setColor(0xffffffff);
        canvas.drawCircle(p.x, p.y, mPointerRadius -
                mDensity * 1f, mStrokePaint);
        mStrokePaint.setColor(0xffff6144);
        canvas.drawCircle(p.x, p.y, mPointerRadius, mStrokePaint);

    }

    /**
     * Maps saturation to x from the panel's left edge and value to y from its bottom. With left 1,
     * top 1, width 200 and height 200, sat 0.5 and val 0.25 give (101, 151); the int cast
     * truncates.
     */
    private Point satValToPoint(float mat, float val) {

        final RectF r = mSatValRect;
        final float height = r.height();
        final float width = r.width();

        Point p = new Point();

        p.x = (int) ((float) mat * width + r.left);
        p.y = (int) ((float) (1 - val) * height + r.top);
        CgLog.e(getClass(), "satValToPoint p.x : " + p.x + " / " + p.y);

        return p;
    }

    /**
     * Inverse of satValToPoint with clamping: points outside the panel pin to the nearest edge, so
     * both results stay within 0..1. With left 1, top 1 and size 200, the point (51, 151) gives
     * sat 0.25 and val 0.25.
     */
    private float[] pointToSatVal(float x, float y) {

        final RectF r = mSatValRect;
        float[] result = new float[2];
        float width = r.width();
        float height = r.height();

        if (x < r.left) {
            x = 0;
        } else if (x > r.right) {
            x = width;
        } else {
            x = x - r.left;
        }

        if (y < r.top) {
            y = 0;
        } else if (y > r.bottom) {
            y = height;
        } else {
            y = y - r.top;
        }

        result[0] = (1.f / width * x);
        result[1] = (1.f - (1.f / height * y));

        return result;

    }

    /**
     * Ignores x and derives a second pair from y alone. Above r.bottom / 2, value stays 1 while
     * saturation climbs from 0 at the top; below it, saturation is 1 and value falls to 0 at the
     * bottom. With top 1, bottom 201 and height 200: y 51 gives sat 0.5 and val 1, y 151 gives sat
     * 1 and val 0.5, and y past the bottom leaves val 0.
     */
    private float[] pointToAltSatVal(float x, float y) {
        final RectF r = mSatValRect;
        float[] result2 = new float[2];

        float height = r.height();

        float sat;
        float val = 0;

        if (y < r.top) {
            sat = 0;
        } else if (y > r.bottom / 2) {
            sat = height / 2;
        } else {
            sat = y - r.top;
        }

        if (y < r.bottom / 2) {
            val = height / 2;
        } else if (y <= r.bottom) {
            val = y - r.bottom;
        }

        result2[0] = (1.f / (height / 2) * sat);
        // In the lower half val is zero or negative, so abs turns the distance above the bottom
        // into a positive fraction.
        result2[1] = Math.abs((1.f / (height / 2) * val));

        return result2;
    }

    /**
     * Called with the touch x. It clamps x to the panel and maps left-to-right onto 360 down to 0.
     * With left 1 and width 200, x 51 gives 360 - 50 * 360 / 200 = 270.
     */
    private float xToHue(float y) {

        final RectF r = mSatValRect;
        final float width = (float) (r.width());

        if (y < r.left) {
            y = 0;
        } else if (y > r.right) {
            y = width;
        } else {
            y = y - r.left;
        }

        return 360.f - (y * 360.f) / width;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean update = false;

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                mStartTouchPoint = new Point((int) event.getX(), (int) event.getY());
                // handleTouch runs after mStartTouchPoint is set, so the down event itself already
                // picks a color.
                update = handleTouch(event);
                break;

            case MotionEvent.ACTION_UP:
                // Clearing the start point before handleTouch makes the up event return false. It
                // then falls through to View.onTouchEvent and reports no color.
                mStartTouchPoint = null;
                update = handleTouch(event);
                break;

            case MotionEvent.ACTION_MOVE:
                update = handleTouch(event);
                break;
        }

        if (update) {

            if (listener != null) {
                CgLog.e(getClass(), "mSat2 : " + mSat2 + " / mVal2 : " + mVal2);
                // The first argument is the y-derived pair (mSat2, mVal2) and the second is the
                // touched-point pair (mSat, mVal), the same order setColor(int, int) takes. Both
                // share mHue and mAlpha.
                listener.onColorChanged(Color.HSVToColor(mAlpha, new float[]{mHue, mSat2, mVal2}), Color.HSVToColor(mAlpha, new float[]{mHue, mSat, mVal}));
            }

            invalidate();
            return true;
        }

        return super.onTouchEvent(event);
    }

    private boolean handleTouch(MotionEvent event) {

        if (mStartTouchPoint == null) {
            return false;
        }

        boolean update = false;

        int startX = mStartTouchPoint.x;
        int startY = mStartTouchPoint.y;

        // The gesture's start point decides, not the current one. Once a gesture begins inside the
        // panel, moves outside it still update, clamped to the edges.
        if (mSatValRect.contains(startX, startY)) {

            mHue = xToHue(event.getX());

            float result[] = pointToSatVal(event.getX(), event.getY());

            mSat = result[0];
            mVal = result[1];

            float result2[] = pointToAltSatVal(event.getX(), event.getY());

            mSat2 = result2[0];
            mVal2 = result2[1];

            update = true;

        }

        return update;
    }

    public float getDrawingOffset() {
        return mDrawingOffset;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /**
         * Get the measurement specifications from the
         * incoming width and height parameters
         */
        int widthModeSpecs = MeasureSpec.getMode(widthMeasureSpec);
        int heightModeSpecs = MeasureSpec.getMode(heightMeasureSpec);
        int widthSizeSpecs = MeasureSpec.getSize(widthMeasureSpec);
        int heightSizeSpecs = MeasureSpec.getSize(heightMeasureSpec);

        /**
         * Calculate the width and height depending on the measurement
         * specifications for each dimension
         */
        int desiredWidth = resolveWidth(widthModeSpecs, widthSizeSpecs);
        int desiredHeight = resolveHeight(heightModeSpecs, heightSizeSpecs);

        /**
         * Set the measurements defined by this view.
         */
        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    /**
     * AT_MOST and EXACTLY both take the full size offered; only UNSPECIFIED falls back to the
     * preferred size.
     */
    private int resolveWidth(int measuredSpec, int desired) {
        // Measurement of Width
        switch (measuredSpec) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                return desired;
            default:
                return getPrefferedWidth();
        }
    }

    private int resolveHeight(int measuredSpec, int desired) {
        // Measurement of Height
        switch (measuredSpec) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                return desired;
            default:
                return getPrefferedHeight();
        }
    }

    /**
     * The slider offset and size start at 0 and are only ever multiplied by density, so the
     * preferred width equals the preferred height of 200 dp, which is 400 px at density 2.
     */
    private int getPrefferedWidth() {
        int width = getPrefferedHeight();

        return (int) (width + mSliderTrackerOffset + mSliderTrackerSize);
    }

    private int getPrefferedHeight() {
        int height = (int) (200 * mDensity);
        return height;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // mBounds and mSatValRect are first created here, and onDraw and the touch conversions
        // depend on both.
        mBounds = new RectF();
        mBounds.left = mDrawingOffset + getPaddingLeft();
        mBounds.right = w - mDrawingOffset - getPaddingRight();
        mBounds.top = mDrawingOffset + getPaddingTop();
        mBounds.bottom = h - mDrawingOffset - getPaddingBottom();
        computePanelRect();
    }

    /**
     * The panel starts one pixel inside mBounds on the left and top but reaches its right and
     * bottom edges, since top + height works out to mBounds.bottom.
     */
    private void computePanelRect() {
        final RectF bounds = mBounds;
        final float height = bounds.height() - 1f;
        final float left = bounds.left + 1f;
        final float top = bounds.top + 1f;
        final float right = bounds.right;

        mSatValRect = new RectF(left, top, right, top + height);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        invalidate();
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    /**
     * Built from mSat/mVal, which is the color the listener receives as its second argument.
     */
    public int getColor() {
        return Color.HSVToColor(mAlpha, new float[]{
                mHue, mSat, mVal
        });
    }

    private void setColor(int color) {
        loadColor(color, false);
    }

    /**
     * Sets alpha, hue and the drawn pair only; mSat2/mVal2 keep their values.
     */
    private void loadColor(int color, boolean callback) {
        float[] colors = new float[3];

        int a = Color.alpha(color);

        Color.colorToHSV(color, colors);

        mAlpha = a;
        mHue = colors[0];
        mSat = colors[1];
        mVal = colors[2];

        invalidate();
    }

    /**
     * The first color supplies alpha, hue and mSat2/mVal2. The second supplies only mSat/mVal, so
     * its own hue and alpha are dropped. No listener is called.
     */
    public void setColor(int color, int shadowcolor) {
        int color1 = shadowcolor;
        int color2 = color;

        float[] colors2 = new float[3];

        int a2 = Color.alpha(color2);

        Color.colorToHSV(color2, colors2);

        mAlpha = a2;
        mHue = colors2[0];
        mSat2 = colors2[1];
        mVal2 = colors2[2];

        float[] colors3 = new float[3];


        Color.colorToHSV(color1, colors3);

        mSat = colors3[1];
        mVal = colors3[2];

        invalidate();
    }

    /**
     * Receives the y-derived color first and the touched-point color second, on every down and
     * move of a gesture that starts inside the panel.
     */
    public interface OnColorChangedListener {
        void onColorChanged(int color, int shadowColor);
    }

}
