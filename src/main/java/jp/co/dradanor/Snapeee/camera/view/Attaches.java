/*
 * A Serializable holder for a list of Attach items and mCurrentIndex, the item being edited, which
 * starts at -1.
 */
package jp.co.dradanor.Snapeee.camera.view;

import java.io.Serializable;
import java.util.ArrayList;

import jp.co.dradanor.Snapeee.camera.decoration.Attach.Attach;

public class Attaches implements Serializable {
	private static final long serialVersionUID = 8691296328257200273L;

	public ArrayList<Attach> attaches = new ArrayList<Attach>();
	public int mCurrentIndex = -1;		// 現状操作しているAttach
}
