/*
 * Lets the user edit one snap's title. The snap id and current title arrive as arguments, the
 * title fills an EditText, and the toolbar's submit item sends the edited text to the presenter
 * once a line-count check passes. The presenter is injected in onAttach, receives this view in
 * onViewCreated and follows resume, pause and destroy. It reports back through showLoading,
 * showError and finish, and the back arrow closes the hosting activity without saving.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.di.component.DaggerSnapComponent;
import jp.co.dradanor.Snapeee.di.modules.AuthModule;
import jp.co.dradanor.Snapeee.di.modules.CategoryModule;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.SnapModule;
import jp.co.dradanor.Snapeee.presentation.presenter.SnapTitleEditPrecenter;
import jp.co.dradanor.Snapeee.presentation.view.SnapTitleEditView;
import jp.co.dradanor.Snapeee.presentation.view.widgets.AppProgressDialog;
import jp.co.dradanor.Snapeee.util.Constant.Validate;
import jp.co.dradanor.Snapeee.util.Tool;

/**
 * SnapTitle Edit Screen
 */
public class SnapTitleEditFragment extends BaseFragment implements SnapTitleEditView {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String SNAP_TITLE = "snap_title";
    private static final String SNAPSEQ = "snapseq";

    @Bind(R.id.snap_edit_toolbar)
    Toolbar toolbar;

    @Bind(R.id.snap_edit_content)
    LinearLayout editContent;

    @Bind(R.id.snap_edit_text)
    EditText editText;

    private String snapTitle;
    private long snapseq;
    /**
     * Created on the first showLoading call and reused after that.
     */
    private ProgressDialog dialog;

    @Inject
    SnapTitleEditPrecenter snapTitleEditPrecenter;

    /**
     * Constructor
     */
    public SnapTitleEditFragment() {
        // Required empty public constructor
    }

    /**
     *
     * @param snapseq
     * @param snapTitle
     * @return SnapTitleEditFragment
     */
    public static SnapTitleEditFragment newInstance(long snapseq, String snapTitle) {
        // Example: newInstance(42, "Beach") stores 42 under "snapseq" and "Beach" under
        // "snap_title".
        SnapTitleEditFragment fragment = new SnapTitleEditFragment();
        Bundle args = new Bundle();
        args.putLong(SNAPSEQ, snapseq);
        args.putString(SNAP_TITLE, snapTitle);
        fragment.setArguments(args);
        return fragment;
    }

    // ========================================================================
    //
    // Override Method
    //
    // ========================================================================
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initInject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing title reads as null, which setText shows as empty text; a missing snapseq
        // reads as 0.
        this.snapTitle = getArguments().getString(SNAP_TITLE);
        this.snapseq = getArguments().getLong(SNAPSEQ);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is not attached here; the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_snap_edit, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the view is restored from saved state, the EditText keeps the user's edit instead
        // of being reset to the original title. The presenter, injected anew in onAttach, always
        // gets the view.
        snapTitleEditPrecenter.setView(this);
        if (savedInstanceState == null) {
            editText.setText(snapTitle);
        }

        setToolbar();
    }

    @Override
    public void onResume() {
        super.onResume();
        snapTitleEditPrecenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        snapTitleEditPrecenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        snapTitleEditPrecenter.destroy();
    }

    @Override
    public void showLoading(boolean isShow) {
        // A single dialog is reused, so repeated show and hide calls toggle the same instance.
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
    public void retry() { /* NOOP */}

    @Override
    public void showError(String message) {
        // The snackbar is attached to the edit content layout, so it appears within this screen.
        Tool.snackbarMake(getContext(), editContent, message, Snackbar.LENGTH_SHORT);
    }

    /**
     * Returns the activity, which is null while the fragment is detached, so the toolbar setup and
     * error messages need an attached fragment.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void finish() {
        getActivity().finish();
    }

    // ========================================================================
    //
    // Private Method
    //
    // ========================================================================
    private void setToolbar() {

        toolbar.setTitle(getContext().getResources().getString(R.string.snap_title_edit));
        toolbar.setTitleTextColor(getContext().getResources().getColor(R.color.white));

        toolbar.setNavigationIcon(getContext().getResources().getDrawable(R.drawable.btn_return_white));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        toolbar.inflateMenu(R.menu.menu_done);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.submit :
                        // getLineCount counts laid-out lines, including wrapped ones, so long text
                        // without newlines can still exceed SNAP_TITLE_MAX_LINES and is rejected
                        // with a message.
                        if (editText.getLineCount() > Validate.SNAP_TITLE_MAX_LINES.getValue()) {
                            showError(getContext().getResources().getString(R.string.error_max_lines, getContext().getResources().getString(R.string.snap_title), Validate.SNAP_TITLE_MAX_LINES.getValue()));
                        } else {
                            // The whole text, including any newlines, goes to the presenter with
                            // the snapseq taken from the arguments.
                            snapTitleEditPrecenter.updateSnaptitle(snapseq, editText.getText().toString());
                        }
                        break;
                    default :
                        break;
                }
                // Every menu click is reported as not handled.
                return false;
            }
        });
    }

    private void initInject() {
        // Needs a non-null activity to reach the application component, so it is only called from
        // onAttach.
        DaggerSnapComponent.builder()
                .applicationComponent(((SnapeeeApplication) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .categoryModule(new CategoryModule())
                .authModule(new AuthModule())
                .snapModule(new SnapModule())
                .build()
                .inject(this);
    }
}
