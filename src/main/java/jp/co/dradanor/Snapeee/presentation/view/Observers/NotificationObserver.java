/*
 * Queues notification displays so only one shows at a time, through a single instance shared by
 * the whole process. A caller passes in an OnNotificationListener. It is shown at once when
 * nothing is showing; otherwise it is queued in arrival order. When the shown notification closes,
 * the caller must call OnDismissNotification or notifyDialog. That call shows the oldest queued
 * listener or, if the queue is empty, fires the oldest status listener once. The isShow flag and
 * the two lists are the state that every method reads and writes.
 */
package jp.co.dradanor.Snapeee.presentation.view.Observers;

import java.util.ArrayList;

/**
 * AlertDialogが表示できない場合に表示できるまで
 * 呼び出そうとしたAlertDialogを保持すためのクラス
 *
 */
public class NotificationObserver {

    // シングルトンモード

    private static NotificationObserver mInstance = null;

    /**
     * True only after a showNotification call has returned without throwing, and until the next
     * dismiss call resets it.
     */
    private boolean isShow = false;

    private ArrayList<OnNotificationListener> listeners = new ArrayList<>();

    private ArrayList<OnNotificationStatusListener> statusListeners = new ArrayList<>();

    private NotificationObserver() {
    }

    public static NotificationObserver getInstance() {
        if (mInstance == null) {
            mInstance = new NotificationObserver();
        }
        return mInstance;
    }

    public void addNotification(OnNotificationListener listener) {

        if(isShow) {
            // 表示中の場合はリスナーのリストに加える
            listeners.add(listener);
        } else {
            // 未表示の場合は即表示し、表示状態をtrueにする
            try {
                listener.showNotification();
                isShow = true;
            } catch(IllegalStateException e) {
                e.printStackTrace();
                listeners.add(listener);
            }
        }

    }

    /**
     * 次のNotification表示の準備が整った際のステータスリスナーを登録
     * もっとも古いリスナに対してのみコールバックする。
     * ２つ目以降のリスナは次のダイアログのコールバックで実行される。
     */
    public void addStatusListener(OnNotificationStatusListener listener) {
        statusListeners.add(listener);
        // まだ登録済みのダイアログが存在してなければ即表示可能状態でコールバックする。
        if(!isShow && listeners.size() <= 0) {
            OnDismissNotification();
        }
    }

    /**
     * ダイアログを表示する外部メソッド。
     */
    public void notifyDialog() {
        OnDismissNotification();
    }

    /**
     * 表示中の通知が閉じられた際に呼び出し、保持している次の通知を表示する。
     */
    public void OnDismissNotification() {
        isShow = false;

        if (listeners.size() > 0) {
            // The head is removed only after showNotification returns. If it throws, the head
            // stays in place, isShow stays false, and the next dismiss call tries it again.
            try {
                listeners.get(0).showNotification();
                listeners.remove(0);
                isShow = true;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else if(statusListeners.size() > 0) {
            // Each dismiss with an empty queue uses up one status listener, so two registered
            // status listeners need two dismiss calls.
            statusListeners.get(0).onFreeStatus();
            statusListeners.remove(0);
        }
    }

    public boolean isShow() {
        return isShow;
    }



    public static interface OnNotificationListener {
        public void showNotification() throws IllegalStateException;
    }

    public static interface OnNotificationStatusListener {
        public void onFreeStatus();
    }

}
