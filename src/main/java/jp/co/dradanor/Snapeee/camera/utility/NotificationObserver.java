/*
 * Shows notification dialogs one at a time through a single process-wide instance. addNotification
 * shows a listener at once when nothing is showing and queues it otherwise. OnDismissNotification
 * must be called when the shown dialog goes away; it clears isShow and shows the next queued
 * listener. If the queue is empty, it wakes one waiting status listener instead.
 */
package jp.co.dradanor.Snapeee.camera.utility;

import java.util.ArrayList;

public class NotificationObserver {
	private static NotificationObserver mInstance = null;

	// 表示するダイアログを保持
	private ArrayList<OnNotificationListener> listeners = new ArrayList<OnNotificationListener>();

	// 空き待ちリスナーを保持
	private ArrayList<OnNotificationStatusListener> statusListeners = new ArrayList<OnNotificationStatusListener>();

	// 現在の表示状態
	private boolean isShow = false;


	private NotificationObserver() {}

	public static NotificationObserver getInstance()
	{
		if( mInstance == null )
		{
			mInstance = new NotificationObserver();
		}
		return mInstance;
	}

	// ダイアログ追加
	public void addNotification( OnNotificationListener listener )
	{
		if( isShow )
		{
			// 表示できない場合はキューに入れる
			listeners.add( listener );
		}
		else
		{
			try
			{
				// 現在空きがある場合はすぐに表示する
				listener.showNotification();
				isShow = true;
			}
			catch (IllegalStateException e)
			{
				// キューに入れる
				e.printStackTrace();
				listeners.add( listener );
			}
		}
	}

	// 空きコールバックリスナー 追加
	public void addStatusListener( OnNotificationStatusListener listener )
	{
		statusListeners.add( listener );

		// 本当はキューがあるかどうかだけを見たほうが良いが空の場合があるのでここで
		if( !isShow && listeners.size() <= 0 )
		{
			// ダイアログがないなら
			OnDismissNotification();
		}
	}

	// ダイアログが表示不能になった or 未使用
	public void notifyDialog()
	{
		OnDismissNotification();
	}

	// ダイアログから消えたことを通知 ( フラグを戻す }
	public void OnDismissNotification()
	{
		isShow = false;

		// ダイアログの通知をおくる（エラーが多いようならワンクッションおいてみる）
		if( listeners.size() > 0 )
		{
			try
			{
				// The head is removed only after it shows. On failure it stays at the head, isShow
				// stays false, and the next dismissal tries it again.
				listeners.get( 0 ).showNotification();
				listeners.remove( 0 );
				isShow = true;
			}
			catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
		else if( statusListeners.size() > 0 )
		{
			// 空いたことを通知
			statusListeners.get( 0 ).onFreeStatus();
			// Each dismissal wakes at most one status listener, oldest first.
			statusListeners.remove( 0 );
		}
	}

	public boolean isShow()
	{
		return isShow;
	}


	public interface OnNotificationListener
	{
		public void showNotification() throws IllegalStateException;
	}

	public interface OnNotificationStatusListener
	{
		public void onFreeStatus();
	}

}
