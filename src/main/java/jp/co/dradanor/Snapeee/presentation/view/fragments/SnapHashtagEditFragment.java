/*
 * Lets the user edit the hashtags of one snap, identified by a sequence number, and submit them
 * through an injected presenter. The presenter is injected in onAttach, and the fragment registers
 * itself as the presenter's view in onViewCreated. The tags passed in are drawn as removable chips
 * in rows inside inputTagArea, and a new row starts when a chip's estimated width would overflow
 * the current row. Typed tags are cleaned and checked when the keyboard's Done action fires, and
 * are then added the same way. The toolbar's submit item sends the tags list to the presenter, and
 * lifecycle calls are forwarded to it.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.di.component.DaggerHashtagComponent;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.HashtagModule;
import jp.co.dradanor.Snapeee.presentation.presenter.SnapHashtagEditPresenter;
import jp.co.dradanor.Snapeee.presentation.view.SnapHashtagEditView;
import jp.co.dradanor.Snapeee.presentation.view.widgets.AppProgressDialog;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.Constant.Validate;
import jp.co.dradanor.Snapeee.util.Tool;

public class SnapHashtagEditFragment extends BaseFragment implements SnapHashtagEditView {
    private final static String SNAPSEQ = "SNAPSEQ";
    private final static String HASHTAGS = "HASHTAG";
    /**
     * Sequence number of the snap being edited; it is passed to the presenter on submit.
     */
    private long snapseq;
    private String hashtags;
    @Bind(R.id.edit_hashtag_content)
    LinearLayout content;
    @Bind(R.id.edit_hashtag_toolbar)
    Toolbar toolbar;
    @Bind(R.id.snaptitle_tag_area)
    LinearLayout tagArea;
    @Bind(R.id.snaptitle_input_tag_area)
    LinearLayout inputTagArea;
    @Bind(R.id.snaptitle_tag)
    AutoCompleteTextView hashtagText;

    /**
     * Filled by initInject during onAttach, so it is set before onViewCreated and the lifecycle
     * callbacks use it.
     */
    @Inject
    SnapHashtagEditPresenter snapHashtagEditPresenter;
    private ProgressDialog dialog;
    private ArrayAdapter adapter;
    /**
     * The row that new chips are appended to; addHashtag replaces it with a fresh row when a chip
     * would not fit.
     */
    private LinearLayout fixTagRowLayout;
    /**
     * Tag texts without the leading '#', in the order they were added. This is the list submitted
     * to the presenter, and removing a chip takes its entry out of it.
     */
    private ArrayList<String> tags = new ArrayList<>();
    /**
     * Estimated pixel width already used in the current row, compared with the available width to
     * decide when to wrap.
     */
    private float rowLengthSum = 0;

    /**
     * The tags are copied into an ArrayList because Bundle stores only ArrayList string lists.
     * Passing a null list throws a NullPointerException in the ArrayList constructor.
     */
    public static SnapHashtagEditFragment newInstance(long snapseq, List<String> hashtags) {
        SnapHashtagEditFragment snapHashtagEditFragment = new SnapHashtagEditFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(SNAPSEQ, snapseq);
        bundle.putStringArrayList(HASHTAGS, new ArrayList<>(hashtags));
        snapHashtagEditFragment.setArguments(bundle);
        return snapHashtagEditFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens at attach time because onViewCreated calls the presenter straight
        // away.
        initInject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        snapseq = getArguments().getLong(SNAPSEQ);
        hashtags = getArguments().getString(HASHTAGS);
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_hashtag, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Presenter registration, toolbar setup, chip building and the length filter run only on a
        // fresh creation, not when the view is restored from saved state.
        if (savedInstanceState == null) {
            snapHashtagEditPresenter.setView(this);
            setToolbar();

            // The first row must exist before any addHashtag call, because addHashtag appends to
            // fixTagRowLayout.
            fixTagRowLayout = new LinearLayout(getContext());
            fixTagRowLayout.setOrientation(LinearLayout.HORIZONTAL);
            inputTagArea.addView(fixTagRowLayout);

            ArrayList<String> hashtags = getArguments().getStringArrayList(HASHTAGS);
            for (String hashtag : hashtags) {
                // Empty entries are skipped. The initial tags do not go through the emoji,
                // duplicate or count checks that typed tags face.
                if (!TextUtils.isEmpty(hashtag)) {
                    addHashtag(hashtag);
                }
            }

            // Limits typed input to 15 characters.
            InputFilter[] hashtagLength = new InputFilter[]{new InputFilter.LengthFilter(15)};
            hashtagText.setFilters(hashtagLength);
        }

        // A tap anywhere in the tag area moves focus to the input field.
        tagArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hashtagText.requestFocus();
            }
        });
        hashtagText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String hashtag = hashtagText.getText().toString();
                    // Newlines, spaces and '#' are stripped, so typing "#cat food" gives
                    // "catfood". Input that is empty after stripping is ignored without a message.
                    hashtag = hashtag.replaceAll("\n", "").replaceAll(" ", "").replaceAll("#", "");

                    if (!TextUtils.isEmpty(hashtag)) {
                        // The checks run in order (emoji, then duplicate, then count), and only
                        // the first failure is reported.
                        if (Tool.isIncludeEmoji(hashtag)) {
                            showError(getContext().getResources().getString(R.string.error_input_pictgram,
                                    getContext().getResources().getString(R.string.hashtag)));
                        } else if (tags.contains(hashtag)) {
                            showError(getContext().getResources().getString(R.string.error_duplicate,
                                    getContext().getResources().getString(R.string.hashtag)));
                        } else if (tags.size() >= Validate.HASHTAG_MAX_COUNT.getValue()) {
                            showError(getContext().getResources().getString(R.string.error_hashtag_count,
                                    Validate.HASHTAG_MAX_COUNT.getValue()));
                        } else {
                            // The input is cleared only when the tag is accepted, so rejected text
                            // stays in the field for editing.
                            hashtagText.setText("");
                            addHashtag(hashtag);
                        }
                    }
                }
                // The action is not consumed, so the framework's default handling for it still
                // runs.
                return false;
            }
        });

        adapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1);
        hashtagText.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        snapHashtagEditPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        snapHashtagEditPresenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        snapHashtagEditPresenter.destroy();
        this.fixTagRowLayout = null;
        this.adapter = null;
    }

    @Override
    public void showLoading(boolean isShow) {
        if (dialog == null) {
            dialog = AppProgressDialog.instance(getActivity());
        }
        if (isShow) {
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }

    @Override
    public void retry() {
    }

    @Override
    public void showError(String message) {
        // The snackbar is anchored on the content layout.
        Tool.snackbarMake(getContext(), content, message, Snackbar.LENGTH_SHORT);
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, so it is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void finish() {
        // Closes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

    /**
     * Records the tag in tags and builds a chip holding a "#tag" label and a delete icon. It then
     * estimates the chip's width and places the chip in the current row, or in a new row when the
     * current one would overflow.
     */
    private void addHashtag(final String hashtag) {
        tags.add(hashtag);
        final int tagSpaceWidth = Tool.dp2px(getContext(), 15);
        final int tagSpaceTop = Tool.dp2px(getContext(), 5);
        final int tagSpaceBottom = Tool.dp2px(getContext(), 5);
        final int tagTextSize = 12;
        final int margin = Tool.dp2px(getContext(), 5);

        // Available row width is the window width minus 30dp.
        int maxWidth = App.WINDOW_WIDTH - Tool.dp2px(getContext(), 30);

        LinearLayout tagLayout = new LinearLayout(getContext());
        tagLayout.setOrientation(LinearLayout.HORIZONTAL);
        tagLayout.setPadding(tagSpaceWidth, tagSpaceTop, tagSpaceWidth, tagSpaceBottom);
        tagLayout.setBackground(getContext().getResources().getDrawable(R.drawable.hashtag_layout));
        tagLayout.setGravity(Gravity.CENTER_VERTICAL);

        TextView tagView = new TextView(getContext());
        tagView.setText("#" + hashtag + "  ");
        tagView.setTextSize(tagTextSize);
        tagView.setTextColor(getContext().getResources().getColor(R.color.themePrimary));
        tagView.setShadowLayer(1, 0, 1, Color.WHITE);
        tagView.setSingleLine();
        tagView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        tagView.setHorizontallyScrolling(true);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f
        );
        textParams.width = 0;
        textParams.weight = 1;
        tagLayout.addView(tagView, textParams);

        ImageView cancel = new ImageView(getContext());
        cancel.setImageDrawable(getContext().getResources().getDrawable(R.drawable.delete_icon));
        cancel.setPadding(Tool.dp2px(getContext(), 2), 0, 0, 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LinearLayout) v.getParent()).setVisibility(View.GONE);
                // Takes the entry equal to this chip's tag out of tags, so it is not submitted.
                for (int i = 0; i < tags.size(); i++) {
                    if (hashtag.equals(tags.get(i))) {
                        tags.remove(i);
                    }
                }
            }
        });
        int iconSize = Tool.dp2px(getContext(), 20);
        LinearLayout.LayoutParams iconLP = new LinearLayout.LayoutParams(iconSize, iconSize);
        iconLP.width = 0;
        iconLP.weight = 1.0f;
        tagLayout.addView(cancel, iconLP);

        // Estimated chip width is the measured label width plus four margins plus the icon size.
        // For example, at 2px per dp, a 100px label gives 100 + 4×10 + 40 = 180px.
        float tagLength = Tool.lengthOfWord(getContext(), tagView.getText().toString())
                + (margin * 4) + iconSize;
        // Start a new row when the tag would overflow the current one
        if (rowLengthSum + tagLength > maxWidth) {
            // With maxWidth 690, rowLengthSum 600 and a 180px chip, 780 > 690, so a new row is
            // added and its sum starts at 180.
            fixTagRowLayout = new LinearLayout(getContext());
            fixTagRowLayout.setOrientation(LinearLayout.HORIZONTAL);
            inputTagArea.addView(fixTagRowLayout);
            rowLengthSum = tagLength;
        } else {
            rowLengthSum += tagLength;
        }

        tagLayout.setPadding(
                tagSpaceWidth,
                tagSpaceTop,
                tagSpaceWidth,
                tagSpaceBottom
        );

        LinearLayout.LayoutParams tagLP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // There is no left margin; each chip gets space on its right and above and below.
        tagLP.setMargins(0, margin, margin, margin);
        fixTagRowLayout.addView(tagLayout, tagLP);
    }

    private void setToolbar() {
        // The back arrow closes the activity without saving, and the done menu item triggers the
        // submit.
        toolbar.setTitle(getContext().getResources().getString(R.string.edit_tag));
        toolbar.setTitleTextColor(getContext().getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(getContext().getResources().getDrawable(R.drawable.btn_return_white));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        toolbar.inflateMenu(R.menu.menu_done);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.submit) {
                    Tool.closeKeyboad(hashtagText, getContext());

                    // Submitting is refused while the input still holds text that has not been
                    // committed with Done, so a half-typed tag is neither lost nor sent without
                    // notice.
                    if (!TextUtils.isEmpty(hashtagText.getText().toString())) {
                        showError(getContext().getResources().getString(R.string.error_hashtag_submit));
                    } else {
                        // Passes the fragment's own tags list together with the snap's sequence
                        // number.
                        snapHashtagEditPresenter.updateHashtag(snapseq, tags);
                    }
                }
                return false;
            }
        });
    }

    private void initInject() {
        // Builds the component from the application's shared component, which requires the
        // fragment to be attached to an activity, and then fills this fragment's injected fields.
        DaggerHashtagComponent.builder()
                .applicationComponent(((SnapeeeApplication) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .hashtagModule(new HashtagModule())
                .build().inject(this);
    }
}
