package jp.co.dradanor.Snapeee.presentation.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import jp.co.dradanor.Snapeee.util.AppLog;

/**
 * Recyclerの次の頁を取得する為のリスナー.
 */
public abstract class RecyclerReadMoreScrollListener extends RecyclerView.OnScrollListener {

    private static final String TAG = RecyclerReadMoreScrollListener.class.getSimpleName();
    private RecyclerView.LayoutManager mLinearLayoutManager;

    private int previousTotal = 0;
    /**
     * Starts true so the first scroll only records the initial item count before any load can
     * fire.
     */
    private boolean loading = true;
    private int nextReadTimming = 0;
    int totalItemCount;

    /**
     *
     * @param recyclerView is input need to read more
     * @param covisibleItemCount is timming to read more.
     */
    public RecyclerReadMoreScrollListener(final LinearLayoutManager recyclerView, int covisibleItemCount) {
        mLinearLayoutManager = recyclerView;
        nextReadTimming = covisibleItemCount;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView,
                           int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        totalItemCount = mLinearLayoutManager.getItemCount();
        // No child is attached while the list is empty or not yet laid out; nothing to check then.
        View first = recyclerView.getChildAt(0);
        if (first == null) {
            return;
        }
        RecyclerView.ViewHolder firstHolder = recyclerView.getChildViewHolder(first);

        AppLog.d(TAG, "+++++totalItemCount: " + totalItemCount);
        AppLog.d(TAG, "+++++visibleItemPosition: " + firstHolder.getAdapterPosition());

        if (totalItemCount < previousTotal) {
            previousTotal = totalItemCount;
            loading = false;
        }
        if (loading) {
            // A load counts as finished once the item count grows or the list is replaced by a
            // shorter one; if a page adds nothing, loading stays true and no further load fires.
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // Fires when fewer than nextReadTimming items remain after the first visible one, e.g.
        // total 50, first 42, threshold 10 gives 8 < 10.
        if (!loading && (totalItemCount - firstHolder.getAdapterPosition()) < nextReadTimming) {
            // End has been reached
            onReadMore();
            // Set after the callback to block repeat calls until the count grows again.
            loading = true;
        }
    }

    public abstract void onReadMore();
}
