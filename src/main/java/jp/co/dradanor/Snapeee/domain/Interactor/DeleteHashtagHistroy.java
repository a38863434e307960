/*
 * Contract for deleting one hashtag from the search history; Callback receives whether the
 * deletion succeeded.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

/**
 * ハッシュタグ検索履歴削除処理
 */
public interface DeleteHashtagHistroy {

    public void execute(String hashtag, Callback callback);

    public interface  Callback extends CallbackError{
        void onResult(boolean result);
    }
}
