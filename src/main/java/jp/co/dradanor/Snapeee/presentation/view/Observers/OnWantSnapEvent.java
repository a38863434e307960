/*
 * Event holding an isSuccess flag, the snapseq id and an isWant flag. All three are fixed by the
 * constructor and read through getters, in the same layout as OnFollowLoadEvent.
 */
package jp.co.dradanor.Snapeee.presentation.view.Observers;

public class OnWantSnapEvent {

    private boolean isSuccess;

    private long snapseq;

    private boolean isWant;

    public OnWantSnapEvent(boolean isSuccess, long snapseq, boolean isWant) {
        this.isSuccess =isSuccess;
        this.snapseq = snapseq;
        this.isWant = isWant;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public long getSnapseq() {
        return snapseq;
    }

    public boolean isWant() {
        return isWant;
    }
}
