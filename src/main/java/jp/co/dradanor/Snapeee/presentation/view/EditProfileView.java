/*
 * Declares profile-editing callbacks that render a country list, reset the user icon to its
 * default, and finish the screen.
 */
package jp.co.dradanor.Snapeee.presentation.view;

import java.util.List;

import jp.co.dradanor.Snapeee.domain.model.Country;

public interface EditProfileView extends LoadDataView {

    void renderCountry(List<Country> countryList);

    void finish();

    void setDefaultUserIcon();

}
