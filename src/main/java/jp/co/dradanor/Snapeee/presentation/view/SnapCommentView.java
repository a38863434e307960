/*
 * Declares comment-screen callbacks. They render, append and clear comments, expose the typed
 * comment text and the reply user name, toggle the reply area, and report a deletion with a long
 * count.
 */
package jp.co.dradanor.Snapeee.presentation.view;

import java.util.List;

import jp.co.dradanor.Snapeee.domain.model.Comment;

public interface SnapCommentView extends LoadDataView {

    void showProgress(boolean isCount, int count);

    void doneDeleteComment(long timeLineCount);

    void renderComments(List<Comment> comments);

    void focusPostCommentText();

    void setRefreshing(boolean refreshing);

    void showDoneMessage(int resID);

    String getPostCommentText();

    void setReplyUserName(String name);

    void isVisibleReplyArea(boolean visible);

    String getReplyUserName();

    void clearAdapter();

    void addComment(Comment comment);

    void clearInput();
}
