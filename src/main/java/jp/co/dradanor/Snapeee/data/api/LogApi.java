/*
 * Posts arrange, link and campaign log events. Each method turns its Params into a post body with
 * createPostParams, sends it to its LogApiUrl path and maps the reply to a Result, so the three
 * methods differ only in the path they use.
 */
package jp.co.dradanor.Snapeee.data.api;

import android.content.Context;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.model.Result;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.LogApiUrl;

public class LogApi extends AbstractApi {


    public LogApi(Context context, String endpoint) {
        super(context, endpoint);
    }

    /**
     * アレンジログ送信.
     */
    public Result arrangeLog(Params params) throws SnpException {
        String response = postMethod(LogApiUrl.ARRANGE.getId(), createPostParams(params));
        return (Result) mapperEntity(response, Result.class);
    }

    public Result linkLog(Params params) throws SnpException {
        // This method has the same flow as arrangeLog, using the LINK path.
        String response = postMethod(LogApiUrl.LINK.getId(), createPostParams(params));
        return (Result) mapperEntity(response, Result.class);
    }


    public Result canpaignLog(Params params) throws SnpException {
        String response = postMethod(LogApiUrl.CANPAIGN.getId(), createPostParams(params));
        return (Result) mapperEntity(response,Result.class);
    }
}
