package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.data.db.PreferenceUtil;
import jp.co.dradanor.Snapeee.domain.model.UserNews;
import jp.co.dradanor.Snapeee.util.Constant.PreferenceKey;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.CutCircleImage;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

/**
 * List adapter for the news feed: a row is highlighted as unread when its prcdate is later than
 * the news cursor saved in preferences, and the action kind of each item decides the icon,
 * thumbnail and follow button.
 */
public class UserNewsAdapter extends BindableAdapter<UserNews> {

    private OnUserNewsClickListener mOnUserNewsClickListener;
    private Context mContext;
    private long mReadedNewsTime;

    public UserNewsAdapter(Context context) {
        super(context);
        mContext = context;
        // Read once here, so rows keep the same read/unread state until a new adapter is built
        // even if the stored cursor changes meanwhile.
        mReadedNewsTime = PreferenceUtil.readLong(context, PreferenceKey.NEWS_LAST_CURSOR);
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        final View view = inflater.inflate(R.layout.adapter_user_news, container, false);
        final ViewHolder holder = new ViewHolder(view);
        // The holder rides on the view's tag so bindView can reuse it on recycled rows without
        // binding the views again.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(final UserNews item, int position, View view) {
        ViewHolder holder = (ViewHolder) view.getTag();

        // Every branch sets the background explicitly, because a recycled view would otherwise
        // keep the colour of the row it last showed.
        if (isNotReaded(item.getPrcdate())) {
            holder.mNewsLayout.setBackgroundColor(mContext.getResources().getColor(R.color.news_readed_bg));
        } else {
            holder.mNewsLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        renderIcon(holder.mIconImage, holder.mOfficialIcon, item);
        holder.mUserNewsText.setText(item.getText());
        holder.mPassTime.setText(item.getElapsedSec());
        renderThumb(holder.mThumbImage, item);
        renderFollowButton(holder.mFollowButton, item);
        holder.mNewsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not null-checked, unlike the follow handlers, so a row tap needs
                // setOnUserNewsClickListener to have been called first.
                mOnUserNewsClickListener.onClickItem(item);
            }
        });
    }

    private void renderIcon(final ImageView icon, ImageView officialIcon, final UserNews userNews) {
        switch (userNews.getActionKbn()) {
            case DEFAULT:
            case WEB:
                icon.setVisibility(View.VISIBLE);
                icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.news_official_icon));
                officialIcon.setVisibility(View.GONE);
                break;
            case SNAP_DETAIL:
            case PROFILE:
                icon.setVisibility(View.VISIBLE);
                // A recycled ImageView may still have a load pending for an earlier row;
                // cancelling stops that older image landing on this row.
                Picasso.with(mContext).cancelRequest(icon);
                // An empty URL is turned into null so Picasso shows the default user icon
                // placeholder.
                Picasso.with(mContext).load(TextUtils.isEmpty(userNews.getIcon_url()) ? null : userNews.getIcon_url())
                        .transform(new CutCircleImage())
                        .placeholder(R.drawable.default_user_icon)
                        .into(icon);
                officialIcon.setVisibility(View.VISIBLE);
                officialIcon.setImageResource(Tool.getOfficialBatch(userNews.getOfficialUserKbn().getId()));
                break;
            case DECO:
            case DECO_DETAIL:
                icon.setVisibility(View.VISIBLE);
                icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.news_deco_icon));
                officialIcon.setVisibility(View.GONE);
                break;
            case SNAPEEE_CHANNEL:
            case RANKING:
                icon.setVisibility(View.VISIBLE);
                icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.news_trend_icon));
                officialIcon.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only DECO_DETAIL, SNAP_DETAIL and SNAPEEE_CHANNEL can show a thumbnail, and only when their
     * URL is not empty.
     */
    private void renderThumb(ImageView imageView, final UserNews userNews) {
        switch (userNews.getActionKbn()) {
            case DEFAULT:
            case WEB:
            case PROFILE:
            case DECO:
            case RANKING:
                imageView.setVisibility(View.GONE);
                break;
            case DECO_DETAIL:
            case SNAP_DETAIL:
            case SNAPEEE_CHANNEL:
                if (TextUtils.isEmpty(userNews.getThumbnail_url())) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    Picasso.with(mContext).cancelRequest(imageView);
                    Picasso.with(mContext).load(userNews.getThumbnail_url()).placeholder(Tool.getPlaceholder()).into(imageView);
                }
                break;
        }
    }

    /**
     * The button appears only for PROFILE items; its image and click action follow is_follow at
     * bind time, so the listener is replaced on each bind.
     */
    private void renderFollowButton(ImageView imageView, final UserNews userNews) {
        switch (userNews.getActionKbn()) {
            case PROFILE:
                imageView.setVisibility(View.VISIBLE);
                if (userNews.is_follow()) {
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.news_following_icon));
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnUserNewsClickListener != null) {
                                PureeUtil.log(UserNewsAdapter.class, "deleteFollow");
                                mOnUserNewsClickListener.deleteFollow(userNews.getUserseq(), ScreenId.NEWS);
                            }
                        }
                    });
                } else {
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.news_follow_icon));
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnUserNewsClickListener != null) {
                                PureeUtil.log(UserNewsAdapter.class, "createFollow");
                                mOnUserNewsClickListener.createFollow(userNews.getUserseq(), ScreenId.NEWS);
                            }
                        }
                    });
                }
                break;
            default:
                imageView.setVisibility(View.GONE);
                break;
        }
    }

    public void setOnUserNewsClickListener(OnUserNewsClickListener listener) {
        mOnUserNewsClickListener = listener;
    }

    /**
     * Changes only the first item whose userseq matches, then refreshes the list even if no item
     * matched.
     */
    public void updateFollowInfo(long targetUserseq, boolean isFollow) {
        int count = getCount();
        for (int i = 0; i < count; i++) {
            UserNews item = getItem(i);
            if (item.getUserseq() == targetUserseq) {
                item.setIs_follow(isFollow);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public interface OnUserNewsClickListener {
        void onClickItem(UserNews userNews);
        void createFollow(long userseq, ScreenId screenId);
        void deleteFollow(long userseq, ScreenId screenId);
    }

    /**
     * A stored cursor of -1 marks every item unread; otherwise an item is unread only when its
     * prcdate is strictly later. For example, with a cursor of 100, prcdate 101 is unread and 100
     * is read.
     */
    private boolean isNotReaded(long news_prcdate) {
        if (mReadedNewsTime == -1 || news_prcdate > mReadedNewsTime) {
            return true;
        }
        return false;
    }

    /**
     * Each field has to match a view id in adapter_user_news; the binder fails when a required
     * view is missing.
     */
    static class ViewHolder {
        @Bind(R.id.user_news_layout)
        LinearLayout mNewsLayout;
        @Bind(R.id.user_news_icon)
        ImageView mIconImage;
        @Bind(R.id.user_news_official_mark)
        ImageView mOfficialIcon;
        @Bind(R.id.user_news_text)
        TextView mUserNewsText;
        @Bind(R.id.user_news_pass_time)
        TextView mPassTime;
        @Bind(R.id.user_news_right)
        ImageView mThumbImage;
        @Bind(R.id.user_news_follow_button)
        ImageView mFollowButton;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
