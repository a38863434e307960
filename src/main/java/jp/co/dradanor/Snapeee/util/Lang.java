/*
 * Keeps the app's current display language as a small integer code and copies the matching
 * localized strings into public static fields. The static block fills one HashMap per string kind,
 * keyed by the codes 1 to 6, and ends with init(EN), so the public strings are English as soon as
 * the class loads. init() picks the code from the device default Locale through getLanguageId, and
 * init(Integer) copies each map's entry for that code into the public fields, which callers read
 * instead of the maps. getLanguageCodeString and getAnalyticsLanguages turn the same CODE into a
 * BCP-47 tag or a Japanese label, first detecting it from the Locale if CODE is 0.
 */
package jp.co.dradanor.Snapeee.util;

import java.util.HashMap;
import java.util.Locale;

/**
 * 言語関連
 */
public final class Lang {

    /** 言語定義:英語 */
    public static final int EN = 1;
    /** 言語定義:日本語 */
    public static final int JA = 2;
    /** 言語定義:中国語(簡体) */
    public static final int ZH = 3;
    /** 言語定義:中国語(繁体) */
    public static final int ZH_TW = 4;
    /** 言語定義:韓国語 */
    public static final int KO = 5;
    /** 言語定義:タイ語 */
    public static final int TH = 6;

    /** 言語選択 */
    public static Integer CODE = 0;

    /** 各言語対応の時間フォーマット */
    private static HashMap<Integer, String> time_format = new HashMap<Integer, String>();

    /** 各言語対応の「秒前」表示 */
    private static HashMap<Integer, String> elapsed_second;
    /** 各言語対応の「分前」表示 */
    private static HashMap<Integer, String> elapsed_minute;
    /** 各言語対応の「時間前」表示 */
    private static HashMap<Integer, String> elapsed_hour;
    /** 各言語対応の「日前」表示 */
    private static HashMap<Integer, String> elapsed_day;
    /** 各言語対応の「週間前」表示 */
    private static HashMap<Integer, String> elapsed_week;
    /** 各言語対応の「ヶ月前」表示 */
    private static HashMap<Integer, String> elapsed_month;
    /** 各言語対応の「年前」表示 */
    private static HashMap<Integer, String> elapsed_year;

    /** 各言語対応のroot index名 */
    private static HashMap<Integer, String> index_name;

    /** 言語表示パス */
    private static HashMap<Integer, String> language_path;

    /** 時間フォーマット:選択された言語 */
    public static String TIME_FORMAT;
    /** 「秒前」表示:選択された言語 */
    public static String ELAPSED_SECOND;
    /** 「分前」表示:選択された言語 */
    public static String ELAPSED_MINUTE;
    /** 「時間前」表示:選択された言語 */
    public static String ELAPSED_HOUR;
    /** 「日前」表示:選択された言語 */
    public static String ELAPSED_DAY;
    /** 「週間前」表示:選択された言語 */
    public static String ELAPSED_WEEK;
    /** 「ヶ月前」表示:選択された言語 */
    public static String ELAPSED_MONTH;
    /** 「年前」表示:選択された言語 */
    public static String ELAPSED_YEAR;
    /** rootメニューのindex名:選択された言語 */
    public static String INDEX_NAME;
    /** 言語表示パス:選択された言語 */
    public static String LANGUAGE_PATH;

    /**
     * Lang constructor.
     */
    private Lang() {
    }

    /**
     * 言語の初期化
     * 端末の言語を判断しCODEを設定
     * 端末言語判断がjaである場合は日本語。
     * 端末言語判断がzh-TWの場合は中国語（繁体）、それ以外のzhは中国語（簡体）。
     * 端末言語判断がkoである場合は韓国語、thである場合はタイ語。
     * 端末言語判断がEN、未対応言語の場合は英語。
     * 上記で言語コードの設定後初期化メソッドを呼ぶ。
     */
    public static void init() {
        // Detection runs again on every call, so calling this after the system language changes
        // picks up the new language and replaces any code set earlier through init(Integer).
        CODE = getLanguageId();
        init(CODE);
    }

    /**
     * 言語の初期化
     * 対応言語の時間表示等をセットする。
     * 
     * @param code 言語コード
     */
    public static void init(Integer code) {
        // The code is not checked against the map keys. For 0 or any value outside 1 to 6, every
        // HashMap.get below returns null, so all public strings become null while CODE keeps the
        // unknown value. code must also not be null, because getLanguageCodeString and
        // getAnalyticsLanguages unbox CODE.
        CODE = code;
        TIME_FORMAT = time_format.get(code);
        ELAPSED_SECOND = elapsed_second.get(code);
        ELAPSED_MINUTE = elapsed_minute.get(code);
        ELAPSED_HOUR = elapsed_hour.get(code);
        ELAPSED_DAY = elapsed_day.get(code);
        ELAPSED_WEEK = elapsed_week.get(code);
        ELAPSED_MONTH = elapsed_month.get(code);
        ELAPSED_YEAR = elapsed_year.get(code);
        INDEX_NAME = index_name.get(code);
        LANGUAGE_PATH = language_path.get(code);
    }

    /**
     * 時間表示フォーマットにセットする文言設定
     */
    static {
        // 年{{year}}、月{{month}}、日{{day}}の識別文字

        // 対応言語数分の時間フォーマット設定
        // 英語
        time_format.put(EN, "{{day}}/{{month}}/{{year}}");
        // 日本語
        time_format.put(JA, "{{year}}年{{month}}月{{day}}日");
        // 中国語（簡体）
        time_format.put(ZH, "在{{year}}年{{month}}月{{day}}日");
        // 中国語（繁体）
        time_format.put(ZH_TW, "在{{year}}年{{month}}月{{day}}日");
        // 韓国語
        time_format.put(KO, "{{day}}/{{month}}/{{year}}");
        // タイ語
        time_format.put(TH, "{{day}}/{{month}}/{{year}}");

        // 投稿情報コンポーネントの「秒前」用
        // 英語
        elapsed_second = new HashMap<Integer, String>();
        // time_format above holds templates with {{year}}, {{month}} and {{day}} tokens, and
        // nothing in this class replaces them. Each elapsed_* map is created here rather than
        // where it is declared, so it stays null until this block reaches it. The closing init(EN)
        // must therefore stay after every map is filled, or it would throw NullPointerException.
        elapsed_second.put(EN, "sec");
        // 日本語
        elapsed_second.put(JA, "秒前");
        // 中国語（簡体）
        elapsed_second.put(ZH, "秒之前");
        // 中国語（繁体）
        elapsed_second.put(ZH_TW, "秒之前");
        // 韓国語
        elapsed_second.put(KO, "초 전");
        // タイ語
        elapsed_second.put(TH, "วินาที");

        // 投稿情報コンポーネントの「分前」用
        // 英語
        elapsed_minute = new HashMap<Integer, String>();
        // As with seconds, the English and Thai entries are bare unit words, while the Japanese,
        // Chinese and Korean entries include the word for "ago".
        elapsed_minute.put(EN, "min");
        // 日本語
        elapsed_minute.put(JA, "分前");
        // 中国語（簡体）
        elapsed_minute.put(ZH, "分钟前");
        // 中国語（繁体）
        elapsed_minute.put(ZH_TW, "分鐘前");
        // 韓国語
        elapsed_minute.put(KO, "분 전");
        // タイ語
        elapsed_minute.put(TH, "นาที");

        // 投稿情報コンポーネントの「時間前」用
        // 英語
        elapsed_hour = new HashMap<Integer, String>();
        elapsed_hour.put(EN, "h");
        // 日本語
        elapsed_hour.put(JA, "時間前");
        // 中国語（簡体）
        elapsed_hour.put(ZH, "小时前");
        // 中国語（繁体）
        elapsed_hour.put(ZH_TW, "小時前");
        // 韓国語
        elapsed_hour.put(KO, "시간 전");
        // タイ語
        elapsed_hour.put(TH, "ชั่วโมง");

        // 投稿情報コンポーネントの「日前」用
        // 英語
        elapsed_day = new HashMap<Integer, String>();
        elapsed_day.put(EN, "d");
        // 日本語
        elapsed_day.put(JA, "日前");

        // 中国語（簡体）
        elapsed_day.put(ZH, "天前");
        // 中国語（繁体）
        elapsed_day.put(ZH_TW, "天前");
        // 韓国語
        elapsed_day.put(KO, "일 전");
        // タイ語
        elapsed_day.put(TH, "วัน");

        // 投稿情報コンポーネントの「週間前」用
        // 英語
        elapsed_week = new HashMap<Integer, String>();
        elapsed_week.put(EN, "w");
        // 日本語
        elapsed_week.put(JA, "週間前");
        // 中国語（簡体）
        elapsed_week.put(ZH, "周前");
        // 中国語（繁体）
        elapsed_week.put(ZH_TW, "周前");
        // 韓国語
        elapsed_week.put(KO, "주일 전");
        // タイ語
        elapsed_week.put(TH, "สัปดาห์");

        // 投稿情報コンポーネントの「ヶ月前」用
        // 英語
        elapsed_month = new HashMap<Integer, String>();
        elapsed_month.put(EN, "mo");
        // 日本語
        elapsed_month.put(JA, "ヶ月前");
        // 中国語（簡体）
        elapsed_month.put(ZH, "个月前");
        // 中国語（繁体）
        elapsed_month.put(ZH_TW, "個月前");
        // 韓国語
        elapsed_month.put(KO, "개월 전");
        // タイ語
        elapsed_month.put(TH, "เดือน");

        // 投稿情報コンポーネントの「年前」用
        // 英語
        elapsed_year = new HashMap<Integer, String>();
        elapsed_year.put(EN, "y");
        // 日本語
        elapsed_year.put(JA, "年前");
        // 中国語（簡体）
        elapsed_year.put(ZH, "年前");
        // 中国語（繁体）
        elapsed_year.put(ZH_TW, "年前");
        // 韓国語
        elapsed_year.put(KO, "년 전");
        // タイ語
        elapsed_year.put(TH, "ปี");

        // 各言語対応のroot index名
        index_name = new HashMap<Integer, String>();
        // These are root page file names per language. For example, init(JA) sets INDEX_NAME to
        // index_ja.html. TH shares index.html with EN, while ZH and ZH_TW use the kt and ht
        // suffixes that also appear in language_path.
        index_name.put(EN, "index.html");
        index_name.put(JA, "index_ja.html");
        index_name.put(ZH, "index_kt.html");
        index_name.put(ZH_TW, "index_ht.html");
        index_name.put(KO, "index_ko.html");
        index_name.put(TH, "index.html");

        // 言語表示パス
        language_path = new HashMap<Integer, String>();
        // These are directory prefixes ending in a slash, so init(KO) sets LANGUAGE_PATH to ko/
        // alongside INDEX_NAME index_ko.html.
        language_path.put(EN, "");
        language_path.put(JA, "ja/");
        language_path.put(ZH, "kt/");
        language_path.put(ZH_TW, "ht/");
        language_path.put(KO, "ko/");
        language_path.put(TH, "th/");
        
        // デフォルト言語設定
        init(EN);
    }

    /**
     * 端末言語判断処理
     * ja：日本語<br>
     * zh-TW：中国語（繁体）<br>
     * 上記以外のzh：中国語（簡体）<br>
     * ko：韓国語<br>
     * th：タイ語<br>
     * EN、未対応言語：英語 
     * 
     * @return 言語ID 該当する言語（もしくはデフォルト:英語）のID
     */
    public static Integer getLanguageId() {
        // Only the language part of the default Locale decides the result, except for zh, where
        // the country is checked too. zh with country TW gives ZH_TW (4), and zh with CN or any
        // other country gives ZH (3). Any language not listed, such as fr, falls back to EN (1).
        // The result is therefore always one of the six codes and never 0.
        Integer id;
        String langCode = Locale.getDefault().getLanguage();
        if (langCode.equals("ja")) { // 日本語
            id = Integer.valueOf(JA);
        } else if (langCode.equals("zh")) { // 中国語(繁体/簡体)
            id = "TW".equals(Locale.getDefault().getCountry()) ? Integer.valueOf(ZH_TW) : Integer.valueOf(ZH);
        } else if (langCode.equals("ko")) { // 韓国語
            id = Integer.valueOf(KO);
        } else if (langCode.equals("th")) { // タイ語
            id = Integer.valueOf(TH);
        } else {
            id = Integer.valueOf(EN); // 英語
        }
        return id;
    }

    /**
     * 選択中の言語コードを取得する
     * @return 言語コード　BCP-47
     */
    public static String getLanguageCodeString() {

        String lang = "";

        // The static block sets CODE to EN when the class loads, so this lazy detection runs only
        // after CODE has been set back to 0, through init(0) or direct assignment. It then stores
        // the detected code but does not call init, so the public strings keep their previous
        // values.
        if (CODE.intValue() == 0) {
            CODE = Lang.getLanguageId();
        }

        // The switch unboxes CODE. Chinese codes map to script subtags rather than regions, so ZH
        // gives zh-Hans and ZH_TW gives zh-Hant. Any code outside 1 to 6 falls to default.
        switch (CODE) {
            case JA:
                lang = "ja";
                break;
            case EN:
                lang = "en";
                break;
            case ZH:
                lang = "zh-Hans";
                break;
            case ZH_TW:
                lang = "zh-Hant";
                break;
            case KO:
                lang = "ko";
                break;
            case TH:
                lang = "th";
                break;
            default:
                lang = "";

        }
        return lang;
    }

    /**
     * アナリティクス送信用 言語設定値
     * @return 言語
     */
    public static String getAnalyticsLanguages() {
        String lang = "";

        // This is the same lazy detection as in getLanguageCodeString, so whichever of the two
        // runs first fixes CODE for both.
        if (CODE.intValue() == 0) {
            CODE = Lang.getLanguageId();
        }

        // Returns a Japanese label for analytics. An unknown code yields 未取得 instead of throwing.
        switch (CODE) {
            case JA:
                lang = "日本語";
                break;
            case EN:
                lang = "英語";
                break;
            case ZH:
                lang = "中国語（簡体)";
                break;
            case ZH_TW:
                lang = "中国語（繁体)";
                break;
            case KO:
                lang = "韓国語";
                break;
            case TH:
                lang = "タイ語";
                break;
            default:
                lang = "未取得";

        }
        return lang;
    }
}
