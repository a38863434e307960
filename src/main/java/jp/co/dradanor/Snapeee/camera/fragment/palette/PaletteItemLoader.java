/*
 * Builds, on a loader thread, the rows of an item palette: packs unpacked on external storage that
 * match the user's owned items, followed either by history packs or by packs built from bundled
 * drawables, depending on the item type. Each source produces a list of element views, and
 * createPackData or createPackDataForWord turns that list into one header row plus content rows
 * wrapped to the window width. Frame views are also linked into a previous/next chain through the
 * prevFrameItem field, which persists across calls on the same loader. The lifecycle overrides
 * keep the last result in mPackList so it can be handed back when loading restarts.
 */
package jp.co.dradanor.Snapeee.camera.fragment.palette;

import android.content.Context;
import android.os.Environment;
import android.support.v4.content.AsyncTaskLoader;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.camera.decoration.Element.BrushElementView;
import jp.co.dradanor.Snapeee.camera.decoration.Element.FrameElementView;
import jp.co.dradanor.Snapeee.camera.decoration.Element.ImageElement;
import jp.co.dradanor.Snapeee.camera.decoration.Element.PaletteElementView;
import jp.co.dradanor.Snapeee.camera.decoration.Element.WordElementView;
import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.data.cache.UserItemCache;
import jp.co.dradanor.Snapeee.data.db.BrushHistoryDB;
import jp.co.dradanor.Snapeee.data.db.FrameHistoryDB;
import jp.co.dradanor.Snapeee.data.db.PreinItemManager;
import jp.co.dradanor.Snapeee.data.db.StampHistoryDB;
import jp.co.dradanor.Snapeee.data.db.WordHistoryDB;
import jp.co.dradanor.Snapeee.data.repository.ItemApiRepository;
import jp.co.dradanor.Snapeee.domain.model.UserItem;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.BitmapManager;
import jp.co.dradanor.Snapeee.util.Constant.AccessPoint;
import jp.co.dradanor.Snapeee.util.Constant.PreferenceKey;
import jp.co.dradanor.Snapeee.util.PaletteUtil;

/**
 * The result is one flat list in which each pack contributes its header row followed by its
 * content rows. mItemType, fixed at construction, decides which storage folders, drawable name
 * prefixes or history tables are read.
 */
@SuppressWarnings("ALL")
public class PaletteItemLoader extends AsyncTaskLoader<ArrayList<PackLineWrapper>> {

    /**
     * Suffix that a drawable field name must end with before getDefaultItem(int, int, String)
     * takes it as a default-pack thumbnail.
     */
    public static final String END_THUMB = "_thumb";
    /**
     * 0 builds the history packs, 1 reads the "1_stomp" and "4_fukidashi" items, 2 reads brushes
     * and 3 reads frames. With any other value every item list stays empty, so no pack is built
     * and the loader returns an empty list.
     */
    private int mItemType;
    /**
     * Used only to build the ItemApiRepository; every other lookup goes through getContext().
     */
    private Context mContext;

    /**
     * Last result passed to deliverResult; onStartLoading hands it back and onReset clears it.
     */
    private ArrayList<PackLineWrapper> mPackList;

    /**
     * Tail of the frame chain. Both setSdCardItem and getDefaultItem(int, int, String) extend it,
     * so in a single load the downloaded frames and the default frames form one chain, and it
     * carries on from any frame linked by an earlier call on this loader.
     */
    private FrameElementView prevFrameItem = null;

    public PaletteItemLoader(Context context, int itemType) {
        super(context);
        mItemType = itemType;
        mContext = context;
    }

    /**
     * Downloaded packs come first and default or history packs follow, which also sets the order
     * of the frame chain. getDLItem can return null, so its result is added only when present;
     * getDefaultItem never returns null.
     */
    @Override
    public ArrayList<PackLineWrapper> loadInBackground() {
        ArrayList<PackLineWrapper> packs = new ArrayList<>();
        ArrayList<PackLineWrapper> dlPacks = getDLItem();
        if (dlPacks != null) {
            packs.addAll(dlPacks);
        }
        packs.addAll(getDefaultItem());
        return packs;
    }

    /**
     * ダウンロード済みのアイテムを取得する
     */
    private ArrayList<PackLineWrapper> getDLItem() {
        ArrayList<PackLineWrapper> packs = null;

        // The download folder is expected to be a directory named after the application package
        // directly under the external storage root.
        File SDFile = Environment.getExternalStorageDirectory();

        String[] subFileName = SDFile.list();

        boolean hasDLItemFlg = false;
        //DLフォルダがあるかチェック
        if (subFileName != null) {
            // Scans every entry without breaking early; only the flag records that a match was
            // found.
            for (int i = 0; i < subFileName.length; i++) {
                if (subFileName[i].equals(getContext().getPackageName())) {
                    //あったらフラグを立てる
                    hasDLItemFlg = true;
                }
            }
        }

        if (hasDLItemFlg) {
            // Owned items are read only once the folder is known to exist, because readHaveItems
            // may fall back to a network request.
            List<UserItem> haveItems = this.readHaveItems();
            // Here packs is still null, so the caller gets null rather than an empty list.
            if (haveItems == null || haveItems.size() == 0) {
                return packs;
            }

            File SDFoldar = new File(SDFile.getPath() + File.separator + getContext().getPackageName());
            String[] itemNameFile = SDFoldar.list();
            if (itemNameFile == null) {
                return packs;
            }

            // From this point the method returns a non-null list, which can still be empty when no
            // folder entry matches an owned item.
            packs = new ArrayList<>();
            // Packs appear in the order of the owned-item list, not in folder order. For example,
            // owned items [A, B] whose folders are listed as [B, A] produce A's pack and then B's
            // pack; each folder entry whose name equals the file name taken from the item's
            // download URL becomes one pack.
            for (int i = 0; i < haveItems.size(); i++) {
                for (int j = (itemNameFile.length - 1); j >= 0; j--) {
                    UserItem item = haveItems.get(i);
                    String fileName = PaletteUtil.getFileName(item.getDownload_url());
                    // Items whose download URL yields no file name never match and are skipped.
                    if (!TextUtils.isEmpty(fileName)) {
                        if (fileName.equals(itemNameFile[j])) {
                            // A pack with no readable thumbnails, for example when the item type
                            // is 0 or no frame matches the current size, adds nothing.
                            ArrayList<ImageElement> items = this.setSdCardItem(new File(SDFoldar, itemNameFile[j]));
                            if (items.size() > 0) {
                                // Every downloaded pack passes the literal 999 as its icon id,
                                // where the default packs pass a drawable id.
                                ArrayList<PackLineWrapper> pack = createPackData(item.getName()
                                        , 999, items);
                                if (pack != null) {
                                    packs.addAll(pack);
                                }
                            }
                        }
                    }
                }
            }

        }
        return packs;
    }

    /**
     * パック毎にリストを生成する
     *
     * @return リスト
     */
    private ArrayList<PackLineWrapper> createPackData(String itemName
            , int packIconId, ArrayList<ImageElement> items) {
        // Returns null for a null or empty list so that callers can skip the pack. Otherwise the
        // first row is built with true and carries the icon id, and the items are packed greedily
        // into rows built with false.
        ArrayList<PackLineWrapper> pack = null;
        if (items != null && items.size() != 0) {
            pack = new ArrayList<>();
            PackLineImageElement title = new PackLineImageElement(itemName, true);
            title.setIconId(packIconId);
            PackLineWrapper wrapper = new PackLineWrapper();
            wrapper.packline = title;
            pack.add(wrapper);
            int lineWidth = 0;
            PackLineImageElement line = new PackLineImageElement(itemName, false);
            PackLineWrapper wrapper1 = new PackLineWrapper();
            wrapper1.packline = line;
            for (int i = 0; i < items.size(); i++) {
                ImageElement pev = items.get(i);
                // The current row is closed when the next item would push the summed scaled width
                // past App.WINDOW_WIDTH. Example with a width of 1080 and items 400 wide: 0+400
                // and 400+400 fit, then 400+800=1200 exceeds 1080, so the row [a, b] is stored and
                // c starts a new row.
                if ((pev.getScaledWidth() + lineWidth) > App.WINDOW_WIDTH) {
                    pack.add(wrapper1);
                    line = new PackLineImageElement(itemName, false);
                    wrapper1 = new PackLineWrapper();
                    wrapper1.packline = line;
                    lineWidth = 0;
                }
                line.addItem(pev);
                lineWidth += pev.getScaledWidth();
            }
            // The open row has not been added yet; it is added here only if it received width.
            if (lineWidth > 0) {
                pack.add(wrapper1);
            }
            // Marks the final content row, which is the same object added just above when it held
            // items.
            line.setLastLine(true);
        }
        return pack;
    }

    /****
     * パック毎にリストを生成する for Word
     *
     * @return リスト
     */
    private ArrayList<PackLineWrapper> createPackDataForWord(String itemName
            , int packIconId, ArrayList<WordElementView> items) {
        // Same layout as createPackData, but each word counts as half the window width instead of
        // its own width, so a row holds two words. With a width of 1080: 0+540 fits, 540+540=1080
        // is not greater and fits, and 540+1080 closes the row. Five words therefore give rows of
        // 2, 2 and 1.
        ArrayList<PackLineWrapper> pack = null;
        if (items != null && items.size() != 0) {
            pack = new ArrayList<>();
            PackLineImageElement title = new PackLineImageElement(itemName, true);
            title.setIconId(packIconId);
            PackLineWrapper wrapper = new PackLineWrapper();
            wrapper.packline = title;
            pack.add(wrapper);
            int lineWidth = 0;
            PackLineWordElement line = new PackLineWordElement(itemName, false);
            PackLineWrapper wrapper1 = new PackLineWrapper();
            wrapper1.packline = line;
            for (int i = 0; i < items.size(); i++) {
                WordElementView pev = items.get(i);
                if ((App.WINDOW_WIDTH / 2 + lineWidth) > App.WINDOW_WIDTH) {
                    pack.add(wrapper1);
                    line = new PackLineWordElement(itemName, false);
                    wrapper1 = new PackLineWrapper();
                    wrapper1.packline = line;
                    lineWidth = 0;
                }
                line.addItem(pev);
                lineWidth += App.WINDOW_WIDTH / 2;
            }
            if (lineWidth > 0) {
                pack.add(wrapper1);
            }
            line.setLastLine(true);
        }
        return pack;
    }

    /**
     * The cached owned items are used when there are any; an empty cache triggers a full fetch
     * from the item API. A SnpException is logged to Crashlytics and turned into an empty list,
     * which makes getDLItem return null.
     */
    private List<UserItem> readHaveItems() {
        List<UserItem> list;
        try {
            UserItemCache cache = UserItemCache.getInstance();
            list = cache.findAll(getContext(), UserItem.class);
            if (list.size() <= 0) {
                ItemApiRepository repository =
                        new ItemApiRepository(mContext, AccessPoint.getApiUrl(mContext));
                Params param = new Params();
                // The request is built from a new Params with nothing set on it.
                ListData<UserItem> items = repository.readAllItems(param);
                list = items.getDatas();
            }
        } catch (SnpException e) {
            Crashlytics.logException(e);
            list = new ArrayList<>();
        }

        return list;
    }

    /**
     * アイテムのパスから画像リストを生成する
     *
     * @param sdFile アイテムパス
     * @return イメージリスト
     */
    private ArrayList<ImageElement> setSdCardItem(File sdFile) {
        // Expected layout: sdFile/<pack>/2_thumbnail/<category folder>/<thumbnail file>. Returns a
        // list that may be empty but is never null.
        ArrayList<ImageElement> items = new ArrayList<>();
        String[] packNames = sdFile.list();
        // Pack folders are visited from the last listed entry to the first. File.list makes no
        // promise about order, so the resulting item order follows whatever the file system
        // returns.
        for (int i = packNames.length - 1; i >= 0; i--) {
            String packTmFileName = sdFile + "/" + packNames[i] + "/2_thumbnail";

            String[] itemNames;

            // Only types 1, 2 and 3 have a case; type 0 and any other value fall through and
            // produce no items.
            switch (mItemType) {
                case 1:
                    // Type 1 reads two category folders into the same list, with "1_stomp" first
                    // and "4_fukidashi" after it.
                    File itemListFile = new File(packTmFileName, "1_stomp");
                    itemNames = itemListFile.list();

                    // File.list returns null when the folder does not exist, and then that
                    // category is simply skipped.
                    if (itemNames != null) {
                        for (String itemName : itemNames) {

                            //非表示のアイテムはスキップ
                            if (itemName != null && itemName.endsWith("_Hide")) {
                                continue;
                            }

                            //thumbnailのファイル名とitemファイルは同名のため、thumbフォルダからファイル名を取得し、それに相当するアイテムを適応。
                            String itemPath = itemListFile.getPath() + "/" + itemName;

                            try {
                                // The true flag tells the view that the string is a file path on
                                // storage; the bundled-drawable call sites pass a resource name
                                // with false.
                                items.add(new PaletteElementView(getContext(), itemPath, true));
                            } catch (Exception e) {
                                // A thumbnail that fails to build is dropped, and the rest of the
                                // folder still loads.
                                continue;
                            }
                        }
                    }

                    itemListFile = new File(packTmFileName, "4_fukidashi");
                    itemNames = itemListFile.list();

                    if (itemNames != null) {
                        for (String itemName : itemNames) {

                            //非表示のアイテムはスキップ
                            if (itemName != null && itemName.endsWith("_Hide")) {
                                continue;
                            }

                            //thumbnailのファイル名とitemファイルは同名のため、thumbフォルダからファイル名を取得し、それに相当するアイテムを適応。
                            String itemPath = itemListFile.getPath() + "/" + itemName;

                            try {
                                items.add(new PaletteElementView(getContext(), itemPath, true));
                            } catch (Exception e) {
                                continue;
                            }
                        }
                    }
                    break;

                case 2:

                    // Type 2 reads only the "2_brush" folder, with the same hide and failure
                    // handling as the other types.
                    itemListFile = new File(packTmFileName, "2_brush");
                    itemNames = itemListFile.list();

                    if (itemNames != null) {
                        for (String itemName : itemNames) {

                            //非表示のアイテムはスキップ
                            if (itemName != null && itemName.endsWith("_Hide")) {
                                continue;
                            }

                            //thumbnailのファイル名とitemファイルは同名のため、thumbフォルダからファイル名を取得し、それに相当するアイテムを適応。
                            String itemPath = itemListFile.getPath() + "/" + itemName;

                            try {
                                items.add(new BrushElementView(getContext(), itemPath, true));
                            } catch (Exception e) {
                                continue;
                            }
                        }
                    }

                    break;

                case 3:

                    itemListFile = new File(packTmFileName, "3_frame");
                    itemNames = itemListFile.list();

                    if (itemNames != null) {
                        for (String itemName : itemNames) {

                            //非表示のアイテムはスキップ
                            if (itemName != null && itemName.endsWith("_Hide")) {
                                continue;
                            }

                            //thumbnailのファイル名とitemファイルは同名のため、thumbフォルダからファイル名を取得し、それに相当するアイテムを適応。
                            String itemPath = itemListFile.getPath() + "/" + itemName;

                            try {
                                FrameElementView frameItem = null;
                                // Only frames whose name prefix fits BitmapManager.mSizeKbn are
                                // kept: 0 takes "frame_", 1 takes "vframe_" and 2 takes "hframe_".
                                // startsWith("frame_") does not accept "vframe_…", so the three
                                // families never mix. Frames that do not match leave the chain
                                // untouched.
                                if (BitmapManager.mSizeKbn == 0
                                        && itemName.startsWith("frame_")) {
                                        frameItem = new FrameElementView(getContext()
                                                , itemPath, 0, true);
                                } else if (BitmapManager.mSizeKbn == 1
                                        && itemName.startsWith("vframe_")) {
                                        frameItem = new FrameElementView(getContext()
                                                , itemPath, 1, true);
                                } else if (BitmapManager.mSizeKbn == 2
                                        && itemName.startsWith("hframe_")) {
                                        frameItem = new FrameElementView(getContext()
                                                , itemPath, 2, true);
                                }

                                // Each accepted frame is linked both ways to the previous one and
                                // becomes the new tail, so the views can step to their neighbours.
                                if (frameItem != null) {
                                    if (prevFrameItem != null) {
                                        frameItem.setPrevItem(prevFrameItem);
                                        prevFrameItem.setNextItem(frameItem);
                                    }
                                    items.add(frameItem);
                                    prevFrameItem = frameItem;
                                }

                            } catch (Exception e) {
                                continue;
                            }
                        }
                    }

                    break;
            }
        }
        return items;
    }

    /**
     * デフォルトアイテムを取得する
     */
    private ArrayList<PackLineWrapper> getDefaultItem() {

        // Type 0 builds the history packs for stamps, brushes and frames, in that order. Every
        // other type builds up to four bundled packs, each one only when its display preference
        // allows it. Null packs (those with no items) are skipped.
        ArrayList<PackLineWrapper> packs = new ArrayList<>();

        //履歴のリスト
        if (mItemType == 0) {
            ArrayList<PackLineWrapper> pack;

            pack = this.getStampHistoryItem(R.string.palette_title_stamp
                    , R.drawable.palette_history_stamp);
            if (pack != null) {
                packs.addAll(pack);
            }

            pack = this.getBrushHistoryItem(R.string.palette_title_brush
                    , R.drawable.palette_history_brush);
            if (pack != null) {
                packs.addAll(pack);
            }

            pack = this.getFrameHistoryItem(R.string.palette_title_frame
                    , R.drawable.palette_history_frame);
            if (pack != null) {
                packs.addAll(pack);
            }

        } else {

            ArrayList<PackLineWrapper> pack;

            //アディクト
            if (PaletteUtil.getPreItemDisplayStatus(getContext(), PreferenceKey.PREFER_ADDICT)) {
                pack = this.getDefaultItem(R.string.packname_addict, R.drawable.addict_icon_small, "addict_");
                if (pack != null) {
                    packs.addAll(pack);
                }
            }

            // fashionista
            if (PaletteUtil.getPreItemDisplayStatus(getContext(), PreferenceKey.PREFER_FASHIONISTA)) {
                pack = this.getDefaultItem(R.string.packname_fashionista, R.drawable.fashionista_icon_small, "fashionista_");
                if (pack != null) {
                    packs.addAll(pack);
                }
            }

            // girlygirl
            if (PaletteUtil.getPreItemDisplayStatus(getContext(), PreferenceKey.PREFER_GIRLYGIRL)) {
                pack = this.getDefaultItem(R.string.packname_girlygirl, R.drawable.girlygirl_icon_small, "girlygirl_");
                if (pack != null) {
                    packs.addAll(pack);
                }
            }

            // joyful
            if (PaletteUtil.getPreItemDisplayStatus(getContext(), PreferenceKey.PREFER_JOYFUL)) {
                pack = this.getDefaultItem(R.string.packname_joyful, R.drawable.joyful_icon_small, "joyful_");
                if (pack != null) {
                    packs.addAll(pack);
                }
            }
        }

        return packs;
    }

    /**
     * (切り替えタブに表示されている）デフォルトのアイテムを取得する
     */
    private ArrayList<PackLineWrapper> getDefaultItem(int packNameId,
                                                      int packIconId,
                                                      String defaultPackNameStartStr) {
        // Every field of R.drawable is scanned by reflection. getDeclaredFields returns fields in
        // no particular order, so the item order inside a default pack is not fixed by this code.
        Field[] allFields = R.drawable.class.getDeclaredFields();

        ArrayList<ImageElement> items = new ArrayList<>();

        //プレインストールアイテムの一覧を取得
        PreinItemManager manager = PreinItemManager.newInstance();
        Context cxt = getContext();
        try {
            // The preinstalled-item table stays open for the whole scan and is closed in finally
            // even when the scan fails.
            manager.open(cxt);

            for (Field field : allFields) {
                int resourceId;
                // The field name is the drawable's entry name. It is matched against the prefix
                // and suffix and then turned back into a resource id with getIdentifier.
                String itemName = field.getName();

                switch (mItemType) {
                    case 1:
                        //デフォルトアイテムの値が指定したパック名のままかを確認。そうであれば、デフォルトアイテムと判断
                        if (itemName.startsWith(defaultPackNameStartStr + "item_")
                                && itemName.endsWith(PaletteItemLoader.END_THUMB)) {
                            int itemResourceId = cxt.getResources().getIdentifier(
                                    itemName, "drawable", cxt.getPackageName());

                            //プレインストールアイテムの場合、取得、表示しない
                            if (!manager.isExist(itemResourceId)) {
                                // false marks the string as a drawable name rather than a storage
                                // path.
                                items.add(new PaletteElementView(getContext(), itemName, false));
                            }

                        } else if (itemName.startsWith(defaultPackNameStartStr + "fukidashi_")
                                && itemName.endsWith(PaletteItemLoader.END_THUMB)) {
                            int itemResourceId = cxt.getResources().getIdentifier(
                                    itemName, "drawable", cxt.getPackageName());

                            //プレインストールアイテムの場合、取得、表示しない
                            if (!manager.isExist(itemResourceId)) {
                                items.add(new PaletteElementView(getContext(), itemName, false));
                            }
                        }
                        break;
                    case 2:
                        if (itemName.startsWith(defaultPackNameStartStr + "brush_")
                                && itemName.endsWith(PaletteItemLoader.END_THUMB)) {
                            resourceId = cxt.getResources().getIdentifier(
                                    itemName, "drawable", cxt.getPackageName());

                            //プレインストールアイテムの場合、取得、表示しない
                            if (!manager.isExist(resourceId)) {
                                items.add(new BrushElementView(getContext(), itemName, false));
                            }
                        }
                        break;
                    case 3:
                        // A frame is accepted only when its prefix family and
                        // BitmapManager.mSizeKbn agree; with a size value of 1, only
                        // "<prefix>vframe_…_thumb" is looked up. getIdentifier is not called for
                        // the other families.
                        FrameElementView frameItem = null;
                        if (itemName.startsWith(defaultPackNameStartStr + "frame_")
                                && itemName.endsWith(PaletteItemLoader.END_THUMB)) {
                            if (BitmapManager.mSizeKbn == 0) {
                                resourceId = cxt.getResources().getIdentifier(
                                        itemName, "drawable", cxt.getPackageName());
                                //プレインストールアイテムの場合、取得、表示しない
                                if (!manager.isExist(resourceId)) {
                                    frameItem = new FrameElementView(getContext(), itemName, 0, false);
                                }
                            }

                        } else if (itemName.startsWith(defaultPackNameStartStr + "vframe_")
                                && itemName.endsWith(PaletteItemLoader.END_THUMB)) {
                            if (BitmapManager.mSizeKbn == 1) {
                                resourceId = cxt.getResources().getIdentifier(
                                        itemName, "drawable", cxt.getPackageName());
                                //プレインストールアイテムの場合、取得、表示しない
                                if (!manager.isExist(resourceId)) {
                                    frameItem = new FrameElementView(getContext(), itemName, 1, false);
                                }
                            }

                        } else if (itemName.startsWith(defaultPackNameStartStr + "hframe_")
                                && itemName.endsWith(PaletteItemLoader.END_THUMB)) {
                            if (BitmapManager.mSizeKbn == 2) {
                                resourceId = cxt.getResources().getIdentifier(
                                        itemName, "drawable", cxt.getPackageName());
                                //プレインストールアイテムの場合、取得、表示しない
                                if (!manager.isExist(resourceId)) {
                                    frameItem = new FrameElementView(getContext(), itemName, 2, false);
                                }
                            }
                        }
                        // The chain continues from the field, so default frames link after any
                        // downloaded frames from the same load.
                        if (frameItem != null) {
                            if (prevFrameItem != null) {
                                frameItem.setPrevItem(prevFrameItem);
                                prevFrameItem.setNextItem(frameItem);
                            }
                            items.add(frameItem);
                            prevFrameItem = frameItem;
                        }

                        break;
                }
            }

        } catch (Exception e) {
            // Any exception ends the scan, but the items gathered so far still become a pack,
            // because createPackData runs after the finally block.
            e.printStackTrace();
        } finally {
            manager.close();
        }
        return createPackData(getContext().getString(packNameId),
                packIconId, items);
    }

    /**
     * (history tabの)作ったとき、編集して使用したスタンプのリストを取得
     */
    private ArrayList<PackLineWrapper> getStampHistoryItem(int packNameId, int packIconId) {

        // Builds one view per history record, in the order getData returns the records.
        ArrayList<ImageElement> items = new ArrayList<>();

        Context cxt = getContext();
        StampHistoryDB manager = StampHistoryDB.newInstance();
        try {
            manager.open(cxt);
            List<StampHistoryDB.Record> records = manager.getData();
            for (StampHistoryDB.Record rec : records) {
                // A positive resurce_id refers to a bundled drawable, whose entry name is resolved
                // and passed with false. Otherwise rec.path is a storage path to the full item,
                // which is mapped onto its thumbnail, e.g. ".../1_item/.../x_dl" becomes
                // ".../2_thumbnail/.../x_thumb_dl". String.replace changes every occurrence, not
                // just the first.
                if (0 < rec.resurce_id) {
                    String resourcename = getContext().getResources().getResourceEntryName((int) rec.resurce_id);
                    items.add(new PaletteElementView(getContext(), resourcename, false));
                } else {
                    String thumbPath = rec.path.replace("1_item", "2_thumbnail").replace("_dl", "_thumb_dl");
                    items.add(new PaletteElementView(getContext(), thumbPath, true));
                }
            }
        } catch (Exception e) {
            // A failure stops reading the remaining records, but the views already built are still
            // packed.
            e.printStackTrace();
        } finally {
            manager.close();
        }

        return createPackData(getContext().getString(packNameId)
                , packIconId, items);
    }

    /**
     * (history tabの)作ったとき、編集して使用したブラシのリストを取得
     */
    private ArrayList<PackLineWrapper> getBrushHistoryItem(int packNameId, int packIconId) {

        ArrayList<ImageElement> items = new ArrayList<>();

        Context cxt = getContext();
        BrushHistoryDB manager = BrushHistoryDB.newInstance();
        try {
            manager.open(cxt);
            // Brush history records use the StampHistoryDB.Record type, so the same resurce_id
            // versus path rule applies.
            List<StampHistoryDB.Record> records = manager.getData();
            for (StampHistoryDB.Record rec : records) {
                if (0 < rec.resurce_id) {
                    String resourcename = getContext().getResources().getResourceEntryName((int) rec.resurce_id);
                    items.add(new BrushElementView(getContext(), resourcename, false));
                } else {
                    String thumbPath = rec.path.replace("1_item", "2_thumbnail").replace("_dl", "_thumb_dl");
                    items.add(new BrushElementView(getContext(), thumbPath, true));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            manager.close();
        }

        return createPackData(getContext().getString(packNameId)
                , packIconId, items);
    }

    /**
     * (history tabの)作ったとき、編集して使用したフレームのリストを取得
     */
    private ArrayList<PackLineWrapper> getFrameHistoryItem(int packNameId, int packIconId) {

        ArrayList<ImageElement> items = new ArrayList<>();

        Context cxt = getContext();
        FrameHistoryDB manager = FrameHistoryDB.newInstance();
        try {
            manager.open(cxt);
            // The current BitmapManager.mSizeKbn is passed to the query, and every frame view is
            // built with that same value.
            List<FrameHistoryDB.Record> records = manager.getData(BitmapManager.mSizeKbn);
            // This local variable shadows the field, so history frames form their own chain,
            // separate from downloaded and default frames.
            FrameElementView prevFrameItem = null;
            for (FrameHistoryDB.Record rec : records) {
                FrameElementView frameItem = null;
                if (0 < rec.resurce_id) {
                    String resourcename = getContext().getResources().getResourceEntryName((int) rec.resurce_id);
                    frameItem = new FrameElementView(getContext(), resourcename, BitmapManager.mSizeKbn, false);
                } else {
                    String thumbPath = rec.path.replace("1_item", "2_thumbnail").replace("_dl", "_thumb_dl");
                    frameItem = new FrameElementView(getContext(), thumbPath, BitmapManager.mSizeKbn, true);
                }

                if (frameItem != null) {
                    if (prevFrameItem != null) {
                        frameItem.setPrevItem(prevFrameItem);
                        prevFrameItem.setNextItem(frameItem);
                    }
                    items.add(frameItem);
                    prevFrameItem = frameItem;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            manager.close();
        }

        return createPackData(getContext().getString(packNameId)
                , packIconId, items);
    }

    /**
     * (history tabの)作ったとき、編集して使用したワードのリストを取得
     */
    private ArrayList<PackLineWrapper> getWordHistoryItem(int packNameId, int packIconId) {

        // Each word history record becomes a view built from its font path and language, laid out
        // two per row by createPackDataForWord.
        ArrayList<WordElementView> items = new ArrayList<>();

        Context cxt = getContext();
        WordHistoryDB manager = WordHistoryDB.newInstance();
        try {
            manager.open(cxt);
            List<WordHistoryDB.Record> records = manager.getData();
            for (WordHistoryDB.Record rec : records) {
                items.add(new WordElementView(getContext(), rec.fontpath, rec.lang));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            manager.close();
        }

        return createPackDataForWord(getContext().getString(packNameId)
                , packIconId, items);
    }


    /**
     * 以下、非同期でローダー処理するための処理群
     */

    //処理結果を設定
    @Override
    public void deliverResult(ArrayList<PackLineWrapper> packs) {
        // A result that arrives after a reset is not stored or delivered, only released.
        if (isReset()) {
            // An async query came in while the loader is reset
            if (packs != null) {
                onReleaseResources(packs);
            }
            return;
        }

        // The new list is stored before it is delivered, so onStartLoading can hand it back later
        // even if the loader is stopped now.
        ArrayList<PackLineWrapper> oldPacks = mPackList;
        mPackList = packs;

        if (isStarted()) {
            super.deliverResult(packs);
        }

        // The previous list is released only after the new one is in place, and never when the
        // same list is delivered again.
        if (oldPacks != null && oldPacks != packs) {
            onReleaseResources(oldPacks);
        }
    }

    /**
     * Starts an asynchronous load of the palette item data. When the result is ready the callbacks
     * will be called on the UI thread.
     */
    @Override
    protected void onStartLoading() {
        // A cached result is delivered at once, then a new load runs only if the content changed
        // or nothing has been loaded yet.
        if (mPackList != null) {
            // If we currently have a result available, deliver it
            // immediately.
            deliverResult(mPackList);
        }

        //結果に変化があった場合 または 新しく作成された場合
        if (takeContentChanged() || mPackList == null) {
            forceLoad();
        }
    }

    /**
     * Must be called from the UI thread
     */
    @Override
    protected void onStopLoading() {
        // Attempt to cancel the current load task if possible.
        cancelLoad();
    }

    @Override
    public void onCanceled(ArrayList<PackLineWrapper> apps) {
        // A result from a canceled load is never stored in mPackList, so it is released here.
        super.onCanceled(apps);
        // At this point we can release the resources associated with 'apps'
        // if needed.
        if (apps != null) {
            onReleaseResources(apps);
        }
    }

    /**
     * Handles a request to completely reset the Loader.
     */
    @Override
    protected void onReset() {
        // Stops any running load and then drops the cached list, so the next start runs a fresh
        // load.
        super.onReset();
        // Ensure the loader is stopped
        onStopLoading();
        // At this point we can release the resources associated with the list
        // if needed.
        if (mPackList != null) {
            onReleaseResources(mPackList);
            mPackList = null;
        }
    }

    /**
     * Helper function to take care of releasing resources associated with an
     * actively loaded data set.
     */
    protected void onReleaseResources(ArrayList<PackLineWrapper> apps) {
        // Nothing to release.
    }

}
