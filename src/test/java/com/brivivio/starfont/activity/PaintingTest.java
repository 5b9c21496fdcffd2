/*
 * Drives PaintingActivity with native graphics on a fixed 360x640dp xhdpi screen, so layouts get
 * real sizes and bitmaps are truly encoded and decoded. Text typed into editText appears in
 * PaintingTextView boxes, which are children of imageFrame starting at index 1. The create menu
 * shows one panel at a time from panelContainer: 0 for the keyboard, 1 for fonts, 2 for effects,
 * or none at all after the down button. Dialogs for the picture source, save and exit are found as
 * the latest dialog, and their results are checked as started activities, broadcasts and files.
 * Every test gets a freshly visible activity from setUp, and the font test builds its own.
 */
package com.brivivio.starfont.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.vending.billing.util.IabHelper;
import com.brivivio.starfont.Looper;
import com.brivivio.starfont.R;
import com.brivivio.starfont.model.FontBean;
import com.brivivio.starfont.model.Pictures;
import com.brivivio.starfont.provider.DBManager;
import com.brivivio.starfont.server.StubServer;
import com.brivivio.starfont.ui.CellCreateMenu.CreateMenus;
import com.brivivio.starfont.ui.PaintingTextView;
import com.brivivio.starfont.util.MyConstants;

/**
 * The painting screen: text boxes on a picture, fonts, effects, the picture source, save and exit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PaintingTest {
    private Application app;
    private PaintingActivity a;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // MyConstants keeps the external dir of the first test that loaded it.
        ShadowEnvironment.setExternalStorageDirectory(new File(MyConstants.PUBLIC_PATH).getParentFile().toPath());
        // A mounted state is reported so the activity can use external storage for the camera file
        // and for saving.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // visible() attaches the window so views get laid out; the frame width, the touch drags
        // and the color picker all need that.
        a = Robolectric.buildActivity(PaintingActivity.class).setup().visible().get();
    }

    @Test
    public void paintTextOnABlankCanvasAndSave() throws Exception {
        type("Hello");
        click(R.id.btnCreateDown);
        click(R.id.btnCreateImage);
        // get_null chooses a blank background instead of a camera or gallery picture.
        ShadowDialog.getLatestDialog().findViewById(R.id.get_null).performClick();
        assertEquals(R.drawable.blank_white_shape, shadowOf(((ImageView) a.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
        // A second text box is added, so the frame holds three children: the child at 0 plus two
        // boxes.
        click(R.id.btnCreateText);
        ViewGroup frame = (ViewGroup) a.findViewById(R.id.imageFrame);
        assertEquals(3, frame.getChildCount());
        // Lets layout and posted work settle so the frame has its final size before saving.
        Looper.idle();

        click(R.id.btnAllSave);
        Dialog save = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.dialog_painting_save_title), title(save));
        save.findViewById(R.id.btn_confirm).performClick();

        // Saving leaves two children, with the typed box still at index 1.
        assertEquals(2, frame.getChildCount());
        assertEquals("Hello", box(1).getTextView().getText().toString());
        // The saved file is announced to the media scanner, and that is the first broadcast sent.
        Intent scan = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PictureActivity.class.getName(), next.getComponent().getClassName());
        // The path of the saved file comes from the Pictures extra handed to PictureActivity.
        File file = new File(((Pictures) next.getSerializableExtra("welmerix")).files.get(0).path);
        assertEquals(Uri.fromFile(file).getPath(), scan.getData().getPath());
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(file));
        // The saved bitmap has the frame's width, so saving renders the frame at its laid-out
        // size.
        assertEquals(frame.getWidth(), saved.getWidth());
        assertTrue(a.isFinishing());

        // Opening the viewer with that same intent checks that the saved file can be loaded and
        // shown.
        PictureActivity picture = Robolectric.buildActivity(PictureActivity.class, next).setup().visible().get();
        Looper.idle();
        assertNotNull(((ImageView) picture.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void eachMenuEntryReachesItsPanel() {
        assertEquals(View.VISIBLE, panel(0).getVisibility());
        click(R.id.btnCreateFont);
        assertEquals(View.VISIBLE, panel(1).getVisibility());
        assertEquals(View.GONE, panel(0).getVisibility());
        click(R.id.btnCreateEffect);
        assertEquals(View.VISIBLE, panel(2).getVisibility());
        // The down button hides all three panels and shows the save bar instead.
        click(R.id.btnCreateDown);
        for (int i = 0; i < 3; i++) {
            assertEquals(View.GONE, panel(i).getVisibility());
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.createSaveLayout).getVisibility());
        click(R.id.btnCreateKeyboard);
        assertEquals(View.VISIBLE, panel(0).getVisibility());
        click(R.id.btnCreateImage);
        // The image button opens the picture source dialog, and its camera entry shows that the
        // dialog appeared.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.get_camera));
    }

    @Test
    public void exitAsksAndLeavesWithoutSaving() {
        click(R.id.btnCreateDown);
        click(R.id.btnCreateCancel);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.dialog_painting_exit_title), title(exit));
        // Cancelling on the exit dialog keeps the activity open.
        exit.findViewById(R.id.btn_cancel).performClick();
        assertFalse(a.isFinishing());
        click(R.id.btnAllSave);
        // Cancelling on the save dialog also stays, so neither dialog does anything without
        // confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertFalse(a.isFinishing());
        click(R.id.btnCreateCancel);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(a.isFinishing());
        // Leaving without saving starts nothing and broadcasts nothing, so no file was written.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    @Test
    public void backClosesThePanelThenAsksBeforeLeaving() {
        // The first back press only collapses the menu to DOWN and hides the keyboard panel.
        a.onBackPressed();
        assertEquals(CreateMenus.DOWN, ((com.brivivio.starfont.ui.CellCreateMenu) a.findViewById(R.id.createMenu)).getCreateMenus());
        assertEquals(View.GONE, panel(0).getVisibility());
        assertFalse(a.isFinishing());
        // With the menu already collapsed, back asks before leaving.
        a.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.dialog_painting_exit_title), title(exit));
        exit.findViewById(R.id.btn_confirm).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void textBoxesAreEditedDraggedAndDeleted() {
        type("One");
        click(R.id.btnCreateDown);
        click(R.id.btnCreateText);
        // The new box becomes the one being edited, so this text goes into box 2, not box 1.
        type("Two");
        PaintingTextView one = box(1);
        PaintingTextView two = box(2);
        assertEquals("Two", two.getTextView().getText().toString());
        // Lays the boxes out before the drag, so their positions are real.
        Looper.idle();

        float x = one.getX();
        // DOWN at x 100 followed by MOVE at x 130 drags the box 30 px to the right.
        touch(one, MotionEvent.ACTION_DOWN, 100, 100);
        touch(one, MotionEvent.ACTION_MOVE, 130, 140);
        assertEquals(x + 30, one.getX(), 0.1f);
        // The edit button brings back the keyboard panel, loaded with that box's text.
        one.findViewById(R.id.second_button).performClick();
        assertEquals(View.VISIBLE, panel(0).getVisibility());
        assertEquals("One", edit().getText().toString());

        // The delete button removes box one, so box two moves down to index 1.
        one.findViewById(R.id.first_button).performClick();
        ViewGroup frame = (ViewGroup) a.findViewById(R.id.imageFrame);
        assertEquals(2, frame.getChildCount());
        assertEquals(two, frame.getChildAt(1));
    }

    @Test
    public void effectsChangeTheSelectedText() {
        type("Hi");
        // The effects act on the selected box, which is box 1, holding "Hi".
        click(R.id.btnCreateEffect);
        TextView text = box(1).getTextView();
        click(R.id.btnBold);
        assertTrue(text.getTypeface().isBold());
        assertTrue(a.findViewById(R.id.btnBold).isSelected());
        // A second bold click turns bold off again, so the button toggles.
        click(R.id.btnBold);
        assertFalse(text.getTypeface().isBold());
        click(R.id.btnShadow);
        assertTrue(text.getShadowRadius() > 0);
        click(R.id.btnAlignRight);
        assertEquals(Gravity.RIGHT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        ((SeekBar) a.findViewById(R.id.textSize)).setProgress(40);
        assertEquals(40, box(1).getTextViewSize());
        ((SeekBar) a.findViewById(R.id.textAlpha)).setProgress(50);
        // 127 is 255 * 50 / 100 with the fraction dropped, so the alpha bar works as a percentage
        // of full opacity.
        assertEquals(127, Color.alpha(text.getCurrentTextColor()));
        // The color picker needs a laid-out size before it is touched at its center.
        Looper.idle();
        View picker = a.findViewById(R.id.colorPicker);
        touch(picker, MotionEvent.ACTION_DOWN, picker.getWidth() / 2, picker.getHeight() / 2);
        // The test only requires that the picked color is something other than black.
        assertNotEquals(Color.BLACK, box(1).getTextViewColor());
    }

    @Test
    public void cameraAndGalleryPicturesBecomeTheBackground() throws Exception {
        click(R.id.btnCreateDown);
        click(R.id.btnCreateImage);
        ShadowDialog.getLatestDialog().findViewById(R.id.get_camera).performClick();
        // The camera is started for a result, which lets the test send one back.
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The shot is written to the app's .StarFont folder, which comes from the output extra.
        assertEquals(".StarFont", shot.getParentFile().getName());
        // The test writes a 200x100 JPEG to the output path first, so the activity finds a real
        // picture when it gets RESULT_OK.
        jpeg(shot, 200, 100);
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        Looper.idle();
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) ((ImageView) a.findViewById(R.id.imageView)).getDrawable()).getBitmap();
        // The shown bitmap keeps the 2:1 shape of the 200x100 shot.
        assertEquals(2 * shown.getHeight(), shown.getWidth());
        // Loading the camera picture also leaves temp.jpg in the app's files directory.
        assertTrue(new File(app.getFilesDir(), "temp.jpg").isFile());

        click(R.id.btnCreateImage);
        ShadowDialog.getLatestDialog().findViewById(R.id.get_gallery).performClick();
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File picked = new File(app.getCacheDir(), "picked.jpg");
        jpeg(picked, 100, 300);
        // The gallery answers with a file URI as its data, the way a picker returns its choice.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Looper.idle();
        shown = ((android.graphics.drawable.BitmapDrawable) ((ImageView) a.findViewById(R.id.imageView)).getDrawable()).getBitmap();
        // A 100x300 pick keeps its 1:3 shape, so the height is three times the width.
        assertEquals(3 * shown.getWidth(), shown.getHeight());
    }

    @Test
    public void fontsDefaultBoughtAndNotBought() throws Exception {
        // This test needs server data for the font list, so it starts its own stub server and
        // stops it in finally.
        StubServer server = new StubServer();
        server.start();
        try {
            // Marks font_star_2 as owned before the intro runs, so it is stored as a purchased
            // font.
            IabHelper.markOwnedForTest("font_star_2", "owned");
            Robolectric.buildActivity(IntroActivity.class).setup();
            // Waits until the intro has stored the purchased fonts.
            Looper.until(() -> DBManager.getPurchaseFonts(app.getContentResolver()) != null);
            // The painting activity is built again so it reads the font list that now exists.
            a = Robolectric.buildActivity(PaintingActivity.class).setup().visible().get();
            type("Font");
            click(R.id.btnCreateFont);
            ListView list = (ListView) a.findViewById(R.id.fontListView);
            // Three fonts are expected: the default at 0, the owned font_star_2 at 1, and
            // font_star_1, which is not owned, at 2.
            assertEquals(3, list.getCount());
            assertEquals(1, ((FontBean) list.getItemAtPosition(0)).is_default);
            assertEquals("font_star_2", ((FontBean) list.getItemAtPosition(1)).googleStoreId);

            Typeface before = box(1).getTextView().getTypeface();
            list.performItemClick(null, 1, 1);
            assertNotEquals(before, box(1).getTextView().getTypeface());
            assertEquals(1, box(1).getFontPosition());
            // Going back to item 0 returns the box to the default font.
            list.performItemClick(null, 0, 0);
            assertEquals(0, box(1).getFontPosition());
            // Clears earlier starts so the next one read is the purchase screen.
            shadowOf(app).clearNextStartedActivities();
            list.performItemClick(null, 2, 2);
            Intent buy = shadowOf(app).getNextStartedActivity();
            assertEquals(PurchaseActivity.class.getName(), buy.getComponent().getClassName());
            // A font that is not owned opens PurchaseActivity with its FontBean in the "welmerix"
            // extra.
            assertEquals("font_star_1", ((FontBean) buy.getSerializableExtra("welmerix")).googleStoreId);
        } finally {
            // The finally block clears the ownership marks and stops the server even if an
            // assertion fails, so neither carries into other tests.
            IabHelper.clearOwnedForTest();
            server.stop();
        }
    }

    private void click(int id) {
        a.findViewById(id).performClick();
    }

    private void type(String s) {
        edit().setText(s);
    }

    private EditText edit() {
        return (EditText) a.findViewById(R.id.editText);
    }

    private View panel(int i) {
        // Panel index follows the order inside panelContainer: 0 keyboard, 1 fonts, 2 effects.
        return ((ViewGroup) a.findViewById(R.id.panelContainer)).getChildAt(i);
    }

    private PaintingTextView box(int i) {
        // Index 0 in imageFrame is not a text box, so the first box is at 1.
        return (PaintingTextView) ((ViewGroup) a.findViewById(R.id.imageFrame)).getChildAt(i);
    }

    private static String title(Dialog d) {
        return ((TextView) d.findViewById(R.id.dialog_title)).getText().toString();
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // The down time and event time are the same instant and the meta state is 0, so every
        // event stands alone.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        // recycle returns the event to Android's pool once it has been dispatched.
        e.recycle();
    }

    private static void jpeg(File f, int w, int h) throws Exception {
        FileOutputStream out = new FileOutputStream(f);
        // Only the width and height matter here, so an empty bitmap is compressed at quality 90.
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }
}
