/*
 * Contract for adding or removing a want mark on a snap from a given screen, with or without a tag
 * id, answering through wantFinish or the inherited error callback.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.util.Constant.ScreenId;

public interface Want {

    public void createWant(long snapseq, ScreenId id, Callback callback);
    public void deleteWant(long snapseq,ScreenId id,Callback callback);
    public void createWant(long snapseq,long tagseq, ScreenId id, Callback callback);
    public void deleteWant(long snapseq,long tagseq,ScreenId id,Callback callback);

    public interface Callback extends CallbackError {
        public void wantFinish(boolean result);
    }
}
