/*
 * Makes an android Matrix serializable by saving its nine values by hand, since Matrix itself is
 * not Serializable and default serialization does not cover its state. writeObject reads the
 * values with getValues and writes them in order. readObject reads nine floats back in that same
 * order and applies them with setValues.
 */
package jp.co.dradanor.Snapeee.domain.model.deco;

import android.graphics.Matrix;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class MatrixSerializable extends Matrix implements Serializable {

    private static final long serialVersionUID = -6826693110783590439L;

    private void writeObject(ObjectOutputStream os) throws IOException {
        os.defaultWriteObject();
        float[] matrixValue = new float[9];
        this.getValues(matrixValue);
        for (float value : matrixValue) {
            os.writeFloat(value); // matrix9個の値を保存
        }
    }

    @SuppressWarnings("Duplicates")
    private void readObject(ObjectInputStream is) throws IOException,
            ClassNotFoundException {
        is.defaultReadObject();
        float[] matrixValue = new float[9];
        for (int i = 0; i < matrixValue.length; i++) {
            matrixValue[i] = is.readFloat();
        }
        this.setValues(matrixValue);
    }

}
