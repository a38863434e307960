/*
 * Holds the app's per-language UI strings as static state: a date template, the suffixes for
 * elapsed-time labels, a page file name and a path prefix. Each kind of string lives in a private
 * map keyed by one of six language codes. Static blocks fill these maps when the class loads, and
 * init(code) copies one code's entry from every map into the public fields. A last static block
 * selects English, so the fields are usable before any caller runs init(), which picks the code
 * from the device locale.
 */
package jp.co.dradanor.Snapeee.camera;

import java.util.HashMap;
import java.util.Locale;

public class Lang {
	public static final int EN = 1;
	public static final int JA = 2;
	public static final int ZH = 3;
	public static final int ZH_TW = 4;
	public static final int KO = 5;
	public static final int TH = 6;

	/**
	 * Current language code, where 0 means none chosen; the static block at class load sets it to
	 * EN and each init(code) overwrites it.
	 */
	public static Integer CODE = 0;
	public static String TIME_FORMAT;
	public static String INDEX_NAME;
	public static String LANGUAGE_PATH;
	public static String ELAPSED_SECOND;
	public static String ELAPSED_MINUTE;
	public static String ELAPSED_HOUR;
	public static String ELAPSED_DAY;
	public static String ELAPSED_WEEK;
	public static String ELAPSED_MONTH;
	public static String ELAPSED_YEAR;

	/**
	 * Each map goes from language code to value, is filled once by a static block, and is read
	 * afterwards only by init(code).
	 */
	private static HashMap<Integer, String> time_format = new HashMap<Integer, String>();
	private static HashMap<Integer, String> elapsed_second;
	private static HashMap<Integer, String> elapsed_minute;
	private static HashMap<Integer, String> elapsed_hour;
	private static HashMap<Integer, String> elapsed_day;
	private static HashMap<Integer, String> elapsed_week;
	private static HashMap<Integer, String> elapsed_month;
	private static HashMap<Integer, String> elapsed_year;
	private static HashMap<Integer, String> index_name;
	private static HashMap<Integer, String> language_path;

	static {
        // Templates with {{day}}, {{month}} and {{year}} placeholders; nothing in this class
        // substitutes them.
        time_format.put(EN, "{{day}}/{{month}}/{{year}}");
        time_format.put(JA, "{{year}}年{{month}}月{{day}}日");
        time_format.put(ZH, "在{{year}}年{{month}}月{{day}}日");
        time_format.put(ZH_TW, "在{{year}}年{{month}}月{{day}}日");
        time_format.put(KO, "{{day}}/{{month}}/{{year}}");
        time_format.put(TH, "{{day}}/{{month}}/{{year}}");
    }
    
	static {
        elapsed_second = new HashMap<Integer, String>();
        elapsed_second.put(EN, "sec");
        elapsed_second.put(JA, "秒前");
        elapsed_second.put(ZH, "秒之前");
        elapsed_second.put(ZH_TW, "秒之前");
        elapsed_second.put(KO, "초 전");
        elapsed_second.put(TH, "วินาที");
    }
	static {
        elapsed_minute = new HashMap<Integer, String>();
        elapsed_minute.put(EN, "min");
        elapsed_minute.put(JA, "分前");
        elapsed_minute.put(ZH, "分钟前");
        elapsed_minute.put(ZH_TW, "分鐘前");
        elapsed_minute.put(KO, "분 전");
        elapsed_minute.put(TH, "นาที");
    }
	static {
        elapsed_hour = new HashMap<Integer, String>();
        elapsed_hour.put(EN, "h");
        elapsed_hour.put(JA, "時間前");
        elapsed_hour.put(ZH, "小时前");
        elapsed_hour.put(ZH_TW, "小時前");
        elapsed_hour.put(KO, "시간 전");
        elapsed_hour.put(TH, "ชั่วโมง");
    }
	static {
        elapsed_day = new HashMap<Integer, String>();
        elapsed_day.put(EN, "d");
        elapsed_day.put(JA, "日前");
        elapsed_day.put(ZH, "天前");
        elapsed_day.put(ZH_TW, "天前");
        elapsed_day.put(KO, "일 전");
        elapsed_day.put(TH, "วัน");
    }
	static {
        elapsed_week = new HashMap<Integer, String>();
        elapsed_week.put(EN, "w");
        elapsed_week.put(JA, "週間前");
        elapsed_week.put(ZH, "周前");
        elapsed_week.put(ZH_TW, "周前");
        elapsed_week.put(KO, "주일 전");
        elapsed_week.put(TH, "สัปดาห์");
    }
	static {
        elapsed_month = new HashMap<Integer, String>();
        elapsed_month.put(EN, "mo");
        elapsed_month.put(JA, "ヶ月前");
        elapsed_month.put(ZH, "个月前");
        elapsed_month.put(ZH_TW, "個月前");
        elapsed_month.put(KO, "개월 전");
        elapsed_month.put(TH, "เดือน");
    }
	static {
        elapsed_year = new HashMap<Integer, String>();
        elapsed_year.put(EN, "y");
        elapsed_year.put(JA, "年前");
        elapsed_year.put(ZH, "年前");
        elapsed_year.put(ZH_TW, "年前");
        elapsed_year.put(KO, "년 전");
        elapsed_year.put(TH, "ปี");
    }

	static {
        index_name = new HashMap<Integer, String>();
        index_name.put(EN, "index.html");
        index_name.put(JA, "index_ja.html");
        index_name.put(ZH, "index_kt.html");
        index_name.put(ZH_TW, "index_ht.html");
        index_name.put(KO, "index_ko.html");
        index_name.put(TH, "index.html");
    }    

	static {
        language_path = new HashMap<Integer, String>();
        // English has an empty prefix, so LANGUAGE_PATH plus INDEX_NAME is just index.html for EN,
        // while JA gives ja/index_ja.html and TH gives th/index.html.
        language_path.put(EN, "");
        language_path.put(JA, "ja/");
        language_path.put(ZH, "kt/");
        language_path.put(ZH_TW, "ht/");
        language_path.put(KO, "ko/");
        language_path.put(TH, "th/");
    }   

	static {
		// Static blocks run in source order, so this must stay after the map-filling blocks;
		// placed earlier, init would read maps that are still null and throw a
		// NullPointerException.
		init(EN);
	}

	/**
	 * Applies the language of the current default locale; the public fields change only when init
	 * is called, so it must be called again after a locale change.
	 */
	public static void init() {
		{
			CODE = getLanguageId();
			init(CODE);
		}
	}

	/**
	 * A code outside 1 to 6 leaves every public field null rather than falling back to English,
	 * because HashMap.get returns null for a missing key.
	 */
	public static void init(Integer code) {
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
	 * Example: zh with country TW gives ZH_TW (4), zh with any other country gives ZH (3), ja, ko
	 * and th map directly, and any other language, such as fr, falls back to EN (1).
	 */
	public static Integer getLanguageId()
	{
		String languageCode = Locale.getDefault().getLanguage();
		return (languageCode.equals("ja"))?JA:(languageCode.equals("zh"))?("TW".equals(Locale.getDefault().getCountry())?ZH_TW:ZH):(languageCode.equals("ko"))?KO:(languageCode.equals("th"))?TH:EN;
	}

    /**
     * The two Chinese codes map to zh-Hans and zh-Hant; a code outside the six cases hits no
     * branch and yields the empty string.
     */
    public static String getLanguageCodeString()
    {
		if(CODE==0)
			CODE = getLanguageId();

        String result="";
        switch(CODE){
            case Lang.JA:
                result="ja";
            break;

            case Lang.EN:
                result="en";
            break;

            case Lang.KO:
                result="ko";
            break;

            case Lang.ZH:
                result="zh-Hans";
            break;

            case Lang.ZH_TW:
                result="zh-Hant";
            break;

            case Lang.TH:
                result="th";
            break;

        }
        return result;
    }

    /**
     * Works like getLanguageCodeString but returns a Japanese display name, and its default branch
     * returns a fixed fallback label instead of an empty string.
     */
    public static String getAnalyticsLanguages()
    {
		if(CODE==0)
			CODE = getLanguageId();

        String result="";
        switch(CODE){
            case Lang.JA:
                result="日本語";
            break;

            case Lang.EN:
                result="英語";
            break;

            case Lang.KO:
                result="韓国語";
            break;

            case Lang.ZH:
                result="中国語（簡体)";
            break;

            case Lang.ZH_TW:
                result="中国語（繁体)";
            break;

            case Lang.TH:
                result="タイ語";
            break;
            
            default:
                result="未取得";
            break;
        }
        return result;
    }
}
