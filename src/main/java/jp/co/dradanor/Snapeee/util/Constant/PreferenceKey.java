/*
 * Names the string keys under which app settings are stored, and turns a stored key string back
 * into its constant. Each constant holds one key string, which getId returns. valueOfPreferenceKey
 * compares the given string with each key in declaration order and returns the first exact match.
 */
package jp.co.dradanor.Snapeee.util.Constant;

import java.util.EnumSet;

public enum PreferenceKey implements iCharacterConst {
	GCM_REGISTRATION_ID("gcm_registration_id"),			// プッシュ通知のkey のレジストレーションID
	PRE_NOTIFICATION_SNAPEEE("pre_notificationSnapeee"),// SNAPEEEのNotificationの表示制御
	LAST_DETE("last_date"),								// 最終更新日時 (マイプロフィールのLike,Want,Comment)
	VERSION_NUM("version_number"),						// DBのバージョンNo
	NEWS_LAST_CURSOR("news_last_cursor"),				// お知らせのカーソル
	ITEM("item"),										// 利用していない(iOSの場合はLiveIn の国の表示順なので必要だが、Androidは使わない)
	PRE_PALETTE_LASTSHOWID("pre_palette_lastShowId"),	// 前回最後に取得したPaletteのid 
	PREFER_ADDICT("is_display_addict"),						// Palette設定表示/非表示 Addict 
	PREFER_GIRLYGIRL("is_display_girlygirl"),					// Palette設定表示/非表示 GirlyGirl
	PREFER_FASHIONISTA("is_display_fashionista"),				// Palette設定表示/非表示 FashionSta
	PREFER_JOYFUL("is_display_joyful"),						// Palette設定表示/非表示 joyful
	PRE_SNAPPOST_LASTTIME("pre_cameraActivity_snapPostLastTime"),	// Snap投稿ボタン制限用  
	PRE_ARRANGE_LOG("pre_arrangeLog"),						// Arrange画面で最後に編集したログ 
	ACCESS_POINT_KBN("access_point_kbn"),						// 流入経路管理用  
	INITIALIZE_SERVICE_LAST_DATE("InitializeService_lastDete"),	// データ初期化の最終データ
	IS_LOGIN("is_login"),									// ログインチェック
	IS_NEWS_FOLLOWER("is_news_follower"),					// News表示/非表示 Follower 
	IS_NEWS_COMMENT("is_news_comment"),						// News表示/非表示 Comment 
	IS_NEWS_LIKE("is_news_like"),							// News表示/非表示 Like 
	IS_NEWS_WANT("is_news_want"),							// News表示/非表示 Want 
	V5_INFOMATION("v5_infomation"),								// V5アップデート(対象はv5.xxxから上げてきた場合)
	IS_REQUEST_REVIEW("is_request_review"),					// レビューのリクエストの有(true)無(false) フラグ 
	REVIEW_DISPLAY_TIME("review_display_time"),				// レビュー表示 時間 
	READ_NEWS_COUNT_LAST_TIME("read_news_count_last_time"),	// お知らせを見た回数(無限ループによるお知らせオーバーフロー対応) 
	OTHER("other");											// その他 
    private String key;
    PreferenceKey(String key){
        this.key=key;
    }
    public String getId(){
        return this.key;
    }
	
    /**
     * Built once at class initialisation from every constant; EnumSet iterates in declaration
     * order, which fixes the search order below.
     */
    static EnumSet<PreferenceKey> keys = EnumSet.allOf(PreferenceKey.class);
    public static PreferenceKey valueOfPreferenceKey(String key) {
    	for(PreferenceKey i :keys){
    		// The comparison is case-sensitive through String.equals, so "IS_LOGIN" does not match
    		// "is_login". A null argument matches nothing and falls through to OTHER.
    		if (i.getId().equals(key)){
    			return i;
    		}
    	}
    	// Unknown strings and the literal "other" both resolve to OTHER.
    	return OTHER;
	}
}
