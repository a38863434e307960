/*
 * Serializable comment record that Jackson fills from JSON, skipping unknown properties. Alongside
 * the author's id, name, image, account-type flags and official-kind code, it can hold a reply
 * target, an attached snap with its URLs and size code, a processing time and a local deletion
 * flag. Two getters derive values on each read: getElapsed_sec passes prcdate to
 * Tool.getElapsedsec, and getOfficialKbn maps the stored int code to an OfficialKbn.
 */
package jp.co.dradanor.Snapeee.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;
import jp.co.dradanor.Snapeee.util.Tool;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Comment implements Serializable {
    /**
     * Fixed value, so serialized instances stay readable as long as the class changes only in
     * compatible ways.
     */
    private static final long serialVersionUID = -7543053663837546949L;
    private boolean is_business_user;
    private boolean is_business_test;
    private boolean is_wakaba_user;
    /**
     * Raw code for the author's official kind; getOfficialKbn turns it into the enum.
     */
    private int user_official_kbn;
    private long userseq;
    private String user_nm;
    private String user_image_url;
    private long commentseq;
    private long reply_commentseq;
    private String reply_user_nm;
    /**
     * Typed String while userseq is a long, so the two must be converted before comparing.
     */
    private String reply_userseq;
    private String comment;
    private String comment_snap_url;
    private long snapseq;
    private String comment_snap_thum_url;
    private int size_kbn;
    /**
     * Sole input to getElapsed_sec; no elapsed text is stored.
     */
    private long prcdate;
    /**
     * Changed only through setIsDelete; no other member reads or sets it.
     */
    private boolean isDelete;

    public long getCommentseq() {
        return commentseq;
    }

    public void setCommentseq(long commentseq) {
        this.commentseq = commentseq;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getElapsed_sec() {
        // Recomputed through Tool on every call; the result is not cached.
        return Tool.getElapsedsec(prcdate);
    }

    public long getReply_commentseq() {
        return reply_commentseq;
    }

    public void setReply_commentseq(long reply_commentseq) {
        this.reply_commentseq = reply_commentseq;
    }

    public String getReply_user_nm() {
        return reply_user_nm;
    }

    public void setReply_user_nm(String reply_user_nm) {
        this.reply_user_nm = reply_user_nm;
    }

    public String getReply_userseq() {
        return reply_userseq;
    }

    public void setReply_userseq(String reply_userseq) {
        this.reply_userseq = reply_userseq;
    }

    public String getComment_snap_url() {
        return comment_snap_url;
    }

    public void setComment_snap_url(String comment_snap_url) {
        this.comment_snap_url = comment_snap_url;
    }

    public long getSnapseq() {
        return snapseq;
    }

    public void setSnapseq(long snapseq) {
        this.snapseq = snapseq;
    }

    public String getComment_snap_thum_url() {
        return comment_snap_thum_url;
    }

    public void setComment_snap_thum_url(String comment_snap_thum_url) {
        this.comment_snap_thum_url = comment_snap_thum_url;
    }

    public boolean is_business_test() {
        return is_business_test;
    }

    public void setIs_business_test(boolean is_business_test) {
        this.is_business_test = is_business_test;
    }

    public boolean is_business_user() {
        return is_business_user;
    }

    public void setIs_business_user(boolean is_business_user) {
        this.is_business_user = is_business_user;
    }

    public boolean is_wakaba_user() {
        return is_wakaba_user;
    }

    public void setIs_wakaba_user(boolean is_wakaba_user) {
        this.is_wakaba_user = is_wakaba_user;
    }

    public int getUser_official_kbn() {
        return user_official_kbn;
    }

    public void setUser_official_kbn(int user_official_kbn) {
        this.user_official_kbn = user_official_kbn;
    }

    public long getUserseq() {
        return userseq;
    }

    public void setUserseq(long userseq) {
        this.userseq = userseq;
    }

    public String getUser_nm() {
        return user_nm;
    }

    public void setUser_nm(String user_nm) {
        this.user_nm = user_nm;
    }

    public String getUser_image_url() {
        return user_image_url;
    }

    public void setUser_image_url(String user_image_url) {
        this.user_image_url = user_image_url;
    }

    public int getSize_kbn() {
        return size_kbn;
    }

    public void setSize_kbn(int size_kbn) {
        this.size_kbn = size_kbn;
    }

    public long getPrcdate() {
        return prcdate;
    }

    public void setPrcdate(long prcdate) {
        this.prcdate = prcdate;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public OfficialKbn getOfficialKbn() {
        // Converts on every call; for example a user_official_kbn of 0, the default when the JSON
        // omits it, is passed as valueOfId(0).
        return OfficialKbn.valueOfId(getUser_official_kbn());
    }
}
