package jp.co.dradanor.Snapeee.presentation.view.Observers;

/**
 * ポイント付与イベント
 */
public class OnGrantPointEvent {

}
