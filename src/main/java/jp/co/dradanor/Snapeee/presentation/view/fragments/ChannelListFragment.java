/*
 * Shows the channels of one Category in a two-column grid under a collapsing header image and
 * title. newInstance stores the category in the arguments bundle, and onCreate reads it back.
 * onViewCreated then builds the grid, passes the category to ChannelListPrecenter and styles the
 * toolbar. The presenter answers through renderHeader and renderChannelList. A tapped channel
 * opens its channel screen through mNavigator, and the toolbar's back icon finishes the host
 * activity.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.di.component.DaggerCategoryComponent;
import jp.co.dradanor.Snapeee.di.modules.CategoryModule;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.SnapModule;
import jp.co.dradanor.Snapeee.di.modules.UserModule;
import jp.co.dradanor.Snapeee.domain.model.Category;
import jp.co.dradanor.Snapeee.domain.model.Channel;
import jp.co.dradanor.Snapeee.presentation.presenter.ChannelListPrecenter;
import jp.co.dradanor.Snapeee.presentation.view.ChannelListView;
import jp.co.dradanor.Snapeee.presentation.view.adapters.ChannelListAdapter;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Tool;

public class ChannelListFragment extends BaseFragment implements ChannelListView, ChannelListAdapter.OnClickChannelListener {

    /**
     * Bundle key shared by newInstance, which writes the category, and onCreate, which reads it.
     */
    private final static String KEY = "ChannelListFragment_Bundle_Key";

    @Inject
    ChannelListPrecenter channelListPrecenter;

    private GridLayoutManager gridLayoutManager;

    private ChannelListAdapter adapter;


    @Bind(R.id.tool_bar)
    Toolbar toolbar;

    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;

    @Bind(R.id.channel_header_image)
    ImageView headerImage;

    @Bind(R.id.fragment_recycle_content)
    RecyclerView recyclerView;

    private Category category;

    /**
     * The category travels in the arguments as a Parcelable, so it is still there when the system
     * recreates the fragment.
     */
    public static ChannelListFragment newInstance(Category category) {
        ChannelListFragment fragment = new ChannelListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY, category);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injects channelListPrecenter. Its component is built from the application rather than
        // from the activity, so the host only needs to belong to a SnapeeeApplication.
        initInject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the category written by newInstance. A fragment built without those arguments
        // fails here, as does a category whose getChannels returns null.
        category = getArguments().getParcelable(KEY);
        AppLog.d("デバック", category.getChannels().size());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_channel_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        channelListPrecenter.setView(this);
        // The grid has two columns, and the adapter starts with no channels.
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        adapter = new ChannelListAdapter(getContext());
        adapter.setOnClickChannelListener(this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        // The presenter gets the category only after the adapter is attached, so channels it
        // renders have a RecyclerView to land in.
        channelListPrecenter.initialize(category);
        // setToolbar needs the bound toolbar and an attached activity, both of which exist at this
        // point.
        setToolbar();
    }


    @Override
    public void onResume() {
        super.onResume();
        channelListPrecenter.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only resume and destroy reach this presenter; the adapter, category and grid manager are
        // then dropped.
        channelListPrecenter.destroy();
        adapter = null;
        category = null;
        gridLayoutManager = null;
    }


    @Override
    public void renderHeader(String imageUrl,String title) {

        // The title shows in both the expanded and collapsed states, in white either way.
        collapsingToolbar.setTitle(title);
        collapsingToolbar.setTitleEnabled(true);
        collapsingToolbar.setCollapsedTitleTextColor(getContext().getResources().getColor(R.color.white));
        collapsingToolbar.setExpandedTitleColor(getContext().getResources().getColor(R.color.white));

        // Cancels a header load left from an earlier call. An empty URL becomes null so that
        // Picasso shows the placeholder instead of rejecting an empty path.
        Picasso.with(this.getContext()).cancelRequest(headerImage);
        Picasso.with(this.getContext()).load(TextUtils.isEmpty(imageUrl) ? null : imageUrl).placeholder(Tool.getPlaceholder()).into(headerImage);
    }

    @Override
    public void renderChannelList(List<Channel> channels) {
        // Appends without clearing, so each call adds its channels after those already shown.
        adapter.add(channels);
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
        // Returns the activity, so this is null while detached; every getContext() call in this
        // class depends on it.
        return getActivity();
    }

    @Override
    public void onClickChannel(long tagseq, String channelName) {
        // Adapter taps arrive with the tag seq and channel name already taken from the row.
        mNavigator.snapeeeChannel(this.getContext(),tagseq,channelName);
    }

    private void setToolbar() {
        toolbar.setTitleTextColor(getContext().getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.btn_return_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation finishes the whole host activity rather than popping this
                // fragment.
                getActivity().finish();
            }
        });
    }

    private void initInject() {
        // Uses the same category component and modules as CategoryFragment, with the application
        // component taken from the application object.
        DaggerCategoryComponent.builder()
                .applicationComponent(((SnapeeeApplication) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .categoryModule(new CategoryModule())
                .snapModule(new SnapModule())
                .userModule(new UserModule())
                .build()
                .inject(this);
    }

}
