/*
 * Builds a message dialog with up to three buttons and reports the tapped one as POSITIVE_BTN,
 * NEGATIVE_BTN or NEUTRAL_BTN to an OnDialogListener. The create overloads store the title, the
 * message and either button string ids or button strings in the arguments, marked by
 * BTN_TEXT_TYPE. onCreateDialog reads them back to choose which buttons to add. show only
 * registers with the NotificationObserver singleton and showNotification displays the dialog
 * later, while showForce displays it at once. The isShowForce flag tells onDismiss whether to
 * report to the observer and clear the listener.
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
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.presentation.view.Observers.NotificationObserver;

public class MainDialog extends DialogFragment implements NotificationObserver.OnNotificationListener {

	/**
	 * Codes passed to onClickDialogBtn; they are this class's own values, not the AlertDialog
	 * button constants.
	 */
	public static final int POSITIVE_BTN = 100;
	public static final int NEGATIVE_BTN = 101;
	public static final int NEUTRAL_BTN  = 102;
	protected static final String MESSAGE		 = "message";
	protected static final String TITLE		 = "title";
	/**
	 * 0 means the button keys hold string resource ids and 1 means they hold strings; a missing
	 * key reads as 0.
	 */
	protected static final String BTN_TEXT_TYPE = "btnTextType";
	protected static final String BTN_POSITIVE	 = "positiveBtn";
	protected static final String BTN_NEGATIVE	 = "negativeBtn";
	protected static final String BTN_NEUTRAL = "neutralBtn";
	protected static final String BTN_POSITIVE_STR	 = "strPositiveBtn";
	protected static final String BTN_NEGATIVE_STR	 = "strNegativeBtn";
    protected static final String BTN_NEUTRAL_STR = "strNeutral";

	protected OnDialogListener mListener;

    public interface OnDialogListener {
        public void onClickDialogBtn(int which);
    }

    private FragmentManager mFragmentManager;
    /**
     * True only between showForce and the next onDismiss.
     */
    private boolean isShowForce;

	{
		isShowForce = false;
	}


	protected DialogInterface.OnCancelListener mCancelListener;

	public void setOnDialogListener(OnDialogListener l) {
		mListener = l;
	}

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        mCancelListener = listener;
    }

	/**
	 * No button id is passed, so onCreateDialog falls back to a single OK button.
	 */
	public static MainDialog error(Context context, int message) {
		return create(context, R.string.error, message);
	}

	public static MainDialog create(Context context, int title,int message) {
		return create(context, title, message, 0);
	}

	public static MainDialog create(Context context, int title,int message, int btnMsg) {
		return create(context, title, message, btnMsg, 0);
	}

	public static MainDialog create(String title,String message, int btnMsg, int btnMsg2) {
		return create(title, message, btnMsg, btnMsg2, 0);
	}
	
	/**
	 * Ids of 0 become a null title or message, which onCreateDialog skips; button ids are passed
	 * through unresolved.
	 */
	public static MainDialog create(Context context, int titleId,int messageId, int btnMsg, int btnMsg2) {
	    String title = null;
	    if(titleId != 0){
	    	title = context.getString(titleId);
	    }
        String message = null;
        if(messageId != 0){
        	message = context.getString(messageId);
        }
        return create(title, message, btnMsg, btnMsg2, 0);
	}

	/**
	 * Stores no title, no button ids and no BTN_TEXT_TYPE, so onCreateDialog takes the default
	 * branch, reads 0 for the positive button and shows only OK.
	 */
	public static MainDialog create(String message) {
		MainDialog dialog = new MainDialog();

		Bundle args = new Bundle();
		args.putString(MESSAGE, message);

		dialog.setArguments(args);
		
		return dialog;
	}
	 
	/**
	 * A button id of 0 means that button is not given.
	 */
	public static MainDialog create( String title, String message, int btnMsg, int btnMsg2, int btnMsg3) {
		MainDialog dialog = new MainDialog();

		Bundle args = new Bundle();
		args.putString(TITLE, title);
		args.putString(MESSAGE, message);
		args.putInt(BTN_TEXT_TYPE, 0);
		args.putInt(BTN_POSITIVE, btnMsg);
		args.putInt(BTN_NEGATIVE, btnMsg2);
		args.putInt(BTN_NEUTRAL, btnMsg3);
		
		dialog.setArguments(args);
		
		return dialog;
	}
	
	/**
	 * A null or empty string means that button is not given.
	 */
	public static MainDialog create( String title, String message, String btnMsg, String btnMsg2, String btnMsg3) {
		MainDialog dialog = new MainDialog();

		Bundle args = new Bundle();
		args.putString(TITLE, title);
		args.putString(MESSAGE, message);
		args.putInt(BTN_TEXT_TYPE, 1);
		args.putString(BTN_POSITIVE_STR, btnMsg);
		args.putString(BTN_NEGATIVE_STR, btnMsg2);
		args.putString(BTN_NEUTRAL_STR, btnMsg3);
		
		dialog.setArguments(args);
		
		return dialog;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		String title = getArguments().getString(TITLE);
		String message = getArguments().getString(MESSAGE);
		int btnTexttype = getArguments().getInt(BTN_TEXT_TYPE);
		AlertDialog.Builder builder;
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

		if(title != null && title.length() != 0) {
			builder.setTitle(title);
		}

		if(message != null && message.length() != 0) {
			builder.setMessage(message);
		}

		// In both branches the negative and neutral buttons are added only when a positive button
		// is given. With none, a single OK button that reports POSITIVE_BTN is shown instead.
		switch(btnTexttype) {
			case 1:
				String strPositiveBtn = getArguments().getString(BTN_POSITIVE_STR);
				String strNegativeBtn = getArguments().getString(BTN_NEGATIVE_STR);
                String strNeutralBtn = getArguments().getString(BTN_NEUTRAL_STR);
				if(!TextUtils.isEmpty(strPositiveBtn)) {
					builder.setPositiveButton(strPositiveBtn, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							// Like the default OK button, this one checks mListener, so a tap
							// with no listener set only closes the dialog.
							if(mListener != null) mListener.onClickDialogBtn(POSITIVE_BTN);
						}
					});
					// Unlike the id branch, a missing negative string adds no negative button at
					// all.
					if(!TextUtils.isEmpty(strNegativeBtn)) {
						builder.setNegativeButton(strNegativeBtn, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
                                if(mListener != null) mListener.onClickDialogBtn(NEGATIVE_BTN);
							}
						});
					}
                    if(!TextUtils.isEmpty(strNeutralBtn)) {
						builder.setNeutralButton(strNeutralBtn, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
                                if(mListener != null) mListener.onClickDialogBtn(NEUTRAL_BTN);
							}
						});
					}
				} else {
					builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							if(mListener != null) mListener.onClickDialogBtn(POSITIVE_BTN);
						}
					});
				}

				break;
			default:
				// Keys that were not stored read as 0, which means no button.
				int positiveBtn = getArguments().getInt(BTN_POSITIVE);
				int negativeBtn = getArguments().getInt(BTN_NEGATIVE);
                int neutralBtn  = getArguments().getInt(BTN_NEUTRAL);
				if(positiveBtn != 0) {
					builder.setPositiveButton(positiveBtn, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							if(mListener != null) mListener.onClickDialogBtn(POSITIVE_BTN);
						}
					});
					if(negativeBtn != 0) {
						builder.setNegativeButton(negativeBtn, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
                                if(mListener != null) mListener.onClickDialogBtn(NEGATIVE_BTN);
							}
						});
					} else {
						// With a positive id but no negative id, a No button without a listener is
						// added, so tapping it only closes the dialog and the listener hears
						// nothing. For example create(title, message, btnMsg, 0) shows btnMsg and
						// No.
						builder.setNegativeButton(R.string.no, null);
					}
                    if (neutralBtn != 0) {
                        builder.setNeutralButton(neutralBtn, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(mListener != null) mListener.onClickDialogBtn(NEUTRAL_BTN);
                            }
                        });
                    }
				} else {
					builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							if(mListener != null) mListener.onClickDialogBtn(POSITIVE_BTN);
						}
					});
				}
				break;
		}
		return builder.create();
	}

    @Override
    public void onCancel(DialogInterface dialog) {
        // The cancel listener runs before the framework's handling. A cancelled dialog is then
        // dismissed too, which runs onDismiss.
        if (mCancelListener != null) mCancelListener.onCancel(dialog);
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
		// A forced show never registered with the observer, so its dismissal is not reported and
		// the listener is kept. Any other dismissal reports to the observer and drops the
		// listener.
		if (!isShowForce) {
			NotificationObserver.getInstance().OnDismissNotification();
			mListener = null;
		}
		// Reset each time so the next queued show is handled normally.
		isShowForce = false;
        super.onDismiss(dialog);
    }

	public void showForce(FragmentManager manager, String tag) {
		// Set before super.show so the flag is already true when this showing ends.
		isShowForce = true;
		super.show(manager, tag);
	}

    @Override
    public void show(FragmentManager manager, String tag) {
        // The tag is not kept; showNotification adds the fragment with a null tag.
        mFragmentManager = manager;
        NotificationObserver.getInstance().addNotification(this);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Showing through a transaction does nothing and returns 0.
        return 0;
    }

    @Override
    public void showNotification() {
        // Does nothing unless show has stored a FragmentManager.
        if (mFragmentManager != null) {
            super.show(mFragmentManager, null);
        }
    }

}
