/*
 * Encodes ranking movement as ids 0 to 3 plus 999. valueOfId scans every constant and returns
 * OTHER for any unmatched id, so valueOfId(4) gives OTHER.
 */
package jp.co.dradanor.Snapeee.util.Constant;

import java.util.EnumSet;

/**
 *ランキングステータス
 */
public enum RankingStatus implements iNumericConst {
	STAY(0),
	UP(1),
	DOWN(2),
	NEW(3),
	OTHER(999);
    private int id;
    RankingStatus(int id){
        this.id=id;
    }
    public int getId(){
        return this.id;
    }
	
	static EnumSet<RankingStatus> ids = EnumSet.allOf(RankingStatus.class);
    public static RankingStatus valueOfId(int id) {
    	for(RankingStatus i :ids){
    		if (i.getId() == id){
    			return i;
    		}
    	}
    	return OTHER;
	}
}
