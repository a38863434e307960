/*
 * Maps the numeric error codes used by the server and the client to named constants and back. Each
 * constant holds one int returned by getId. valueOfId turns a received code into a constant by
 * scanning every constant in declaration order, and falls back to OTHER when nothing matches.
 */
package jp.co.dradanor.Snapeee.util.Constant;

import java.util.EnumSet;
import java.util.Iterator;

public enum SnpErrorCode implements iNumericConst {
    FAIL(0),

    // 認証のエラー
    AUTH_INVALID_USER(110),		// アカウントがないとき
    AUTH_PASSWORD(120),		// パスワードが間違っている時
    AUTH_AUTHKEY(140),
    // アプリのバージョンが最新ではないとき
    AUTH_APP_VERSION(150),
    // 重複アカウントがある場合
    AUTH_DUPLICATE_USER(160),
    // 無効なアカウントである場合
    AUTH_INVALID_ACCOUNT(170),
    // Emailアドレスフォーマットのvalidateに引っかかった場合
    INVALID_EMAIL(180),
    // サーバ側のSnsSetting取得でエラーの時
    SNS_SETTING(210),
    // SNSのトークン保存処理でのエラー
    SNS_TOKEN(220),
    // SNSサーバから応答がない時
    SNS_SERVER_NO_RESPONCE(230),
    // お気に入りユーザの上限を超えた場合
    PROFILE_FAVORITE_OVER(260),
    // ブロックされているユーザの場合
    USER_BLOCK(270),
    // FunPageのSNSアクセストークンのエラー
    SNS_FUN_PAGE_TOKEN(280),

    // タグの登録で同じ名前が存在する時
    DUPLICATE_TAG(310),
    // ハッシュタグの登録で同じ名前が存在する時
    DUPLICATE_HASHTAG(320),


    // 無効なSnapの場合
    INVALID_SNAP(330),
    // 残高が足りない場合
    POINT_SHORTAGE(810),

    // 購入処理に失敗した場合
    INVALID_PURCHASE(820),

    // Validation系
    // 必須入力値が存在しない
    REQUIRED_PARAMETER(902),
    // 指定したFileサイズをオーバーした場合
    FILE_SIZE(903),
    // Fileが存在しない or Fileアップロードできなかった場合
    FILE_UPLOAD(904),
    // 許可されていない拡張子の場合
    INVALID_EXTENSION(905),


    // 存在しないAPIである場合
    INVALID_API(920),

    // メンテナンス中
    SERVICE_STOP(940),

    // サーバーエラー
    SERVER_ERROR(999),


    // 9000系 クライアント側で判定するエラー
    // 検索にヒットしなかった際のエラーハンドリング
    NO_DATA(9000),
    /**
     * DATABASE and JSON_SERIALIZE both carry 9150, and DATABASE is declared first, so
     * valueOfId(9150) always yields DATABASE.
     */
    DATABASE(9150),
    NETWORK(9100),
    // Jsonシリアライズでエラーが出た際
    JSON_SERIALIZE(9150),
    // クライアント側の必須パラメータ
    CLIENT_REQUIRED_PARAM(9200),
    SNS_REQUEST_TOKEN(9300),
    SNS_ACCESS_TOKEN(9310),

    // 9900系 クライアントのエラーハンドリング


    // 端末の内部データエラー
    LOCAL_IMAGE_READ(9910),
    LOCAL_IMAGE_WRITE(9915),
    BITMAP_BYTE_DECODE(9920),

    CHARACTER_SIZE_TOO_LONG(9931),
    MAX_LINES(9932),
    NO_PICTGRAM(9933),
    // ハッシュタグの上限数を超えた場合
    HASHTAG_MAX_COUNT(9934),
    // URLのバリデーションに引っ掛かった場合
    INVALID_URL(9935),
    // 英数字のみのバリデーションに引っ掛かった場合
    ALPAH_NUMERIC(9936),

    // 想定外のエラー
    INTERNAL(9999),
    /**
     * OTHER carries 999, the same code as the earlier SERVER_ERROR, so passing OTHER.getId() back
     * into valueOfId gives SERVER_ERROR, not OTHER.
     */
    OTHER(999);

    /**
     * EnumSet iterates in declaration order, so this set decides which constant valueOfId picks
     * when two constants share a code.
     */
    static EnumSet<SnpErrorCode> ids = EnumSet.allOf(SnpErrorCode.class);

    private int errorCode;

    SnpErrorCode(int errorCode){
        this.errorCode = errorCode;
    }

    public int getId(){
        return errorCode;
    }

    /**
     * Linear scan that returns the first constant whose code equals id; for example 120 gives
     * AUTH_PASSWORD, while an unknown code such as 500 gives OTHER.
     */
    public static SnpErrorCode valueOfId(int id) {
        Iterator i = ids.iterator();
        while (i.hasNext()) {
            SnpErrorCode x = (SnpErrorCode) i.next();
            if (x.getId() == id) {
                return x;
            }
        }
        return OTHER;
    }
};
