/*
 * Provides a panel for entering a word stamp: the user types text in a font loaded from a file
 * path, picks one of thirty colors, and then confirms or cancels. newInstance packs the font path,
 * language and thumbnail path into the fragment arguments, and onCreateView reads them back before
 * it builds the input field, the character counter and the color swatches. Confirm, cancel and the
 * back key each pass the text, font, language, thumbnail and selected color to
 * SnapArrangeFragment.finishInputWordstamp, re-enable touch on DecorationView and pop the back
 * stack.
 */
package jp.co.dradanor.Snapeee.camera.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.camera.CameraActivity;
import jp.co.dradanor.Snapeee.camera.decoration.DecorationView;
import jp.co.dradanor.Snapeee.presentation.view.fragments.BaseFragment;
import jp.co.dradanor.Snapeee.util.CommonUtils;

/**
 * Implements CameraBackKeyListener so that enterBackKey runs the same close steps as the cancel
 * button.
 */
public class WordStampFragment extends BaseFragment implements CameraActivity.CameraBackKeyListener {

/**
 * Two character limits; onCreateView picks one by SDK level and stores it in limitCharCnt.
 */
private static final int EDIT_SMALL_CHAR_CNT = 50;
private static final int EDIT_BIG_CHAR_CNT = 80;

private EditText textWordInput;
private TextView textCharCnt;
private FrameLayout checkBtn;

/**
 * These four arrays run in parallel by swatch position, so entry i of each belongs to the same
 * color. They must keep the same length and order, because the loops index one array by a position
 * taken from another.
 */
private final int[] wordColorViewIds = {
  R.id.arrange_wordcolor1,
  R.id.arrange_wordcolor2,
  R.id.arrange_wordcolor3,
  R.id.arrange_wordcolor4,
  R.id.arrange_wordcolor5,
  R.id.arrange_wordcolor6,
  R.id.arrange_wordcolor7,
  R.id.arrange_wordcolor8,
  R.id.arrange_wordcolor9,
  R.id.arrange_wordcolor10,
  R.id.arrange_wordcolor11,
  R.id.arrange_wordcolor12,
  R.id.arrange_wordcolor13,
  R.id.arrange_wordcolor14,
  R.id.arrange_wordcolor15,
  R.id.arrange_wordcolor16,
  R.id.arrange_wordcolor17,
  R.id.arrange_wordcolor18,
  R.id.arrange_wordcolor19,
  R.id.arrange_wordcolor20,
  R.id.arrange_wordcolor21,
  R.id.arrange_wordcolor22,
  R.id.arrange_wordcolor23,
  R.id.arrange_wordcolor24,
  R.id.arrange_wordcolor25,
  R.id.arrange_wordcolor26,
  R.id.arrange_wordcolor27,
  R.id.arrange_wordcolor28,
  R.id.arrange_wordcolor29,
  R.id.arrange_wordcolor30
};

/**
 * Holds color resource ids, not ARGB values. selectColor keeps one of these ids and resolves it
 * through getResources().getColor when it is applied.
 */
private final int [] wordColorIds = {
    R.color.wordcolor1,
    R.color.wordcolor2,
    R.color.wordcolor3,
    R.color.wordcolor4,
    R.color.wordcolor5,
    R.color.wordcolor6,
    R.color.wordcolor7,
    R.color.wordcolor8,
    R.color.wordcolor9,
    R.color.wordcolor10,
    R.color.wordcolor11,
    R.color.wordcolor12,
    R.color.wordcolor13,
    R.color.wordcolor14,
    R.color.wordcolor15,
    R.color.wordcolor16,
    R.color.wordcolor17,
    R.color.wordcolor18,
    R.color.wordcolor19,
    R.color.wordcolor20,
    R.color.wordcolor21,
    R.color.wordcolor22,
    R.color.wordcolor23,
    R.color.wordcolor24,
    R.color.wordcolor25,
    R.color.wordcolor26,
    R.color.wordcolor27,
    R.color.wordcolor28,
    R.color.wordcolor29,
    R.color.wordcolor30
};

/**
 * Thumbnails for swatches that are not selected; OnClickColor puts these back on every swatch
 * except the tapped one.
 */
private  final int[] wordColorDefaultIds = {
  R.drawable.thumb_text_color_1,
  R.drawable.thumb_text_color_2,
  R.drawable.thumb_text_color_3,
  R.drawable.thumb_text_color_4,
  R.drawable.thumb_text_color_5,
  R.drawable.thumb_text_color_6,
  R.drawable.thumb_text_color_7,
  R.drawable.thumb_text_color_8,
  R.drawable.thumb_text_color_9,
  R.drawable.thumb_text_color_10,
  R.drawable.thumb_text_color_11,
  R.drawable.thumb_text_color_12,
  R.drawable.thumb_text_color_13,
  R.drawable.thumb_text_color_14,
  R.drawable.thumb_text_color_15,
  R.drawable.thumb_text_color_16,
  R.drawable.thumb_text_color_17,
  R.drawable.thumb_text_color_18,
  R.drawable.thumb_text_color_19,
  R.drawable.thumb_text_color_20,
  R.drawable.thumb_text_color_21,
  R.drawable.thumb_text_color_22,
  R.drawable.thumb_text_color_23,
  R.drawable.thumb_text_color_24,
  R.drawable.thumb_text_color_25,
  R.drawable.thumb_text_color_26,
  R.drawable.thumb_text_color_27,
  R.drawable.thumb_text_color_28,
  R.drawable.thumb_text_color_29,
  R.drawable.thumb_text_color_30
};

/**
 * Highlighted thumbnails, shown on the single swatch whose color is currently selected.
 */
private  final int[] wordColorSelectedIds = {
  R.drawable.thumb_text_color_1_selected,
  R.drawable.thumb_text_color_2_selected,
  R.drawable.thumb_text_color_3_selected,
  R.drawable.thumb_text_color_4_selected,
  R.drawable.thumb_text_color_5_selected,
  R.drawable.thumb_text_color_6_selected,
  R.drawable.thumb_text_color_7_selected,
  R.drawable.thumb_text_color_8_selected,
  R.drawable.thumb_text_color_9_selected,
  R.drawable.thumb_text_color_10_selected,
  R.drawable.thumb_text_color_11_selected,
  R.drawable.thumb_text_color_12_selected,
  R.drawable.thumb_text_color_13_selected,
  R.drawable.thumb_text_color_14_selected,
  R.drawable.thumb_text_color_15_selected,
  R.drawable.thumb_text_color_16_selected,
  R.drawable.thumb_text_color_17_selected,
  R.drawable.thumb_text_color_18_selected,
  R.drawable.thumb_text_color_19_selected,
  R.drawable.thumb_text_color_20_selected,
  R.drawable.thumb_text_color_21_selected,
  R.drawable.thumb_text_color_22_selected,
  R.drawable.thumb_text_color_23_selected,
  R.drawable.thumb_text_color_24_selected,
  R.drawable.thumb_text_color_25_selected,
  R.drawable.thumb_text_color_26_selected,
  R.drawable.thumb_text_color_27_selected,
  R.drawable.thumb_text_color_28_selected,
  R.drawable.thumb_text_color_29_selected,
  R.drawable.thumb_text_color_30_selected
};

private SnapArrangeFragment mArrangeFragment = null;
private int limitCharCnt;
private String fontPath = "";
private final static String SAVE_PATH = "fontPath";
private String thumbpath = "";
private final static String THUMB_PATH = "thumbpath";
private int lang;
private final static String LANG = "lang";
/**
 * Static, so the text outlives this instance: a later WordStampFragment shows the last confirmed
 * text, while cancel and back reset it to "".
 */
private static String inputText = "";
/**
 * Starts at the first color, which matches swatch 0 being drawn as selected in onCreateView.
 */
private int selectColor = wordColorIds[0];
private ImageView prevColorView;
private ImageView[] wordColorViews = new ImageView[wordColorViewIds.length];

/**
 * The keys used here must match the ones onCreateView reads, because onCreateView calls
 * getArguments() without a null check and so needs the fragment built through this method.
 */
public static WordStampFragment newInstance(String path, int lang, String thumbpath) {
  WordStampFragment fragment = new WordStampFragment();
  Bundle savedData = new Bundle();
  savedData.putString(SAVE_PATH, path);
  savedData.putInt(LANG, lang);
  savedData.putString(THUMB_PATH, thumbpath);
  fragment.setArguments(savedData);
  return fragment;
}
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
  super.onCreateView(inflater, container, savedInstanceState);
  View view = inflater.inflate(R.layout.palette_input_word, container, false);
  // Setting a listener makes the root view clickable, so taps on empty areas of the panel are
  // consumed here instead of reaching the views beneath it.
  view.setOnClickListener(null);
  
  fontPath = getArguments().getString(SAVE_PATH);
  thumbpath = getArguments().getString(THUMB_PATH);
  lang = getArguments().getInt(LANG);
  textWordInput = (EditText) view.findViewById(R.id.arrange_textWordInput);
  // Restores the static text left by an earlier confirm, or "" after cancel or back.
  textWordInput.setText(inputText);
  textWordInput.setTextColor(Color.BLACK);
  textWordInput.setTypeface(Typeface.createFromFile(fontPath));
  textWordInput.addTextChangedListener(new TextCounter());
  textCharCnt = (TextView) view.findViewById(R.id.arrange_textCharCnt);
  // For example, on GINGERBREAD or later the limit is 80 characters; on older versions it is 50.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
    limitCharCnt = EDIT_BIG_CHAR_CNT;
  } else {
    limitCharCnt = EDIT_SMALL_CHAR_CNT;
  }
  // The first label shows only the limit; after the first edit, TextCounter switches it to the
  // "remaining/limit" form.
  textCharCnt.setText(String.valueOf(limitCharCnt));

  wordColorViews = new ImageView[wordColorViewIds.length];
  // Each swatch gets its own listener that carries its color id and its index, so one click
  // handler serves all thirty views.
  for (int i = 0; i < wordColorViews.length; i++) {
	  wordColorViews[i] = (ImageView) view.findViewById(wordColorViewIds[i]);
	  wordColorViews[i].setOnClickListener(new OnClickColor(wordColorIds[i], i));
  }

  // Seeds prevColorView so the first color click has a previous swatch to clear.
  prevColorView = wordColorViews[0];
  wordColorViews[0].setImageDrawable(getActivity().getResources().getDrawable(wordColorSelectedIds[0]));
  checkBtn = (FrameLayout) view.findViewById(R.id.arrange_checkBtn);
  checkBtn.setOnClickListener(onClickCheckButon);
  FrameLayout closeBtn = (FrameLayout) view.findViewById(R.id.arrange_cancelBtn);
  closeBtn.setOnClickListener(onClickCloseButton);

  return view;
}

@Override
public void onDestroyView() {
  // Drops references to the views of the destroyed layout; they are assigned again on the next
  // onCreateView.
  textWordInput = null;
  textCharCnt = null;
  wordColorViews = null;
  prevColorView = null;
  checkBtn = null;
  super.onDestroyView();
}

/**
 * Resets the shared static text from outside any instance.
 */
public static void clear() {
  inputText = null;
}

@Override
protected void retry() {

}

class TextCounter implements TextWatcher {

  @Override
  public void afterTextChanged(Editable s) {
  
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Worked example: with a limit of 80 and 85 typed characters, charCnt is -5, the label reads
    // "-5/80" and confirm is disabled. At exactly 80 characters charCnt is 0 and confirm stays
    // enabled.
    int charCnt = limitCharCnt - s.length();
    textCharCnt.setText(String.valueOf(charCnt) + "/" + limitCharCnt);

    if (charCnt < 0) {
      checkBtn.setEnabled(false);
    } else {
      checkBtn.setEnabled(true);
    }
   
  }
}
private View.OnClickListener onClickCheckButon = new View.OnClickListener() {

  @Override
  public void onClick(View v) {
    // The keyboard is hidden before the fragment is popped.
    CommonUtils.hideSoftkeybord(getActivity(), textWordInput);

    inputText = textWordInput.getText().toString();
    // An empty entry is replaced by a fixed default word, so confirming never passes empty text.
    if (inputText == null || inputText.equals("")) inputText = "Snapeee";

    boolean isBrush = false;
    // isBrush is true only when this listener is called with a view other than checkBtn.
    if (v != checkBtn) {
      isBrush = true;
    }
    SnapArrangeFragment.getInstance().finishInputWordstamp(getResources(), inputText, fontPath, 
                                               lang, thumbpath, selectColor, isBrush);
    // Clears the save flag and turns touch back on for the decoration canvas, which stay in that
    // state after this panel closes.
    DecorationView.mSaveImageIsRunable = false;
    DecorationView.getInstance().setTouchEnabled(true);
    getActivity().getSupportFragmentManager().popBackStack();
    getActivity().getSupportFragmentManager().beginTransaction().remove(WordStampFragment.this);
  }
};

private View.OnClickListener onClickCloseButton = new View.OnClickListener() {

  @Override
  public void onClick(View v) {
    CommonUtils.hideSoftkeybord(getActivity(), textWordInput);

    // Cancel discards the typed text, so the next panel opens empty. finishInputWordstamp is still
    // called, with "" and isBrush false.
    inputText = "";

    SnapArrangeFragment.getInstance().finishInputWordstamp(getResources(), inputText, fontPath,
                                               lang, thumbpath, selectColor, false);
    DecorationView.mSaveImageIsRunable = false;
    DecorationView.getInstance().setTouchEnabled(true);
    getActivity().getSupportFragmentManager().popBackStack();
    getActivity().getSupportFragmentManager().beginTransaction().remove(WordStampFragment.this);
  }
};

class OnClickColor implements View.OnClickListener {
  private int color;
  private int position;
  public OnClickColor(int color, int position) {
    this.color = color;
    this.position = position;
  }
	@Override
	public void onClick(View v) {
	  
		// The padding is captured before the drawables change and put back at the end, so that a
		// swatch keeps its padding after the swap.
		int top = v.getPaddingTop();
		int bottom = v.getPaddingBottom();
		int left = v.getPaddingLeft();
		int right = v.getPaddingRight();
		selectColor = color;
		((ImageView)v).setImageDrawable(getActivity().getResources().getDrawable(wordColorSelectedIds[position]));
	
	  // Every other swatch goes back to its default thumbnail, so only the tapped one stays
	  // highlighted. This loop reads wordColorViews by the length of wordColorDefaultIds, so the
	  // two must match.
	  for (int i = 0; i < wordColorDefaultIds.length; i++) {
	    if (i != position) {
        wordColorViews[i].setImageDrawable(getActivity().getResources().getDrawable(wordColorDefaultIds[i]));
	    }
    }
		// Previews the choice by resolving the color resource id into an actual color for the
		// input text.
		textWordInput.setTextColor(getResources().getColor(selectColor));

		// the first 13 colors get a drop shadow, the others none
		if (selectColor == wordColorIds[0] || selectColor == wordColorIds[1]
       || selectColor == wordColorIds[2] || selectColor == wordColorIds[3]
       || selectColor == wordColorIds[4] || selectColor == wordColorIds[5]
       || selectColor == wordColorIds[6] || selectColor == wordColorIds[7]
       || selectColor == wordColorIds[8] || selectColor == wordColorIds[9]
       || selectColor == wordColorIds[10] || selectColor == wordColorIds[11]
       || selectColor == wordColorIds[12]) 
		  textWordInput.setShadowLayer(5, 1, 1, 0x50000000);
		else textWordInput.setShadowLayer(0,0,0,Color.WHITE);
		
		v.setPadding(left, top, right, bottom);
		// Clears the previous swatch's background before the tapped view becomes the new previous
		// swatch.
		prevColorView.setBackgroundResource(0);
		prevColorView = (ImageView) v;
	}
}
/**
 * The back key behaves like cancel: it clears the text, hands the empty result to
 * SnapArrangeFragment, restores canvas touch and pops the back stack.
 */
@Override
public void enterBackKey() {
  CommonUtils.hideSoftkeybord(getActivity(), textWordInput);
  inputText = "";
  SnapArrangeFragment.getInstance().finishInputWordstamp(getResources(), inputText,
                                             fontPath, lang, 
                                             thumbpath,
                                             selectColor, false);
  DecorationView.mSaveImageIsRunable = false;
  DecorationView.getInstance().setTouchEnabled(true);
  getActivity().getSupportFragmentManager().popBackStack();
  getActivity().getSupportFragmentManager().beginTransaction().remove(WordStampFragment.this);
}
}
