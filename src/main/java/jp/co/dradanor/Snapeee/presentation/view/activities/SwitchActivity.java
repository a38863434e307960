/*
 * Shows one timeline fragment in R.id.fragment_content below a toolbar, and lets the user flip
 * that timeline between a grid and a list. open puts the title and a TimelineParcelable into the
 * intent, and onCreate reads both back. createFragment picks the fragment class from the
 * parcelable's API URL and the mIsThumbnail flag. The flag is the only state the activity carries
 * across recreation: the fragment manager restores the shown fragment, and the flag brings the
 * switch icon and the next replacement back in line with it.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.model.TimelineParcelable;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapRankingFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapeeeChannelFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.ThumbnailTimelineFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.TimelineFragment;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.TimelineApiUrl;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

/**
 * Hosts one timeline (channel, hashtag, business category, snap or want ranking) under a toolbar
 * with the title from the intent. The toolbar's switch item toggles the timeline between the
 * thumbnail grid and the list, by replacing the fragment.
 */
public class SwitchActivity extends BaseActivity {

    private static final String TAG = SwitchActivity.class.getSimpleName();
    /**
     * SAVE_TITLE and SAVE_TIMELINE_PARCELABLE are intent extra keys written by open. Only
     * SAVE_IS_THUMBNAIL goes into the saved-state bundle.
     */
    private static final String SAVE_TITLE = "save_title";
    private static final String SAVE_TIMELINE_PARCELABLE = "save_timeline_parcelable";
    private static final String SAVE_IS_THUMBNAIL = "save_is_thumbnail";

    @Bind(R.id.appbar)
    AppBarLayout appBarLayout;

    @Bind(R.id.toolBar)
    Toolbar toolbar;

    @Bind(R.id.fragment_content)
    FrameLayout content;

    /**
     * Read from the intent on every onCreate, recreation included. createFragment dereferences it,
     * so open must be given a non-null parcelable.
     */
    private TimelineParcelable mTimelineParcelable;

    /**
     * The timelines start as thumbnail grids, as SnapeeeChannelFragment and SnapRankingFragment
     * do by default.
     */
    private boolean mIsThumbnail = true;

    public static void open(Context context, String title, TimelineParcelable timelineParcelable) {
        final Intent intent = new Intent(context, SwitchActivity.class);
        // NEW_TASK is set because the caller's context may be a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(SAVE_TITLE, title);
        intent.putExtra(SAVE_TIMELINE_PARCELABLE, timelineParcelable);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLog.d(TAG, "*******onCreate********");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch);
        // The toolbar and the app bar are bound here, so setToolbar must run after this call.
        super.injectViews();

        // The intent survives recreation, so this is read again here instead of being saved in
        // onSaveInstanceState.
        mTimelineParcelable = getIntent().getParcelableExtra(SAVE_TIMELINE_PARCELABLE);

        // The fragment is added only on first creation, so a restored fragment is not replaced by
        // a second copy.
        if (savedInstanceState == null) {
            showTimeline();
        } else {
            // The fragment manager restores the shown fragment; only the mode is read back.
            mIsThumbnail = savedInstanceState.getBoolean(SAVE_IS_THUMBNAIL, true);
        }

        // Runs after the mode is known, because setToolbar sets the switch icon from mIsThumbnail.
        setToolbar(getIntent().getStringExtra(SAVE_TITLE));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this, a rotation in list mode would reset the flag to true. The icon would then
        // point the wrong way and the next tap would rebuild the list.
        outState.putBoolean(SAVE_IS_THUMBNAIL, mIsThumbnail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppLog.d(TAG, "*********onDestroy**********");
        // Clears the view fields bound by injectViews.
        ButterKnife.unbind(this);
    }

    /**
     * The timeline fragments listen to this app bar's offset to enable pull-to-refresh.
     */
    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public void showSnackBar(String msg, int length) {
        // The fragment container anchors the snackbar.
        Tool.snackbarMake(this, content, msg, length);
    }

    /**
     * Replaces the shown timeline with a new fragment for the current mode.
     */
    private void showTimeline() {
        // replace removes whatever timeline is already in the container, so it never holds more
        // than one. commit runs asynchronously on the main thread.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_content, createFragment())
                .commit();
    }

    /**
     * Channels and rankings have their own fragments, which draw both modes; every other timeline
     * uses the grid or the list timeline fragment.
     */
    private Fragment createFragment() {
        // Example: SNAP_RANKING with mIsThumbnail false gives SnapRankingFragment.newInstance(p,
        // false). A hashtag timeline with the same flag gives TimelineFragment.
        TimelineApiUrl apiUrl = mTimelineParcelable.getApiUrl();
        if (apiUrl == TimelineApiUrl.SC_CHANNEL) {
            return SnapeeeChannelFragment.newInstance(mTimelineParcelable, mIsThumbnail);
        } else if (apiUrl == TimelineApiUrl.SNAP_RANKING || apiUrl == TimelineApiUrl.WANT_RANKING) {
            return SnapRankingFragment.newInstance(mTimelineParcelable, mIsThumbnail);
        } else if (mIsThumbnail) {
            return ThumbnailTimelineFragment.newInstance(mTimelineParcelable);
        } else {
            return TimelineFragment.newInstance(mTimelineParcelable);
        }
    }

    private void setToolbar(String title) {
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.btn_return_white));
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setTitleTextAppearance(this, R.style.ToolbarStyle);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The menu is inflated on the toolbar itself rather than through onCreateOptionsMenu, so
        // this click listener is the only place its items are handled.
        toolbar.inflateMenu(R.menu.menu_switch);
        final MenuItem switchItem = toolbar.getMenu().findItem(R.id.action_switch);
        // Sets the icon from the restored or default mode before the first tap.
        setSwitchIcon(switchItem);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_switch) {
                    // The flag flips first so the log name, the icon and createFragment all see
                    // the new mode. Example: in grid mode a tap sets false, logs switchList, shows
                    // profile_grid_on_icon and builds a list fragment.
                    mIsThumbnail = !mIsThumbnail;
                    PureeUtil.log(TAG, mIsThumbnail ? "switchThumbnail" : "switchList");
                    setSwitchIcon(item);
                    showTimeline();
                    return true;
                }
                // Any other item falls through to the default handling.
                return false;
            }
        });
    }

    /**
     * The icon shows the mode that a tap switches to.
     */
    private void setSwitchIcon(MenuItem item) {
        // With the default true (grid shown), profile_timeline_on_icon is displayed.
        item.setIcon(mIsThumbnail ? R.drawable.profile_timeline_on_icon : R.drawable.profile_grid_on_icon);
    }
}
