/*
 * Provides a popup shell that subclasses fill with their own content. onCreate passes a dialog
 * style and the App window width and height to the parent class. onCreateView inflates the shell
 * layout, binds the nullable fields to it and places the subclass view from getPopupView inside
 * the content frame. The title, gravity and padding helpers change that shell, so they work only
 * once the view exists.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.util.App;

public abstract class NotificationPopup extends AppDialogFragment {

    @Nullable
    @Bind(R.id.popup_parent_view)
    LinearLayout mParentView;
    @Nullable
    @Bind(R.id.popup_title)
    TextView mTitle;
    @Nullable
    @Bind(R.id.popup_content)
    FrameLayout mContent;
    private FragmentManager mFragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialogStyle(R.style.PreviewDialog);
        setDialogHeight(App.WINDOW_HEIGTH);
        setDialogWidth(App.WINDOW_WIDTH);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_notification, container, false);
        // Bound with this fragment as the target, so these fields are filled from the view.
        ButterKnife.bind(this, view);

        FrameLayout content = (FrameLayout) view.findViewById(R.id.popup_content);
        // The subclass must return a view that has no parent, for example one inflated with
        // attachToRoot false, because addView rejects a view that already has one.
        View child = this.getPopupView(inflater, container, savedInstanceState);
        content.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    protected void setTitle(int titleResId) {
        // Uses getView, which is null until onCreateView has returned, so this works only after
        // the view is built.
        TextView title = (TextView) this.getView().findViewById(R.id.popup_title);
        title.setVisibility(View.VISIBLE);
        title.setText(titleResId);
    }

    /**
     * Depends on mParentView, which onCreateView binds; call only after the view exists.
     */
    protected void setGravity(int gravity) {
        mParentView.setGravity(gravity);
    }

    /**
     * Sets padding on the parent view, not margins.
     */
    protected void setLayoutMargin(int left, int top, int right, int bottom) {
        mParentView.setPadding(left, top, right, bottom);
    }

    /**
     * Centres the content and removes all padding.
     */
    protected void clearLayout() {
        setGravity(Gravity.CENTER);
        setLayoutMargin(0,0,0,0);
    }

    /**
     * Called once per onCreateView; the returned view fills the content frame.
     */
    public abstract View getPopupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
