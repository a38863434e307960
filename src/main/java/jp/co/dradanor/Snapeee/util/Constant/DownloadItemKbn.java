/*
 * Two download item kinds, each carrying an int code: ITEM 0 and FONT 1.
 */
package jp.co.dradanor.Snapeee.util.Constant;

/**
 * ダウンロードアイテムの種類
 */
public enum DownloadItemKbn {

    ITEM(0),
    FONT(1),
    ;

    private int kbn;

    private DownloadItemKbn(int kbn) {
        this.kbn = kbn;
    }

    public int getKbn() {
        return this.kbn;
    }
}
