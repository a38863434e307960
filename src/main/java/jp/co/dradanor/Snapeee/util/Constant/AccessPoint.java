/*
 * Maps each server role to a base URL and builds the three addresses the app needs: the API base,
 * the decoration site page and the action-log endpoint. Each builder first reads a JVM system
 * property and otherwise uses the matching production constant. The decoration and action-log
 * builders then append query parameters. These are read from HostUser and App statics at call
 * time, so the URL reflects whatever those fields hold when it is built.
 */
package jp.co.dradanor.Snapeee.util.Constant;

import android.content.Context;

import java.util.Calendar;

import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.util.App;

/**
 * サーバーに接続する際のAPIの差
 */
public enum AccessPoint {

    API_PRODUCT("https://api.v3.photoshare.example/v2/"),
    API_STAGING("http://staging.v3.photoshare.example/v2/"),
    API_DEVELOP("http://dev.v3.api.photoshare.example/v2/"),

    DECO_PRODUCT("http://shop.photoshare.example?"),
    DECO_STAGING("http://staging.shop.photoshare.example?"),
    DECO_DEVELOP("http://dev.shop.photoshare.example?"),

    ACTION_LOG_PRODUCT("https://actionlog.photoshare.example/app/"),
    ;

    /**
     * Set once per constant by the constructor and read only through the private getter.
     */
    private String url;

    private AccessPoint(String url) {
        this.url = url;
    }

    /**
     * サーバーのAPIのベースURLを取得する
     *
     * @return 対応したサーバーのAPI BaseURL
     */
    private String getUrl() {
        return this.url;
    }

    /**
     * サーバーへアクセスするAPIのURLを取得する
     *
     * @return 対応したサーバーのAPI URL
     */
    public static String getApiUrl(Context context) {
        // The production API unless the setting snapeee.api.url names another, whatever context is passed.
        return System.getProperty("snapeee.api.url", AccessPoint.API_PRODUCT.getUrl());
    }

    /**
     * 装飾サイトのベースURLを取得する
     *
     * @return 対応したサーバーのWebURL
     */
    public static String decoUrl(Context context, String screen) {

        // The base ends in '?', so the parameters below begin the query string directly; a value
        // given in snapeee.deco.url needs the same ending.
        String url = System.getProperty("snapeee.deco.url", AccessPoint.DECO_PRODUCT.getUrl());

        StringBuilder builder = new StringBuilder();
        builder.append(url);
        // Values are appended as they are; for screen "top" the URL ends in "&screen=top".
        builder.append("userseq=" + HostUser.USERSEQ);
        builder.append("&appid=" + "20");
        builder.append("&langcd=" + App.LANGUAGE);
        builder.append("&country=" + App.COUNTRY);
        builder.append("&appversion=" + App.VERSION);
        builder.append("&screen=" + screen);

        return builder.toString();
    }


    /**
     * ActionLogを送信するURLを取得する
     *
     * @return 対応したサーバーのWebURL
     */
    public static String actionLogUrl(Context context) {

        // The production action log host unless the setting snapeee.actionlog.url names another.
        StringBuilder url = new StringBuilder(System.getProperty("snapeee.actionlog.url", AccessPoint.ACTION_LOG_PRODUCT.getUrl()));

        // The base ends in '/', which gives for example
        // .../app/actionlog/android?userseq=...&time=...
        url.append("actionlog/android?");
        url.append("userseq=" + HostUser.USERSEQ);
        // Epoch milliseconds at the moment of the call, so calls made in different milliseconds
        // yield different URLs.
        url.append("&time=" + Calendar.getInstance().getTimeInMillis());

        return url.toString();
    }


}
