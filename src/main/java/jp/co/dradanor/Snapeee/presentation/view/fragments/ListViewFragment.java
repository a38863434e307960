/*
 * Shows a vertical RecyclerView of placeholder strings through a SampleListViewAdapter.
 * onCreateView builds the list and adapter from createData, and onActivityCreated passes a second
 * createData batch to the adapter's add.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.presentation.view.activities.HostActivity;
import jp.co.dradanor.Snapeee.presentation.view.adapters.SampleListViewAdapter;

public class ListViewFragment extends Fragment {

    private static final String TAG = ListViewFragment.class.getSimpleName();

    private SampleListViewAdapter mSampleListViewAdapter;
    private HostActivity mActivity;
    private Toolbar mToolbar;

    public static ListViewFragment newInstance() {
        ListViewFragment fragment = new ListViewFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_fb_listview, container, false);
        // The layout fragment_fb_listview must contain a RecyclerView with id list, or the cast or
        // the later setLayoutManager call fails.
        RecyclerView list = (RecyclerView) root.findViewById(R.id.list);
        List<String> strs = createData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mSampleListViewAdapter = new SampleListViewAdapter(getActivity(), strs);
        list.setLayoutManager(layoutManager);
        // setHasFixedSize tells RecyclerView that item changes do not alter the list's own size,
        // letting it skip some layout passes.
        list.setHasFixedSize(true);
        list.setAdapter(mSampleListViewAdapter);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passes another fresh list of Item1 to Item100 to the adapter's add.
        // mSampleListViewAdapter is non-null here because onCreateView has already run.
        mSampleListViewAdapter.add(createData());
    }

    private List<String>  createData() {
        List<String> dummyDatas = new ArrayList<>();
        // Builds 100 labels numbered from 1: i = 0 gives Item1 and i = 99 gives Item100.
        for (int i = 0; i < 100; i++) {
            dummyDatas.add("Item" + (i + 1));
        }
        return dummyDatas;
    }

}
