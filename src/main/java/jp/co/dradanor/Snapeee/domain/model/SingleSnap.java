/*
 * Pairs one snap's detail with a list of recommended snaps, both bound by Jackson from JSON with
 * unknown keys ignored; either stays null when its key is absent from the input.
 */
package jp.co.dradanor.Snapeee.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * 個別スナップ表示Model
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class SingleSnap {

    /**
     * スナップ詳細
     */
    private Snap snapDetail;

    /**
     * おすすめリスト
     */
    private List<Snap> recommend;

    public List<Snap> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<Snap> recommend) {
        this.recommend = recommend;
    }

    public Snap getSnapDetail() {
        return snapDetail;
    }

    public void setSnapDetail(Snap snapDetail) {
        this.snapDetail = snapDetail;
    }
}
