/*
 * Shows a list of strings in a RecyclerView, using the platform's simple_list_item_1 row. The list
 * is shared with the caller; add appends to it and redraws.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * RecyclerView adapter that shows each string on a one-line row.
 */
public class SampleListViewAdapter extends RecyclerView.Adapter<SampleListViewAdapter.ViewHolder> {

    /**
     * The caller's list; add appends to it.
     */
    private final List<String> items;
    private final LayoutInflater mLayoutInflater;

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mText;

        ViewHolder(View itemView) {
            super(itemView);
            // text1 is the single TextView in simple_list_item_1.
            mText = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }

    public SampleListViewAdapter(FragmentActivity activity, List<String> items) {
        this.items = items;
        mLayoutInflater = LayoutInflater.from(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new ViewHolder(mLayoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mText.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void add(List<String> strs) {
        // Changes the caller's list too. notifyDataSetChanged rebinds every row, even when strs is
        // empty.
        items.addAll(strs);
        notifyDataSetChanged();
    }
}
