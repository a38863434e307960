/*
 * Drives the camera, trimming, decoration and filter screens under Robolectric with native
 * graphics, each test starting from a freshly registered account. The PhotoCamera shadow makes the
 * shutter deliver real JPEG bytes, and it raises a static flag once the preview starts, which
 * shoot() waits on. The static helpers chain in a fixed order: openCamera, then shoot or pick,
 * then trim, then palette, touch or drag on the decoration screen. Each step waits for the next
 * fragment to appear in the activity's content container. setUp records every activity created
 * through lifecycle callbacks, and tearDown closes them newest first so that singletons tied to a
 * screen end with it. Filter tests expect the run to stop with a LinkageError inside OpenGL ES and
 * check the stack frames it passed through.
 */
package jp.co.dradanor.Snapeee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TabHost;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import jp.co.dradanor.Snapeee.camera.CameraActivity;
import jp.co.dradanor.Snapeee.camera.decoration.DecorationView;
import jp.co.dradanor.Snapeee.camera.decoration.Element.BrushElementView;
import jp.co.dradanor.Snapeee.camera.decoration.Element.FrameElementView;
import jp.co.dradanor.Snapeee.camera.decoration.Element.PaletteElementView;
import jp.co.dradanor.Snapeee.camera.decoration.Element.WordElementView;
import jp.co.dradanor.Snapeee.camera.fragment.FilterArrangeFragment;
import jp.co.dradanor.Snapeee.camera.fragment.SnapArrangeFragment;
import jp.co.dradanor.Snapeee.camera.fragment.SnapFragment;
import jp.co.dradanor.Snapeee.camera.fragment.SnapTrimmingFragment;
import jp.co.dradanor.Snapeee.camera.fragment.WordStampFragment;
import jp.co.dradanor.Snapeee.camera.fragment.palette.PackLineWrapper;
import jp.co.dradanor.Snapeee.camera.fragment.palette.PaletteHostFragment;
import jp.co.dradanor.Snapeee.host.AppHost;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapPostFragment;
import jp.co.dradanor.Snapeee.util.manager.GPUImageFilterManager;
import jp.co.dradanor.Snapeee.util.manager.LocalImageManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

/** Camera and decoration jobs, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraTest.PhotoCamera.class)
public class CameraTest {

    /** Robolectric's camera, whose sensor gives a JPEG of a red scene instead of no bytes. */
    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        /**
         * The shadowed Camera itself, handed back to the jpeg callback as the camera that took the
         * picture.
         */
        @RealObject Camera real;
        /**
         * It is static so that shoot() can reset and poll it without a handle to the shadow;
         * volatile so the poll sees a write made by whichever thread starts the preview.
         */
        static volatile boolean previewing;

        @Implementation
        protected void startPreview() {
            super.startPreview();
            previewing = true;
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                Camera.PictureCallback jpeg) {
            // The jpeg callback is withheld from the base and called here instead with a 640x480
            // landscape JPEG, so the app receives image bytes to decode.
            super.takePicture(shutter, raw, null);
            jpeg.onPictureTaken(jpeg(640, 480), real);
        }
    }

    /**
     * Returns a flat scene of red 200, green 60 and blue 40, compressed as JPEG at quality 90;
     * because JPEG is lossy, takePhoto checks red only to within 8 of 200.
     */
    static byte[] jpeg(int width, int height) {
        Bitmap scene = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(scene).drawColor(Color.rgb(200, 60, 40));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scene.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** The app's activities open in the test, in the order they were created. */
    static final List<Activity> open = new ArrayList<>();

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer(0);
    }

    @Before
    public void setUp() {
        trackActivities();
    }

    @After
    public void tearDown() {
        closeActivities();
    }

    static void trackActivities() {
        // Clearing first drops activities a previous test may have left in the list.
        open.clear();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle state) { open.add(a); }
            // Removing on destroy is what makes close() shrink the list while closeActivities
            // walks it.
            @Override public void onActivityDestroyed(Activity a) { open.remove(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle state) { }
        });
    }

    /**
     * Closes what the test left open, newest first, as a user leaving the app would: the app keeps
     * singletons (EventBus subscribers, the decoration view) that live until their screen ends.
     */
    static void closeActivities() {
        // The walk runs backwards by index because each close fires onActivityDestroyed, which
        // removes that entry; with three open, closing index 2 leaves indices 0 and 1 unchanged.
        for (int i = open.size() - 1; i >= 0; i--) {
            close(open.get(i));
        }
        // A short idle afterwards gives work that the closings posted a chance to run before the
        // next test.
        AppHost.idle(100);
    }

    /** Ends an activity as Android does: pause, stop, destroy, then its window goes. */
    static void close(Activity activity) {
        Instrumentation android = InstrumentationRegistry.getInstrumentation();
        // The calls follow Android's order of pause, stop, destroy, so each callback sees the
        // state it expects.
        android.callActivityOnPause(activity);
        android.callActivityOnStop(activity);
        android.callActivityOnDestroy(activity);
        View window = activity.getWindow().getDecorView();
        // The decor view is removed only while it is attached, since the window manager rejects
        // removing a view it does not hold.
        if (window.isAttachedToWindow()) {
            activity.getWindowManager().removeViewImmediate(window);
        }
    }

    /** Opens the camera screen that `from` started. */
    static CameraActivity openCameraActivity(Activity from) throws Exception {
        // AppHost.next gives the activity that `from` started; the cast fails if that activity is
        // not the camera screen.
        return (CameraActivity) AppHost.next(from);
    }

    /** From the start: home's FAB, then camera or gallery in the chooser. */
    static CameraActivity openCamera(Activity home, boolean gallery) throws Exception {
        // The user has granted the camera and storage permissions the chooser asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.fab).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        // The chooser's layout id decides the mode: the gallery item opens the camera screen in
        // gallery mode, and the other item opens the live camera.
        chooser.findViewById(gallery ? R.id.select_gallery_layout : R.id.take_picture_layout).performClick();
        return openCameraActivity(home);
    }

    /** Takes a photo with the shutter: the display first creates the preview surface. */
    static void shoot(CameraActivity camera) throws Exception {
        // The flag is reset before the surface exists, so the wait below sees this shot's preview
        // and not one left from an earlier test.
        PhotoCamera.previewing = false;
        SurfaceView preview = camera.findViewById(R.id.snapshot_surface_camera);
        // The fake holder has no real surface, so each callback registered on it is told directly
        // that the surface was created, as the display would do.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        AppHost.waitFor(() -> PhotoCamera.previewing, 60000); // opened 300 ms after the surface exists
        camera.findViewById(R.id.snapshot_cameraBtn).performClick();
        AppHost.waitFor(() -> shown(camera) instanceof SnapTrimmingFragment, 60000);
        // The idle after the trimming fragment appears lets its setup finish before the next tap.
        AppHost.idle(500);
    }

    /** The gallery picker that the camera screen opened gives back a photo of 800x600. */
    static void pick(CameraActivity camera) throws Exception {
        // This consumes the picker intent the gallery mode started; receiveResult needs that same
        // intent to route the result back to its request.
        Intent picker = shadowOf(camera).getNextStartedActivity();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        byte[] photo = jpeg(800, 600);
        // Each open of the URI gets a fresh stream over the same bytes, so the app can read the
        // photo more than once.
        shadowOf(camera.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(photo));
        // The picker hands its result back as Android does.
        shadowOf(camera).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        AppHost.waitFor(() -> shown(camera) instanceof SnapTrimmingFragment, 60000);
    }

    /** Taps the trimming screen's check and waits for the decoration screen. */
    static void trim(CameraActivity camera) throws Exception {
        camera.findViewById(R.id.trimming_checkBtn).performClick();
        // The check is done once the decoration fragment is the one shown in R.id.content; the
        // idle then lets it lay out.
        AppHost.waitFor(() -> shown(camera) instanceof SnapArrangeFragment, 60000);
        AppHost.idle(500);
    }

    /** From the start to the decoration screen with a photo taken by the camera. */
    static CameraActivity decorationFromStart(Activity home) throws Exception {
        // The steps must run in this order, since each one waits for the fragment that the
        // previous step brings up.
        CameraActivity camera = openCamera(home, false);
        shoot(camera);
        trim(camera);
        return camera;
    }

    static Fragment shown(Activity activity) {
        // Reads the camera screen's fragment container, R.id.content, which is where each step of
        // the flow replaces the shown fragment.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content);
    }

    static Bitmap saved(String name) {
        // Reads an image the app stored under this name; tests wrap it in waitFor, which keeps
        // polling while it returns nothing.
        return LocalImageManager.get(RuntimeEnvironment.getApplication(), name);
    }

    /** Opens the palette if closed, selects the tab and returns the first shown item of the type. */
    static <T extends View> T palette(CameraActivity camera, int tab, Class<T> type) throws Exception {
        // The palette counts as open only if a shown TabHost exists, so the palette button is
        // tapped only when it is closed.
        if (find(camera.getWindow().getDecorView(), TabHost.class) == null) {
            camera.findViewById(R.id.arrange_paletteBtn).performClick();
            AppHost.idle(500);
        }
        // Robolectric's TabHost keeps no indicator views to tap: select the tab as a tap does.
        ((TabHost) camera.findViewById(android.R.id.tabhost)).setCurrentTab(tab);
        AppHost.idle(500);
        // The search repeats until a shown view of the type appears in the selected tab.
        return AppHost.waitFor(() -> find(camera.getWindow().getDecorView(), type), 60000);
    }

    static <T extends View> T find(View root, Class<T> type) {
        // isShown() also requires every ancestor to be visible, so items in hidden tabs are
        // skipped; the search is depth-first and returns the first match in child order.
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** How many items of the type a palette list holds (also its rows scrolled out of view). */
    static int listed(ListView list, Class<?> type) {
        // Counts through the adapter rather than the child views, so rows scrolled out of view are
        // included; for rows [frame, frame] and [brush], the frame count is 2.
        int n = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            for (Object item : ((PackLineWrapper) list.getAdapter().getItem(i)).packline.getItems()) {
                n += type.isInstance(item) ? 1 : 0;
            }
        }
        return n;
    }

    static void touch(View view, int action, float x, float y, long down) {
        // The event time is set 200 ms after `down`, and metaState is 0; passing one `down` to all
        // events of a gesture makes the view treat them as a single press.
        MotionEvent event = MotionEvent.obtain(down, down + 200, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The FAB's chooser opens the camera, or the camera screen in gallery mode. */
    @Test
    public void startPostOpensCameraOrGallery() throws Exception {
        Activity home = Flows.registerFromStart("Kenji");
        CameraActivity camera = openCamera(home, false);
        assertTrue(shown(camera) instanceof SnapFragment);
        // The first camera screen is closed before the chooser is used again, so the next
        // AppHost.next returns the newly opened screen.
        close(camera);

        camera = openCamera(home, true);
        // The default of 0 makes the check fail if the START_MODE extra is missing.
        assertEquals(CameraActivity.GALLERY, camera.getIntent().getIntExtra(CameraActivity.START_MODE, 0));
        // In gallery mode the screen must have started a picker for any image type.
        Intent picker = shadowOf(camera).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
    }

    /** The shutter takes a picture, which is saved upright and shown for trimming. */
    @Test
    public void takePhoto() throws Exception {
        CameraActivity camera = openCamera(Flows.registerFromStart("Mika"), false);
        shoot(camera);
        Bitmap original = AppHost.waitFor(() -> saved("original_image"), 60000);
        // The sensor image is 640x480, so a saved image taller than wide shows it was turned
        // upright.
        assertTrue(original.getHeight() > original.getWidth()); // the landscape sensor image, turned
        // The centre pixel's red stays within 8 of the scene's 200 despite JPEG loss.
        assertEquals(200, Color.red(original.getPixel(original.getWidth() / 2, original.getHeight() / 2)), 8);
    }

    /** The picker's chosen image comes back to the camera screen and goes to trimming. */
    @Test
    public void pickFromGallery() throws Exception {
        CameraActivity camera = openCamera(Flows.registerFromStart("Yuki"), true);
        pick(camera);
        Bitmap original = AppHost.waitFor(() -> saved("original_image"), 60000);
        // A width of 800 shows the picked 800x600 image was saved at its own size, without being
        // turned.
        assertEquals(800, original.getWidth());
    }

    /** The aspect buttons, rotate and check hand a trimmed image to the decoration screen. */
    @Test
    public void cropRotateAndChooseAspect() throws Exception {
        CameraActivity camera = openCamera(Flows.registerFromStart("Sora"), false);
        shoot(camera);
        // The wide aspect followed by rotate must give a trimmed image wider than tall.
        camera.findViewById(R.id.trimming_wideBtn).performClick();
        camera.findViewById(R.id.trimming_rotateBtn).performClick();
        trim(camera);
        Bitmap trimmed = saved("trimming_image");
        assertTrue(trimmed.getWidth() > trimmed.getHeight());
        // The effected image is expected to exist as soon as trimming has handed over.
        assertNotNull(saved("effected_image"));
        assertTrue(shown(camera) instanceof SnapArrangeFragment);
    }

    /**
     * Stamps, brushes and frames from the built-in packs, undo, redo, clear, brush size,
     * frame next, the history tab; Next saves the decorated image and opens the post screen.
     */
    @Test
    public void decorateAndGoToPost() throws Exception {
        CameraActivity camera = decorationFromStart(Flows.registerFromStart("Aoi"));
        // The decoration view is a singleton, which is why closeActivities must end its screen
        // after each test.
        DecorationView deco = DecorationView.getInstance();

        palette(camera, PaletteHostFragment.STAMP, PaletteElementView.class).performClick();
        // Each palette tap is followed by an idle so that the decoration is applied before undo
        // state is read.
        AppHost.idle(300);
        assertTrue(deco.isUndoable());
        camera.findViewById(R.id.arrange_undoBtn).performClick();
        assertFalse(deco.isUndoable());
        camera.findViewById(R.id.arrange_redoBtn).performClick();
        assertTrue(deco.isUndoable());

        palette(camera, PaletteHostFragment.BRUSH, BrushElementView.class).performClick();
        AppHost.idle(300);
        SeekBar size = camera.findViewById(R.id.arrange_seek_brushsize);
        camera.findViewById(R.id.arrange_brush_larger).performClick();
        assertEquals(41, size.getProgress());
        long down = SystemClock.uptimeMillis();
        // A horizontal brush stroke from x=50 to x=150 at mid-height, with all three events
        // sharing one down time.
        touch(deco, MotionEvent.ACTION_DOWN, 50, deco.getHeight() / 2f, down);
        touch(deco, MotionEvent.ACTION_MOVE, 150, deco.getHeight() / 2f, down);
        touch(deco, MotionEvent.ACTION_UP, 150, deco.getHeight() / 2f, down);

        palette(camera, PaletteHostFragment.FRAME, FrameElementView.class).performClick();
        AppHost.idle(300);
        assertTrue(deco.isFrame());
        // frameNext switches to another frame, so two frames end up in the history.
        camera.findViewById(R.id.arrange_frameNext).performClick();
        AppHost.idle(300);

        // the history tab lists what was used: the stamp, the brush and both frames
        palette(camera, PaletteHostFragment.HISTORY, PaletteElementView.class);
        ListView list = find(camera.findViewById(android.R.id.tabcontent), ListView.class);
        // The history fills in asynchronously, so the test waits until both frames are listed
        // before counting brushes.
        AppHost.waitFor(() -> listed(list, FrameElementView.class) == 2, 60000);
        assertEquals(1, listed(list, BrushElementView.class));
        // The palette is closed before Next so the save is not started with the palette on screen.
        camera.findViewById(R.id.palette_close).performClick();
        AppHost.idle(300);

        camera.findViewById(R.id.arrange_nextBtn).performClick();
        AppHost.waitFor(() -> shown(camera) instanceof SnapPostFragment, 60000);
        Bitmap decorated = saved("post_image");
        Bitmap photo = saved("trimming_image");
        // The decorated image must keep the trimmed photo's width while differing in pixels, which
        // shows the stroke, stamp and frames were drawn onto it.
        assertEquals(photo.getWidth(), decorated.getWidth());
        assertFalse(photo.sameAs(decorated));
    }

    /** Clear asks first, then removes every decoration. */
    @Test
    public void clearRemovesDecorations() throws Exception {
        CameraActivity camera = decorationFromStart(Flows.registerFromStart("Ren"));
        palette(camera, PaletteHostFragment.STAMP, PaletteElementView.class).performClick();
        AppHost.idle(300);
        camera.findViewById(R.id.arrange_clearBtn).performClick();
        AppHost.idle(300);
        // Clear must first raise a confirmation; only its positive button removes the decorations,
        // so undo is no longer possible.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(300);
        assertFalse(DecorationView.getInstance().isUndoable());
    }

    /** An undone stamp dragged where it was stays put: Redo shows it where it was placed. */
    @Test
    public void undoneStampIsNotDragged() throws Exception {
        CameraActivity camera = decorationFromStart(Flows.registerFromStart("Hana"));
        DecorationView deco = DecorationView.getInstance();
        palette(camera, PaletteHostFragment.STAMP, PaletteElementView.class).performClick();
        AppHost.idle(300);
        camera.findViewById(R.id.arrange_undoBtn).performClick();
        camera.findViewById(R.id.arrange_redoBtn).performClick();
        // The snapshot is copied in case the view's bitmap is drawn over later, which would change
        // what it is compared against.
        Bitmap placed = camera.getDecorationViewBitmap().copy(Bitmap.Config.ARGB_8888, false);

        camera.findViewById(R.id.arrange_undoBtn).performClick();
        float x = deco.getWidth() / 2f, y = deco.getHeight() / 2f; // the stamp's place
        long down = SystemClock.uptimeMillis();
        // A 100-pixel drag to the right over the undone stamp; if the drag had moved it, the
        // redone bitmap would differ from the snapshot.
        touch(deco, MotionEvent.ACTION_DOWN, x, y, down);
        touch(deco, MotionEvent.ACTION_MOVE, x + 100, y, down);
        touch(deco, MotionEvent.ACTION_UP, x + 100, y, down);
        camera.findViewById(R.id.arrange_redoBtn).performClick();
        assertTrue("the stamp moved while undone", placed.sameAs(camera.getDecorationViewBitmap()));
    }

    /** A font of the word tab opens the word screen; its text goes on the photo. */
    @Test
    public void addWords() throws Exception {
        CameraActivity camera = decorationFromStart(Flows.registerFromStart("Nao"));
        palette(camera, PaletteHostFragment.WORD, WordElementView.class);
        // the first font whose file is there (no download mark): one the app copied from its assets
        WordElementView font = AppHost.waitFor(() -> {
            View tab = camera.findViewById(android.R.id.tabcontent);
            // Searched again on every poll, because the tab's views can be rebuilt while fonts
            // load.
            return findFont(tab);
        }, 60000);
        font.performClick();
        AppHost.waitFor(() -> shown(camera) instanceof WordStampFragment, 60000);
        ((EditText) camera.findViewById(R.id.arrange_textWordInput)).setText("Hello");
        camera.findViewById(R.id.arrange_wordcolor3).performClick();
        camera.findViewById(R.id.arrange_checkBtn).performClick();
        AppHost.waitFor(() -> shown(camera) instanceof SnapArrangeFragment, 60000);
        assertTrue(DecorationView.getInstance().isUndoable());
    }

    static WordElementView findFont(View root) {
        // Like find(), but it matches on the hidden download mark instead of on isShown().
        if (root instanceof WordElementView && root.findViewById(R.id.palette_font_download).getVisibility() == View.GONE) {
            return (WordElementView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                WordElementView found = findFont(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The filter panel opens; a colour change and a tone-curve filter run through the app's
     * code into GPUImage up to OpenGL ES, which Robolectric lacks.
     */
    @Test
    public void filterRunsUpToOpenGl() throws Exception {
        CameraActivity camera = decorationFromStart(Flows.registerFromStart("Kai"));
        camera.findViewById(R.id.arrange_filterBtn).performClick();
        AppHost.idle(500);
        Fragment arrange = shown(camera);
        // The filter panel opens as a child fragment inside the decoration fragment, not in the
        // activity's own container.
        assertTrue(arrange.getChildFragmentManager().findFragmentById(R.id.arrange_filter_content) instanceof FilterArrangeFragment);

        // the plain thumbnail applies the bars' brightness, contrast, saturation and sharpness
        Throwable gl = glFailure(() -> camera.findViewById(R.id.filter_normal).performClick());
        assertStack(gl, "GPUImageFilterManager.colorSetting");

        // a filter thumbnail, as the panel's background tasks draw each one: its .acv tone curve is
        // read into GPUImage before OpenGL is needed (a missing curve fails before that)
        Bitmap thumb = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
        // The panel's thumbnail routine is called directly on a 128x128 bitmap, so the tone-curve
        // path is reached without waiting on the panel's background tasks.
        gl = glFailure(() -> GPUImageFilterManager.filterByIndex(camera.getApplicationContext(), thumb, "vintage", 0f, 1f, 1f, 0f, true));
        assertStack(gl, "GPUImageFilterManager.applyTonecurveForThumbnail");
    }

    /** A sharpness set on the bar shows again on the thumbnail's next pick; the reset puts it back. */
    @Test
    public void filterSharpnessShowsAgainAndResets() throws Exception {
        CameraActivity camera = decorationFromStart(Flows.registerFromStart("Rei"));
        openFilterBars(camera);
        SeekBar sharp = camera.findViewById(R.id.filter_seek_sharp);
        // a tap at three quarters of the bar; each change is applied through OpenGL ES, which Robolectric lacks
        float x = sharp.getWidth() * 0.75f;
        long down = SystemClock.uptimeMillis();
        // The result is not kept: glFailure itself fails the test if OpenGL ES is not reached.
        glFailure(() -> {
            touch(sharp, MotionEvent.ACTION_DOWN, x, sharp.getHeight() / 2f, down);
            touch(sharp, MotionEvent.ACTION_UP, x, sharp.getHeight() / 2f, down);
        });
        int set = sharp.getProgress();
        // Padding shifts where three quarters of the width falls on the bar, so only an open range
        // above the reset value of 50 is checked.
        assertTrue(set > 50 && set < 100);
        glFailure(() -> camera.findViewById(R.id.filter_normal).performClick());
        assertEquals(set, sharp.getProgress());
        // Cancel must put the bar back to 50, which is read as the reset value.
        glFailure(() -> camera.findViewById(R.id.filter_cancelBtn).performClick());
        assertEquals(50, sharp.getProgress());
    }

    /** The filter panel's contrast bar shows the default, and brightness and saturation set on the bars show again. */
    @Test
    public void filterBarsShowTheirValuesAgain() throws Exception {
        CameraActivity camera = decorationFromStart(Flows.registerFromStart("Emi"));
        openFilterBars(camera);
        assertEquals(4, ((SeekBar) camera.findViewById(R.id.filter_seek_contrast)).getProgress()); // contrast 1.0
        SeekBar bright = drag(camera.findViewById(R.id.filter_seek_brightness), 10);
        SeekBar saturation = drag(camera.findViewById(R.id.filter_seek_saturation), 53);
        glFailure(() -> camera.findViewById(R.id.filter_normal).performClick());
        assertEquals(10, bright.getProgress());
        assertEquals(53, saturation.getProgress());
    }

    /** Drags the bar's thumb to the value; the change is applied through OpenGL ES, which Robolectric lacks. */
    static SeekBar drag(SeekBar bar, int value) {
        // Maps values to x positions on the track between the paddings; with width 300, padding 10
        // on each side and max 100, step is 2.8, so value 10 lies at x=38.
        float step = (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / (float) bar.getMax();
        float from = bar.getPaddingLeft() + step * bar.getProgress(), to = bar.getPaddingLeft() + step * value;
        long down = SystemClock.uptimeMillis();
        glFailure(() -> {
            touch(bar, MotionEvent.ACTION_DOWN, from, bar.getHeight() / 2f, down);
            touch(bar, MotionEvent.ACTION_MOVE, to, bar.getHeight() / 2f, down);
            touch(bar, MotionEvent.ACTION_UP, to, bar.getHeight() / 2f, down);
        });
        // The exact value must be reached, which holds only if the step calculation matches the
        // bar's own mapping.
        assertEquals(value, bar.getProgress());
        return bar;
    }

    /** Opens the decoration screen's filter panel and its bars. */
    static void openFilterBars(CameraActivity camera) {
        camera.findViewById(R.id.arrange_filterBtn).performClick();
        AppHost.idle(500);
        // The bars are behind a second button inside the filter panel, so both taps are needed in
        // this order.
        camera.findViewById(R.id.filter_openBtn).performClick();
        AppHost.idle(500);
    }

    static Throwable glFailure(Runnable action) {
        try {
            // LinkageError covers both a missing native link and a class whose earlier load
            // failed; any other throwable passes through, and a normal return fails the test.
            action.run();
        } catch (LinkageError e) { // EGL's native part: unlinked, or its class failed to load before
            return e;
        }
        throw new AssertionError("OpenGL ES was not reached");
    }

    static void assertStack(Throwable t, String frame) {
        StringBuilder stack = new StringBuilder();
        for (StackTraceElement e : t.getStackTrace()) {
            // The greedy pattern strips everything up to the last dot, so a frame reads as the
            // simple class name plus the method, for example GPUImageFilterManager.colorSetting.
            stack.append(e.getClassName().replaceAll(".*\\.", "")).append('.').append(e.getMethodName()).append('\n');
        }
        // The throwable's own text is included as well, so a mention of EGL in its message also
        // counts; the same string serves as the failure message.
        String s = t + "\n" + stack;
        assertTrue(s, s.contains("EGL") && s.contains("BitmapWrappingPixelBuffer.<init>")
                && s.contains("applyFilterGroup") && s.contains(frame));
    }
}
