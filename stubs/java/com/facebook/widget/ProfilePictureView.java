// Stand-in for the Facebook SDK 3 client: profile picture view; shows the profile's picture from the Graph replacement (System property "facebook.graph.url").
package com.facebook.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.Request;

import java.io.InputStream;
import java.net.URL;

/**
 * The SDK class is a FrameLayout holding its own ImageView, not an ImageView itself.
 */
public class ProfilePictureView extends ImageView {
    private String profileId;

    public ProfilePictureView(Context context) {
        super(context);
    }

    public ProfilePictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfilePictureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setProfileId(final String profileId) {
        this.profileId = profileId;
        // Clears to blank, where the SDK shows its default silhouette while no picture is loaded.
        setImageDrawable(null);
        if (profileId == null) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(Request.graphUrl() + profileId + "/picture").openStream();
                    final Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // A recycled row may show another profile by now.
                            if (profileId.equals(ProfilePictureView.this.profileId)) {
                                setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    // No picture: the view stays empty.
                }
            }
        }.start();
    }
}
