/*
 * Names the thumbnail display modes, each with a fixed int exposed through getId; there is no
 * lookup from an int back to a constant.
 */
package jp.co.dradanor.Snapeee.util.Constant;

public enum ThumbnailDisplayKbn implements iNumericConst {

    NORMAL(0),
    CALENDAR(1),
    CALENDAR_FAVORITE(2),
    FAVORITE(3),
    RANKING_WANT(4),
    RANKING(5),
    RANKING_LIKE(6),
    LIKE(7),
    TIMELINE(999);

    private int id;

    ThumbnailDisplayKbn(int id){
        this.id = id;
    }

    public int getId(){
        return id;
    }
};
