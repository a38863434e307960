/*
 * Identifies app screens by integer id and gives each one a display name. Top-level screens take
 * multiples of ten, and screens reached from them add 5, 6, 1 or 2 to the parent id, so 105 and
 * 106 follow TREND at 100. valueOfId converts a raw id to its constant, and getScreenName switches
 * on that constant to produce a label.
 */
package jp.co.dradanor.Snapeee.util.Constant;

import java.util.EnumSet;

/**
 *スクリーンID
 */
public enum ScreenId implements iNumericConst {
	TOP(10),						// TOPタイムライン
	TOP_SINGLE(15),					// TOPタイムライン → シングルページ
	CATEGORY(20),					// おすすめ
	TIMELINE(30),					// メインタイムライン
	PROFILE(40),					// プロフィール(マイページ含む)
	FOLLOW(50),					// フォロー一覧
	FOLLOWER(60),					// フォロワー一覧
	LIKE(70),						// LIKE一覧
	WANT(80),						// WANT一覧
	SNAP_DETAIL(90),				// 写真詳細
	TREND(100),						// トレンドタイムライン
	TREND_DETAIL(105),				// トレンドタイムライン → 写真詳細
	TREND_SINGLE(106),				// トレンドタイムライン → シングルページ 
	USER_RANKING(110),				// ランキング(ユーザー)
	USER_RANKING_DETAIL(115),		// ランキング(ユーザー) → 写真詳細
	USER_RANKING_SINGLE(116),		// ランキング(ユーザー) → シングルページ 
	SNAP_RANKING(120),				// ランキング(写真)
	SNAP_RANKING_DETAIL(125),		// ランキング(写真) → 写真詳細 
	SNAP_RANKING_SINGLE(126),		// ランキング(写真) → シングルページ 
	WANT_RANING(130),				// 欲しいランキング
	WANT_RANING_DETAIL(135),		// 欲しいランキング → 写真詳細 
	WANT_RANING_SINGLE(136),		// 欲しいランキング → シングルページ 
	NEWS(140),						// お知らせ一覧
	DECO(150),						// Deco
	DECO_CATEGORY(151),				// Deco カテゴリ
	DECO_DETAIL(152),				// Deco  アイテム詳細
	HASHTAG(160),					// ハッシュタグ
	HASHTAG_DETAIL(165),			// ハッシュタグ → 写真詳細 
	USER_SEARCH(170),				// ユーザー　サーチ 	
	HASHTAG_SEARCH(180),			// ハッシュタグ　サーチ 
	SNAP_TRIMMING(190),				// 写真トリミング  
	SNAP_ARRANGE(200),				// 写真アレンジ   
	SNAP_POST(210),					// 投稿  
	BLOCK_USER(220),				// BlockユーザList  
    OTHER(999);
    private int id;	
    ScreenId(int id){
        this.id=id;
    }
    public int getId(){
        return this.id;
    }
	
    /**
     * Holds every constant in declaration order for the linear scan in valueOfId.
     */
    static EnumSet<ScreenId> ids = EnumSet.allOf(ScreenId.class);
    /**
     * Returns the first constant whose id equals the argument; all ids are distinct, so at most
     * one can match.
     */
    public static ScreenId valueOfId(int id) {
    	for(ScreenId i :ids){
    		if (i.getId() == id){
    			return i;
    		}
    	}
    	// Unlisted ids, such as 12, map to OTHER, whose screen name is an empty string.
    	return OTHER;
	}
	
	/**
	 * スクリーンIDをもとにスクリーン名を取得するメソッドです。
	 * 
	 * @return スクリーン名
	 */
	public String getScreenName() {
		
		// Declared final without an initialiser, so every case must end in break; a fall-through
		// would assign it twice and the class would not compile.
		final String screenName;
		
        // Switching on this rather than on the id means valueOfId(105).getScreenName() returns the
        // TREND_DETAIL label.
        switch (this) {
        case TOP: 			    screenName = "New";break;
        case TOP_SINGLE: 		screenName = "New → シングルページ";break;
        case CATEGORY: 		    screenName = "おすすめ";break;
        case TIMELINE: 		    screenName = "メインタイムライン";break;
        case PROFILE: 		    screenName = "プロフィール(マイページ含む)";break;
        case FOLLOW: 			screenName = "フォロー一覧";break;
        case FOLLOWER: 		    screenName = "フォロワー一覧";break;
        case LIKE: 			    screenName = "LIKE一覧";break;
        case WANT: 			    screenName = "WANT一覧";break;
        case SNAP_DETAIL: 	    screenName = "写真詳細";break;
        case TREND: 			screenName = "トレンドタイムライン";break;
        case TREND_DETAIL: 	    screenName = "トレンドタイムライン → 写真詳細";break;
        case TREND_SINGLE: 	    screenName = "トレンドタイムライン → シングルページ";break;
        case USER_RANKING: 	    screenName = "ユーザーランキング";break;
        case USER_RANKING_DETAIL: 	screenName = "ユーザーランキング → 写真詳細";break;
        case USER_RANKING_SINGLE: 	screenName = "ユーザーランキング → シングルページ";break;
        case SNAP_RANKING: 	    screenName = "写真ランキング";break;
        case SNAP_RANKING_DETAIL: 	screenName = "写真ランキング → 写真詳細";break;
        case SNAP_RANKING_SINGLE: 	screenName = "写真ランキング → シングルページ";break;
        case WANT_RANING: 		screenName = "欲しいランキング";break;
        case WANT_RANING_DETAIL: 	screenName = "欲しいランキング → 写真詳細";break;
        case WANT_RANING_SINGLE: 	screenName = "欲しいランキング → シングルページ";break;
        case NEWS: 			    screenName = "お知らせ";break;
        case DECO: 			    screenName = "Deco";break;
        case DECO_CATEGORY: 	screenName = "Decoカテゴリー";break;
        case DECO_DETAIL: 	    screenName = "Decoアイテム詳細";break;
        case HASHTAG: 	    	screenName = "ハッシュタグタイムライン";break;
        case HASHTAG_DETAIL: 	screenName = "ハッシュタグタイムライン → 写真詳細";break;
            
        case SNAP_TRIMMING: 	    screenName = "写真トリミング";break;
        case SNAP_ARRANGE: 		    screenName = "写真アレンジ";break;
        case SNAP_POST: 			screenName = "投稿前";break;
        // USER_SEARCH, HASHTAG_SEARCH, BLOCK_USER and OTHER have no case and reach default, so
        // they get an empty name. A constant added later without a case also gets an empty name.
        default:
            screenName = "";
        }
        return screenName;	
	}	
}
