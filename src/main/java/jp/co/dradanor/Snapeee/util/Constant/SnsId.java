/*
 * Identifies the social networks by numeric id and maps a received id back to its constant.
 */
package jp.co.dradanor.Snapeee.util.Constant;

import java.util.EnumSet;
import java.util.Iterator;

public enum SnsId implements iNumericConst {

    // SNS ID
    SNAPEEE(0),
    TWITTER(10),
    MIXI(20),
    FACEBOOK(30),
    GREE(50),
    AMEBA(80),
    RENREN(90),
    SINA(100),
    QZONE(110),
    LINE(160),
    INSTAGRAM(170);


    static EnumSet<SnsId> ids = EnumSet.allOf(SnsId.class);
    private int snsId;

    SnsId(int snsId){
        this.snsId = snsId;
    }

    public int getId(){
        return snsId;
    }

    public static SnsId valueOfId(int id) {
        Iterator i = ids.iterator();
        while (i.hasNext()) {
            SnsId x = (SnsId) i.next();
            if (x.getId() == id) {
                return x;
            }
        }
        // An id matching no constant falls back to SNAPEEE, so 0 and an unknown value such as 40
        // give the same result.
        return SNAPEEE;
    }
};
