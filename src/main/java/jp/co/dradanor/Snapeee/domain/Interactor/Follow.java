/*
 * Declares following and unfollowing a target user, tagged with a screen id; both return nothing
 * and may throw SnpException.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;

public interface Follow {
    public void follow(final long targetUserseq, ScreenId screenId) throws SnpException;

    public void unfollow(final long targetUserseq, ScreenId screenId) throws SnpException;
}
