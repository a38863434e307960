/*
 * Contract for updating profile text fields, gender and icon bytes in one call, handing the
 * resulting User to a callback.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.domain.model.User;

public interface EditProfile {
    interface Callback extends CallbackError {
        void onUpdate(User user);
    }

    void execute(String userName, String liveInCountry, String url1, String url2, String memo, String maikAddress, int gender, String birthDay, byte[] userIcon, Callback callback);
}
