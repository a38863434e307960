package jp.co.dradanor.Snapeee.presentation.listener;

/**
 * フォローアクションを受け取るリスナー.
 */
public interface FollowActionListener {

    /**
     * フォロー完了.
     */
    void onFollowFinish();

    /**
     * フォロー解除完了.
     */
    void onUnFollowFinish();

}
