/*
 * Base list adapter that splits row handling into creating a view and filling it. getView asks
 * newView for a row only when no recycled view is offered, then always calls bindView with the
 * item at that position. Subclasses supply both methods, and the inflater built once from the
 * constructor's context is handed to newView.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public abstract class BindableAdapter<T> extends ArrayAdapter<T> {

    private LayoutInflater mLayoutInflater;

    public BindableAdapter(Context context) {
        super(context, 0);

        setup(context);
    }

    public BindableAdapter(Context context, List<T> datas) {
        super(context, 0, datas);

        setup(context);
    }

    public BindableAdapter(Context context, int resource) {
        super(context, resource);

        setup(context);
    }

    private void setup(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null from newView is rejected at once instead of being passed on to bindView.
        if (convertView == null) {
            convertView = newView(mLayoutInflater, position, parent);
            if (convertView == null) {
                throw new IllegalStateException("newView result must not be null.");
            }
        }

        bindView(getItem(position), position, convertView);
        return convertView;
    }

    /**
     * This overload takes a list, appends all of its items and refreshes the attached list.
     */
    public void add(List<T> datas){
        super.addAll(datas);
        notifyDataSetChanged();
    }
    @Override
    public void add(T data) {
        super.add(data);
        notifyDataSetChanged();
    }

    public abstract View newView(LayoutInflater inflater, int position, ViewGroup container);

    public abstract void bindView(T item, int position, View view);
}
