/*
 * Thin presenter that forwards a registration key string unchanged to the UpdateRegistrationId
 * interactor; it has no view and reports no result back.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.domain.Interactor.UpdateRegistrationId;

public class GcmRegistrationPresenter {

    private final UpdateRegistrationId updateRegistrationId;

    @Inject
    public GcmRegistrationPresenter(UpdateRegistrationId updateRegistrationId) {
        this.updateRegistrationId = updateRegistrationId;
    }

    public void updateRegistrationId(String key) {
        updateRegistrationId.updateRegistrationId(key);
    }
}
