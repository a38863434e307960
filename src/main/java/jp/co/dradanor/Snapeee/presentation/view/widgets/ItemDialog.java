/*
 * Shows a list of text items, optionally each with an icon, as a dialog and reports the tapped
 * position to an OnItemDialogListener. The create overloads resolve resource ids to strings and
 * all end in the String-based create, which stores only non-empty values in the arguments that
 * onCreateDialog reads back. show does not display the dialog. It keeps the FragmentManager and
 * registers with the NotificationObserver singleton, which later calls showNotification to display
 * it, and onDismiss reports back to that observer.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.ContextThemeWrapper;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.presentation.view.Observers.NotificationObserver;

public class ItemDialog extends DialogFragment implements NotificationObserver.OnNotificationListener{

	protected static final String TITLE		 = "title";
	private static final String IMAGE_IDS = "imageResIds";
	private static final String TEXTS = "texts";

	/**
	 * Not kept in the arguments; onResume closes the dialog when this is null.
	 */
	protected OnItemDialogListener mItemListener;

    public interface OnItemDialogListener {
        public void onClick(DialogInterface dialog, int which);
    }

    private FragmentManager mFragmentManager;
    protected DialogInterface.OnCancelListener mCancelListener;

    protected DialogInterface.OnDismissListener mDismissListener;

    public void setOnItemDialogListener(OnItemDialogListener l) {
        mItemListener = l;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mDismissListener = listener;
    }

    /**
     * A titleId of 0 means no title.
     */
    public static ItemDialog create(Context context, int titleId, String[] texts) {
        String title = null;
        if(titleId != 0){
            title = context.getString(titleId);
        }
        return create(title, null, texts);
    }

    public static ItemDialog create(Context context, int titleId, int[] texts) {
        String title = null;
        if(titleId != 0){
            title = context.getString(titleId);
        }
        return create(context, title, null, texts);
    }

    public static ItemDialog create(Context context, int titleId,int[] imageResIds ,int[] texts) {
        String title = null;
        if(titleId != 0){
            title = context.getString(titleId);
        }
        return create(context, title, imageResIds, texts);
    }

    public static ItemDialog create(Context context, String title, int[] imageResIds, int[] textIds ) {
        // Each id is resolved with getString, so every entry must be a valid string resource.
        String[] texts = new String[textIds.length];
        for(int i = 0; i < texts.length; i++) {
            texts[i] = context.getString(textIds[i]);
        }
        return create(title, imageResIds, texts);
    }

    /**
     * A null or empty title, image array or text array is left out of the arguments, and
     * onCreateDialog then reads it back as null. texts must hold at least one entry because the
     * list adapters walk it without a null check.
     */
    public static ItemDialog create(String title,int[] imageResIds ,String[] texts) {
		ItemDialog dialog = new ItemDialog();

	    Bundle saveData = new Bundle();

	    if (title != null && title.length() != 0) {
	    	saveData.putString(TITLE, title);
	    }
	    if (imageResIds != null && imageResIds.length != 0) {
            saveData.putIntArray(IMAGE_IDS, imageResIds);
	    }
	    if (texts != null && texts.length != 0) {
	    	saveData.putStringArray(TEXTS, texts);
	    }
	    dialog.setArguments(saveData);

	    return dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		String title = getArguments().getString(TITLE);
        int[] imageResIds = getArguments().getIntArray(IMAGE_IDS);
        String[] texts = getArguments().getStringArray(TEXTS);
		AlertDialog.Builder builder;
	    // From API 14 the builder is wrapped in the Holo light dialog theme; older devices get the
	    // activity's own theme.
	    if(Build.VERSION.SDK_INT >= 14) {
	        builder =
	                new AlertDialog.Builder(new ContextThemeWrapper(
	                        getActivity(),
	                        android.R.style.Theme_Holo_Light_Dialog
	                ));
	    }
	    else {
	        builder = new AlertDialog.Builder(getActivity());
	    }

		if (title != null && title.length() != 0) {
			builder.setTitle(title);
		}

        // which is the tapped row's position in the list, starting at 0.
        DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(mItemListener != null) {
					mItemListener.onClick(dialog, which);
				}
			}
		};
		// The icon layout is chosen whenever images are present, so the image array must not be
		// shorter than the text array.
		if (imageResIds != null && imageResIds.length != 0) {
            builder.setAdapter(getIconTextListAdapter(getActivity(), imageResIds, texts), dialogListener);
		} else {
            builder.setAdapter(getTextListAdapter(getActivity(), texts), dialogListener);
		}

		return builder.create();
	}

    private SimpleAdapter getTextListAdapter(Context context, String[] menuNameArray) {
		ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < menuNameArray.length; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
		    // The "text" key matches the from array below, which maps it to dialog_item_text in
		    // each row.
		    map.put("text", menuNameArray[i]);
		    data.add(map);
		}

        SimpleAdapter simperAdapter = new SimpleAdapter(
                context,
                data,
                R.layout.dialog_list_text,
                new String[]{"text"},
                new int[]{R.id.dialog_item_text}
        );
		return simperAdapter;
	}

    private SimpleAdapter getIconTextListAdapter(Context context, int[] imageResourceArray, String[] menuNameArray) {
        ArrayList<HashMap<String, Object>> data
                = new ArrayList<HashMap<String, Object>>();

        // Rows follow the text array and images are read at the same position. For 3 texts and 2
        // images, index 2 throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < menuNameArray.length; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();

            // The drawable id is stored as an Integer, which SimpleAdapter sets on the ImageView
            // as an image resource.
            map.put("image", imageResourceArray[i]);
            map.put("text", menuNameArray[i]);

            data.add(map);
        }

        SimpleAdapter simperAdapter = new SimpleAdapter(
                context,
                data,
                R.layout.dialog_list_icon_text,
                new String[]{"image", "text"},
                new int[]{R.id.dialog_item_image, R.id.dialog_item_text}
        );
        return simperAdapter;
    }

	@Override
	public void onResume() {
		super.onResume();
		// Since onDestroyView clears the listener, a dialog whose view is rebuilt without a
		// listener being set again closes itself instead of showing items that report nowhere.
		if(mItemListener == null) dismiss();
	}

	@Override
	public void onDestroyView() {
		mItemListener = null;
		super.onDestroyView();
	}

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The observer is told first, then the caller's dismiss listener, then the framework.
        NotificationObserver.getInstance().OnDismissNotification();
        if (mDismissListener != null) mDismissListener.onDismiss(dialog);
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (mCancelListener != null) mCancelListener.onCancel(dialog);
        super.onCancel(dialog);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        mFragmentManager = manager;
        NotificationObserver.getInstance().addNotification(this);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        return 0;
    }

    @Override
    public void showNotification() {
        // Does nothing if show was never called on this instance.
        if (mFragmentManager != null) {
            super.show(mFragmentManager, null);
        }
    }
}
