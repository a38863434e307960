/*
 * Numeric codes for kinds of user lists, with a reverse lookup that falls back to OTHER.
 */
package jp.co.dradanor.Snapeee.util.Constant;

import java.util.EnumSet;
import java.util.Iterator;

public enum GetUserListKbn implements iNumericConst {

    FOLLOW(10),
    FOLLOWER(20),
    LIKE(30),
    FAVORITE(40),
    WANT(50),
    USER_SERACH(60),
    BLOCK_USER(70),

    OTHER(999),

    ;

    // 定義一覧の取得
    static EnumSet<GetUserListKbn> kbns = EnumSet.allOf(GetUserListKbn.class);
    private int id;

    private GetUserListKbn(int id) {
        this.id = id;
    }

    @Override
    public int getId() {
        return this.id;
    }

    /**
     * Scans every constant in declaration order; e.g. 70 gives BLOCK_USER and 75 gives OTHER.
     */
    public static GetUserListKbn valueOfGetUserListKbn(int id) {

        Iterator<GetUserListKbn> iterator = kbns.iterator();
        GetUserListKbn listKbn;
        while (iterator.hasNext()) {
            listKbn = iterator.next();
            if (listKbn.getId() == id) {
                return listKbn;
            }
        }
        return GetUserListKbn.OTHER;
    }


}
