/*
 * Makes an android RectF serializable by writing its four edges as floats after the default
 * fields, in the order bottom, left, right, top. readObject reads them back in that same order, so
 * changing one order without the other swaps edges.
 */
package jp.co.dradanor.Snapeee.domain.model.deco;

import android.graphics.Rect;
import android.graphics.RectF;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class RectFSerializable extends RectF implements Serializable {

    private static final long serialVersionUID = -6952365908684598878L;

    public RectFSerializable(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }

    /**
     * Copies the int edges of the given Rect into float edges.
     */
    public RectFSerializable(Rect sezerect) {
        super(sezerect);
    }

    private void writeObject(ObjectOutputStream os) throws IOException {
        os.defaultWriteObject();
        os.writeFloat(bottom);
        os.writeFloat(left);
        os.writeFloat(right);
        os.writeFloat(top);
    }

    private void readObject(ObjectInputStream is) throws IOException,
            ClassNotFoundException {
        is.defaultReadObject();
        bottom = is.readFloat();
        left = is.readFloat();
        right = is.readFloat();
        top = is.readFloat();
    }

}
