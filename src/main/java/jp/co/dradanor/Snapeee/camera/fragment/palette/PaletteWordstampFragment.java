/*
 * Builds the word stamp palette as a scroll view of font preview views arranged three per row
 * under title bars. getAllAvailableFontView turns ordered maps of drawable and font-name string
 * ids into WordElementView objects, split into a Japanese list and an other list.
 * setPaletteWordLayout caches that split in mFontPaths and shows the Japanese section only when
 * the language id is 2, while the other section is always shown. Because the cached views are
 * reused each time onCreateView runs, addPaletteLanguageLayout detaches each one from its previous
 * row before placing it. getContext is overridden to return the application context, which every
 * view made here with getContext() receives.
 */
package jp.co.dradanor.Snapeee.camera.fragment.palette;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.camera.decoration.Element.WordElementView;
import jp.co.dradanor.Snapeee.util.App;
import jp.co.dradanor.Snapeee.util.Constant.Constant;
import jp.co.dradanor.Snapeee.util.Constant.DecorationFont;
import jp.co.dradanor.Snapeee.util.Lang;
import jp.co.dradanor.Snapeee.util.Tool;

/**
 * ワードスタンプパレットのクラス
 */
public class PaletteWordstampFragment extends Fragment {
	private static final String TAG = PaletteWordstampFragment.class
			.getSimpleName();
	/**
	 * Keys of mFontPaths: LANG_JP holds the Japanese section's views, LANG_OTHER those of the
	 * other section.
	 */
	public static final int LANG_JP = 0;
	public static final int LANG_OTHER = 1;
	// key:0 LANG_JP, key:1 LANG_OTHER
	private HashMap<Integer, ArrayList<WordElementView>> mFontPaths;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A new ScrollView is built on each call, while the font views inside it come from the
		// cache.
		return setPaletteWordLayout();
	}

	private ScrollView setPaletteWordLayout() {
		// Built once per fragment instance; later layouts reuse the same WordElementView objects,
		// which is why addPaletteLanguageLayout detaches each one from its old parent.
		if (mFontPaths == null) {
			mFontPaths = getAllAvailableFontView();
		}
		LinearLayout llContainer = new LinearLayout(getContext());
		llContainer.setOrientation(LinearLayout.VERTICAL);

		ArrayList<WordElementView> fontPaths;
		// 日本語の場合は、日本語フォントを表示する（言語ID 2 = 日本語）
		// 日本語じゃない場合には、日本語フォントは表示しない
		if (Lang.getLanguageId().intValue() == 2) {
			// The LANG_JP title and fonts are added only in this branch, so for other languages
			// that list, which getAllAvailableFontView leaves empty, is never shown.
			fontPaths = mFontPaths.get(LANG_JP);
			addTitle(llContainer, R.drawable.icon_text_ja,
					R.string.palette_font_jp);
			addPaletteLanguageLayout(llContainer, LANG_JP, fontPaths);
		}
		// The other section always follows, below the Japanese one when that is shown.
		fontPaths = mFontPaths.get(LANG_OTHER);
		addTitle(llContainer, R.drawable.icon_text_en, R.string.palette_font_en);
		addPaletteLanguageLayout(llContainer, LANG_OTHER, fontPaths);
		ScrollView scrollContainer = new ScrollView(getContext());
		scrollContainer.addView(llContainer);

		return scrollContainer;
	}

	/**
	 * 利用可能なフォントのビューを言語別に取得する
	 * @return key:LANG_JP / LANG_OTHER のフォントビュー一覧
	 */
	public HashMap<Integer, ArrayList<WordElementView>> getAllAvailableFontView() {
		//システムフォルダに存在するフォント一覧
		LinkedHashMap<Integer, Integer> mapSysEn = new LinkedHashMap<Integer, Integer>();
		// Each map pairs a preview drawable id (key) with a string id whose text names the font
		// file. LinkedHashMap keeps insertion order, which becomes the display order, and putting
		// a drawable id a second time would replace the earlier entry's value in its old place.
		LinkedHashMap<Integer, Integer> mapSysJa = new LinkedHashMap<Integer, Integer>();
		//システムフォントは表示順に記載する方針
		if(Lang.getLanguageId().intValue() == 2){
			mapSysJa.put(DecorationFont.droid_sans_japanese_ja.getDrawbleRes(), DecorationFont.droid_sans_japanese_ja.getStrRes());
		}else{
			// Outside Japanese, the droid_sans_japanese_en entry leads the other section instead
			// of the Japanese one.
			mapSysEn.put(DecorationFont.droid_sans_japanese_en.getDrawbleRes(), DecorationFont.droid_sans_japanese_en.getStrRes());
		}
		mapSysEn.put(DecorationFont.roboto_bold.getDrawbleRes(), DecorationFont.roboto_bold.getStrRes());
		mapSysEn.put(DecorationFont.roboto_light.getDrawbleRes(), DecorationFont.roboto_light.getStrRes());
		mapSysEn.put(DecorationFont.roboto_thin.getDrawbleRes(), DecorationFont.roboto_thin.getStrRes());
		mapSysEn.put(DecorationFont.roboto_bold_italic.getDrawbleRes(), DecorationFont.roboto_bold_italic.getStrRes());
		mapSysEn.put(DecorationFont.roboto_thin_italic.getDrawbleRes(), DecorationFont.roboto_thin_italic.getStrRes());
		mapSysEn.put(DecorationFont.roboto_light_italic.getDrawbleRes(), DecorationFont.roboto_light_italic.getStrRes());
		
		//アプリフォント一覧
		LinkedHashMap<Integer, Integer> mapAppEn = new LinkedHashMap<Integer, Integer>();
		LinkedHashMap<Integer, Integer> mapAppJa = new LinkedHashMap<Integer, Integer>();
		//まずアプリ独自の日本語フォントを登録させる
		if(Lang.getLanguageId().intValue() == 2){
			// For language 2 these twelve fonts go to the Japanese section; otherwise their _en
			// counterparts are placed in the other section, ahead of the twelve fonts added after
			// this block.
			mapAppJa.put(DecorationFont.hui_fontp29_ja.getDrawbleRes(), DecorationFont.hui_fontp29_ja.getStrRes());
			mapAppJa.put(DecorationFont.ohisama_font11_ja.getDrawbleRes(), DecorationFont.ohisama_font11_ja.getStrRes());
			mapAppJa.put(DecorationFont.kodomo_rounded_light_ja.getDrawbleRes(), DecorationFont.kodomo_rounded_light_ja.getStrRes());
			mapAppJa.put(DecorationFont.kodomo_rounded_ja.getDrawbleRes(), DecorationFont.kodomo_rounded_ja.getStrRes());
			mapAppJa.put(DecorationFont.cinecaption_ja.getDrawbleRes(), DecorationFont.cinecaption_ja.getStrRes());
			mapAppJa.put(DecorationFont.makiba_font_ja.getDrawbleRes(), DecorationFont.makiba_font_ja.getStrRes());
			mapAppJa.put(DecorationFont.kirieji_ja.getDrawbleRes(), DecorationFont.kirieji_ja.getStrRes());
			mapAppJa.put(DecorationFont.kirieji_3d_ja.getDrawbleRes(), DecorationFont.kirieji_3d_ja.getStrRes());
			mapAppJa.put(DecorationFont.tanuki_magic_ja.getDrawbleRes(), DecorationFont.tanuki_magic_ja.getStrRes());
			mapAppJa.put(DecorationFont.hana_min_ja.getDrawbleRes(), DecorationFont.hana_min_ja.getStrRes());
			mapAppJa.put(DecorationFont.planetarium_ja.getDrawbleRes(), DecorationFont.planetarium_ja.getStrRes());
			mapAppJa.put(DecorationFont.mofuji_ja.getDrawbleRes(), DecorationFont.mofuji_ja.getStrRes());
		}else{
			mapAppEn.put(DecorationFont.hui_fontp29_en.getDrawbleRes(), DecorationFont.hui_fontp29_en.getStrRes());
			mapAppEn.put(DecorationFont.ohisama_font11_en.getDrawbleRes(), DecorationFont.ohisama_font11_en.getStrRes());
			mapAppEn.put(DecorationFont.kodomo_rounded_light_en.getDrawbleRes(), DecorationFont.kodomo_rounded_light_en.getStrRes());
			mapAppEn.put(DecorationFont.kodomo_rounded_en.getDrawbleRes(), DecorationFont.kodomo_rounded_en.getStrRes());
			mapAppEn.put(DecorationFont.cinecaption_en.getDrawbleRes(), DecorationFont.cinecaption_en.getStrRes());
			mapAppEn.put(DecorationFont.makiba_font_en.getDrawbleRes(), DecorationFont.makiba_font_en.getStrRes());
			mapAppEn.put(DecorationFont.kirieji_en.getDrawbleRes(), DecorationFont.kirieji_en.getStrRes());
			mapAppEn.put(DecorationFont.kirieji_3d_en.getDrawbleRes(), DecorationFont.kirieji_3d_en.getStrRes());
			mapAppEn.put(DecorationFont.tanuki_magic_en.getDrawbleRes(), DecorationFont.tanuki_magic_en.getStrRes());
			mapAppEn.put(DecorationFont.hana_min_en.getDrawbleRes(), DecorationFont.hana_min_en.getStrRes());
			mapAppEn.put(DecorationFont.planetarium_en.getDrawbleRes(), DecorationFont.planetarium_en.getStrRes());
			mapAppEn.put(DecorationFont.mofuji_en.getDrawbleRes(), DecorationFont.mofuji_en.getStrRes());
		}
		mapAppEn.put(DecorationFont.arial_rounded_mt_bold.getDrawbleRes(), DecorationFont.arial_rounded_mt_bold.getStrRes());
		mapAppEn.put(DecorationFont.georgia_bold_italic.getDrawbleRes(), DecorationFont.georgia_bold_italic.getStrRes());
		mapAppEn.put(DecorationFont.academy_engraved_let_plain.getDrawbleRes(), DecorationFont.academy_engraved_let_plain.getStrRes());
		mapAppEn.put(DecorationFont.helvetica_neue_ultra_light_italic.getDrawbleRes(), DecorationFont.helvetica_neue_ultra_light_italic.getStrRes());
		mapAppEn.put(DecorationFont.marker_felt_thin_regular.getDrawbleRes(), DecorationFont.marker_felt_thin_regular.getStrRes());
		mapAppEn.put(DecorationFont.dancingscript_regular.getDrawbleRes(), DecorationFont.dancingscript_regular.getStrRes());
		mapAppEn.put(DecorationFont.jennasue.getDrawbleRes(), DecorationFont.jennasue.getStrRes());
		mapAppEn.put(DecorationFont.lobster_1_4.getDrawbleRes(), DecorationFont.lobster_1_4.getStrRes());
		mapAppEn.put(DecorationFont.geotica_2012.getDrawbleRes(), DecorationFont.geotica_2012.getStrRes());
		mapAppEn.put(DecorationFont.sixcaps.getDrawbleRes(), DecorationFont.sixcaps.getStrRes());
		mapAppEn.put(DecorationFont.deconeue_light.getDrawbleRes(), DecorationFont.deconeue_light.getStrRes());
		mapAppEn.put(DecorationFont.ostrichsans_bold.getDrawbleRes(), DecorationFont.ostrichsans_bold.getStrRes());
		
		// System fonts are added before app fonts in each list. Worked counts: for language 2 the
		// other list gets 6 + 12 = 18 views and the Japanese list 1 + 12 = 13; otherwise the other
		// list gets 1 + 6 + 12 + 12 = 31 and the Japanese list stays empty.
		ArrayList<WordElementView> avaEnFontPaths = new ArrayList<WordElementView>();
		ArrayList<WordElementView> avaJpFontPaths = new ArrayList<WordElementView>();
		//システムフォルダ内のフォントを画面に読み込ませる
		for (Map.Entry<Integer, Integer> entry : mapSysEn.entrySet()) {
            // The font path is the system folder constant followed by the text of the string
            // resource, and the drawable id is passed through with it; the app-font loops below do
            // the same with the app folder.
            avaEnFontPaths.add(new WordElementView(getContext(), entry.getKey(), Constant.SYSTEM_FONT_FOLDER+getContext().getResources().getString(entry.getValue()), getActivity()));
        }
		for (Map.Entry<Integer, Integer> entry : mapSysJa.entrySet()) {
            avaJpFontPaths.add(new WordElementView(getContext(), entry.getKey(), Constant.SYSTEM_FONT_FOLDER+getContext().getResources().getString(entry.getValue()), getActivity()));
        }
		//アプリ内フォルダのフォントを画面に読み込ませる
		for (Map.Entry<Integer, Integer> entry : mapAppEn.entrySet()) {
            avaEnFontPaths.add(new WordElementView(getContext(), entry.getKey(), Constant.APP_FONT_FOLDER+getContext().getResources().getString(entry.getValue()), getActivity()));
		}
		for (Map.Entry<Integer, Integer> entry : mapAppJa.entrySet()) {
            avaJpFontPaths.add(new WordElementView(getContext(), entry.getKey(), Constant.APP_FONT_FOLDER+getContext().getResources().getString(entry.getValue()), getActivity()));
        }
		
		HashMap<Integer, ArrayList<WordElementView>> result =  new HashMap<Integer, ArrayList<WordElementView>>();
		result.put(LANG_JP, avaJpFontPaths);
		result.put(LANG_OTHER, avaEnFontPaths);
		
		return result;
	}
	
	/**
	 * 日本語フォント、英語フォントのタイトルを表示する
	 * 
	 * @param llContainer
	 * @param iconResId
	 * @param nameResId
	 */
	private void addTitle(LinearLayout llContainer, int iconResId, int nameResId) {
		// Inflated with no parent, so the root's own layout attributes are not applied and addView
		// gives the bar the container's default params.
		LinearLayout titleBar = (LinearLayout) getLayoutInflater(null).inflate(
				R.layout.palette_pack_title, null, false);
		ImageView icon = (ImageView) titleBar
				.findViewById(R.id.palette_packIcon);
		icon.setImageResource(iconResId);
		TextView name = (TextView) titleBar.findViewById(R.id.palette_packName);
		name.setText(nameResId);
		llContainer.addView(titleBar);
	}

	/**
	 * 言語別フォントコントロールを表示する rlSingleLineLayoutをコントロールを三つずつ置く
	 * ルールで配置する
	 * 
	 * @param llContainer
	 * @param languageCode
	 * @param fontPaths
	 */
	private void addPaletteLanguageLayout(LinearLayout llContainer,
			Integer languageCode, ArrayList<WordElementView> fontPaths) {
		// An empty list adds nothing, not even an empty row.
		if (fontPaths.size() >= 1) {
			ViewGroup.LayoutParams fwLp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			LinearLayout rlSingleLine;
			rlSingleLine = new LinearLayout(getContext()); // 初始化每一行
			rlSingleLine.setLayoutParams(fwLp);

			// white color=0x50ffffff
			int padding = Tool.dp2px(getContext(), 5);
			LinearLayout rlSingleLine1 = new LinearLayout(getContext());
			rlSingleLine1.setPadding(0, 0, 0, padding);
			rlSingleLine1.setBackgroundColor(0x50ffffff);
			rlSingleLine1.setLayoutParams(fwLp);
			int height = Tool.dp2px(getContext(), 50);
			for (int j = 0; j < fontPaths.size(); j++) {
				// Starts a new row at j = 3, 6, 9 and so on: the full row is added to the
				// container first, then a fresh one gets the same padding and background. For
				// example, 13 fonts give rows of 3, 3, 3, 3 and 1.
				if (j > 0 && ((j + 1) % 3) == 1) {
					// ３項目ずつ行を区切って表示する
					llContainer.addView(rlSingleLine1, fwLp);
					rlSingleLine1 = new LinearLayout(getContext());
					rlSingleLine1.setPadding(0, 0, 0, padding);
					rlSingleLine1.setBackgroundColor(0x50ffffff);
					rlSingleLine1.setLayoutParams(fwLp);
				}

				// Cached views may still sit in a row from an earlier layout, and a view that has
				// a parent cannot be added again, so it is detached first.
				ViewGroup itemParent = (ViewGroup) fontPaths.get(j).getParent();
				if (itemParent != null) {
					itemParent.removeView(fontPaths.get(j));
				}
				LinearLayout.LayoutParams fontLP = new LinearLayout.LayoutParams(0, height);
				// Each cell is a third of App.WINDOW_WIDTH wide and 50 dp high; the width set here
				// replaces the 0 passed to the constructor.
				fontLP.width = App.WINDOW_WIDTH / 3;
				rlSingleLine1.addView(fontPaths.get(j), fontLP);
			}
			// A row is added only when the next one starts, so the last row, full or partial, is
			// added here.
			if (rlSingleLine1.getChildCount() > 0) {
				llContainer.addView(rlSingleLine1, fwLp);
			}
		}
	}

	@Override
	public Context getContext() {
		// Returns the application context, which the views and resource lookups in this class
		// receive through getContext(). getActivity must be non-null when this runs.
		return getActivity().getApplicationContext();
	}
}
