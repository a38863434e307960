/*
 * Declares per-service callbacks, keyed by SnsId, that set a checkbox state or attach its check
 * listener.
 */
package jp.co.dradanor.Snapeee.presentation.view;

import jp.co.dradanor.Snapeee.util.Constant.SnsId;

public interface SettingExternalServiceView extends LoadDataView {

    void setCheckbox(SnsId snsId, boolean bool);

    void setOnCheckedListener(SnsId snsId);
}
