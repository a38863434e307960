/*
 * Declares adding and removing a snap as a favorite, tagged with a screen id, with the outcome
 * reported as a boolean through the callback.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.util.Constant.ScreenId;

public interface Favorite {
    public void createFavorite(long snapseq, ScreenId mScreenId, Callback callback);
    public void deleteFavorite(long snapseq, ScreenId mScreenId,Callback callback);
    public interface Callback extends CallbackError {
        public void favoriteFinish(boolean result);
    }
}
