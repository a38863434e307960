/*
 * Shows a channel's snaps in a RecyclerView, with a web page header at position 0 and each snap
 * below it drawn as a thumbnail or a full timeline entry. getItemViewType picks the header,
 * no-data or snap type, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills it. The header WebView is set up once, after setWebUrl supplies a non-empty address. Its
 * link handler turns links that carry an action parameter into calls on the header link listener.
 * setEmptyView switches an empty list to one no-data row under the header.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.model.Snap;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;
import jp.co.dradanor.Snapeee.util.Constant.ThumbnailDisplayKbn;
import jp.co.dradanor.Snapeee.util.Lang;

public class SnapeeeChannelAdapter extends AbstractSnapAdapter {

  /**
   * Values of the action parameter that header links are matched against; ACTION and ITEMID are
   * the parameter names themselves.
   */
  private static final String POST = "post";
  private static final String POST_SNS = "post_sns";
  private static final String POPUP = "popup";
  private static final String CHANGE_LIST = "change_list";
  private static final String DECO = "shopeee";
  private static final String DECO_ITEM = "item";
  private static final String DECO_CATEGORY = "category";
  private static final String URL = "url";
  private static final String ITEMID = "itemid";
  private static final String ACTION = "action";
  private static final String BUSINESSUSER = "businessuser";
  private static final String OFFICIALUSER = "officialuser";

  /**
   * Must be set before a header link with a known action is tapped, because the link handler calls
   * it without a null check.
   */
  private OnClieckHeaderLinkListener mHeaderLinkListener;

  private Context mContext;
  private boolean mIsThumb;
  private String mWebUrl;
  private long mTagseq;
  /**
   * Cleared after the first header bind that has a URL, so later rebinds of the header do not
   * reload or reconfigure the WebView.
   */
  private boolean mIsFirst = true;

  /**
   * Callbacks for header link actions; each id argument comes from the link's itemid parameter.
   */
  public interface OnClieckHeaderLinkListener {
    void clickWeb(String url);
    void clickPost();
    void clickPopup(String popupId);
    void clickDeco();
    void clickDecoItem(long id);
    void clickDecoCategory(int id);
    void clickProfile(long id, OfficialKbn kbn);
  }

  /**
   * isThumb chooses both the snap layout and the screen id; tagseq is only handed back through
   * getTagseq.
   */
  public SnapeeeChannelAdapter(Context context, List<Snap> snap, boolean isThumb, FragmentManager fragmentManager, long tagseq) {
    super(context, fragmentManager, snap);
    mContext = context;
    mIsThumb = isThumb;
    mTagseq = tagseq;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    RecyclerView.ViewHolder holder;

    // view types: 0 = snap, 1 = header, 3 = no data
    if (viewType == 0) {
        // Thumbnail and timeline holders are filled by different base-class setters in
        // onBindViewHolder, so this choice must match the one made there.
        if (mIsThumb) {
          View view = mLayoutInflater.inflate(R.layout.adapter_thumbnail_timeline, parent, false);
        holder = new ThumbnailViewHolder(view);
        } else {
          View view = mLayoutInflater.inflate(R.layout.adapter_timeline, parent, false);
          holder = new TimelineViewHolder(view);
        }
    } else if (viewType == 1) {
      View view = mLayoutInflater.inflate(R.layout.fragment_channel_header, parent, false);
      holder = new ViewHeaderHolder(view);
    } else if (viewType == 3) {
      View view = LayoutInflater.from(mContext).inflate(R.layout.no_data, parent, false);
      holder = new ViewNoDataHolder(view);
    } else {
      throw new RuntimeException("there is no viewType: " + viewType);
    }

    return holder;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    if (holder instanceof ViewHeaderHolder) {

      // Both conditions must hold: binds before setWebUrl leave the header blank, and once
      // mIsFirst is false the header is not set up again.
      if (!TextUtils.isEmpty(mWebUrl) && mIsFirst) {
        ViewHeaderHolder h = (ViewHeaderHolder) holder;
        // The caller's URL gets the current language code added as a country query parameter.
        h.webView.loadUrl(mWebUrl + "?country=" + Lang.getLanguageCodeString());
        // Scales a 320-pixel-wide page to the window width; a 1080-pixel window gives 1080 / 320 *
        // 100 = 337.5, truncated to 337 percent.
        int siewSize = (int) ((float) App.WINDOW_WIDTH / 320 * 100);
        h.webView.setInitialScale(siewSize);
        h.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        h.webView.getSettings().setJavaScriptEnabled(true);

        h.webView.setWebViewClient(new WebViewClient() {

          @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // header links carry their parameters as "action=...,itemid=..."
            int start = url.lastIndexOf(ACTION);
            if (start > -1) {
              String actionUrl = url.substring(start);
              String[] actions = actionUrl.split(",");
              String action = null;
              String id = null;
              for (int i = 0; i < actions.length; i++) {
                String[] element = actions[i].split("=");
                if (element[0].equals(ACTION)) {
                  // An element with no '=' has length 1, so a bare "action" or "itemid" leaves
                  // that value null.
                  if (element.length > 1) action = element[1];
                } else if (element[0].equals(ITEMID)) {
                  if (element.length > 1) id = element[1];
                }
              }

              try {
              if (action != null) {
                if (action.equals(URL)) {
                  // For the url action the itemid value is passed on as the web address.
                  mHeaderLinkListener.clickWeb(id);
                } else if (action.equals(POST)) {
                  mHeaderLinkListener.clickPost();
                } else if (action.equals(DECO_ITEM)) {
                  // A missing or non-numeric itemid makes this parse throw, and the link is then
                  // ignored; the same holds for the category and profile cases.
                  mHeaderLinkListener.clickDecoItem(Long.valueOf(id));
                } else if (action.equals(DECO_CATEGORY)) {
                  mHeaderLinkListener.clickDecoCategory(Integer.parseInt(id));
                } else if (action.equals(POPUP)) {
                  mHeaderLinkListener.clickPopup(id);
                } else if (action.equals(DECO)) {
                  mHeaderLinkListener.clickDeco();
                } else if (action.equals(BUSINESSUSER)) {
                  mHeaderLinkListener.clickProfile(Long.valueOf(id), OfficialKbn.COMPANY);
                } else if (action.equals(OFFICIALUSER)) {
                  mHeaderLinkListener.clickProfile(Long.valueOf(id), OfficialKbn.TALENT);
                }
              }
              } catch (NumberFormatException e) {
                // A missing or non-numeric itemid leaves the link without an action.
              }
            }
            // Returning true stops the WebView from following any link itself, whether or not an
            // action was found.
            return true;
          }
        });

        mIsFirst = false;
      }


    } else if (holder instanceof ViewNoDataHolder) {

    } else {

      // Positions are shifted by one for the header, so getItem reads mSnap at position - 1.
      Snap snap = getItem(position);
      if (mIsThumb) {
        setThumbnailData(holder, snap, ThumbnailDisplayKbn.LIKE, position);
      } else {
        setTimelineData(holder, snap, position);
      }
    }
  }

  @Override public int getItemCount() {
    // The header always takes one row, so 3 snaps give 4 rows. An empty list gives 2 rows once
    // setEmptyView has run, and only the header before that.
    return (mSnap.size() == 0 && mIsEmpty) ? 2 : mSnap.size() + 1;
  }

  @Override public int getItemViewType(int position) {
    // When the no-data state applies, every row after the header gets type 3.
    return isHeader(position) ? 1 : (mSnap.size() == 0 && mIsEmpty) ? 3 : 0;
  }

  private boolean isHeader(int position) {
    return position == 0;
  }

  private Snap getItem(int position) {
    return mSnap.get(position - 1);
  }

  public void setWebUrl(String url) {
    mWebUrl = url;
    // Rebinds only the header row, which loads the page if this is the first non-empty URL.
    notifyItemChanged(0);
  }

  static class ViewHeaderHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.channel_header_web) WebView webView;

    public ViewHeaderHolder(View view) {
      super(view);
      // Fills webView through the matching ViewBinder, so the field is set before the holder is
      // bound.
      ButterKnife.bind(this, view);
    }
  }

  @Override public void setEmptyView() {
    mIsEmpty = true;
    // A full refresh is needed because both the row count and the view types change.
    notifyDataSetChanged();
  }

  public void setOnClieckHeaderLinkListener(OnClieckHeaderLinkListener linkListener) {
    mHeaderLinkListener = linkListener;
  }

  @Override protected ScreenId getScreenId() {
    // Thumbnail mode reports the trend detail screen and list mode reports the trend screen.
    return mIsThumb ? ScreenId.TREND_DETAIL : ScreenId.TREND;
  }

  @Override protected long getTagseq() {
    return mTagseq;
  }
}
