/*
 * Feeds a spinner with Country items. add appends a list, and getView and getDropDownView relabel
 * each row with the country name. selectPositionByName maps a country code back to a row index for
 * preselection.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import jp.co.dradanor.Snapeee.domain.model.Country;

/**
 * Spinner adapter of countries; each row shows the country name.
 */
public class CountryAdapter extends ArrayAdapter<Country> {

    public CountryAdapter(Context context) {
        // The dropdown rows use this same layout unless setDropDownViewResource is called.
        super(context, android.R.layout.simple_spinner_item);
    }

    public void add(List<Country> countries) {
        // Appends without clearing, so calling it twice lists every country twice.
        // selectPositionByName then returns the first copy.
        addAll(countries);
    }

    /**
     * Position of the first country whose code equals the given value, or 0 (the first row) when
     * none matches. The profile screen passes the user's country code.
     */
    public int selectPositionByName(String countryCode) {
        for (int i = 0; i < getCount(); i++) {
            // TextUtils.equals treats two nulls as equal, so a null code matches the first country
            // whose code is also null.
            if (TextUtils.equals(getItem(i).getCountry_code(), countryCode)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return setName(position, super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return setName(position, super.getDropDownView(position, convertView, parent));
    }

    /**
     * The row layouts are single TextViews; the name replaces the toString text that ArrayAdapter
     * puts there.
     */
    private View setName(int position, View view) {
        ((TextView) view).setText(getItem(position).getCountry_name());
        return view;
    }
}
