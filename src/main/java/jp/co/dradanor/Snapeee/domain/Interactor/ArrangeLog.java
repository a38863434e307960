package jp.co.dradanor.Snapeee.domain.Interactor;

import jp.co.dradanor.Snapeee.exception.SnpException;

/**
 * 調整ログシステム
 */
public interface ArrangeLog {

    /**
     * 調整ログシステム
     * @param snapseq
     *          スナップseq
     * @param arrangeLog
     *          調整ログ
     * @throws SnpException
     */
    public void execute(long snapseq, String arrangeLog) throws SnpException;
}
