/*
 * Codes snap visibility as ids 0 to 4; valueOfId scans every constant and returns the matching
 * one.
 */
package jp.co.dradanor.Snapeee.util.Constant;

import java.util.EnumSet;

public enum SnapPrivateKbn implements iNumericConst {
	ALL(0),					// 全人公開
	FOLLOWER_ONLY(1),		// フォロワー限定
	FOLLOW_FOLLOWER(2),		// フォロー、フォロワーのみ
	PRIVATE(3),				// プライベート
	SAVE_STORAGE(4),		// デバイス保存 
	;
    private int id;
    SnapPrivateKbn(int id){
        this.id=id;
    }
    public int getId(){
        return this.id;
    }
	
	static EnumSet<SnapPrivateKbn> ids = EnumSet.allOf(SnapPrivateKbn.class);
    public static SnapPrivateKbn valueOfId(int id) {
    	for(SnapPrivateKbn i :ids){
    		if (i.getId() == id){
    			return i;
    		}
    	}
    	// Unmatched ids, such as 5 or -1, resolve to PRIVATE rather than ALL.
    	return PRIVATE;
	}
}
