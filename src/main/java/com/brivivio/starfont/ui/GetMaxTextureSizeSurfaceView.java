/*
 * Reads the GL maximum texture size on the GL thread and stores it in shared preferences, first
 * writing a default so readers never find the key missing. The measurement happens only once the
 * view is attached to a window, which creates the surface and calls onSurfaceCreated.
 */
package com.brivivio.starfont.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;

import com.welmerix.sdk.utils.CgConstants;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * A 1x1 GL surface whose renderer stores GL_MAX_TEXTURE_SIZE under the "textureSize" pref. Until
 * (or unless) a GL surface comes up, the pref holds CgConstants.MAX_TEXTURE_SIZE.
 */
public class GetMaxTextureSizeSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {

    public GetMaxTextureSizeSurfaceView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(1, 1));
        SharedPreferences pref = getPref();
        // The default is written only when the key is absent, so a size measured in an earlier run
        // is kept.
        if (!pref.contains(CgConstants.PREF_TEXTURE_SIZE)) {
            pref.edit().putInt(CgConstants.PREF_TEXTURE_SIZE, CgConstants.MAX_TEXTURE_SIZE).commit();
        }
        setRenderer(this);
        // Nothing is drawn, so frames are rendered only on request instead of in a loop.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    private SharedPreferences getPref() {
        return getContext().getSharedPreferences(CgConstants.PREF_PREFERENCE, Context.MODE_PRIVATE);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] size = new int[1];
        gl.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, size, 0);
        // A zero or negative result leaves the stored value unchanged.
        if (size[0] > 0) {
            getPref().edit().putInt(CgConstants.PREF_TEXTURE_SIZE, size[0]).commit();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }

}
