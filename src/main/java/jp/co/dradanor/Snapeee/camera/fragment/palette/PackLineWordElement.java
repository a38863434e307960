/*
 * Item row holding WordElementView views, filled through addItem and read by PaletteItemAdapter
 * via getItems; it has no recycleBitmap.
 */
package jp.co.dradanor.Snapeee.camera.fragment.palette;

import java.util.ArrayList;

import jp.co.dradanor.Snapeee.camera.decoration.Element.WordElementView;

@SuppressWarnings("ALL")
public class PackLineWordElement extends PackLine {
    private ArrayList<WordElementView> items = new ArrayList<WordElementView>();

    public PackLineWordElement(String packName, boolean isTitile) {
        super(packName, isTitile);
    }

    public ArrayList<?> getItems() {
        return this.items;
    }

    public void addItem(WordElementView item) {
        this.items.add(item);
    }

    public void clear() {
        items.clear();
        // As in the image row, getItems returns null afterwards.
        items = null;
    }
}
