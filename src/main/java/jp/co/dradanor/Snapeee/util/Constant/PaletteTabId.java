/*
 * Numbers the palette tabs 0 to 4, with 999 as a catch-all; valueOfId scans every constant for a
 * matching id.
 */
package jp.co.dradanor.Snapeee.util.Constant;

import java.util.EnumSet;

public enum PaletteTabId implements iNumericConst {
	HISTORY(0),		// Snap履歴
	STAMP(1),		// Deco
	BRUSH(2),		// ブラシ
	FRAME(3),		// Frame
	WORD(4),		// ワード
	OTHER(999);		// その他 
    private int id;
    PaletteTabId(int id){
        this.id=id;
    }
    public int getId(){
        return this.id;
    }

    static EnumSet<PaletteTabId> ids = EnumSet.allOf(PaletteTabId.class);
    public static PaletteTabId valueOfId(int id) {
    	for(PaletteTabId i :ids){
    		if (i.getId() == id){
    			return i;
    		}
    	}
    	// Unknown ids, such as 5, come back as OTHER rather than null.
    	return OTHER;
	}
}
