/*
 * Marks a tool as the filter type and inherits every touch hook unchanged.
 */
package jp.co.dradanor.Snapeee.camera.decoration;

public class DecorationToolFilter extends DecorationTool {

	public DecorationToolFilter(DecorationView view) {
		super(view);
		mDecorateType = DECORATETYPE_FILTER;
		if (mCurrentAtt != null) {
			mCurrentAtt.setIsActive(false);
		}
	}
}
