/*
 * Event carrying one isUpdate flag, set by the constructor and read through isUpdate(), with no
 * setter.
 */
package jp.co.dradanor.Snapeee.presentation.view.Observers;

/**
 * OnUserProfileUpdateEvent
 */
public class OnUserProfileUpdateEvent {

    private boolean isUpdate;

    public OnUserProfileUpdateEvent(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

}
