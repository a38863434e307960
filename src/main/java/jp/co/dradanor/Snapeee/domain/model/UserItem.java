/*
 * Defines a downloadable item stored both from JSON and as a Realm object. itemseq is the primary
 * key, and the other fields hold the name, pricing, download URL and state flags. The no-argument
 * constructor gives every string an empty value and every number and flag zero or false, so a
 * fresh item has no null strings.
 */
package jp.co.dradanor.Snapeee.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserItem extends RealmObject {

    /**
     * Primary key. Two stored items cannot share an itemseq, and an item whose itemseq is never
     * set keeps 0. Items that all keep the default therefore claim the same key.
     */
    @PrimaryKey
	private long itemseq;
	private String name;
	private String comment;
	private String icon_url;
	private String download_url;
	private int price;
	private int point;
	private String brand_nm;
	private String price_display;
	private String campaign_id;
	private boolean is_premium;
	private boolean is_downloaded;
	private boolean is_delete;
	private boolean is_distribute;

	/**
	 * Realm needs this public no-argument constructor to build instances. Jackson uses it as well
	 * and then overwrites only the keys present in the JSON.
	 */
	public UserItem() {
		itemseq = 0;
		name = "";
		comment = "";
		icon_url = "";
		download_url = "";
		price = 0;
		point = 0;
		brand_nm = "";
		price_display = "";
		campaign_id = "";
		// The four flags start false and change only through their setters or JSON. Their getters
		// are named after the fields, with the is_ prefix kept.
		is_premium = false;
		is_downloaded = false;
		is_delete = false;
		is_distribute = false;
	}

	public long getItemseq() {
		return itemseq;
	}

	public void setItemseq(long itemseq) {
		this.itemseq = itemseq;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getIcon_url() {
		return icon_url;
	}

	public void setIcon_url(String icon_url) {
		this.icon_url = icon_url;
	}

	public String getDownload_url() {
		return download_url;
	}

	public void setDownload_url(String download_url) {
		this.download_url = download_url;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getPoint() {
		return point;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public String getBrand_nm() {
		return brand_nm;
	}

	public void setBrand_nm(String brand_nm) {
		this.brand_nm = brand_nm;
	}

	public String getPrice_display() {
		return price_display;
	}

	public void setPrice_display(String price_display) {
		this.price_display = price_display;
	}

	public String getCampaign_id() {
		return campaign_id;
	}

	public void setCampaign_id(String campaign_id) {
		this.campaign_id = campaign_id;
	}

	public boolean is_premium() {
		return is_premium;
	}

	public void setIs_premium(boolean is_premium) {
		this.is_premium = is_premium;
	}

	public boolean is_downloaded() {
		return is_downloaded;
	}

	public void setIs_downloaded(boolean is_downloaded) {
		this.is_downloaded = is_downloaded;
	}

	public boolean is_delete() {
		return is_delete;
	}

	public void setIs_delete(boolean is_delete) {
		this.is_delete = is_delete;
	}

	public boolean is_distribute() {
		return is_distribute;
	}

	public void setIs_distribute(boolean is_distribute) {
		this.is_distribute = is_distribute;
	}

}
