/*
 * Event holding three values that are set once by the constructor and only read through getters
 * afterwards: an isSuccess flag, the targetUserseq id and an isFollow flag.
 */
package jp.co.dradanor.Snapeee.presentation.view.Observers;

public class OnFollowLoadEvent {

    private boolean isSuccess;

    private long targetUserseq;

    private boolean isFollow;

    public OnFollowLoadEvent(boolean isSuccess, long targetUserseq, boolean isFollow) {
        this.isSuccess =isSuccess;
        this.targetUserseq = targetUserseq;
        this.isFollow = isFollow;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public long getTargetUserseq() {
        return targetUserseq;
    }

    public boolean isFollow() {
        return isFollow;
    }
}
