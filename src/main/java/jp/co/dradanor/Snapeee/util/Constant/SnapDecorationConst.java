/*
 * Groups int and String constants for the decoration flow: request ids, result ids, a value used
 * on cancel, mode strings and icon cut sizes.
 */
package jp.co.dradanor.Snapeee.util.Constant;

public class SnapDecorationConst {
	/**
	 * All twelve int constants here have distinct values, so comparing against a returned int
	 * picks out exactly one of them.
	 */
	public static final int POST=0,SETTING=1;
	
	//リクエストID
	public static final int CAMERA = 10;
	public static final int GALLERY = 11;
	public static final int DECORATION = 31;

	//戻り値id
	public static final int FULL = 21;
	public static final int OFFICIALCOVER = 22;
	public static final int SQUARE_ONLY = 20;
	
	//キャンセルした時の値
	public static final int TRIMMING_ONLY = 30;
	
	//モードメッセージ
	public static final String START_MODE = "start";
	public static final String ARRANGE_MODE = "arrange";
	public static final String TRIMMING_MODE = "trimming";
	public static final String POST_MODE = "post"; 	
	
	public static final String RETURN_SIZE = "returnSize"; 	
	
	//切り取るアイコンサイズ
	public static final int ICON_SIZE = 40;
	public static final int FULL_SIZE = 42;
	public static final int THUMBNAIL_SIZE = 41;
}
