/*
 * Binds every view of one comment row to the matching field of SnapCommentAdapter.ViewHolder, and
 * later releases those fields. bind looks up each id under the source through the ButterKnife
 * Finder, casts the found view to the field's widget type and stores it on the holder. unbind sets
 * the same fourteen fields back to null, so the holder stops referring to the row's views.
 * ButterKnife.bind in the holder's constructor finds this class by its name, so the class name
 * must keep matching the holder's.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

/**
 * <PRE>
 * 動的生成部分
 * </PRE>
 *
 *
 */
public class SnapCommentAdapter$ViewHolder$$ViewBinder<T extends SnapCommentAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.comment_list, "field 'commentLayout'");
        target.commentLayout = (LinearLayout) finder.castView(view, R.id.comment_list, "field 'commentLayout'");
        view = (View) finder.findRequiredView(source, R.id.comment_list_check_delete, "field 'checkDelete'");
        target.checkDelete = (ImageView) finder.castView(view, R.id.comment_list_check_delete, "field 'checkDelete'");
        view = (View) finder.findRequiredView(source, R.id.comment_list_main_layout, "field 'mainLayout'");
        target.mainLayout = (RelativeLayout) finder.castView(view, R.id.comment_list_main_layout, "field 'mainLayout'");
        view = (View) finder.findRequiredView(source, R.id.comment_list_user_image_layout, "field 'userImageLayout'");
        target.userImageLayout = (RelativeLayout) finder.castView(view, R.id.comment_list_user_image_layout, "field 'userImageLayout'");
        view = (View) finder.findRequiredView(source, R.id.comment_list_user_image, "field 'userImage'");
        target.userImage = (ImageView) finder.castView(view, R.id.comment_list_user_image, "field 'userImage'");
        view = (View) finder.findRequiredView(source, R.id.comment_list_official_icon, "field 'officialIcon'");
        target.officialIcon = (ImageView) finder.castView(view, R.id.comment_list_official_icon, "field 'officialIcon'");
        view = (View) finder.findRequiredView(source, R.id.comment_list_center_layout, "field 'centerLayout'");
        target.centerLayout = (LinearLayout) finder.castView(view, R.id.comment_list_center_layout, "field 'centerLayout'");
        view = (View) finder.findRequiredView(source, R.id.comment_list_username, "field 'username'");
        target.username = (TextView) finder.castView(view, R.id.comment_list_username, "field 'username'");
        view = (View) finder.findRequiredView(source, R.id.comment_list_reply_layout, "field 'replyLayout'");
        target.replyLayout = (LinearLayout) finder.castView(view, R.id.comment_list_reply_layout, "field 'replyLayout'");
        view = (View) finder.findRequiredView(source, R.id.comment_list_reply_username, "field 'replyUsername'");
        target.replyUsername = (TextView) finder.castView(view, R.id.comment_list_reply_username, "field 'replyUsername'");
        view = (View) finder.findRequiredView(source, R.id.comment_list_comment_text, "field 'commentText'");
        target.commentText = (TextView) finder.castView(view, R.id.comment_list_comment_text, "field 'commentText'");
        view = (View) finder.findRequiredView(source, R.id.comment_list_time, "field 'time'");
        target.time = (TextView) finder.castView(view, R.id.comment_list_time, "field 'time'");
        view = (View) finder.findRequiredView(source, R.id.comment_list_reply_button, "field 'replyButton'");
        // replyButton is a LinearLayout used as a clickable container, not a Button, so the layout
        // must declare that id on a LinearLayout.
        target.replyButton = (LinearLayout) finder.castView(view, R.id.comment_list_reply_button, "field 'replyButton'");
        view = (View) finder.findRequiredView(source, R.id.comment_list_delete_button, "field 'deleteButton'");
        target.deleteButton = (Button) finder.castView(view, R.id.comment_list_delete_button, "field 'deleteButton'");
    }

    @Override
    public void unbind(T target) {
        target.commentLayout = null;
        target.checkDelete = null;
        target.mainLayout = null;
        target.userImageLayout = null;
        target.userImage = null;
        target.officialIcon = null;
        target.centerLayout = null;
        target.username = null;
        target.replyLayout = null;
        target.replyUsername = null;
        target.commentText = null;
        target.time = null;
        target.replyButton = null;
        target.deleteButton = null;
    }
}
