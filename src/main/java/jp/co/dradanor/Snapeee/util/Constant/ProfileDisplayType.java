/*
 * Gives each profile view an id in steps of ten, covering self and others across general, official
 * and business accounts. There is no reverse lookup.
 */
package jp.co.dradanor.Snapeee.util.Constant;

public enum ProfileDisplayType implements iNumericConst {
	GENERAL_MYSELF(10),		// 一般(自分)
	GENERAL_OTHERS(20),		// 一般(他人)
	OFFICIAL_MYSELF(30),	// 公式アカウント(自分)
	OFFICIAL_OTHERS(40),	// 公式アカウント(他人)
	BUSINESS_MYSELF(50),	// ビジネス(自分)
	BUSINESS_OTHERS(60)		// ビジネス(他人)
	;
	
    private int id;
    ProfileDisplayType(int id){
        this.id = id;
    }
    public int getId(){
        return this.id;
    }
}
