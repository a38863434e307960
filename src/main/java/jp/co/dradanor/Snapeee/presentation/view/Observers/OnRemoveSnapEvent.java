/*
 * Event carrying one snapseq value, set by the constructor and returned unchanged by getSnapseq.
 */
package jp.co.dradanor.Snapeee.presentation.view.Observers;

public class OnRemoveSnapEvent {

    private long snapseq;

    public OnRemoveSnapEvent(long snapseq) {
        this.snapseq = snapseq;
    }

    public long getSnapseq() {
        return snapseq;
    }

}
