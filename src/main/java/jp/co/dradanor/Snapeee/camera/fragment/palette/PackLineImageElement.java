/*
 * Item row holding ImageElement thumbnails. addItem fills the list, PaletteItemAdapter reads it
 * through getItems, and recycleBitmap asks each element to free its image.
 */
package jp.co.dradanor.Snapeee.camera.fragment.palette;

import java.util.ArrayList;

import jp.co.dradanor.Snapeee.camera.decoration.Element.ImageElement;

class PackLineImageElement extends PackLine {
    private ArrayList<ImageElement> items = new ArrayList<ImageElement>();

    PackLineImageElement(String packName, boolean isTitle) {
        super(packName, isTitle);
    }

    public ArrayList<?> getItems() {
        return this.items;
    }

    public void addItem(ImageElement item) {
        items.add(item);
    }

    public void recycleBitmap() {
        for (int i = 0; i < items.size(); i++) {
            ImageElement e = items.get(i);
            e.recycle();
        }
    }

    public void clear() {
        items.clear();
        // After emptying, the list itself is dropped, so getItems returns null and addItem or
        // recycleBitmap would throw; clear must be the last call on the row.
        items = null;
    }
}
