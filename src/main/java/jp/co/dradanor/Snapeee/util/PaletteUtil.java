/*
 * Helpers for palette items: the four built-in packs, their show/hide flags in preferences, pack
 * folders on external storage, and clearing usage history. getPreinItemInfo builds a PaletteEdit
 * for each built-in pack, reading its flag through getPreItemDisplayStatus, and
 * changePreItemDisplayStatus writes that flag back. Downloaded packs sit under SDPath. A pack is
 * hidden by renaming its folder or file with a _Hide suffix and shown again by removing the
 * suffix. historyAllDelete empties three history databases, each inside its own try block.
 */
package jp.co.dradanor.Snapeee.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.data.db.BrushHistoryDB;
import jp.co.dradanor.Snapeee.data.db.FrameHistoryDB;
import jp.co.dradanor.Snapeee.data.db.PreferenceUtil;
import jp.co.dradanor.Snapeee.data.db.StampHistoryDB;
import jp.co.dradanor.Snapeee.domain.model.PaletteEdit;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.PreferenceKey;
import jp.co.dradanor.Snapeee.util.Constant.PaletteDisplayKbn;

/**
 * パレット関連の便利メソッド
 */
public class PaletteUtil {

    public final static String ADDICT = "addict_";
    public final static String GIRLYGIRL = "girlygirl_";
    public final static String FASHIONISTA = "fashionista_";
    public final static String JOYFUL = "joyful_";

    public static final int PREIN_ADDICT_SEQ = 1;
    public static final int PREIN_GIRLYGIRL_SEQ = 2;
    public static final int PREIN_FASHIONISTA_SEQ = 3;
    public static final int PREIN_JOYFUL_SEQ = 4;

    public static final int DISP_STATUS_SHOW = 0;
    public static final int DISP_STATUS_HIDE = 1;
    public static final int DISP_STATUS_DELETE = 2;

    /** アイテム保存先フォルダのパス */
    public final static String SDPath = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "jp.co.dradanor.Snapeee";

    /**
     * プリインアイテムを返す
     * 
     * @param context コンテキスト
     * @return プリインアイテムの一覧
     */
    public static List<PaletteEdit> getPreinItemInfo(Context context) {
        
        // The list order is addict, girlygirl, fashionista, joyful, matching the preinseq values 1
        // to 4 set below. Each entry's button kind is DISPLAY when its preference is true or was
        // never written, and HIDE only when it is false.
        List<PaletteEdit> paletteEditList = new ArrayList<PaletteEdit>();
        
        PaletteEdit paletteEdit = new PaletteEdit();
        paletteEdit.setName(context.getString(R.string.packname_addict));
        paletteEdit.setIsPreItem(true);
        paletteEdit.setItemIconResource(R.drawable.addict_icon);
        paletteEdit.setPreinseq(PREIN_ADDICT_SEQ);
        if (PaletteUtil.getPreItemDisplayStatus(context, PreferenceKey.PREFER_ADDICT)) {
            paletteEdit.setShowBtnKbn(PaletteDisplayKbn.DISPLAY.getId());
        } else {
            paletteEdit.setShowBtnKbn(PaletteDisplayKbn.HIDE.getId());
        }
        paletteEditList.add(paletteEdit);
        
        paletteEdit = new PaletteEdit();
        paletteEdit.setName(context.getString(R.string.packname_girlygirl));
        paletteEdit.setIsPreItem(true);
        paletteEdit.setItemIconResource(R.drawable.girlygirl_icon);
        paletteEdit.setPreinseq(PREIN_GIRLYGIRL_SEQ);
        if (PaletteUtil.getPreItemDisplayStatus(context, PreferenceKey.PREFER_GIRLYGIRL)) {
            paletteEdit.setShowBtnKbn(PaletteDisplayKbn.DISPLAY.getId());
        } else {
            paletteEdit.setShowBtnKbn(PaletteDisplayKbn.HIDE.getId());
        }
        paletteEditList.add(paletteEdit);
        
        paletteEdit = new PaletteEdit();
        paletteEdit.setName(context.getString(R.string.packname_fashionista));
        paletteEdit.setIsPreItem(true);
        paletteEdit.setItemIconResource(R.drawable.fashionista_icon);
        paletteEdit.setPreinseq(PREIN_FASHIONISTA_SEQ);
        if (PaletteUtil.getPreItemDisplayStatus(context, PreferenceKey.PREFER_FASHIONISTA)) {
            paletteEdit.setShowBtnKbn(PaletteDisplayKbn.DISPLAY.getId());
        } else {
            paletteEdit.setShowBtnKbn(PaletteDisplayKbn.HIDE.getId());
        }
        paletteEditList.add(paletteEdit);

        paletteEdit = new PaletteEdit();
        paletteEdit.setName(context.getString(R.string.packname_joyful));
        paletteEdit.setIsPreItem(true);
        paletteEdit.setItemIconResource(R.drawable.joyful_icon);
        paletteEdit.setPreinseq(PREIN_JOYFUL_SEQ);
        if (PaletteUtil.getPreItemDisplayStatus(context, PreferenceKey.PREFER_JOYFUL)) {
            paletteEdit.setShowBtnKbn(PaletteDisplayKbn.DISPLAY.getId());
        } else {
            paletteEdit.setShowBtnKbn(PaletteDisplayKbn.HIDE.getId());
        }
        paletteEditList.add(paletteEdit);
        
        return paletteEditList;
    }

    /**
     * プリインアイテム表示ステータスの取得
     * 
     * @param context Context
     * @param prefkey Prefarence keyID
     * @return 表示ステータス値
     */
    public static boolean getPreItemDisplayStatus(Context context, PreferenceKey prefkey) {
        // The default is true, so a pack whose flag has never been written counts as shown.
        return PreferenceUtil.readBoolean(context, prefkey, true);
    }

    /**
     * プリインアイテム表示ステータスの設定
     */
    public static void changePreItemDisplayStatus(Context context, PreferenceKey prefkey,
            boolean isDispaly) {
        // Overwrites the flag read by getPreItemDisplayStatus, so the next getPreinItemInfo call
        // reflects the change.
        PreferenceUtil.write(context, prefkey, isDispaly);
    }

    /**
     * パレット用zipファイル名の取得
     * 
     * @param downloadUrl ダウンロードURL
     * @return String zipファイル名
     */
    public static String getFileName(String downloadUrl) {

        // Null or empty input returns null without any parsing.
        if ((downloadUrl == null) || (downloadUrl.length() == 0)) {
            return null;
        }
        
        String fileName = null;
        try {
            int filenameIndex = downloadUrl.lastIndexOf("/") + 1;
            int extensionIndex = downloadUrl.lastIndexOf(".zip");
            fileName = downloadUrl.substring(filenameIndex, extensionIndex);
        } catch (StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        
        return fileName;
    }
    
    public static String[] getSDcardItemPack() {
        
        // File.list returns the names of the entries directly under SDPath, or null when the
        // folder is missing or cannot be read.
        File ItemFoldar = new File(SDPath);
        
        return ItemFoldar.list();
        
    }
    
    /**
     * Renames SDPath/sdFileNm to SDPath/downloadFileNm when showing, or to downloadFileNm plus
     * _Hide when hiding. For example, hiding with both names set to pack01 turns the folder into
     * pack01_Hide. The boolean returned by renameTo is not examined.
     */
    public static void changeRenameSDcardItemFolder(String downloadFileNm, String sdFileNm,
            boolean isDisplay) {
        
        File itemFolder = new File(SDPath + File.separator + sdFileNm);
        
        if (isDisplay) {
            itemFolder.renameTo(new File(SDPath + File.separator + downloadFileNm));
        } else {
            itemFolder.renameTo(new File(SDPath + File.separator + downloadFileNm + "_Hide"));
        }
    }
    
    public static File getSDItemFolder(String fileName) {
        
        String itemFolderPath = SDPath + File.separator + fileName;
        
        // The File is returned whether or not anything exists at that path.
        return new File(itemFolderPath);
        
    }

    public static void changeRenameSDcardItemDetail(String filePath, boolean isDisplay) {
        
        File itemName = new File(filePath);
        // Showing strips every _Hide anywhere in the full path string, not only at the end. Hiding
        // appends _Hide only when the path contains none, so hiding twice never produces
        // a_Hide_Hide.
        if (isDisplay) {

            String newFilePath = filePath.replace("_Hide", "");
            itemName.renameTo(new File(newFilePath));
            
        } else {
            if (filePath.indexOf("_Hide") == -1) {

                String newFilePath = filePath + "_Hide";
                itemName.renameTo(new File(newFilePath));
            }
        }
    }
    
    /**
     * 最近使ったスタンプ/ブラシ/フレームのデータを全て削除する。
     */
    public static void historyAllDelete(Context context) {
        
        // Each database is opened, emptied and closed in its own block, so a failure while
        // clearing stamps still lets brushes and frames be cleared. close runs in finally even
        // when open itself failed.
        StampHistoryDB stampDb = StampHistoryDB.newInstance();
        try {
            stampDb.open(context);
            stampDb.deleteAll();
        } catch (SnpException err) {
            err.printStackTrace();
        } catch (Exception err) {
            err.printStackTrace();
        } finally {
            stampDb.close();
        }
        
        BrushHistoryDB brushDb = BrushHistoryDB.newInstance();
        try {
            brushDb.open(context);
            brushDb.deleteAll();
        } catch (SnpException err) {
            err.printStackTrace();
        } catch (Exception err) {
            err.printStackTrace();
        } finally {
            brushDb.close();
        }
        
        FrameHistoryDB frameDb = FrameHistoryDB.newInstance();
        try {
            frameDb.open(context);
            frameDb.deleteAll();
        } catch (SnpException err) {
            err.printStackTrace();
        } catch (Exception err) {
            err.printStackTrace();
        } finally {
            frameDb.close();
        }
    }
}
