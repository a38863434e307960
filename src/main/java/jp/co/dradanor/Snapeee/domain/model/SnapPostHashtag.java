/*
 * Realm-persisted record of one hashtag used when posting a snap, keyed by the hashtag text so
 * Realm stores each hashtag at most once, with prcdate holding its registration time.
 */
package jp.co.dradanor.Snapeee.domain.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * スナップ投稿 ハッシュタグ履歴保存Model
 */
public class SnapPostHashtag extends RealmObject {

    /**
     * ハッシュタグ
     */
    @PrimaryKey
    private String hashtag;

    /**
     * 登録日
     */
    private long prcdate;

    public String getHashtag() {
        return hashtag;
    }

    public void setHashtag(String hashtag) {
        this.hashtag = hashtag;
    }

    public long getPrcdate() {
        return prcdate;
    }

    public void setPrcdate(long prcdate) {
        this.prcdate = prcdate;
    }
}
