/*
 * Holds one entry of a follow list read from JSON: the user's id, name, image, official kind and
 * follow state, plus a timestamp. Two derived getters turn the raw values into display-ready
 * forms: an elapsed-time string through Tool.getElapsedsec, and an OfficialKbn.
 */
package jp.co.dradanor.Snapeee.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;
import jp.co.dradanor.Snapeee.util.Tool;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserFollow {

	private long userseq;
	private String user_id;
	private String user_image_url;
	private String user_nm;
	private int user_official_kbn;
	private boolean is_follow;
	/**
	 * Raw timestamp as a long. It is the only input to getElapsed_sec.
	 */
	private long prcdate;
    @JsonIgnoreProperties
    private boolean is_history;
    private boolean is_block;

	public long getUserseq() {
		return userseq;
	}

	public void setUserseq(long userseq) {
		this.userseq = userseq;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getUser_image_url() {
		return user_image_url;
	}

	public void setUser_image_url(String user_image_url) {
		this.user_image_url = user_image_url;
	}

	public String getUser_nm() {
		return user_nm;
	}

	public void setUser_nm(String user_nm) {
		this.user_nm = user_nm;
	}

	public int getUser_official_kbn() {
		return user_official_kbn;
	}

	public void setUser_official_kbn(int user_official_kbn) {
		this.user_official_kbn = user_official_kbn;
	}

	public boolean is_follow() {
		return is_follow;
	}

	public void setIs_follow(boolean is_follow) {
		this.is_follow = is_follow;
	}

	public long getPrcdate() {
		return prcdate;
	}

	public void setPrcdate(long prcdate) {
		this.prcdate = prcdate;
	}
	
	/**
	 * Recomputes the text on every call from prcdate, so the result follows the current time
	 * rather than being stored.
	 */
	public String getElapsed_sec(){
		return Tool.getElapsedsec(prcdate);
	}

	/**
	 * Maps the raw int on each call. The default 0 is passed to valueOfId as is.
	 */
	public OfficialKbn getOfficialKbn() {
		return OfficialKbn.valueOfId(getUser_official_kbn());
	}
	
	public boolean is_history() {
        return is_history;
    }
    
    public void setIs_history(boolean is_history) {
        this.is_history = is_history;
    }

    public boolean is_block() {
        return is_block;
    }

    public void setIs_block(boolean is_block) {
        this.is_block = is_block;
    }
}
