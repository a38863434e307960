/*
 * Base for the app's HTTP API classes: subclasses send GET, form POST or multipart POST requests
 * through the shared OkHttpClient and turn the JSON reply into model objects with the shared
 * Jackson mapper. getMethod, postMethod and multiPartPost put mEndpont in front of a path, reject
 * non-2xx replies, treat a JSON object carrying an error_code key as a server error, and post
 * OnGrantPointEvent on the default EventBus when GrantpointUtil.setGrantpoint returns true. Common
 * parameters come from Params.setBaseParams, called by getUrl, multiPartPost and createPostParams.
 * The two ByteStream methods instead take a full URL, add no common parameters and return the raw
 * body text without those checks. Transport and parsing failures all leave as SnpException, with a
 * code chosen by exception type.
 */
package jp.co.dradanor.Snapeee.data.api;

import android.content.Context;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import jp.co.dradanor.Snapeee.data.ApiClient;
import jp.co.dradanor.Snapeee.data.Mapper;
import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.model.Ranking;
import jp.co.dradanor.Snapeee.domain.model.ServerError;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.Observers.OnGrantPointEvent;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.CacheJsonId;
import jp.co.dradanor.Snapeee.util.Constant.RequestParameter;
import jp.co.dradanor.Snapeee.util.Constant.SnpErrorCode;
import jp.co.dradanor.Snapeee.util.GrantpointUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP通信のAbstractClass
 *
 * @param <T> 戻り値になるEntity
 */
public abstract class AbstractApi<T> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType TEXT = MediaType.parse("text/pain; charset=utf-8");

    /**
     * Connect timeouts in seconds: 5 is applied by getMethod and 20 by postMethod and
     * multiPartPost. Each is written onto the one shared client, so the value stays in force for
     * later calls, including the ByteStream methods, which set none.
     */
    protected static final int GET_TIMEOUT_CONNECT_SECONDS = 5;
    protected static final int POST_TIMEOUT_CONNECT_SECONDS = 20;

    /**
     * Base URL joined to the api path by plain string concatenation, with no separator added, in
     * postMethod, multiPartPost and getMethod.
     */
    protected String mEndpont;
    protected Context mContext;

    /**
     * コンストラクタ
     *
     * @param context
     * @param endpoint
     */
    public AbstractApi(Context context, String endpoint) {
        mEndpont = endpoint;
        mContext = context;
    }

    /**
     * Post方式でのリクエスト
     *
     * @param api
     * @param form
     * @return
     * @throws SnpException
     */
    protected String postMethod(String api, RequestBody form) throws SnpException {
        // form is sent as given; the subclasses build it with createPostParams, which is where the
        // common parameters get added.
        try {
            AppLog.d("#####POST#####", mEndpont + api);
            Request request = new Request.Builder()
                    .url(mEndpont + api)
                    .post(form)
                    .build();
            AppLog.d("#####Request#####", request);
            Response response;
            // The shared ApiClient instance is reused, and the timeout set next changes that
            // shared instance rather than only this request.
            OkHttpClient okHttpClient = ApiClient.getClient();
            //タイムアウト設定
            okHttpClient.setConnectTimeout(POST_TIMEOUT_CONNECT_SECONDS, TimeUnit.SECONDS);
            // execute() is synchronous and blocks the calling thread until the response arrives,
            // so this cannot run on Android's main thread.
            response = okHttpClient.newCall(request).execute();
            // Any status outside 200-299 becomes SnpException with FAIL before the body is read;
            // getMethod uses NETWORK for the same case.
            if (!response.isSuccessful()) {
                throw new SnpException("ResponseCode: " + response.code(), SnpErrorCode.FAIL);
            }
            // string() reads the whole body into memory and closes it, so the body cannot be read
            // a second time.
            String postResponseJsonStr = response.body().string();
            AppLog.d("######Response Log#######", postResponseJsonStr);
            // A 2xx reply that is a JSON object containing error_code is still a failure; its code
            // is mapped from ServerError and thrown.
            if (isError(postResponseJsonStr)) {
                ServerError serverError = Mapper.getMapper().readValue(postResponseJsonStr, ServerError.class);
                throw new SnpException(serverError.getErrorCode());
            }
            //ポイント付与
            if (GrantpointUtil.setGrantpoint(postResponseJsonStr)) {
                //ポイントプレートを表示させるためのイベント発行
                EventBus.getDefault().post(new OnGrantPointEvent());
            }
            return postResponseJsonStr;

        } catch (JsonProcessingException e) {
            // JsonProcessingException is caught before IOException because Jackson makes it an
            // IOException subclass; here it comes from mapping the ServerError reply, and it is
            // reported with a message only.
            throw new SnpException("POSメソッド パラメータエラー");
        } catch (ConnectException e) {
            // A refused connection, a timeout and an unknown host map to NETWORK; every other
            // IOException, including a failed body read, falls through to SERVER_ERROR.
            throw new SnpException(e, SnpErrorCode.NETWORK);
        } catch (SocketTimeoutException e) {
            throw new SnpException(e, SnpErrorCode.NETWORK);
        } catch (UnknownHostException e) {
            throw new SnpException(e, SnpErrorCode.NETWORK);
        } catch (IOException e) {
            throw new SnpException(e, SnpErrorCode.SERVER_ERROR);
        }
    }

    //レスポンス本文をそのまま文字列として取得する
    protected String postResponseByteStream(String accessUrl, Params params) throws SnpException {
        // Declared outside try so that finally can close whichever of the two got opened.
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;
        try {
            //create post form data
            FormEncodingBuilder postFormBuilder = new FormEncodingBuilder();
            // Each entry becomes a form field named by its RequestParameter id; no common
            // parameters are added on this path.
            if (params.size() > 0) {
                for (Map.Entry<RequestParameter, String> entry : params.entrySet()) {
                    postFormBuilder.add(entry.getKey().getId(), entry.getValue());
                }
            }
            RequestBody postRequestBody;
            // With no entries the form builder is left unused and an empty text/plain body is
            // posted instead.
            if (0 < params.size()) {
                postRequestBody = postFormBuilder.build();
            } else {
                postRequestBody = RequestBody.create(MediaType.parse("text/plain"), "");
            }
            //create request
            Request request = new Request.Builder()
                    .url(accessUrl)
                    .post(postRequestBody)
                    .build();
            //post
            OkHttpClient okHttpClient = ApiClient.getClient();
            //TODO Timeout設定
            Response response = okHttpClient.newCall(request).execute();
            AppLog.d("Response: ", response.body().toString());
            // Unlike postMethod, there is no status check, no error_code check and no grant point
            // step, so whatever body comes back is returned as text.
            inputStream = response.body().byteStream();
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            StringBuilder builder = new StringBuilder();
            char[] readbuffer = new char[1024];
            int n = 0;
            // Reads UTF-8 text in chunks of at most 1024 chars until read returns -1 at end of
            // stream; e.g. a 2500-char body may arrive as 1024, 1024 and 452, appended in that
            // order.
            while (0 <= (n = bufferedReader.read(readbuffer))) {
                builder.append(readbuffer, 0, n);
            }
            return builder.toString();
        } catch (JsonProcessingException e) {
            throw new SnpException("POSメソッド パラメータエラー");
        } catch (ConnectException e) {
            throw new SnpException(e, SnpErrorCode.NETWORK);
        } catch (SocketTimeoutException e) {
            throw new SnpException(e, SnpErrorCode.NETWORK);
        } catch (IOException e) {
            throw new SnpException(e, SnpErrorCode.SERVER_ERROR);
        } finally {
            // The reader wraps the stream, so closing both is harmless; an IOException while
            // closing is dropped so it cannot replace the returned text or the SnpException
            // already thrown.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException ignore) {
            }
        }
    }

    /**
     * @param api       ,最終のURL
     * @param params    post時のパラメータ
     * @param byteImage アップロードするbyte配列の画像
     * @return
     * @throws SnpException
     */
    protected String multiPartPost(String api, Params params, byte[] byteImage) throws SnpException {
        // params gets setBaseParams first, so the common parameters go out as form-data parts next
        // to the caller's own entries.
        try {

            //共通パラメーターを追加する
            params.setBaseParams();

            //画像パラメータをセット
            MultipartBuilder multipartBuilder = new MultipartBuilder().type(MultipartBuilder.FORM);
            //引数のParamsをセット
            for (Map.Entry<RequestParameter, String> entry : params.entrySet()) {
                // Entries with a null value are left out rather than sent as empty parts.
                if (entry.getValue() != null) {
                    multipartBuilder.addFormDataPart(entry.getKey().getId(), entry.getValue());
                }
            }
            // The image part is optional: with null bytes only the text fields are sent; otherwise
            // it goes in the field formfile with the file name upload.jpg.
            if (byteImage != null) {
                //画像データをセット
                multipartBuilder.addFormDataPart("formfile", "upload.jpg", RequestBody.create(MediaType.parse("image/png"), byteImage));
            }

            // The builder type FORM makes this a multipart/form-data body, posted to mEndpont plus
            // api.
            RequestBody requestBodyMultiPart = multipartBuilder.build();
            Request request = new Request.Builder()
                    .url(mEndpont + api)
                    .post(requestBodyMultiPart)
                    .build();
            AppLog.d("#####Request#####", request);
            //クライアント
            Response response;
            OkHttpClient okHttpClient = ApiClient.getClient();
            // Same 20-second connect timeout as postMethod, and the reply then passes through the
            // same status, error_code and grant point steps.
            okHttpClient.setConnectTimeout(POST_TIMEOUT_CONNECT_SECONDS, TimeUnit.SECONDS);
            response = okHttpClient.newCall(request).execute();
            if (!response.isSuccessful()) {
                throw new SnpException("ResponseCode: " + response.code(), SnpErrorCode.FAIL);
            }
            //文字列でレスポンスを帰す
            String multiPartPostResponseJsonStr = response.body().string();
            AppLog.d("######Response Log#######", multiPartPostResponseJsonStr);
            if (isError(multiPartPostResponseJsonStr)) {
                ServerError serverError = Mapper.getMapper().readValue(multiPartPostResponseJsonStr, ServerError.class);
                throw new SnpException(serverError.getErrorCode());
            }
            //ポイント付与
            if (GrantpointUtil.setGrantpoint(multiPartPostResponseJsonStr)) {
                //ポイントプレートを表示させるためのイベント発行
                EventBus.getDefault().post(new OnGrantPointEvent());
            }
            return multiPartPostResponseJsonStr;

        } catch (JsonProcessingException e) {
            // Same exception mapping as postMethod, with its own message for a JSON failure.
            throw new SnpException("MultiPartPostメソッド パラメータエラー");
        } catch (ConnectException e) {
            throw new SnpException(e, SnpErrorCode.NETWORK);
        } catch (SocketTimeoutException e) {
            throw new SnpException(e, SnpErrorCode.NETWORK);
        } catch (UnknownHostException e) {
            throw new SnpException(e, SnpErrorCode.NETWORK);
        } catch (IOException e) {
            throw new SnpException(e, SnpErrorCode.SERVER_ERROR);
        }
    }

    /**
     * @param api    APIのパス
     * @param params getメソッド時にのみ使用する
     * @return
     */
    protected String getMethod(String api, Params params) throws SnpException {
        try {
            // getUrl with isBaseParam true runs setBaseParams and appends every entry as a query
            // parameter, so all GET data travels in the URL.
            String url = getUrl(mEndpont, api, params);
            AppLog.d("#####GET#####", url);
            //OkHttp
            Request request = new Request.Builder()
                    .url(url)
                    .get()//GET
                    .build();
            Response response;
            OkHttpClient okHttpClient = ApiClient.getClient();
            okHttpClient.setConnectTimeout(GET_TIMEOUT_CONNECT_SECONDS, TimeUnit.SECONDS);
            response = okHttpClient.newCall(request).execute();
            if (!response.isSuccessful()) {
                // A non-2xx status is reported as NETWORK here, where the POST methods report
                // FAIL.
                throw new SnpException("ResponseCode: " + response.code(), SnpErrorCode.NETWORK);
            }
            String getResponseJsonStr;
            getResponseJsonStr = response.body().string();
            AppLog.d("######Response Log#######", getResponseJsonStr);
            // Same error_code and grant point handling as postMethod.
            if (isError(getResponseJsonStr)) {
                ServerError serverError = Mapper.getMapper().readValue(getResponseJsonStr, ServerError.class);
                throw new SnpException(serverError.getErrorCode());
            }
            //ポイント付与
            if (GrantpointUtil.setGrantpoint(getResponseJsonStr)) {
                //ポイントプレートを表示させるためのイベント発行
                EventBus.getDefault().post(new OnGrantPointEvent());
            }
            return getResponseJsonStr;

        } catch (ConnectException e) {
            throw new SnpException(e, SnpErrorCode.NETWORK);
        } catch (SocketTimeoutException e) {
            throw new SnpException(e, SnpErrorCode.NETWORK);
        } catch (JsonProcessingException e) {
            // Unlike the POST methods, a failed ServerError mapping keeps its cause and is
            // reported as JSON_SERIALIZE.
            throw new SnpException(e, SnpErrorCode.JSON_SERIALIZE);
        } catch (UnknownHostException e) {
            throw new SnpException(e, SnpErrorCode.NETWORK);
        } catch (IOException e) {
            throw new SnpException(e, SnpErrorCode.SERVER_ERROR);
        }
    }

    //GETでレスポンス本文をそのまま文字列として取得する（共通パラメータは付けない）
    protected String getResponseByteStream(String accessUrl, Params params) throws SnpException {
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;
        try {
            // An empty path and isBaseParam false give accessUrl plus only the caller's own
            // entries; an empty Params leaves accessUrl unchanged.
            String url = getUrl(accessUrl, "", params, false);
            Request.Builder builder = new Request.Builder();

            Request request = builder.url(url).get().build();
            Response response;
            OkHttpClient okHttpClient = ApiClient.getClient();

            // No timeout is set here, so the connect timeout is whichever value was last written
            // on the shared client.
            response = okHttpClient.newCall(request).execute();
            // No status or error_code check; the body is read in 1024-char chunks and returned as
            // is, as in postResponseByteStream.
            inputStream = response.body().byteStream();
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            StringBuilder responseString = new StringBuilder();
            char[] readbuffer = new char[1024];
            int n;
            while (!((n = bufferedReader.read(readbuffer)) < 0)) {
                responseString.append(readbuffer, 0, n);
            }
            return responseString.toString();

        } catch (JsonProcessingException e) {
            throw new SnpException("GETメソッド パラメータエラー");
        } catch (ConnectException e) {
            throw new SnpException(e, SnpErrorCode.NETWORK);
        } catch (SocketTimeoutException e) {
            throw new SnpException(e, SnpErrorCode.NETWORK);
        } catch (UnknownHostException e) {
            throw new SnpException(e, SnpErrorCode.NETWORK);
        } catch (IOException e) {
            throw new SnpException(e, SnpErrorCode.SERVER_ERROR);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException ignore) {
            }
        }
    }

    /**
     * ベースURL+URLパスを作成する（共通パラメータを追加する）
     *
     * @param endPont
     * @param url
     * @param params
     * @return getで叩くためのURL
     * @throws UnsupportedEncodingException
     * @throws NullPointerException
     */
    protected String getUrl(String endPont, String url, Params params) throws UnsupportedEncodingException, NullPointerException {
        // This overload always adds the common parameters.
        return getUrl(endPont, url, params, true);
    }

    //getURL作成の共通処理
    protected String getUrl(String endPont, String url, Params params, boolean isBaseParam) throws UnsupportedEncodingException, NullPointerException {
        //GETで叩くURL
        StringBuffer sb = new StringBuffer();
        // The path is appended straight after the endpoint, with no separator added.
        sb.append(endPont).append(url);
        //最初のパラメータかのチェック
        boolean isFirst = true;

        if (isBaseParam) {
            params.setBaseParams();
        }
        //Paramsに入れられたパラメータを加える
        for (Map.Entry<RequestParameter, String> entry : params.entrySet()) {
            // isFirst puts ? before the first entry and & before each later one, so with no
            // entries no ? is added; e.g. entries a=1 and b=x y give ?a=1&b=x+y.
            if (isFirst) {
                sb.append("?");
                isFirst = false;
            } else {
                sb.append("&");
            }
            // Only values are form-encoded in UTF-8, so a space becomes + and & becomes %26; keys
            // go in as their ids. A null value makes encode throw the declared
            // NullPointerException.
            String value = URLEncoder.encode(entry.getValue(), "UTF-8");
            //? ~ を付け足していく
            sb.append(entry.getKey().getId()).append("=").append(value);
        }
        return sb.toString();
    }

    /**
     * jsonがEntity単体で返る場合
     *
     * @param json
     * @return
     * @throws SnpException
     */
    protected T mapperEntity(String json, Class<T> contetClass) throws SnpException {
        try {
            // readValue throws IOException subclasses for bad syntax or for JSON whose shape does
            // not fit the class; the SnpException message then carries the whole JSON text and the
            // class's simple name.
            return Mapper.getMapper().readValue(json, contetClass);
        } catch (IOException e) {
            throw new SnpException(e, "\"" + json + "\" fail serialize " + contetClass.getSimpleName() + " class", SnpErrorCode.JSON_SERIALIZE);
        }
    }

    /**
     * jsonがEntityのリストでかえる場合
     *
     * @param json
     * @param contentClass
     * @return
     * @throws SnpException
     */
    protected ListData<T> mapperList(String json, Class<T> contentClass) throws SnpException {

        try {
            // Builds the runtime type ListData of contentClass so Jackson knows the element class,
            // which a plain ListData.class would lose to erasure.
            JavaType type = Mapper.getMapper().getTypeFactory().constructParametricType(ListData.class, contentClass);
            return Mapper.getMapper().readValue(json, type);
        } catch (IOException e) {
            throw new SnpException(e, SnpErrorCode.JSON_SERIALIZE);
        }
    }

    /**
     * ランキング利用のみ
     *
     * @param json
     * @param contentClass
     * @return
     * @throws SnpException
     */
    protected Ranking<T> mapperRankingList(String json, Class<T> contentClass) throws SnpException {

        try {
            JavaType type = Mapper.getMapper().getTypeFactory().constructParametricType(Ranking.class, contentClass);
            return Mapper.getMapper().readValue(json, type);
        } catch (IOException e) {
            // When the text does not fit Ranking, it is tried as a ServerError: if that parses,
            // the server's code is thrown; otherwise the first parsing error is kept under
            // JSON_SERIALIZE.
            try {
                ServerError serverError = Mapper.getMapper().readValue(json, ServerError.class);
                throw new SnpException(serverError.getErrorCode());
            } catch (IOException ee) {
                throw new SnpException(e, SnpErrorCode.JSON_SERIALIZE);
            }
        }
    }


    protected void createCache(CacheJsonId cacheId, String json) {
        //ローカルキャッシュを使う状況になったらかく
    }

    /**
     * True when the body is a JSON object with an error_code key, whatever its value. A body that
     * is not a JSON object, such as an array or empty text, fails as JSON_SERIALIZE, so the three
     * checked methods accept only object replies.
     */
    private boolean isError(String json) throws SnpException {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("error_code")) {
                return true;
            }
            return false;
        } catch (JSONException e) {
            throw new SnpException(e, SnpErrorCode.JSON_SERIALIZE);
        }
    }

    /**
     * メソッドがpostの場合のリクエストのボディを作成する
     *
     * @param params
     * @return
     */
    protected RequestBody createPostParams(Params params) throws SnpException {
        //共通パラメーターを追加する
        params.setBaseParams();
        params.toString();
        // Built only after setBaseParams has run on params, so the common parameters are copied
        // into the form along with the caller's entries.
        FormEncodingBuilder postFormBuilder = new FormEncodingBuilder();

        //Paramsに入れられたパラメータを加える
        for (Map.Entry<RequestParameter, String> entry : params.entrySet()) {
            // Null values are skipped; the other entries become form fields named by their
            // RequestParameter id, in the order entrySet returns them.
            if (entry.getValue() != null) {
                postFormBuilder.add(entry.getKey().getId(), entry.getValue());
            }
        }
        return postFormBuilder.build();
    }
}
