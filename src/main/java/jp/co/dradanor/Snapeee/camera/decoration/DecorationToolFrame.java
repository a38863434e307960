/*
 * Marks a tool as the frame type, which isFrame reports, with no-op touch hooks.
 */
package jp.co.dradanor.Snapeee.camera.decoration;

public class DecorationToolFrame extends DecorationTool {

	public DecorationToolFrame(DecorationView view) {
		super(view);
		mDecorateType = DECORATETYPE_FRAME;
		if (mCurrentAtt != null) {
			mCurrentAtt.setIsActive(false);
		}
	}
}
