/*
 * Row model for a palette item list. It holds item data such as price, point and download URL,
 * plus display state: which button kind to show, whether the row is a preinstalled item or a title
 * row, and an icon resource.
 */
package jp.co.dradanor.Snapeee.domain.model;

import jp.co.dradanor.Snapeee.util.Constant.PaletteDisplayKbn;

import lombok.Getter;
import lombok.Setter;

public class PaletteEdit {

    /**
     * Strings default to empty and numbers to 0, so a new row has no null fields except
     * folderName.
     */
    public PaletteEdit() {}

    @Getter
    @Setter
    private long itemseq = 0;

    @Getter
    @Setter
    private String name = "";

    @Getter
    @Setter
    private String comment = "";

    @Getter
    @Setter
    private String icon_url = "";

    @Getter
    @Setter
    private String download_url = "";

    @Getter
    @Setter
    private int price = 0;

    @Getter
    @Setter
    private int point = 0;

    @Getter
    @Setter
    private String brand_nm = "";

    @Getter
    @Setter
    private String price_display = "";

    @Getter
    @Setter
    private String campaign_id = "";

    @Getter
    private boolean is_premium = false;

    @Getter
    private boolean is_downloaded = false;

    @Getter
    private boolean is_delete = false;

    @Getter
    private boolean is_distribute = false;

    /**
     * Raw code that getPaletteDisplayKbn turns into a PaletteDisplayKbn.
     */
    @Getter
    @Setter
    private int showBtnKbn = 0;

    @Getter
    private boolean isPreItem = false;

    @Getter
    private boolean isTitleRow = false;

    @Getter
    @Setter
    private int itemIconResource = 0;

    @Getter
    @Setter
    private int preinseq = 0;

    @Getter
    @Setter
    private String folderName;

    public void setIs_premium(boolean is_premium) {
        this.is_premium = is_premium;
    }

    public void setIs_downloaded(boolean is_downloaded) {
        this.is_downloaded = is_downloaded;
    }

    public void setIs_delete(boolean is_delete) {
        this.is_delete = is_delete;
    }

    public void setIs_distribute(boolean is_distribute) {
        this.is_distribute = is_distribute;
    }

    /**
     * Written by hand so the name stays setIsPreItem; Lombok would generate setPreItem for this
     * field.
     */
    public void setIsPreItem(boolean isPreItem) {
        this.isPreItem = isPreItem;
    }

    /**
     * Marks this row as a section title rather than an item.
     */
    public void setIsTitleRow(boolean isTitleRow) {
        this.isTitleRow = isTitleRow;
    }

    /**
     * Converts the raw showBtnKbn with PaletteDisplayKbn.valueOfKbn, so callers can switch on the
     * enum.
     */
    public PaletteDisplayKbn getPaletteDisplayKbn() {
        return PaletteDisplayKbn.valueOfKbn(getShowBtnKbn());
    }
}
