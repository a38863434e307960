/*
 * Declares like and unlike calls for a snap, with or without a tag sequence. The callback receives
 * the repository Result, or an error through CallbackError.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;

public interface Like {

    void createLike(long snapseq, ScreenId screenId, Callback callback);
    void deleteLike(long snapseq, ScreenId screenId, Callback callback);
    /**
     * In LikeImp, the tag-less overloads forward here with tagseq 0.
     */
    void createLike(long snapseq, long tagseq, ScreenId screenId, Callback callback);
    void deleteLike(long snapseq, long tagseq, ScreenId screenId, Callback callback);

    interface Callback extends CallbackError {
        void likeFinish(Result result);
    }
}
