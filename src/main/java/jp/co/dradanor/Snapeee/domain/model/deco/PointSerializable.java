/*
 * Makes an android Point serializable by writing x then y as ints after the default fields and
 * reading them back in that order. It has only the implicit no-argument constructor, so new
 * instances start at 0,0.
 */
package jp.co.dradanor.Snapeee.domain.model.deco;

import android.graphics.Point;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PointSerializable extends Point implements Serializable {

    private static final long serialVersionUID = -8110114420651089580L;

    private void writeObject(ObjectOutputStream os) throws IOException {
        os.defaultWriteObject();
        os.writeInt(x);
        os.writeInt(y);
    }

    private void readObject(ObjectInputStream is) throws IOException,
            ClassNotFoundException {
        is.defaultReadObject();
        x = is.readInt();
        y = is.readInt();
    }

}
