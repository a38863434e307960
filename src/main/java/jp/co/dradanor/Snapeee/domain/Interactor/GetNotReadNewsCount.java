/*
 * Fetches the unread news count from NewsRepository for a given cursor and emits it once through
 * RxJava. execute writes the cursor into a Params object that is kept for the life of this use
 * case, then starts the UseCase base. The observable passes that same Params to
 * getNotReadNewsCount, completes after one NewsCount, or reports an SnpException through onError.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.model.NewsCount;
import jp.co.dradanor.Snapeee.domain.repository.NewsRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;

import rx.Observable;
import rx.Subscriber;

/** 未読ニュース取得クラス（non-Javadoc） */
public class GetNotReadNewsCount extends UseCase {

  private final NewsRepository newsRepository;
  private Params params = new Params();

  public GetNotReadNewsCount(Executor threadExecutor,
                          UIThread mainThreadScheduler,
                          NewsRepository newsRepository) {
    super(threadExecutor, mainThreadScheduler);
    this.newsRepository = newsRepository;
  }

  /**
   * ACTION実行時に呼び出される
   * @param cursor カーソル
   * @param UseCaseSubscriber
   */
  public void execute(long cursor, Subscriber UseCaseSubscriber) {
    // The cursor must be stored before super.execute, because the observable reads it from params
    // and not from an argument.
    this.params.put(RequestParameter.CURSOR, cursor);
    super.execute(UseCaseSubscriber);
  }

  /**
   * 通信を行う
   * @description データ通信を行う際に必須
   * @return
   */
  @Override protected Observable<NewsCount> buildUseCaseObservable() {
    return Observable.create(new Observable.OnSubscribe<NewsCount>() {
      @Override public void call(Subscriber<? super NewsCount> subscriber) {
        try {
          final NewsCount result = newsRepository.getNotReadNewsCount(params);
          subscriber.onNext(result);
          subscriber.onCompleted();
        } catch (SnpException e) {
          subscriber.onError(e);
        }
      }
    });
  }

}
