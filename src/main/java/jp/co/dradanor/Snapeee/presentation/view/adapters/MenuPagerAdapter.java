/*
 * Supplies the four tabs of the main menu pager and their titles. getItem makes each fragment on
 * its first request. The top, category and timeline fragments are then kept in fields and reused.
 * The profile page is rebuilt every time it is asked for. The number of entries in TITLES sets the
 * page count.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.domain.model.TimelineParcelable;
import jp.co.dradanor.Snapeee.presentation.view.fragments.CategoryFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.ListViewFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.TimelineFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.TopFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.UserProfileFragment;
import jp.co.dradanor.Snapeee.util.Constant.TimelineApiUrl;

public class MenuPagerAdapter extends FragmentPagerAdapter {

    /**
     * These ids are page positions and must match the order of TITLES. For example,
     * CATEGORY_PAGR_ID 1 pairs with R.string.recommend_tab.
     */
    private static final int TOP_PAGR_ID = 0;
    public static int getCategoryPagrId() { return CATEGORY_PAGR_ID; }
    private static final int CATEGORY_PAGR_ID = 1;
    private static final int TIME_LINE_PAGR_ID = 2;
    private static final int PROFILE_PAGR_ID = 3;

    /**
     * Its length, 4, is what getCount returns, so the pager only asks for positions 0 to 3.
     */
    private final int[] TITLES = new int[]{
            R.string.new_tab,
            R.string.recommend_tab,
            R.string.timeline_tab,
            R.string.my_page_tab
    };

    private Context mContext;
    private TopFragment mTopFragment;
    private CategoryFragment mCategoryFragment;
    private TimelineFragment mTimelineFragment;
    private UserProfileFragment mUserProfileFragment;

    public MenuPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.mContext = context;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;

        switch (position) {

            case TOP_PAGR_ID:

                // Caching is lazy, and the instance lives as long as this adapter, so later calls
                // get the same fragment back.
                if (this.mTopFragment == null) {
                    this.mTopFragment = TopFragment.newInstance();
                }
                fragment = mTopFragment;
                break;

            case CATEGORY_PAGR_ID:
                if(this.mCategoryFragment == null) {
                    mCategoryFragment = CategoryFragment.newInstance();
                }
                fragment = mCategoryFragment;
                break;
            case TIME_LINE_PAGR_ID:

                if (mTimelineFragment == null) {

                    mTimelineFragment = TimelineFragment.newInstance(
                            new TimelineParcelable.Builder(TimelineApiUrl.FOLLOW)
                                    .targetUserseq(HostUser.USERSEQ)
                                    .build());
                }

                fragment = mTimelineFragment;
                break;
            case PROFILE_PAGR_ID:

                // There is no field for this page, so a new profile fragment for the host user is
                // made on each call.
                fragment =
                        UserProfileFragment.newInstance(HostUser.USERSEQ, HostUser.USER_OFFICIAL_KBN);
                break;
            default:
                fragment = ListViewFragment.newInstance();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position indexes TITLES directly. Any position outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        return mContext.getResources().getString(TITLES[position]);
    }

}
