/*
 * Declares the use case that fetches the first SNS authentication URL and reports it through
 * Callback.onLoadUrl or the error methods of CallbackError.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.model.TokenUri;
import jp.co.dradanor.Snapeee.exception.SnpException;

/** SNS認証URL(最初認証する用のURL)を取得するインターフェース */
public interface GetSnsLinkUrl {
  interface Callback extends CallbackError {
    void onLoadUrl(TokenUri tokenUri);
  }
  void execute(Params params, GetSnsLinkUrl.Callback callback) throws SnpException;
}
