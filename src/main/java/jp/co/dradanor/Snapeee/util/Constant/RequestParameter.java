package jp.co.dradanor.Snapeee.util.Constant;

/**
 * Each string is the wire name of a request parameter. There is no reverse lookup, so several
 * constants may share one name: SEARCH_WORD and SNS_USER_NAME both send "user_nm".
 */
public enum RequestParameter implements iCharacterConst {
	// 汎用
	USERSEQ("userseq"),									// ユーザーId
	REQUEST_USERSEQ("requestuserseq"),					// リクエスト送信者USERSEQ
	APPID("appid"),										// アプリID
	COUNTRY("country"),									// 国コード
	IDENTIFIRE("identifier"),							// デバイスid
	APP_VERSION("appversion"),							// アプリバージョン
	LANG_CD("langcd"),									// 言語ID
	AUTH_TOKEN("authtoken"),							// トークン
	CURSOR("cursor"),									// カーソル
	LIMIT("limit"),										// マックス件数
	OFFICIAL_KBN("official_kbn"),						// 公式アカウント
	TAGSEQ("tagseq"),									// ハッシュタグキー
	TARGET_USERSEQ("target_userseq"),					// フォロー、Ban等のターゲットユーザー
	HASHTAG("hashtag"),									// ハッシュタグ
	HASHTAGS("hashtags"),								// ハッシュタグ(複数形)
	SNAPSEQ("snapseq"),									// スナップキー
	FEELNG_ID("feeling_id"),							//　リアクションタイプ（likeとか）
	PRIVATE_KBN("private_kbn"),							// 非開示区分
	SCREEN_ID("screen_id"),								// スクリーンID
	REPLY_USERSEQ("reply_userseq"),						// リプライ先ユーザキー
	REPLY_COMMENTSEQ("reply_commentseq"),				// リプライ先コメントキー
	COMMENTSEQ("commentseq"),							// コメントキー
	COMMENT("comment"),									// コメント
	URL("url"),											// URL
	LINK_KBN("link_kbn"),								// リンク区分
	TITLE("title"),										// タイトル
	SEARCH_WORD("user_nm"),								// 検索ワード(ユーザ名)
	USER_ID("user_id"),									// ユーザID 
	PASSWORD("password"),								// パスワード
	NEW_PASSWORD("new_password"),						// 新しいパスワード
	USER_NAME("name"),									// ユーザーネーム
	/**
	 * This sends "is_news_follow", while the matching PreferenceKey stores "is_news_follower".
	 */
	IS_NEWS_FOLLOWER("is_news_follow"),					// 通知表示フォロー
	IS_NEWS_COMMENT("is_news_comment"),					// 通知表示コメント
	IS_NEWS_LIKE("is_news_like"),						// 通知表示Like
	IS_NEWS_WANT("is_news_want"),						// 通知表示Want
	// SNS連携
	SNS_ID("sns_id"),									// SNS連携ID(Twiter等)	
	TOKEN("token"),										// SNSトークン
	TOKEN_SECRET("token_secret"),						// SNSトークンシークレット
	SNS_USER_NAME("user_nm"),							// sns保有のユーザーネーム
	CLIENT_ID("client_id"),								// クライアントID
	CLIENT_SECRET("client_secret"),						// シークレットID
	REDIRECT_URL("redirect_uri"),						// 返りURL
	RESPONSE_TYPE("response_type"),						// レスポンスタイプ
	SCOPE("scope"),										// スコープ
	GRANT_TYPE("grant_type"),							// グランドタイプ
	CODE("code"),										// コード
	OAUTH_TOKEN("oauth_token"),							// oauthトークン
	OAUTH_TOKEN_SECRET("oauth_token_secret"),			// oauthトークンシークレット
	OAUTH_VERIFIER("oauth_verifier"),					// Verifier
	// デバイス
	UIID("uiid"),										// UUID
	DEVICE_TOKEN("device_token"),						// デバイストークン(iPhone用)
	REGISTRATION_ID("registration_id"),					// レジストレーションID(Android要)
	// デコ
	ITEMSEQ("itemseq"),									// アイテムID
	SNS_TWITTER("sns_twitter"),							// SNS twitter
	SNS_MIXI("sns_mixi"),								// SNS mixi
	SNS_FACEBOOK("sns_facebook"),						// SNS facebook
	SNS_LINE("sns_line"),								// SNS line
	/**
	 * SNS_SINA is sent as "sns_weibo".
	 */
	SNS_SINA("sns_weibo"),								// SNS sina  
	SNS_AMEBA("sns_ameba"),								// SNS ameba  
	// SNAP関連
	SNAP_SIZE_KBN("snap_size_kbn"),						// 投稿写真のサイズ 
	/**
	 * The report reason goes out under the generic name "text".
	 */
	SNAP_VIOLATE_REASON("text"),						// 違反報告理由
	/**
	 * The arrange log is sent as "item", which is the same string as PreferenceKey.ITEM but a
	 * separate use.
	 */
	ARRANGE_LOG("item"),								// アレンジログ 
	IS_ALL_COMMENT("is_all_comment"),					// コメントADD_OFF詳細表示 
	/**
	 * The valid values are 0 for jpg and 1 for png.
	 */
	IMAGE_KBN("image_kbn"),								// 画像種別区分(0:jpg/1:png)
	// プロフィール
	URL1("web_url1"),									// 外部リンクURL1
	URL2("web_url2"),									// 外部リンクURL2
	MEMO("memo"),										// ひとこと
	MAIL("email"),										// メールアドレス
	LIVE_IN_COUNTRY("live_in_country"),					// 国コード
	GENDER_KBN("gender_kbn"),							// 性別区分 
	BIRTHDAY("birthday"),								// 誕生日
	// ビジネス 
	BUSINESS_ITEM_GROUP_ID("item_group_id"),			// 取扱アイテム_GroupID
	CAMPAIGN_SEQ("campaignseq");						// キャンペーンSEQ  
	
	private String id;
    RequestParameter(String id){
        this.id = id;
    }
    public String getId(){
        return this.id;
    }
}
