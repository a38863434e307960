/*
 * Makes an android PointF serializable by writing x and y as floats after the default fields and
 * reading them back in the same order. On reading, PointF's no-argument constructor runs first, so
 * the point starts at 0,0 before readObject sets it.
 */
package jp.co.dradanor.Snapeee.domain.model.deco;

import android.graphics.PointF;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PointFSerializable extends PointF implements Serializable {

    private static final long serialVersionUID = -9148285231868723869L;

    /**
     * The source point must be non-null; only its coordinates are copied, not the object itself.
     */
    public PointFSerializable(final PointF point) {
        super(point.x, point.y);
    }

    public PointFSerializable(float x, float y) {
        super(x, y);
    }

    private void writeObject(ObjectOutputStream os) throws IOException {
        os.defaultWriteObject();
        os.writeFloat(x);
        os.writeFloat(y);
    }

    private void readObject(ObjectInputStream is) throws IOException,
            ClassNotFoundException {
        is.defaultReadObject();
        x = is.readFloat();
        y = is.readFloat();
    }

}
