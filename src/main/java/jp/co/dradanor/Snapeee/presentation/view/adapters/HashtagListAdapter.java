/*
 * Shows hashtags as clickable rows, each with a "#" prefix. Rows marked as history also get a
 * delete button. Both taps are logged and passed to one optional listener, and a delete is passed
 * on only after the user confirms it in a dialog. remove(String) lets the caller drop a row once
 * that history entry has been deleted.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.model.Hashtag;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

public class HashtagListAdapter extends BindableAdapter<Hashtag> {

    private Context mContext;
    /**
     * This may stay null. Each click handler checks it first, so without a listener taps do
     * nothing, and nothing is logged either.
     */
    private OnHashtagEventListener mOnHashtagEventListener;

    public HashtagListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        View view = inflater.inflate(R.layout.adapter_hashtag, container, false);
        ViewHolder holder = new ViewHolder(view);
        // The holder is stored as the view's tag because bindView gets the same recycled view and
        // reads its widgets back from that tag.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(final Hashtag hashtag, final int position, View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.searchHashtagText.setText("#" + hashtag.getHashtag());
        // A new listener is set on every bind so that it captures this row's hashtag and position,
        // not those of the item the recycled view showed before.
        holder.searchHashtagText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnHashtagEventListener != null) {
                    PureeUtil.log(HashtagListAdapter.class, "onClickHashtag", position);
                    mOnHashtagEventListener.onClickHashtag(hashtag.getHashtag());
                }
            }
        });

        // Both branches must run on every bind. A recycled view that once showed a history item
        // keeps its visible delete button unless it is hidden again here.
        if ( hashtag.isHistory() ){
            holder.deleteHashtagButton.setVisibility(View.VISIBLE);
            holder.deleteHashtagButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnHashtagEventListener != null) {

                        PureeUtil.log(HashtagListAdapter.class, "deleteHashtag", position);

                        // The dialog is built from the adapter's getContext(), so that context
                        // must be able to host a dialog.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle(getContext().getResources().getString(R.string.check));
                        builder.setMessage(getContext().getResources().getString(R.string.confirm_delete_search_history));
                        builder.setPositiveButton(R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // deleteHashtagHistory runs only on OK. Cancel just closes
                                        // the dialog.
                                        mOnHashtagEventListener.deleteHashtagHistory(hashtag.getHashtag());
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null).show();

                    }
                }
            });
        } else{
            holder.deleteHashtagButton.setVisibility(View.GONE);
        }

    }

    static class ViewHolder {
        @Bind(R.id.search_hashtag_text) TextView searchHashtagText;
        @Bind(R.id.search_hashtg_delete_history_button) TextView deleteHashtagButton;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnHashtagEventListener(OnHashtagEventListener onHashtagEventListener) {
        mOnHashtagEventListener = onHashtagEventListener;
    }

    public interface OnHashtagEventListener {
        public void onClickHashtag(String hashtag);
        public void deleteHashtagHistory(String hashtag);
    }

    /**
     * The list is matched by hashtag text, not by Hashtag object. Only the first match is removed,
     * and the list is refreshed only when a row was removed. A null argument throws
     * NullPointerException on the first item checked.
     */
    public void remove(String hashtag) {
        int count = getCount();
        for (int i = 0; i < count; ++i) {
            Hashtag h = getItem(i);
            if(hashtag.equals(h.getHashtag())) {
                // This calls the inherited remove that takes the item, not this String overload.
                // The break right after also stops the loop from reading past the shortened list.
                remove(h);
                notifyDataSetChanged();
                break;
            }
        }
    }
}
