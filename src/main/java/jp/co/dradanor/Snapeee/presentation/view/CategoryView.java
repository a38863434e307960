/*
 * Declares callbacks that render categories, picked-up user profiles and channels, plus one that
 * reports a user's follow state by id once a follow action ends.
 */
package jp.co.dradanor.Snapeee.presentation.view;

import java.util.List;

import jp.co.dradanor.Snapeee.domain.model.Category;
import jp.co.dradanor.Snapeee.domain.model.Channel;
import jp.co.dradanor.Snapeee.domain.model.UserProfile;

public interface CategoryView extends LoadDataView {

    void renderCategory(List<Category> category);

    void renderPickUpUser(List<UserProfile> userProfileList);

    void onFinishFollowAction(long userId, boolean isFollow);

    void renderChannels(List<Channel> channels);

}
