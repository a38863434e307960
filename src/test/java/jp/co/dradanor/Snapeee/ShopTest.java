package jp.co.dradanor.Snapeee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.dradanor.Snapeee.camera.fragment.palette.PackLineWrapper;
import jp.co.dradanor.Snapeee.camera.fragment.palette.PaletteItemLoader;
import jp.co.dradanor.Snapeee.data.db.PreferenceUtil;
import jp.co.dradanor.Snapeee.host.AppHost;
import jp.co.dradanor.Snapeee.presentation.view.fragments.PaletteEditFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.ShopeeeWebFragment;
import jp.co.dradanor.Snapeee.util.Constant.PreferenceKey;
import jp.co.dradanor.Snapeee.util.PaletteUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Deco shop and palette jobs, each from the app's start against the API server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer(0);
    }

    /**
     * The device: storage mounted, no packs on it. A device's storage path never changes, and
     * PaletteUtil keeps the one it saw first, so each test mounts its storage at that path.
     */
    @Before
    public void device() throws Exception {
        File packs = new File(PaletteUtil.SDPath);
        delete(packs);
        packs.getParentFile().mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(packs.getParentFile().toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void shopShowsItemsAndPointsAndCloses() throws Exception {
        Activity shop = Flows.recreated(openShop("Yuki")); // a turn of the device keeps the shop
        assertFalse(shop.isFinishing());
        String html = page(shop);
        assertTrue(html.contains("Pastel stamps") && html.contains("Premium frames"));

        // the WebView runs no script: what the page's getUserPoint() sends goes to the bridge
        tap(shop, Pattern.compile("getUserPoint\\(\\)\\{act\\((\\{.*?\\})\\)").matcher(html));
        TextView points = shop.findViewById(R.id.shopeee_point);
        AppHost.waitFor(() -> points.getText().toString().equals("100pt"), 60000);

        shop.onBackPressed();   // the app hands back to the page, whose clickBackButton() closes the shop
        assertEquals("javascript:clickBackButton();", shadowOf((WebView) shop.findViewById(R.id.shopeee_web)).getLastLoadedUrl());
        bridge(shop).finish();
        assertTrue(shop.isFinishing());
    }

    /** The palette decodes the pack's images, in the graphics mode that the app's start runs in. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void downloadPutsPackInPalette() throws Exception {
        Activity shop = openShop("Ren");
        tap(shop, item(page(shop), "pastel_stamp"));
        // the app asks for storage; the user allows
        AppHost.waitFor(() -> shadowOf(shop).getLastRequestedPermission(), 60000);
        shop.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        confirm(dialog(null));
        AlertDialog done = dialog(R.string.shop_item_download_success);
        assertEquals("Pastel stamps was added to your palette.",
                ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        confirm(done);

        assertTrue(palette().contains("Pastel stamps"));
        String html = page(shop);   // the shop's next read: 30 points spent, pack owned
        assertTrue(html.contains(">70pt<") && item(html, "pastel_stamp").contains("\"is_downloaded\":true"));
    }

    @Test
    public void followingBrandUnlocksItsPack() throws Exception {
        Activity shop = openShop("Nao", Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String brandItem = item(page(shop), "mint_stamp");
        assertTrue(brandItem.contains("\"actionid\":8"));
        tap(shop, brandItem);
        confirm(dialog(null));
        confirm(dialog(R.string.shop_item_download_success));

        assertTrue(palette().contains("Mint Label stamps"));
        String now = item(page(shop), "mint_stamp");   // followed: a plain download, owned
        assertTrue(now.contains("\"actionid\":2") && now.contains("\"is_downloaded\":true"));
    }

    @Test
    public void paletteEditHidesShowsAndRedownloads() throws Exception {
        Activity shop = openShop("Aoi", Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(shop, item(page(shop), "basic_stamp"));
        confirm(dialog(null));
        confirm(dialog(R.string.shop_item_download_success));
        Activity edit = paletteEdit(shop);
        ListView list = edit.findViewById(R.id.listView);
        // rows: title, 4 preinstalled packs, title, Basic stamps
        assertEquals("Basic stamps", row(list, 6, R.id.palette_edit_item_name));

        press(list, 6);
        assertFalse(palette().contains("Basic stamps"));
        press(list, 1);
        assertFalse(PreferenceUtil.readBoolean(edit, PreferenceKey.PREFER_ADDICT, true));
        press(list, 6);
        assertTrue(palette().contains("Basic stamps"));

        // a new device: the owned pack is not on it; the list offers it again
        edit.finish();
        delete(new File(PaletteUtil.SDPath, "basic_stamp"));
        edit = paletteEdit(shop);
        list = edit.findViewById(R.id.listView);
        press(list, 6);
        confirm(dialog(R.string.shop_item_download_success));
        assertTrue(palette().contains("Basic stamps"));
    }

    @Test
    public void packsOutsideTheRulesStayOut() throws Exception {
        Activity shop = openShop("Kai", Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a pack the user can't afford: the server refuses, nothing lands on the device
        tap(shop, item(page(shop), "premium_frame"));
        confirm(dialog(null));
        assertEquals(shop.getString(R.string.error_point_shortage), AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast(), 60000));
        assertFalse(new File(PaletteUtil.SDPath, "premium_frame").exists());

        // a brand's pack asked for without following: not downloadable
        String brandItem = item(page(shop), "mint_stamp").replace("\"actionid\":8", "\"actionid\":2");
        ShadowToast.reset();
        tap(shop, brandItem);
        assertEquals(shop.getString(R.string.error_invalid_item), AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast(), 60000));

        // a pack folder the user doesn't own (another account's download) stays out of the palette
        tap(shop, item(page(shop), "basic_stamp"));
        confirm(dialog(null));
        confirm(dialog(R.string.shop_item_download_success));
        assertTrue(new File(PaletteUtil.SDPath, "basic_stamp").renameTo(new File(PaletteUtil.SDPath, "pastel_stamp")));
        assertFalse(palette().contains("Pastel stamps"));
    }

    // ---- steps

    /** Registers, then opens the deco shop from the home toolbar; grants the permissions given. */
    static Activity openShop(String name, String... granted) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        Activity home = Flows.registerFromStart(name);
        home.findViewById(R.id.menu_deco_icon).performClick();
        return AppHost.next(home);
    }

    /** The shop page as the WebView loads it (AccessPoint.decoUrl, kept in the fragment's arguments). */
    static String page(Activity shop) throws Exception {
        String url = ((FragmentActivity) shop).getSupportFragmentManager().findFragmentById(R.id.main_fragment_content)
                .getArguments().getString(ShopeeeWebFragment.SAVE_URL);
        try (Scanner in = new Scanner(new URL(url.replace(" ", "%20")).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** The JSON a pack's button sends. */
    static String item(String html, String itemId) {
        Matcher m = Pattern.compile("act\\((\\{[^)]*\"item_id\":\"" + itemId + "\"[^)]*\\})\\)").matcher(html.replace("&quot;", "\""));
        assertTrue(m.find());
        return m.group(1);
    }

    static ShopeeeWebFragment.ConnectJS bridge(Activity shop) {
        WebView web = shop.findViewById(R.id.shopeee_web);
        return (ShopeeeWebFragment.ConnectJS) shadowOf(web).getJavascriptInterface("callAndroid");
    }

    /** What the page's act(o) does: callAndroid.appAction(encodeURIComponent(JSON.stringify(o))). */
    static void tap(Activity shop, String json) throws Exception {
        bridge(shop).appAction(URLEncoder.encode(json, "UTF-8"));
        AppHost.idle(100);
    }

    static void tap(Activity shop, Matcher found) throws Exception {
        assertTrue(found.find());
        tap(shop, found.group(1));
    }

    /** Waits for a newly shown alert dialog (with the title given, when not null). */
    static AlertDialog dialog(Integer title) throws Exception {
        return AppHost.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            boolean match = d instanceof AlertDialog && d.isShowing() && (title == null
                    || ((TextView) d.findViewById(R.id.alertTitle)).getText().toString().equals(RuntimeEnvironment.getApplication().getString(title)));
            return match ? (AlertDialog) d : null;
        }, 60000);
    }

    static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
    }

    /** The shop toolbar's palette-edit menu item. */
    static Activity paletteEdit(Activity shop) throws Exception {
        ((Toolbar) shop.findViewById(R.id.shopeee_toolbar)).getMenu().performIdentifierAction(R.id.palette_edit, 0);
        Activity edit = AppHost.next(shop);
        assertTrue(((FragmentActivity) edit).getSupportFragmentManager().findFragmentById(R.id.fragment_content) instanceof PaletteEditFragment);
        AppHost.waitFor(() -> ((ListView) edit.findViewById(R.id.listView)).getCount() > 6, 60000);
        return edit;
    }

    static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Presses a row's show/hide/download button (the row as the list draws it). */
    static void press(ListView list, int position) {
        list.getAdapter().getView(position, null, list).findViewById(R.id.palette_edit_button).performClick();
        AppHost.idle(100);
    }

    /** Pack names that the palette of the decoration screen loads for stamps (its PaletteItemLoader). */
    static List<String> palette() {
        List<String> names = new ArrayList<>();
        for (PackLineWrapper line : new PaletteItemLoader(RuntimeEnvironment.getApplication(), 1).loadInBackground()) {
            if (line.packline.isTitle()) {
                names.add(line.packline.getPackName());
            }
        }
        return names;
    }

    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
