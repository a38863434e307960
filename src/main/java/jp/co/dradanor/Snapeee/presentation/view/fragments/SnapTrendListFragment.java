/*
 * Screen that lists channels and returns the one the user picks to the calling activity. Each new
 * view attaches the presenter and a fresh adapter, then calls initialize. The presenter's
 * renderTrendList adds the channels to that adapter. A click arrives through onClicklist. A null
 * channel finishes at once. Any other channel opens a DescriptionEventPopup, and only its positive
 * button returns the channel's tagseq, name and thumbnail URL.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import jp.co.dradanor.Snapeee.di.component.DaggerCategoryComponent;
import jp.co.dradanor.Snapeee.di.modules.CategoryModule;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.SnapModule;
import jp.co.dradanor.Snapeee.di.modules.UserModule;
import jp.co.dradanor.Snapeee.domain.model.PostChannel;
import jp.co.dradanor.Snapeee.presentation.presenter.SnapTrendListPresenter;
import jp.co.dradanor.Snapeee.presentation.view.SnapTrendListView;
import jp.co.dradanor.Snapeee.presentation.view.adapters.PostTrendListAdapter;
import jp.co.dradanor.Snapeee.presentation.view.widgets.DescriptionEventPopup;

/**
 *  チャンネルIDを選択する画面
 */
public class SnapTrendListFragment extends BaseFragment implements SnapTrendListView,
        PostTrendListAdapter.PostTrendListOnClickListener{

    @Bind(R.id.listView) ListView listView;

    /**
     * Extra keys of the result intent that the caller reads.
     */
    public static final String BUNDLE_KEY_TREND_NAME = "trend_name";
    public static final String BUNDLE_KEY_TAGSEQ = "tagseq";
    public static final String BUNDLE_KEY_TREND_IMAGE_URL = "trend_image_url";

    @Inject SnapTrendListPresenter snapTrendListPresenter;

    /**
     * Created in onCreateView, so each view gets its own adapter; dropped in onDestroy.
     */
    private PostTrendListAdapter postTrendListAdapter;

    public static SnapTrendListFragment newInstance() {
        return new SnapTrendListFragment();
    }

    public SnapTrendListFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting on attach sets the presenter before onViewCreated uses it.
        initiInject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list_item layout holds the view with id listView that the binder assigns.
        View view = inflater.inflate(R.layout.list_item, container, false);
        postTrendListAdapter = new PostTrendListAdapter(getContext());
        // This fragment receives row clicks through onClicklist.
        postTrendListAdapter.setPostTrendListOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is set before initialize, so results can be delivered to renderTrendList.
        snapTrendListPresenter.setView(this);
        listView.setAdapter(postTrendListAdapter);
        // The list is loaded for every new view: after a restore the adapter and the presenter are
        // new ones too.
        snapTrendListPresenter.initialize();
    }

    @Override
    public void onResume() {
        super.onResume();
        snapTrendListPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        snapTrendListPresenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        snapTrendListPresenter.destroy();
        // Releases the adapter after the presenter has been destroyed.
        postTrendListAdapter = null;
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
        return getActivity();
    }

    @Override
    public void renderTrendList(List<PostChannel> channels) {
        // Channels are appended to the adapter's existing contents.
        postTrendListAdapter.add(channels);
    }

    @Override
    public void onClicklist(final PostChannel postChannel) {

        // A null channel finishes with RESULT_OK and an intent with none of the three extras; the
        // caller can tell this case apart only by their absence.
        if(postChannel == null) {
            Intent intent = new Intent();
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            // The popup shows the full post image URL, while the result carries the thumbnail URL.
            DescriptionEventPopup popup = DescriptionEventPopup.newInstance(postChannel.getTagseq(),
                    postChannel.getChannel_post_image_url(), postChannel.getChannel_name(), postChannel.getPost_text());

            // Only the positive button sets a result; dismissing the popup leaves the list open.
            popup.setOnClickPositiveBtn(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra(BUNDLE_KEY_TAGSEQ, postChannel.getTagseq());
                    intent.putExtra(BUNDLE_KEY_TREND_NAME, postChannel.getChannel_name());
                    intent.putExtra(BUNDLE_KEY_TREND_IMAGE_URL, postChannel.getChannel_post_thumbnail_image_url());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            });

            popup.show(getFragmentManager(), null);
        }
    }

    /**
     * Same pattern as SnapTitleFragment's injection, but through the category component with a
     * user module.
     */
    private void initiInject() {
        DaggerCategoryComponent.builder()
                .applicationComponent(((SnapeeeApplication) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .userModule(new UserModule())
                .snapModule(new SnapModule())
                .categoryModule(new CategoryModule())
                .build()
                .inject(this);
    }
}
