/*
 * Shows a list of hashtags for search. onAttach injects a HashtagListPresenter. onViewCreated
 * gives the presenter this fragment as its view and attaches a HashtagListAdapter to listView. The
 * presenter then pushes data back through renderHashtag, clearAdapter and remove. The resume,
 * pause and destroy lifecycle events are forwarded to the presenter. Tapping a hashtag records it
 * in history and opens that hashtag's screen, and the search text is read from the host when the
 * host is a SearchActivity.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;

import java.util.List;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.di.component.DaggerHashtagComponent;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.HashtagModule;
import jp.co.dradanor.Snapeee.domain.model.Hashtag;
import jp.co.dradanor.Snapeee.presentation.presenter.HashtagListPresenter;
import jp.co.dradanor.Snapeee.presentation.view.HashtagListView;
import jp.co.dradanor.Snapeee.presentation.view.activities.SearchActivity;
import jp.co.dradanor.Snapeee.presentation.view.adapters.HashtagListAdapter;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;

public class HashtagListFragment extends BaseFragment implements HashtagListView, HashtagListAdapter.OnHashtagEventListener {

    @Inject
    HashtagListPresenter hashtagListPresenter;

    @Bind(R.id.listView)
    ListView listView;

    private HashtagListAdapter adapter;

    public static HashtagListFragment newInstance() {
        HashtagListFragment fragment = new HashtagListFragment();
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must happen here, before onViewCreated calls hashtagListPresenter.setView, and
        // getActivity() must already return the attached activity.
        initInject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_item, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hashtagListPresenter.setView(this);
        // The adapter exists only from here until onDestroy. renderHashtag, clearAdapter and
        // remove use it without a null check, so the presenter must call them only within that
        // window.
        adapter = new HashtagListAdapter(getContext());
        adapter.setOnHashtagEventListener(this);
        listView.setAdapter(adapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        hashtagListPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        hashtagListPresenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hashtagListPresenter.destroy();
        // After this, getAdapterDataCount reports 0 instead of failing.
        adapter = null;
    }

    @Override
    public void showLoading(boolean isShow) {

    }

    @Override
    public void retry() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public Context getContext() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public void renderHashtag(List<Hashtag> hashtags) {
        adapter.add(hashtags);
    }

    @Override
    public void onClickHashtag(final String hashtag) {
        // History is recorded before navigation, using the same raw hashtag string.
        hashtagListPresenter.insertHistory(hashtag);
        mNavigator.hashtag(getContext(), hashtag);
    }

    public void search(String text){
        hashtagListPresenter.search(text);
    }

    public void searchInit(){
        hashtagListPresenter.searchInit();
    }

    @Override
    public void clearAdapter() {
        adapter.clear();
    }

    @Override
    public String getSearchText() {
        // Falls back to an empty string for any other host, including when getActivity() is null,
        // since instanceof is false for null.
        return getActivity() instanceof SearchActivity ? ((SearchActivity)getActivity()).getSearchText() : "";
    }

    @Override
    public int getAdapterDataCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    public void deleteHashtagHistory(String hashtag) {
        hashtagListPresenter.deleteHistory(hashtag);
    }

    @Override
    protected String getScreenName() {
        return ScreenId.HASHTAG_SEARCH.getScreenName();
    }

    @Override
    public void remove(String hashtag) {
        adapter.remove(hashtag);
    }


    private void initInject() {
        // Builds the component from the application-wide component held by SnapeeeApplication, so
        // the host activity's application must be that class or the cast throws.
        DaggerHashtagComponent.builder()
                .applicationComponent(((SnapeeeApplication) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .hashtagModule(new HashtagModule())
                .build()
                .inject(this);
    }


}
