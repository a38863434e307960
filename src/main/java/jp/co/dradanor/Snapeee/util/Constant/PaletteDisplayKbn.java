/*
 * Maps palette display settings to the integer codes 1 to 3, with 999 as a catch-all.
 */
package jp.co.dradanor.Snapeee.util.Constant;

import java.util.EnumSet;

/**
 * Snapパレットの表示区分 
 */
public enum PaletteDisplayKbn implements iNumericConst {
	DISPLAY(1),					// 表示させる 
	HIDE(2),					// タブ非表示
	RE_DOWNLOAD(3),				// 再ダウンロード 
	OTHER(999);					// 上記デフォルト
	
    private int kbn;
    PaletteDisplayKbn(int kbn){
        this.kbn=kbn;
    }
    public int getId(){
        return this.kbn;
    }
	
    static EnumSet<PaletteDisplayKbn> kbns = EnumSet.allOf(PaletteDisplayKbn.class);
    public static PaletteDisplayKbn valueOfKbn(int key) {
    	for(PaletteDisplayKbn i :kbns){
    		if (i.getId() == key){
    			return i;
    		}
    	}
    	// Any unmatched code, including 0 or a negative, resolves to OTHER, the same constant that
    	// valueOfKbn(999) returns.
    	return OTHER;
	}
}
