/*
 * Pairs each official-account category with an integer id. valueOfId scans every constant for a
 * matching id and returns GENERAL for any unknown id, so valueOfId(7) yields GENERAL.
 */
package jp.co.dradanor.Snapeee.util.Constant;

import java.util.EnumSet;

/**
 *公式アカウント区分
 */
public enum OfficialKbn implements iNumericConst {
	GENERAL(0),			// 一般ユーザ
	COMPANY(1),			// 企業ユーザ
	TALENT(2),			// タレント
	POPULAR(3),			// 有名人
	ARTIST(4),			// アーティスト
	;
    private int id;
    OfficialKbn(int id){
        this.id = id;
    }
    public int getId(){
        return this.id;
    }

    static EnumSet<OfficialKbn> ids = EnumSet.allOf(OfficialKbn.class);
    public static OfficialKbn valueOfId(int id) {
    	for(OfficialKbn i :ids){
    		if (i.getId() == id){
    			return i;
    		}
    	}
    	return GENERAL;
	}
}
