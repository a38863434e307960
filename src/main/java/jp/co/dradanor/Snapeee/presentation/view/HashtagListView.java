/*
 * Declares a hashtag list the presenter can fill, clear and prune by tag text, and ask for its
 * search text and its adapter item count.
 */
package jp.co.dradanor.Snapeee.presentation.view;

import java.util.List;

import jp.co.dradanor.Snapeee.domain.model.Hashtag;

public interface HashtagListView extends LoadDataView {

    void renderHashtag(List<Hashtag> hashtags);

    void clearAdapter();

    void remove(String hashtag);

    String getSearchText();

    int getAdapterDataCount();

}
