/*
 * Event carrying a Snap in the public field result, which receivers can read or reassign directly.
 */
package jp.co.dradanor.Snapeee.presentation.view.Observers;

import jp.co.dradanor.Snapeee.domain.model.Snap;

/**
 * OnSnapLoadEvent
 */
public class OnSnapLoadEvent {

    public Snap result;

    public OnSnapLoadEvent(Snap result) {
        this.result = result;
    }

}
