/*
 * Event carrying a single isReload flag, set by the constructor and read through isReload().
 */
package jp.co.dradanor.Snapeee.presentation.view.Observers;

/**
 * データのロードイベント
 */
public class OnDataloadEvent {

    private boolean isReload;

    public OnDataloadEvent(boolean isReload) {
        this.isReload = isReload;
    }

    public boolean isReload() {
        return isReload;
    }

}
