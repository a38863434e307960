/*
 * Loads one snap's detail from SnapRepository by its sequence number and emits it once through
 * RxJava. execute writes snapseq into a Params object held by this use case and then starts the
 * UseCase base. The observable reads that Params on subscription, calls read, and completes after
 * one SingleSnap, or passes an SnpException to onError.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.model.SingleSnap;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;

import rx.Observable;
import rx.Subscriber;

/** スナップ詳細情報を取得する */
public class GetSnapDetail extends UseCase {

  private SnapRepository mSnapRepository;
  private Params mParams = new Params();

  public GetSnapDetail(Executor threadExecutor, UIThread mainThreadScheduler,
      SnapRepository snapRepository) {
    super(threadExecutor, mainThreadScheduler);
    mSnapRepository = snapRepository;
  }

  /**
   * UseCase実行メソッド
   *
   * @param snapseq スナップ通番
   * @param UsecaseSubscriber Subscriber
   */
  public void execute(long snapseq, Subscriber UsecaseSubscriber) {
    // This must come before super.execute, because the observable takes the id from mParams and
    // not from an argument.
    mParams.put(RequestParameter.SNAPSEQ, snapseq);
    super.execute(UsecaseSubscriber);
  }

  /**
   * 通信を行う
   *
   * @description データ通信を行う際に必須
   * @return
   */
  @Override
  protected Observable<SingleSnap> buildUseCaseObservable() {
    return Observable.create(new Observable.OnSubscribe<SingleSnap>() {
      @Override
      public void call(Subscriber<? super SingleSnap> subscriber) {
        try {
          SingleSnap result = mSnapRepository.read(mParams);
          subscriber.onNext(result);
          subscriber.onCompleted();
        } catch (SnpException e) {
          subscriber.onError(e);
        }
      }
    });
  }

}
