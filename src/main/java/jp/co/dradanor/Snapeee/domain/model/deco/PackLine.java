/*
 * Base for one row of a pack list. A row is either a title or an item line and carries a pack
 * name, an icon id and a last-line flag. Subclasses supply the items the row holds and how they
 * are cleared; the icon id and last-line flag stay 0 and false until set.
 */
package jp.co.dradanor.Snapeee.domain.model.deco;

import java.util.ArrayList;

public abstract class PackLine {

    public PackLine(String packName, boolean isTitle) {
        this.isTitile = isTitle;
        this.packName = packName;
    }

    public boolean isTitle() {
        return isTitile;
    }

    public String getPackName() {
        return packName;
    }

    private String packName;

    private boolean isTitile;

    private int iconId;

    private boolean isLastLine;

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public int getIconId() {
        return iconId;
    }

    public void setLastLine(boolean isLastLine) {
        this.isLastLine = isLastLine;
    }

    public boolean isLastLine() {
        return isLastLine;
    }

    public abstract void clear();

    public abstract ArrayList<?> getItems();

}
