/*
 * Checks the picture grid on MainActivity's write tab, the picture pager, and delete mode, using
 * native graphics and a fixed screen size so grid cells are laid out. setUp empties
 * MyConstants.PUBLIC_PATH and writes three small pictures with set modification times plus a text
 * file. It then registers a recording provider under the "media" authority, runs IntroActivity,
 * and launches the MainActivity that IntroActivity starts. The grid's first four positions are not
 * saved files, so saved pictures begin at position 4 and the grid count is the number of pictures
 * plus four.
 */
package com.brivivio.starfont.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;

import com.brivivio.starfont.Looper;
import com.brivivio.starfont.R;
import com.brivivio.starfont.activity.IntroActivity;
import com.brivivio.starfont.activity.MainActivity;
import com.brivivio.starfont.activity.PaintingActivity;
import com.brivivio.starfont.activity.PictureActivity;
import com.brivivio.starfont.model.FileBean;
import com.brivivio.starfont.model.Pictures;
import com.brivivio.starfont.server.StubServer;
import com.brivivio.starfont.util.MyConstants;

/**
 * My pictures: the grid of saved pictures, the pager with share and close, delete mode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PicturesTest {
    private StubServer server;
    private Application app;
    private MainActivity main;
    private GridView grid;
    /**
     * Registered under the media authority, so the app's media-store deletes can be read back from
     * its list.
     */
    private MediaStoreProvider media;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        server.start();
        app = RuntimeEnvironment.getApplication();
        // Uses "media", the authority of Android's MediaStore, so the delete calls the app makes
        // there reach this provider.
        media = Robolectric.buildContentProvider(MediaStoreProvider.class).create("media").get();
        File dir = new File(MyConstants.PUBLIC_PATH);
        dir.mkdirs();
        // Leftover files from earlier tests would change the counts, so the directory is emptied
        // before the four files are written.
        for (File f : dir.listFiles()) {
            f.delete();
        }
        // Written out of order on purpose: only the modification times (old < mid < new) decide
        // the newest-first order new, mid, old.
        picture("old.jpg", 1000000000000L);
        picture("new.png", 1300000000000L);
        picture("mid.jpg", 1200000000000L);
        // The text file is not a picture. The count of 3 + 4 shows the grid leaves it out, and
        // after deletion it is one of the two files left.
        new File(dir, "notes.txt").createNewFile();

        Robolectric.buildActivity(IntroActivity.class).setup();
        final Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand the captured intent out, since a lambda
        // cannot assign a local variable.
        Looper.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        // visible() attaches the window, so the grid has laid-out children for cell to find.
        main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().visible().get();
        main.findViewById(R.id.btnMenuWrite).performClick();
        Looper.idle();
        grid = (GridView) main.findViewById(R.id.grid);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theGridListsSavedPicturesNewestFirstAndATapOpensThePager() {
        // 3 pictures plus the four leading positions give 7. Position 3 is the item with isMake
        // set, and the pictures follow newest first.
        assertEquals(3 + 4, grid.getCount());
        assertTrue(((FileBean) grid.getItemAtPosition(3)).isMake);
        assertEquals("new.png", ((FileBean) grid.getItemAtPosition(4)).name);
        assertEquals("mid.jpg", ((FileBean) grid.getItemAtPosition(5)).name);
        assertEquals("old.jpg", ((FileBean) grid.getItemAtPosition(6)).name);

        // Clears earlier launches, so the next intent read is the one caused by the tap.
        shadowOf(app).clearNextStartedActivities();
        grid.performItemClick(null, 3, 0);
        assertEquals(PaintingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        grid.performItemClick(null, 5, 0);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(PictureActivity.class.getName(), open.getComponent().getClassName());
        // The Pictures extra's first file is the picture that was tapped.
        FileBean shown = ((Pictures) open.getSerializableExtra("welmerix")).files.get(0);
        assertEquals("mid.jpg", shown.name);

        PictureActivity pager = Robolectric.buildActivity(PictureActivity.class, open).setup().visible().get();
        pager.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Share wraps an ACTION_SEND chooser whose stream is the file URI of the shown picture,
        // and the pager stays open until close is clicked.
        assertEquals(Uri.fromFile(new File(shown.path)), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertFalse(pager.isFinishing());
        pager.findViewById(R.id.close).performClick();
        assertTrue(pager.isFinishing());
    }

    @Test
    public void deleteModeDeletesTheCheckedPictures() {
        // The first click on header_ect_check enters delete mode; the second click, after pictures
        // are checked, deletes them and leaves the mode.
        main.findViewById(R.id.header_ect_check).performClick();
        Looper.idle();
        assertEquals(View.VISIBLE, cell(4).findViewById(R.id.picture_checkbox).getVisibility());
        // The isMake cell at position 3 never shows a checkbox.
        assertFalse(cell(3).findViewById(R.id.picture_checkbox).isShown());
        // A picture can be checked through its empty cover or through its checkbox. This checks
        // new.png at position 4 and old.jpg at position 6.
        cell(4).findViewById(R.id.picture_empty_cover).performClick();
        cell(6).findViewById(R.id.picture_checkbox).performClick();
        main.findViewById(R.id.header_ect_check).performClick();
        Looper.idle();

        // One picture is left plus the four leading positions, and mid.jpg moves up to position 4.
        assertEquals(1 + 4, grid.getCount());
        assertEquals("mid.jpg", ((FileBean) grid.getItemAtPosition(4)).name);
        // mid.jpg and notes.txt are the two files left in the directory.
        assertEquals(2, new File(MyConstants.PUBLIC_PATH).list().length);
        assertFalse(new File(MyConstants.PUBLIC_PATH, "new.png").exists());
        // The provider receives one delete per removed picture, with old.jpg as the second, after
        // new.png.
        assertEquals(2, media.deleted.size());
        assertTrue(media.deleted.get(1).endsWith("/old.jpg"));
        assertEquals(View.GONE, cell(4).findViewById(R.id.picture_checkbox).getVisibility());
    }

    /** The device's media store: records which files are taken out of it. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Package-private so the test can read it directly. Each delete records args[0] and
         * reports one row removed, while the other operations return nothing.
         */
        final List<String> deleted = new ArrayList<String>();

        @Override
        public int delete(Uri uri, String where, String[] args) {
            deleted.add(args[0]);
            return 1;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] a) {
            return 0;
        }
    }

    private View cell(int position) {
        // getChildAt indexes only the children on screen, so the adapter position is shifted by
        // the first visible position. This works only for positions that are currently visible.
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    private static void picture(String name, long modified) throws Exception {
        File f = new File(MyConstants.PUBLIC_PATH, name);
        FileOutputStream out = new FileOutputStream(f);
        // Every file, whatever its extension, holds a 30×30 bitmap written as JPEG at quality 90.
        Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // Set after the stream is closed, so no later write replaces the chosen time.
        f.setLastModified(modified);
    }
}
