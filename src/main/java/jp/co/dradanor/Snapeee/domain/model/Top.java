/*
 * Groups the sections of one top-screen response read from JSON. There is a topic, lists of
 * informations, channels and specials, three photo lists, and a user ranking. Each field is set
 * only by Jackson or the setters.
 */
package jp.co.dradanor.Snapeee.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Top {

	/**
	 * Fields have package access and no initializers, so any section missing from the JSON stays
	 * null. Callers must check each list before iterating it.
	 */
	Information topic;
    /**
     * The field name, with its spelling, must match the JSON key for Jackson to fill it through
     * the setter below.
     */
    List<Information> recommend_infomations;
    List<Channel> recommend_contents;
    List<Information> specials;
	List<Snap> popular_photos;
    List<Snap> user_photos;
    List<Snap> want_photos;
    List<UserProfile> user_ranking;

	public List<Information> getSpecials() {
		return specials;
	}
	public void setSpecials(List<Information> specials) {
		this.specials = specials;
	}
	public List<Snap> getPopular_photos() {
		return popular_photos;
	}
	public void setPopular_photos(List<Snap> popular_photos) {
		this.popular_photos = popular_photos;
	}
    public Information getTopic() {
        return topic;
    }
    public void setTopic(Information topic) {
        this.topic = topic;
    }
    public List<UserProfile> getUser_ranking() {
        return user_ranking;
    }
    public void setUser_ranking(List<UserProfile> user_ranking) {
        this.user_ranking = user_ranking;
    }
    public List<Information> getRecommend_infomations() {
        return recommend_infomations;
    }
    public void setRecommend_infomations(List<Information> recommend_infomations) {
        this.recommend_infomations = recommend_infomations;
    }
    public List<Snap> getWant_photos() {
        return want_photos;
    }
    public void setWant_photos(List<Snap> want_photos) {
        this.want_photos = want_photos;
    }
	public List<Channel> getRecommend_contents() {
		return recommend_contents;
	}
	public void setRecommend_contents(List<Channel> recommend_contents) {
		this.recommend_contents = recommend_contents;
	}

    public List<Snap> getUser_photos() {
        return user_photos;
    }

    public void setUser_photos(List<Snap> user_photos) {
        this.user_photos = user_photos;
    }

}
