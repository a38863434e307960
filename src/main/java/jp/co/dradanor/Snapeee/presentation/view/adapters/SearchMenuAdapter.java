/*
 * Supplies the pages of a search pager: a user-search list and a hashtag list, with titles taken
 * from string resources. getCount is the length of TITLES, which is two. USER and HASHTAG must
 * follow the TITLES order so that each title lines up with its page.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.model.UserListParcelable;
import jp.co.dradanor.Snapeee.presentation.view.fragments.HashtagListFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.ListViewFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.UserListFragment;
import jp.co.dradanor.Snapeee.util.Constant.GetUserListKbn;

public class SearchMenuAdapter extends FragmentPagerAdapter {

    private final int[] TITLES = {
        R.string.user,
        R.string.hashtag
    };

    public static final int USER = 0;
    public static final int HASHTAG = 1;
    public static final int KEY_WORD = 2;

    private UserListFragment mUserListFragment;
    private HashtagListFragment mHashtagListFragment;

    Context mContext;

    public SearchMenuAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;

        switch(position) {
            case USER :
                // Both list fragments are created on first request and cached in fields, so later
                // calls for the same position return the same instance.
                if(mUserListFragment == null) {
                    mUserListFragment = UserListFragment.newInstance(
                        (new UserListParcelable.Builder(GetUserListKbn.USER_SERACH).build()),true);
                }
                fragment = mUserListFragment;
                break;
            case HASHTAG :
                if(mHashtagListFragment == null) {
                   mHashtagListFragment = HashtagListFragment.newInstance();
                }
                fragment = mHashtagListFragment;
                break;
            default :
                // Any other position gets a new ListViewFragment on every call, with nothing
                // cached.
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
        final Resources resources = mContext.getResources();
        // A position outside TITLES throws ArrayIndexOutOfBoundsException.
        return resources.getString(TITLES[position]);
    }

}
