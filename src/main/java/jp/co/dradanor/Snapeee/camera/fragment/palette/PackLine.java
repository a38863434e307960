/*
 * Base for one row of a palette list: a title row carrying a pack name and icon id, or an item row
 * whose subclass supplies its elements through getItems and drops them through clear.
 */
package jp.co.dradanor.Snapeee.camera.fragment.palette;

import java.util.ArrayList;

public abstract class PackLine {
    private int iconId;
    /**
     * Fixed at construction; the icon id and last-line flag are set later.
     */
    private boolean isTitile;
    private String packName;
    private boolean isLastLine;

    public PackLine(String packName,
                    boolean isTitile) {
        this.isTitile = isTitile;
        this.packName = packName;
    }

    public boolean isTitle() {
        return this.isTitile;
    }

    public String getPackName() {
        return this.packName;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public int getIconId() {
        return this.iconId;
    }

    public void setLastLine(boolean isLastLine) {
        this.isLastLine = isLastLine;
    }

    public boolean isLastLine() {
        return this.isLastLine;
    }

    public abstract ArrayList<?> getItems();

    public abstract void clear();
}
