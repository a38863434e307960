/*
 * Lists the relative API path for each snap operation, grouped by feature, and maps a path string
 * back to its constant. valueOfSnapApi compares the argument with each path by exact string
 * equality, in declaration order.
 */
package jp.co.dradanor.Snapeee.util.Constant;

import java.util.EnumSet;

/**
 * SnapAPIのURL部分定義 
 */
public enum SnapApiUrl implements iCharacterConst {
		// Snap関連 
		SNAP_READ("timeline/single"),
		SNAP_CREATE("snap/create_snap"),
		SNAP_SAVE_TO_STRAGE("snap/save_to_strage"),
		SNAP_DELETE("snap/delete"),
		SNAP_UPDATE_TITLE("snap/update_snap_title"),
		// コメント
		COMMENT_READ("snap/comment/read"),
		COMMENT_CREATE("snap/comment/create"),
		COMMENT_DELETE("snap/comment/delete"),
		// いいね 
		LIKE_CREATE("snap/push/create"),
		LIKE_DELETE("snap/push/delete"),
		LIKE_READ("snap/push/read"),
		// ほしい 
		WANT_CREATE("snap/push/want_create"),
		WANT_DELETE("snap/push/want_delete"),
		WAMT_READ("snap/push/want_read"),
		// お気に入り
		FAVORITE_CREATE("snap/favorite/create"),
		FAVORITE_DELETE("snap/favorite/delete"),
		// 違反報告
		VIOLATE_CREATE("snap/violate"),
		// プライベートモード
		PRIVATE_UPDATE("snap/private/change"),
		// ハッシュタグ
		HASHTAG_UPDATE("snap/hashtag/update_hashtag"),
		HASHTAG_DELETE("snap/hashtag/delete_hashtag"),
		// サーチ
		SEARCH_HASHTAG("srch/hashtag"),
		// 投稿チャンネル
		POST_CHANNEL_LIST("snap/category/read_post_channel_list"),
		// Business 
		BIZ_SNAP_CREATE("snap/bz_create"),

		/**
		 * OTHER carries an empty path, so valueOfSnapApi("") also returns OTHER.
		 */
		OTHER("");		// その他 
	
    private String id;
    SnapApiUrl(String id){
        this.id=id;
    }
    public String getId(){
        return this.id;
    }
	
	/**
	 * Populated at class initialisation with every constant.
	 */
	static EnumSet<SnapApiUrl> apis = EnumSet.allOf(SnapApiUrl.class);
    public static SnapApiUrl valueOfSnapApi(String id) {
    	for(SnapApiUrl i :apis){
    		if (i.getId().equals(id)){
    			return i;
    		}
    	}
    	// Any unmatched path ends here as OTHER instead of null, including a variant with a
    	// trailing slash such as "snap/delete/" and a null argument.
    	return OTHER;
	}
	
}
