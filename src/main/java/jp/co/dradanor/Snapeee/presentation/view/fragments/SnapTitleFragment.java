/*
 * Screen where the user edits a snap's title and hashtags and returns them to the calling
 * activity. newInstance stores the title and hashtag list as arguments. On first creation,
 * onViewCreated reads them back, sets up the toolbar, the input filters and the presenter, and
 * draws each hashtag as a chip through addHashtag. Hashtags typed and confirmed with the Done key
 * are checked and then go through the same addHashtag path. tags holds the accepted texts, while
 * fixTagRowLayout and rowLengthSum track the row of chips being filled. The toolbar's submit item
 * puts the title and a copy of tags into a RESULT_OK intent and finishes the activity.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.di.component.DaggerSnapComponent;
import jp.co.dradanor.Snapeee.di.modules.AuthModule;
import jp.co.dradanor.Snapeee.di.modules.CategoryModule;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.SnapModule;
import jp.co.dradanor.Snapeee.presentation.presenter.SnapTitlePresenter;
import jp.co.dradanor.Snapeee.presentation.view.SnapTitleView;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.Constant.Validate;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.filter.HashtagFilter;
import jp.co.dradanor.Snapeee.util.filter.LineLimitFilter;

/**
 * 投稿画面
 */
public class SnapTitleFragment extends BaseFragment implements SnapTitleView {

	/**
	 * showError also uses this scroll view as the anchor for its snackbars.
	 */
	@Bind(R.id.snap_post_content) ScrollView scrollView;
	@Bind(R.id.snaptitle_toolbar) Toolbar toolbar;
	@Bind(R.id.snaptitle_tag_area)LinearLayout tagArea;
    @Bind(R.id.snaptitle_input_tag_area) LinearLayout inputTagArea;
    @Bind(R.id.counter_title_text_input_layout) TextInputLayout counterTitleLayout;
	@Bind(R.id.snaptitle_title)	EditText titleText;
	@Bind(R.id.snaptitle_tag) AutoCompleteTextView hashtagText;

	/**
	 * These keys serve both as fragment argument keys and as extras of the result intent, so the
	 * caller reads the result with the same constants.
	 */
	public static final String BUNDLE_KEY_SNAP_TITLE = "snap_title";
	public static final String BUNDLE_KEY_SNAP_HASHTAG = "snap_hashtag";

	/**
	 * Set during initInject in onAttach, so it is ready by the time onViewCreated uses it.
	 */
	@Inject SnapTitlePresenter snapTitlePresenter;

    /**
     * Accepted hashtag texts, stored without '#' in the order they were added. They are checked
     * for duplicates and count, and a copy is returned on submit.
     */
    private ArrayList<String> tags = new ArrayList<>();
	/**
	 * Suggestion list for hashtagText; readSnapHashtagPost appends to it.
	 */
	private ArrayAdapter adapter;
	/**
	 * Row in inputTagArea that new chips are appended to; addHashtag replaces it with a fresh row
	 * when a chip would overflow the width.
	 */
	private LinearLayout fixTagRowLayout;
	/**
	 * Estimated pixel width already used in fixTagRowLayout; addHashtag compares it against
	 * maxWidth.
	 */
	private float rowLengthSum = 0f;

	public SnapTitleFragment() {
		// Required empty public constructor
	}

	public static SnapTitleFragment newInstance(String title, List<String> hashtags) {

		SnapTitleFragment fragment = new SnapTitleFragment();
		Bundle args = new Bundle();
		args.putString(BUNDLE_KEY_SNAP_TITLE, title);
		// The list is copied because a Bundle stores an ArrayList; a null hashtags list throws a
		// NullPointerException here.
		args.putStringArrayList(BUNDLE_KEY_SNAP_HASHTAG, new ArrayList<>(hashtags));
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Injecting on attach guarantees the presenter is set before onViewCreated, and
		// getActivity is non-null at this point.
		initInject();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_snap_title, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// All setup in this block runs only when there is no saved state; the two listeners and
		// the adapter below are set up in both cases.
		if(savedInstanceState == null){
			setToolbar();
			snapTitlePresenter.setView(this);

			// First chip row; it must exist before addHashtag runs, because addHashtag appends to
			// fixTagRowLayout.
			fixTagRowLayout = new LinearLayout(getContext());
			fixTagRowLayout.setOrientation(LinearLayout.HORIZONTAL);
			inputTagArea.addView(fixTagRowLayout);

			// 値を取得
			Bundle args = getArguments();
			String title = args.getString(BUNDLE_KEY_SNAP_TITLE);

			// The filter is installed before setText, so the initial title also passes through it.
			InputFilter[] titleFilters ={new LineLimitFilter(titleText, Validate.SNAP_TITLE_MAX_LINES.getValue())};
			titleText.setFilters(titleFilters);
			titleText.setText(title);

			ArrayList<String> hashtags = args.getStringArrayList(BUNDLE_KEY_SNAP_HASHTAG);
			// Initial hashtags go straight to addHashtag, without the emoji, duplicate and count
			// checks that apply to typed ones.
			for(String hashtag : hashtags) {
                addHashtag(hashtag);
            }

			// ハッシュタグの文字数制限
			HashtagFilter filter = new HashtagFilter();
			// setFilters replaces any earlier filters, so the only limit on the field is a cap of
			// Validate.HASHTAG characters.
			InputFilter hashtagLength = new InputFilter.LengthFilter(Validate.HASHTAG.getValue());
			InputFilter[] filters ={hashtagLength};
			hashtagText.setFilters(filters);

			// Called after setView so the presenter has a view to deliver results to.
			snapTitlePresenter.initialize();
		}

        tagArea.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping anywhere in the chip area moves focus to the hashtag input.
                hashtagText.requestFocus();
            }
        });

		// Tagsテキストの入力完了イベント
		hashtagText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the Done action is handled. Newlines, spaces and '#' are stripped, so "
				// #foo bar" becomes "foobar".
				if (actionId == EditorInfo.IME_ACTION_DONE){

                    String hashtag = hashtagText.getText().toString().replaceAll("\n","").replaceAll(" ","").replaceAll("#","");

					// Checks run in the order emoji, duplicate, count, and only the first failure
					// is shown. Text that is empty after stripping is silently ignored. On success
					// the field is cleared and the chip is added.
					if(!TextUtils.isEmpty(hashtag)){
					    if(Tool.isIncludeEmoji(hashtag)) {

                            showError(SnapTitleFragment.this.getContext().getResources().getString(R.string.error_input_pictgram,
                                    SnapTitleFragment.this.getContext().getResources().getString(R.string.hashtag)));

                        } else if(tags.contains(hashtag)) {

                            showError(SnapTitleFragment.this.getContext().getResources().getString(R.string.error_duplicate,
                                    SnapTitleFragment.this.getContext().getResources().getString(R.string.hashtag)));

						} else if(tags.size() >= Validate.HASHTAG_MAX_COUNT.getValue()) {

						    showError(SnapTitleFragment.this.getContext().getResources().
									getString(R.string.error_hashtag_count, Validate.HASHTAG_MAX_COUNT.getValue()));

						} else {

                            hashtagText.setText("");
                            addHashtag(hashtag);
                        }
                    }
				}
				// Returning false leaves the action unconsumed, so TextView's default handling of
				// Done still runs.
				return false;
			}
		});

		// Created after the presenter's initialize call in the block above, and again on each view
		// creation.
		adapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1);
		hashtagText.setAdapter(adapter);
	}

    @Override
	public void onResume() {
		super.onResume();
		snapTitlePresenter.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		snapTitlePresenter.pause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		snapTitlePresenter.destroy();
	}


	/**
	 * The navigation button finishes without calling setResult, so the caller gets the activity's
	 * default canceled result.
	 */
	private void setToolbar() {
		toolbar.setTitleTextColor(getContext().getResources().getColor(R.color.white));
		toolbar.setTitle(getContext().getResources().getString(R.string.about_snap));
		toolbar.setNavigationIcon(R.drawable.btn_return_white);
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

				// Submit checks run in order: first the title line count, then any hashtag text
				// still in the field. A typed tag not yet confirmed with Done blocks submitting.
				if(item.getItemId() == R.id.submit) {
					if(titleText.getLineCount() > Validate.SNAP_TITLE_MAX_LINES.getValue()) {
						showError(getContext().getResources().getString(R.string.error_max_lines,
								getContext().getResources().getString(R.string.snap_title),
								Validate.SNAP_TITLE_MAX_LINES.getValue()));

					} else if (!TextUtils.isEmpty(hashtagText.getText().toString())) {
						showError(getContext().getResources().getString(R.string.error_hashtag_submit));

					} else {

						Intent intent = new Intent();
						intent.putExtra(BUNDLE_KEY_SNAP_TITLE, titleText.getText().toString());
						// A copy of tags is sent, so later changes to the list do not affect the
						// intent.
						intent.putExtra(BUNDLE_KEY_SNAP_HASHTAG, new ArrayList<>(tags));
						getActivity().setResult(Activity.RESULT_OK, intent);
						getActivity().finish();
					}
				}
				// Every menu click returns false, including submit.
				return false;
			}
		});
	}

	@Override
	public void showLoading(boolean isShow) {

	}

	@Override
	public void retry() {

	}

	@Override
	public void showError(String message) {
		Tool.snackbarMake(getContext(), scrollView, message, Snackbar.LENGTH_SHORT);
	}

	@Override
	public Context getContext() {
		return getActivity();
	}

	/**
	 * Builds the component from SnapeeeApplication's application component and fresh modules;
	 * inject then fills snapTitlePresenter.
	 */
	private void initInject() {
		DaggerSnapComponent.builder()
				.applicationComponent(((SnapeeeApplication) getActivity().getApplication()).getApplicationComponent())
				.fragmentModule(new FragmentModule(this))
				.authModule(new AuthModule())
				.categoryModule(new CategoryModule())
				.snapModule(new SnapModule())
				.build()
				.inject(this);
	}

	@Override
	public void readSnapHashtagPost(List<String> results) {
		// Suggestions are appended, so entries from earlier calls stay in the list.
		adapter.addAll(results);
	}

	/**
	 * Records the tag, builds a chip made of the text and a cancel icon, and places it in the
	 * current row or a new one. The chip's estimated width decides which.
	 */
	private void addHashtag(final String hashtag) {
        tags.add(hashtag);

        // レイアウトの値を取得
        int tagSpaceWidth = Tool.dp2px(getContext(), 15);
        int tagSpaceTP = Tool.dp2px(getContext(), 5);
        int tagSpaceBTM = Tool.dp2px(getContext(), 5);
        int tagSpaceMargin = Tool.dp2px(getContext(), 5);
        // Example: if App.WINDOW_WIDTH is 1080 and dp2px returns 90 for 30, maxWidth is 990.
        int maxWidth = (int) (App.WINDOW_WIDTH - Tool.dp2px(getContext(), 30));

        // Tagテキストエリア(横軸)作成
        LinearLayout tagLayout = new LinearLayout(getContext());
        tagLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Provisional padding with no right side; it is replaced further down once the row is
        // chosen.
        tagLayout.setPadding(tagSpaceWidth, tagSpaceTP, 0, tagSpaceBTM);
        tagLayout.setBackground(getContext().getResources().getDrawable(R.drawable.hashtag_layout));
        tagLayout.setGravity(Gravity.CENTER_VERTICAL);

        // Tagテキスト作成
        TextView tagView = new TextView(getContext());
        // The '#' and the two trailing spaces are part of the text measured for tagLength.
        tagView.setText("#" + hashtag + "  ");
        tagView.setTextSize(12);
        tagView.setTextColor(getContext().getResources().getColor(R.color.themePrimary));
        tagView.setShadowLayer(1, 0, 1, Color.WHITE);
        tagView.setSingleLine();
        // A long tag stays on one line, and the middle of it is cut off.
        tagView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        tagView.setHorizontallyScrolling(true);

        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        textParams.width = 0;
        textParams.weight = 1;

        tagLayout.addView(tagView, textParams);

        // Tagキャンセルボタン作成
        ImageView cancel= new ImageView(getContext());
        cancel.setImageDrawable(getContext().getResources().getDrawable(R.drawable.delete_icon));
        cancel.setPadding(Tool.dp2px(getContext(), 2), 0, 0, 0);
        // Hides the whole chip (the icon's parent is tagLayout) and removes the tag from tags, so
        // it is not submitted and can be typed again.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LinearLayout) v.getParent()).setVisibility(View.GONE);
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
        iconLP.weight = 1;

        tagLayout.addView(cancel, iconLP);

        // 横にはみ出るかチェック
        float tagLength = Tool.lengthOfWord(getContext(), tagView.getText().toString()) + (tagSpaceMargin * 4) + iconSize;

        // Example: rowLengthSum 900, tagLength 220, maxWidth 990 gives 1120 > 990, so a new row
        // starts and rowLengthSum becomes 220.
        if(rowLengthSum + tagLength > maxWidth) {
            // 横にフロートレイアウトを新規作成
            fixTagRowLayout = new LinearLayout(getContext());
            fixTagRowLayout.setOrientation(LinearLayout.HORIZONTAL);
            inputTagArea.addView(fixTagRowLayout);

            // 文字の長さをリセット
            rowLengthSum = tagLength;
        } else {

            // 文字の長さを加算
            rowLengthSum += tagLength;
        }

        // Final padding adds the right side, matching the left.
        tagLayout.setPadding(tagSpaceWidth, tagSpaceTP, tagSpaceWidth, tagSpaceBTM);
        LinearLayout.LayoutParams tagLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins sit on the right, top and bottom only, which spaces chips apart within a row.
        tagLP.setMargins(0, tagSpaceMargin, tagSpaceMargin, tagSpaceMargin);
        fixTagRowLayout.addView(tagLayout, tagLP);
    }
}
