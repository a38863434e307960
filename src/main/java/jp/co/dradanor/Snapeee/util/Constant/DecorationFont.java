/*
 * Lists the fonts offered for decoration, each pairing a preview drawable with a string resource
 * for the font's name. Japanese and English variants of one font share the string resource and
 * differ only in the drawable, so a name alone does not identify a constant. Comments group the
 * constants into Japanese, English, system and Google font sets, and values() returns them in that
 * declared order.
 */
package jp.co.dradanor.Snapeee.util.Constant;

import jp.co.dradanor.Snapeee.R;

public enum DecorationFont {

    //language ja
    droid_sans_japanese_ja(R.drawable.droid_sans_japanese_ja,R.string.DroidSans),
    /**
     * Same string resource as the Japanese variant above; only the preview image differs.
     */
    droid_sans_japanese_en(R.drawable.droid_sans_japanese_en,R.string.DroidSans),
    roboto_bold(R.drawable.roboto_bold,R.string.RobotoBold),
    roboto_light(R.drawable.roboto_light,R.string.RobotoLight),
    roboto_thin(R.drawable.roboto_thin,R.string.RobotoThin),
    roboto_bold_italic(R.drawable.roboto_bold_italic,R.string.RobotoBoldItalic),
    roboto_thin_italic(R.drawable.roboto_thin_italic,R.string.RobotoThinItalic),
    roboto_light_italic(R.drawable.roboto_light_italic,R.string.RobotoLightItalic),
    hui_fontp29_ja(R.drawable.hui_fontp29_ja,R.string.HuiFontP29),
    ohisama_font11_ja(R.drawable.ohisama_font11_ja,R.string.OhisamaFont11),
    kodomo_rounded_light_ja(R.drawable.kodomo_rounded_light_ja,R.string.KodomoRounded_Light),
    kodomo_rounded_ja(R.drawable.kodomo_rounded_ja,R.string.KodomoRounded),
    cinecaption_ja(R.drawable.cinecaption_ja,R.string.cinecaption2_28),
    makiba_font_ja(R.drawable.makiba_font_ja,R.string.MakibaFont13),
    kirieji_ja(R.drawable.kirieji_ja,R.string.kirieji),
    kirieji_3d_ja(R.drawable.kirieji_3d_ja,R.string.Dkirieji),
    tanuki_magic_ja(R.drawable.tanuki_magic_ja,R.string.TanukiMagic),
    hana_min_ja(R.drawable.hana_min_ja,R.string.HanaMinA),
    planetarium_ja(R.drawable.planetarium_ja,R.string.Planetarium),
    mofuji_ja(R.drawable.mofuji_ja,R.string.mofuji),

    //language en
    hui_fontp29_en(R.drawable.hui_fontp29_en,R.string.HuiFontP29),
    /**
     * Mirrors the Japanese set; e.g. ohisama_font11_en and ohisama_font11_ja both point to
     * R.string.OhisamaFont11.
     */
    ohisama_font11_en(R.drawable.ohisama_font11_en,R.string.OhisamaFont11),
    kodomo_rounded_light_en(R.drawable.kodomo_rounded_light_en,R.string.KodomoRounded_Light),
    kodomo_rounded_en(R.drawable.kodomo_rounded_en,R.string.KodomoRounded),
    cinecaption_en(R.drawable.cinecaption_en,R.string.cinecaption2_28),
    makiba_font_en(R.drawable.makiba_font_en,R.string.MakibaFont13),
    kirieji_en(R.drawable.kirieji_en,R.string.kirieji),
    kirieji_3d_en(R.drawable.kirieji_3d_en,R.string.Dkirieji),
    tanuki_magic_en(R.drawable.tanuki_magic_en,R.string.TanukiMagic),
    hana_min_en(R.drawable.hana_min_en,R.string.HanaMinA),
    planetarium_en(R.drawable.planetarium_en,R.string.Planetarium),
    mofuji_en(R.drawable.mofuji_en,R.string.mofuji),

    //system default
    arial_rounded_mt_bold(R.drawable.arial_rounded_mt_bold,R.string.ArialRoundedMTBold),
    /**
     * From here on each font has a single constant, with no language variant.
     */
    georgia_bold_italic(R.drawable.georgia_bold_italic,R.string.GeorgiaBoldItalic),
    academy_engraved_let_plain(R.drawable.academy_engraved_let_plain,R.string.AcademyEngravedLetPlain),
    helvetica_neue_ultra_light_italic(R.drawable.helvetica_neue_ultra_light_italic,R.string.helvetica_neue_ultra_light_italic),
    marker_felt_thin_regular(R.drawable.marker_felt_thin_regular,R.string.MarkerFeltThin_Regular),
    dancingscript_regular(R.drawable.dancingscript_regular,R.string.DancingScriptRegular),

    //GoogleServeice font
    jennasue(R.drawable.jennasue,R.string.JennaSue),
    lobster_1_4(R.drawable.lobster_1_4,R.string.Lobster_1_4),
    geotica_2012(R.drawable.geotica_2012,R.string.Geotica2012),
    sixcaps(R.drawable.sixcaps,R.string.SixCaps),
    deconeue_light(R.drawable.deconeue_light,R.string.DecoNeueLight),
    ostrichsans_bold(R.drawable.ostrichsans_bold,R.string.OstrichSans_Bold),
    ;

    /**
     * Drawable resource id of the preview image, returned by getDrawbleRes.
     */
    private int mDrawbleRes;
    /**
     * String resource id of the display name, returned by getStrRes and shared between language
     * variants.
     */
    private int mStrRes;

    /**
     * Both arguments are R ids fixed at build time, and the fields are set only here, so a
     * constant's ids never change at run time.
     */
    DecorationFont(int drawbleRes, int strRes) {
        this.mDrawbleRes = drawbleRes;
        this.mStrRes = strRes;
    }

    /**
     * Only an int id; it must be resolved through the platform's resources to get the image.
     */
    public int getDrawbleRes() {
        return mDrawbleRes;
    }

    public int getStrRes() {
        return mStrRes;
    }
}
