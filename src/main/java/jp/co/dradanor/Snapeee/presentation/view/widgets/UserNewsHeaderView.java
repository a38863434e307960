/*
 * Fills a news row layout with one fixed notice and makes it open a confirmation alert when
 * tapped. setView sets the title, message, icon and background from resources and hides the row's
 * time and snap image. The alert repeats the same message: its positive button calls
 * settingUserIdPassword on the listener given to setListener, while the negative button only
 * closes it.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

public class UserNewsHeaderView extends LinearLayout {
    @Bind(R.id.user_news_layout)
    LinearLayout mNewsLayout;
    @Bind(R.id.user_news_title)
    TextView mTitle;
    @Bind(R.id.user_news_icon)
    ImageView mIconImage;
    @Bind(R.id.user_news_text)
    TextView mUserNewsText;
    @Bind(R.id.user_news_pass_time)
    TextView mPassTime;
    @Bind(R.id.user_news_right)
    ImageView mSnapImage;
    private OnClickHeaderViewListener mListener;

    public UserNewsHeaderView(Context context){
        super(context);
        setView(context);
    }

    private void setView(Context context){
        // attachToRoot true adds the row to this view, so binding searches this view's children.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_user_news, this, true);

        ButterKnife.bind(this, view);

        // The row layout also holds a title, a time and a snap image; the header shows the title
        // and hides the other two.
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(getContext().getResources().getString(R.string.news_header_title));
        mPassTime.setVisibility(View.GONE);
        mSnapImage.setVisibility(View.GONE);
        mNewsLayout.setBackgroundColor(context.getResources().getColor(R.color.news_readed_bg));
        mIconImage.setImageDrawable(context.getResources().getDrawable(R.drawable.news_official_icon));
        // Final so the click handler can show the same string as the alert message.
        final String text = getContext().getResources().getString(R.string.news_header_messeage);
        mUserNewsText.setText(text);
        mNewsLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PureeUtil.log(UserNewsHeaderView.class, "alert");
                        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                                .setTitle(getContext().getResources().getString(R.string.news_header_title))
                                .setMessage(text)
                                .setPositiveButton(
                                        R.string.setting_now,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // No null check here: setListener must be called
                                                // before the user can press this button, or the tap
                                                // throws a NullPointerException.
                                                mListener.settingUserIdPassword();
                                            }
                                        }
                                )
                                .setNegativeButton(
                                        R.string.setting_after,
                                        new DialogInterface.OnClickListener() {
                                            // Does nothing; the alert still closes, because
                                            // AlertDialog buttons dismiss it by default.
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        }
                                );
                        builder.show();

                    }
                }
        );
    }

    public void setListener(OnClickHeaderViewListener listener){
            mListener = listener;
    }

    public interface OnClickHeaderViewListener {
        public void settingUserIdPassword();
    }
}
