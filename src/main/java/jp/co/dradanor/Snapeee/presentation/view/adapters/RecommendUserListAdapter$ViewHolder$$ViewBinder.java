/*
 * Fills the eight view fields of a RecommendUserListAdapter.ViewHolder from the layout under
 * source, and clears them in unbind. The fields are two line layouts, the user icon, the user name
 * and four thumbnail images. Each id is looked up as required and cast to the field's declared
 * type, so a missing view or a mismatched type fails during bind.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;

public class RecommendUserListAdapter$ViewHolder$$ViewBinder<T extends RecommendUserListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recommend_user_lay_line1, "field 'userLayLine1'");
    target.userLayLine1 = finder.castView(view, R.id.recommend_user_lay_line1, "field 'userLayLine1'");
    // The holder's field is named getUserLayLine2, so the error text uses that name as well.
    view = finder.findRequiredView(source, R.id.recommend_user_lay_line2, "field 'getUserLayLine2'");
    target.getUserLayLine2 = finder.castView(view, R.id.recommend_user_lay_line2, "field 'getUserLayLine2'");
    view = finder.findRequiredView(source, R.id.recommend_user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.recommend_user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.recommend_user_username, "field 'userName'");
    target.userName = finder.castView(view, R.id.recommend_user_username, "field 'userName'");
    // The four thumbnail ids map one to one onto userThum1 through userThum4, which is the order
    // bindView's image array relies on.
    view = finder.findRequiredView(source, R.id.recommend_user_thum1, "field 'userThum1'");
    target.userThum1 = finder.castView(view, R.id.recommend_user_thum1, "field 'userThum1'");
    view = finder.findRequiredView(source, R.id.recommend_user_thum2, "field 'userThum2'");
    target.userThum2 = finder.castView(view, R.id.recommend_user_thum2, "field 'userThum2'");
    view = finder.findRequiredView(source, R.id.recommend_user_thum3, "field 'userThum3'");
    target.userThum3 = finder.castView(view, R.id.recommend_user_thum3, "field 'userThum3'");
    view = finder.findRequiredView(source, R.id.recommend_user_thum4, "field 'userThum4'");
    target.userThum4 = finder.castView(view, R.id.recommend_user_thum4, "field 'userThum4'");
  }

  /**
   * Nulling all eight fields lets the holder outlive its views without keeping them referenced.
   */
  @Override public void unbind(T target) {
    target.userLayLine1 = null;
    target.getUserLayLine2 = null;
    target.userIcon = null;
    target.userName = null;
    target.userThum1 = null;
    target.userThum2 = null;
    target.userThum3 = null;
    target.userThum4 = null;
  }
}
