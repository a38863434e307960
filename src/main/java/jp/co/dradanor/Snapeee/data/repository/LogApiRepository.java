/*
 * Forwards arrange, link and campaign log requests to LogApi and returns its Result unchanged,
 * with no caching or local state.
 */
package jp.co.dradanor.Snapeee.data.repository;

import android.content.Context;

import jp.co.dradanor.Snapeee.data.api.LogApi;
import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.domain.repository.LogRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;

public class LogApiRepository implements LogRepository{

    private LogApi mLogApi;
    private Context mContext;
    private String mEndpoint;

    public LogApiRepository(Context context, String endpoint){
        this.mContext = context;
        this.mEndpoint = endpoint;
        this.mLogApi = new LogApi(context, endpoint);
    }

    @Override
    public Result arrangeLog(Params params) throws SnpException {
        return mLogApi.arrangeLog(params);
    }

    @Override
    public Result linkLog(Params params) throws SnpException {
        return mLogApi.linkLog(params);
    }

    @Override
    public Result canpaignLog(Params params) throws SnpException {
        return mLogApi.canpaignLog(params);
    }
}
