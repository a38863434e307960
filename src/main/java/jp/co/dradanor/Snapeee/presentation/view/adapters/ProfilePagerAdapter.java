/*
 * Supplies two timeline pages to a ViewPager: position 0 is a ThumbnailTimelineFragment and
 * position 1 a TimelineFragment. Both are built from a TimelineParcelable for the SNAPEEE API url.
 * getCount takes the page count from the length of TITLES, so getItem's switch must cover every
 * index of that array.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import jp.co.dradanor.Snapeee.domain.model.TimelineParcelable;
import jp.co.dradanor.Snapeee.presentation.view.fragments.AbstractTimelineFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.ThumbnailTimelineFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.TimelineFragment;
import jp.co.dradanor.Snapeee.util.Constant.TimelineApiUrl;

public class ProfilePagerAdapter extends FragmentPagerAdapter {

    private static final int THUMB_NAIL_ID = 0;
    private static final int TIMELINE_ID = 1;

    /**
     * Only the length of this array is read here.
     */
    private final String TITLES[] = {"THUM", "TIME",};

    public ProfilePagerAdapter(FragmentManager fm) {
        super(fm);

    }

    @Override
    public Fragment getItem(int position) {

        AbstractTimelineFragment frag = null;
        switch (position) {
            case THUMB_NAIL_ID:
                frag = ThumbnailTimelineFragment.newInstance(new TimelineParcelable.Builder(
                        TimelineApiUrl.SNAPEEE).build());
                break;
            case TIMELINE_ID:
                frag = TimelineFragment.newInstance(new TimelineParcelable.Builder(
                        TimelineApiUrl.SNAPEEE).build());
                break;
        }
        // Any position other than 0 or 1 returns null.
        return frag;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }
}
