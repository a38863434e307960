/*
 * Holds the integer limits used by input validation, such as maximum characters, lines and hashtag
 * counts, each read through getValue; unlike the id enums it has no shared interface and no
 * reverse lookup.
 */
package jp.co.dradanor.Snapeee.util.Constant;

public enum Validate {
    
    // 各種バリデーションの上限値
    USER_NAME(25),
    USER_ID(25),
    USER_PROFILE(300),
    PASSWORD(32),
    HASHTAG(30),
    SNAP_TITLE_MAX_LINES(15),
    // タイトル編集時の文字数のバリデーション
    SNAP_TITLE_SIZE(400),
    HASHTAG_MAX_COUNT(15),
    TIMELINE_SNAP_TITLE_INIT_SIZE(300),
    TIMELINE_SNAP_SEPARATE_SIZE(300),
    // コメントのサイズ
    POST_SNAP_COMMENT_SIZE(300),
    // コメントの最大行数
    COMMENT_MAX_LINES(10),

    // プロフィールの最大文字数
    PROFILE_MEMO(400),
    // プロフィールの最大行数
    PROFILE_MAX_LINES(10);

    private int value;

    Validate(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
