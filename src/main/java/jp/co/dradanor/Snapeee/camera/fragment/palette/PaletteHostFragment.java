/*
 * Hosts the decoration palette as five tabs (history, stamp, brush, frame, word) over one content
 * area. onViewCreated builds one fragment per tab, adds icon-only tabs whose tags are their index,
 * and selects the last shown tab, or stamp when the history database has no records. Each tab
 * change swaps that tab's fragment into android.R.id.tabcontent and recolors the icons.
 * onDestroyView saves the shown tab id to preferences and, for list tabs, the scroll position in
 * fields, so a later view of the same instance restores both; it then removes every fragment.
 */
package jp.co.dradanor.Snapeee.camera.fragment.palette;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import butterknife.Bind;

import java.util.HashMap;
import java.util.List;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.data.db.PreferenceUtil;
import jp.co.dradanor.Snapeee.data.db.StampHistoryDB;
import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment;
import jp.co.dradanor.Snapeee.util.Constant.PreferenceKey;
import jp.co.dradanor.Snapeee.util.Tool;

@SuppressWarnings({"deprecation", "ConstantConditions"})
public class PaletteHostFragment extends BaseFragment
        implements TabHost.OnTabChangeListener {

    // Tab indexes double as tab tags, fragment map keys and indexes into the icon arrays;
    // TAB_COUNT must match the number of tabs added in onViewCreated.
    public static final int HISTORY = 0;
    public static final int STAMP = 1;
    public static final int BRUSH = 2;
    public static final int FRAME = 3;
    public static final int WORD = 4;
    public static final int TAB_COUNT = 5;

    @Bind(android.R.id.tabhost)
    TabHost mTabHost;
    @Bind(R.id.palette_paletteEditBtn)
    ImageView mPaletteEditBtn;
    // Keyed by tab index 0..4; rebuilt in createFragment and set to null in onDestroyView, so it
    // is usable only between the two.
    private HashMap<Integer, Fragment> fragments;
    private PaletteHostListener mPaletteHostListener;
    private Navigator mNavigator = new Navigator();

    // Both icon arrays are indexed by tab index and must keep the HISTORY..WORD order.
    private int[] tabIconOnIds = {
            R.drawable.palette_icon_history_on,
            R.drawable.palette_icon_stamp_on,
            R.drawable.palette_icon_brush_on,
            R.drawable.palette_icon_frame_on,
            R.drawable.palette_icon_text_on
    };
    private int[] tabIconOffIds = {
            R.drawable.palette_icon_history_off,
            R.drawable.palette_icon_stamp_off,
            R.drawable.palette_icon_brush_off,
            R.drawable.palette_icon_frame_off,
            R.drawable.palette_icon_text_off
    };

    // Tag of the last shown tab, updated by every onTabChanged; it picks the list that reset
    // recycles and the id written to preferences.
    private String prevTagId = "1";
    // First visible row of the last shown list and that row's top offset; they survive view
    // recreation because the fragment instance outlives its view.
    private int mPrevPosition = 0;
    private int mPrevPositionY = 0;

    public static PaletteHostFragment newInstance() {
        PaletteHostFragment f = new PaletteHostFragment();
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.palette_host, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any saved value outside 0..3 gives no list a saved scroll position in createFragment.
        int showFirstPaletteId = PreferenceUtil
                .readInt(getContext(), PreferenceKey.PRE_PALETTE_LASTSHOWID);
        // Fragments must exist before the first tab change, since onTabChanged looks them up by
        // tag.
        createFragment(showFirstPaletteId);

        mPaletteEditBtn.setOnClickListener(onClickPaletteEditBtn);
        RelativeLayout closeBtn = (RelativeLayout) view.findViewById(R.id.palette_close);
        closeBtn.setOnClickListener(onClickCloseBtn);

        // setup must precede addTab when the TabHost comes from a layout rather than a
        // TabActivity.
        mTabHost.setup();
        mTabHost.setOnTabChangedListener(this);
        // Only the history icon starts "on" because the first added tab becomes current;
        // onTabChanged fixes every icon once a tab is selected.
        this.addTab(setIndicator(HISTORY, R.drawable.palette_icon_history_on));
        this.addTab(setIndicator(STAMP, R.drawable.palette_icon_stamp_off));
        this.addTab(setIndicator(BRUSH, R.drawable.palette_icon_brush_off));
        this.addTab(setIndicator(FRAME, R.drawable.palette_icon_frame_off));
        this.addTab(setIndicator(WORD, R.drawable.palette_icon_text_off));

        // With no history records the stamp tab is shown whatever id was saved; otherwise the
        // saved id is used as a tag, so it must be one of 0..4.
        if (!hasHistory()) {
            mTabHost.setCurrentTabByTag(String.valueOf(STAMP));
        } else {
            mTabHost.setCurrentTabByTag(String.valueOf(showFirstPaletteId));
        }
    }

    // Only the list matching the saved id receives the saved position and offset, since they
    // describe that tab's list; e.g. an id of 2 passes them to the brush list and zeros to the
    // rest. WORD and unknown ids take the default branch, and WORD always gets a fresh
    // PaletteWordstampFragment.
    private void createFragment(int showFirstPaletteId) {
        fragments = new HashMap<Integer, Fragment>();
        switch (showFirstPaletteId) {
            case STAMP:
                fragments.put(0, PaletteListFragment.newInstance(0, 0, 0));
                fragments.put(1, PaletteListFragment.newInstance(1, mPrevPosition, mPrevPositionY));
                fragments.put(2, PaletteListFragment.newInstance(2, 0, 0));
                fragments.put(3, PaletteListFragment.newInstance(3, 0, 0));

                break;
            case BRUSH:
                fragments.put(0, PaletteListFragment.newInstance(0, 0, 0));
                fragments.put(1, PaletteListFragment.newInstance(1, 0, 0));
                fragments.put(2, PaletteListFragment.newInstance(2, mPrevPosition, mPrevPositionY));
                fragments.put(3, PaletteListFragment.newInstance(3, 0, 0));

                break;
            case FRAME:
                fragments.put(0, PaletteListFragment.newInstance(0, 0, 0));
                fragments.put(1, PaletteListFragment.newInstance(1, 0, 0));
                fragments.put(2, PaletteListFragment.newInstance(2, 0, 0));
                fragments.put(3, PaletteListFragment.newInstance(3, mPrevPosition, mPrevPositionY));

                break;
            case HISTORY:
                fragments.put(0, PaletteListFragment.newInstance(0, mPrevPosition, mPrevPositionY));
                fragments.put(1, PaletteListFragment.newInstance(1, 0, 0));
                fragments.put(2, PaletteListFragment.newInstance(2, 0, 0));
                fragments.put(3, PaletteListFragment.newInstance(3, 0, 0));

                break;
            default:
                fragments.put(0, PaletteListFragment.newInstance(0, 0, 0));
                fragments.put(1, PaletteListFragment.newInstance(1, 0, 0));
                fragments.put(2, PaletteListFragment.newInstance(2, 0, 0));
                fragments.put(3, PaletteListFragment.newInstance(3, 0, 0));
                break;
        }
        fragments.put(WORD, new PaletteWordstampFragment());
    }

    // Builds a spec tagged with the tab index and an ImageView indicator on the "off" background
    // with 10dp padding; the passed icon decides its initial look.
    private TabHost.TabSpec setIndicator(int tabId, int iconId) {
        Context context = getActivity().getApplicationContext();
        ImageView tabView = new ImageView(context);
        tabView.setBackgroundResource(R.drawable.palette_tab_bg_off);
        tabView.setImageResource(iconId);
        int padding = Tool.dp2px(context, 10);
        tabView.setPadding(padding, padding, padding, padding);
        return mTabHost.newTabSpec(String.valueOf(tabId))
                .setIndicator(tabView);
    }

    // Each tab's content is an empty placeholder view; what the user sees is the fragment swapped
    // in by onTabChanged.
    public void addTab(TabHost.TabSpec tabSpec) {
        tabSpec.setContent(new DummyTabFactory(getActivity()
                .getApplicationContext()));
        mTabHost.addTab(tabSpec);
    }

    @Override
    public void onTabChanged(String tabId) {
        // Parses the tag back to an index, so every tag must be a decimal 0..4; widget child i is
        // tab i because tabs are added in index order.
        int padding = Tool.dp2px(getContext(), 10);
        for (int i = 0; i < TAB_COUNT; i++) {
            ImageView childWidget = (ImageView) mTabHost.getTabWidget().getChildAt(i);
            if (childWidget != null) {
                if (i == Integer.parseInt(tabId)) {
                    // Below API level 11 icons and backgrounds are left unchanged and only the
                    // padding is reset.
                    if (android.os.Build.VERSION.SDK_INT >= 11) {
                        childWidget.setBackgroundColor(getContext().getResources()
                                .getColor(R.color.palette_header_bg_selected));
                        childWidget.setImageResource(tabIconOnIds[i]);
                    }
                } else {
                    if (android.os.Build.VERSION.SDK_INT >= 11) {
                        childWidget.setBackgroundResource(R.drawable.palette_tab_bg_off);
                        childWidget.setImageResource(tabIconOffIds[i]);
                    }
                }
                // Padding is re-applied after the background changes, because setting a background
                // drawable can replace a view's padding.
                childWidget.setPadding(padding, padding, padding, padding);
            }
        }
        // replace removes whatever fragment sits in the tab content area, so only one palette
        // fragment is attached at a time.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(android.R.id.tabcontent,
                fragments.get(Integer.parseInt(tabId)));

        ft.commit();
        prevTagId = tabId;
    }

    // Recycles bitmaps only for the last shown list; the word tab is skipped because its fragment
    // is not a PaletteListFragment and would fail the cast.
    public void reset() {
        if (prevTagId.equals(String.valueOf(WORD))) {
        } else {
            PaletteListFragment list = (PaletteListFragment) fragments.get(Integer.parseInt(prevTagId));
            list.recycleBitmap();
        }
    }

    @Override
    public void onDestroyView() {
        // Order matters: bitmaps are recycled and the tab id saved first, the scroll position is
        // read while the list fragment still has its ListView, and only then are tabs and
        // fragments removed.
        reset();
        PreferenceUtil.write(getContext(), PreferenceKey.PRE_PALETTE_LASTSHOWID,
                Integer.parseInt(prevTagId));
        if (prevTagId.equals(String.valueOf(WORD))) {
        } else {
            PaletteListFragment list = (PaletteListFragment) fragments.get(Integer.parseInt(prevTagId));
            mPrevPosition = list.getListView().getFirstVisiblePosition();
            // mPrevPositionY keeps its earlier value when the list has no visible child.
            if (list.getListView().getChildAt(0) != null) {
                mPrevPositionY = list.getListView().getChildAt(0).getTop();
            }
        }
        if (mTabHost != null) {
            mTabHost.clearAllTabs();
            mTabHost = null;
        }
        // Removes the fragments under keys 0..4; commitAllowingStateLoss avoids the
        // IllegalStateException that a plain commit throws once state has been saved during
        // teardown.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            ft.remove(fragments.get(i));

        }
        ft.commitAllowingStateLoss();
        fragments.clear();
        fragments = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Drops the listener so the close button does nothing after destruction.
        mPaletteHostListener = null;
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return getActivity().getApplicationContext();
    }

    // TabHost needs a content view per tab; this hands out a blank view with zero minimum size so
    // the fragment in tabcontent is what shows.
    class DummyTabFactory implements TabHost.TabContentFactory {

        private final Context mContext;

        public DummyTabFactory(Context context) {
            mContext = context;
        }

        @Override
        public View createTabContent(String tag) {
            View v = new View(mContext);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    // True only when the database opens and returns at least one record; any exception is printed
    // and counts as no history, and close runs in every case.
    private boolean hasHistory() {
        StampHistoryDB manager = StampHistoryDB
                .newInstance();
        boolean ret = false;
        try {
            manager.open(getContext());
            List<StampHistoryDB.Record> hasData = manager.getData();
            ret = (hasData != null && hasData.size() > 0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            manager.close();
        }
        return ret;
    }

    private View.OnClickListener onClickPaletteEditBtn = new View.OnClickListener() {
        @Override
        public void onClick(View paramView) {
            mNavigator.paletteEdit(getContext());
        }
    };

    // The close button has an effect only after setPaletteHostListener has been called.
    private View.OnClickListener onClickCloseBtn = new View.OnClickListener() {
        @Override
        public void onClick(View paramView) {
            if (mPaletteHostListener != null) {
                mPaletteHostListener.closePalette();
            }
        }
    };

    @Override
    protected void retry() {

    }

    public void setPaletteHostListener(PaletteHostListener listener) {
        mPaletteHostListener = listener;
    }

    public interface PaletteHostListener {
        void closePalette();
    }
}
