/*
 * JSON binding for the menu pick-up data: recommended channels, featured users and categories,
 * with unknown properties ignored.
 */
package jp.co.dradanor.Snapeee.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * メニューピックアップ用クラス
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PickUp {

    @Setter
    @Getter
    private List<Channel> recommend_channels;

    @Setter
    @Getter
    private List<UserProfile> pick_up_users;

    @Setter
    @Getter
    private List<Category> categories;
}
