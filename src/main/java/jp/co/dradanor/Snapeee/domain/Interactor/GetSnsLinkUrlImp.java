/*
 * Fetches the SNS authentication URL from AuthRepository on a background executor and hands it to
 * the caller on the main thread. execute stores the params and the callback, then runs this object
 * through getExecutor. run validates the params, calls getTokenUri and posts onLoadUrl via
 * getMainThread. An SnpException is passed to error together with the same callback.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.model.TokenUri;
import jp.co.dradanor.Snapeee.domain.repository.AuthRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;

/** SNS認証URL(最初認証する用のURL)を取得するクラス */
public class GetSnsLinkUrlImp extends AbstractInteractor implements GetSnsLinkUrl {

  private Callback mCallback;
  private AuthRepository mAuthRepository;
  private Params mParams;

  public GetSnsLinkUrlImp(Executor threadExecutor, MainThread mainThread,
      AuthRepository authRepository) {
    super(threadExecutor, mainThread);
    mAuthRepository = authRepository;
  }

  /**
   * ユースケースメソッド実行用メソッド
   *
   * @param params パラメータ
   * @param callback コールバック
   */
  @Override
  public void execute(Params params, Callback callback) throws SnpException {
    mParams = params;
    mCallback = callback;

    getExecutor().run(this);
  }

  /**
   * 通信を行う
   *
   * @description データ通信を行う際に必須
   */
  @Override
  public void run() {
    try {
      validateParameter(mParams);

      final TokenUri tokenUri = mAuthRepository.getTokenUri(mParams);

      // Posting delivers the result on the main thread instead of the executor thread. tokenUri is
      // final so that the Runnable can capture it.
      getMainThread().post(new Runnable() {
        @Override
        public void run() {
          mCallback.onLoadUrl(tokenUri);
        }
      });
    } catch (SnpException e) {
      error(mCallback, e);
    }
  }

  @Override
  protected void validateParameter(Params params) throws SnpException {}
}
