/*
 * Codes snap post types as ids 1 to 3. valueOfId scans every constant and returns POST for any
 * unmatched id, so 0 or 4 read as a normal post.
 */
package jp.co.dradanor.Snapeee.util.Constant;

import java.util.EnumSet;

public enum SnapPostTypeKbn implements iNumericConst {
	POST(1),					// 投稿 
	SAVE(2),					// 保存のみ
	BUSINESS_UPLOAD(3),					// アップロード(Business) 
	;
    private int id;
    SnapPostTypeKbn(int id){
        this.id=id;
    }
    public int getId(){
        return this.id;
    }
	
	static EnumSet<SnapPostTypeKbn> ids = EnumSet.allOf(SnapPostTypeKbn.class);
    public static SnapPostTypeKbn valueOfId(int id) {
    	for(SnapPostTypeKbn i :ids){
    		if (i.getId() == id){
    			return i;
    		}
    	}
    	return POST;
	}
}
