/*
 * Flattens the repository's PostChannelList into one list and emits it once through RxJava. Each
 * non-empty source list is preceded by a marker PostChannel built from an int: 1 before the
 * getRecommends entries and 2 before the getChannels entries. A marker built from 3 is always
 * appended last. No parameters are used, so the inherited execute starts it, and an SnpException
 * from the repository goes to onError.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import java.util.ArrayList;
import java.util.List;

import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.model.Channel;
import jp.co.dradanor.Snapeee.domain.model.PostChannel;
import jp.co.dradanor.Snapeee.domain.model.PostChannelList;
import jp.co.dradanor.Snapeee.domain.repository.SnapRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;

import rx.Observable;
import rx.Subscriber;

/**
 * Snapが属しているチャンネル（カテゴリ）情報取得
 * 
 */
public class GetPostChannelList extends UseCase {

    private SnapRepository mSnapRepository;

    public GetPostChannelList(Executor threadExecutor, UIThread mainThreadScheduler,
                              SnapRepository snapRepository) {
        super(threadExecutor, mainThreadScheduler);
        mSnapRepository = snapRepository;
    }

    /**
     * 通信を行う
     * 
     * @description データ通信を行う際に必須
     * @return
     */
    @Override
    protected Observable<List<PostChannel>> buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<List<PostChannel>>() {
            @Override
            public void call(Subscriber<? super List<PostChannel>> subscriber) {
                try {
                    List<PostChannel> results = new ArrayList<>();

                    // 一覧情報取得
                    PostChannelList postChannelList = mSnapRepository.getPostChannelList();
                    // おすすめ
                    List<Channel> recoomendList = postChannelList.getRecommends();
                    // An empty list adds nothing, not even its marker. For example, 2 recommends
                    // and 0 channels give [marker 1, r1, r2, marker 3].
                    if (recoomendList.size() > 0) {
                        results.add(new PostChannel(1));
                        for (Channel channel : recoomendList) {
                            results.add(new PostChannel(channel));
                        }
                    }
                    // トレンド
                    List<Channel> trendList = postChannelList.getChannels();
                    // The same rule applies here: the marker built from 2 appears only when
                    // getChannels has at least one entry.
                    if (trendList.size() > 0) {
                        results.add(new PostChannel(2));
                        for (Channel channel : trendList) {
                            results.add(new PostChannel(channel));
                        }
                        
                    }
                    // カテゴリ
                    results.add(new PostChannel(3));

                    subscriber.onNext(results);
                    subscriber.onCompleted();
                } catch (SnpException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

}
