/*
 * Declares adding one user to the search history, given its sequence number, nickname, profile
 * image, account, OfficialKbn value and follow state, and reporting the outcome through Callback.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;

public interface InsertUserSearchHistory {

    interface Callback extends CallbackError {
        void onResult(boolean isInsert);
    }

    void execute(long userSeq, String nickName, String profileImg, String account,
                 OfficialKbn officialKbn, boolean isFollow,
                 Callback callback);
}
