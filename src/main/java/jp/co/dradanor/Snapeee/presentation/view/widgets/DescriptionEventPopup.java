/*
 * Shows an event as a notification popup with an image, a name, a text, a cancel button and an OK
 * button. newInstance packs the values into the fragment arguments. getPopupView, called by
 * NotificationPopup while it builds its shell, reads them back and fills the inflated layout. The
 * OK action comes from a listener passed to setOnClickPositiveBtn, which must be set before the
 * view is built.
 */
package jp.co.dradanor.Snapeee.presentation.view.widgets;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

public class DescriptionEventPopup extends NotificationPopup {

    private static final String TAGSEQ = "tagseq";
    private static final String URL    = "imageUrl";
    private static final String NAME   = "eventName";
    private static final String TEXT   = "eventText";

    /**
     * Held only as a field, not in the arguments, so it is read once when the view is built and is
     * not restored if the fragment is recreated.
     */
    private View.OnClickListener onClickPositiveBtn;
    private ImageView mEventImage;
    private TextView mEventName;
    private TextView mEventText;
    private Button mCancelButton;
    private Button mOkButton;

    public static DescriptionEventPopup newInstance(final long tagSeq, final String imageUrl, final String eventName, final String eventText) {
        DescriptionEventPopup popup = new DescriptionEventPopup();
        Bundle saveData = new Bundle();
        saveData.putLong(TAGSEQ, tagSeq);
        saveData.putString(URL, imageUrl);
        saveData.putString(NAME, eventName);
        saveData.putString(TEXT, eventText);
        popup.setArguments(saveData);
        return popup;
    }

    @Override
    public View getPopupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because NotificationPopup adds the returned view into
        // its own content frame itself.
        View view = inflater.inflate(R.layout.dialog_description_event, container, false);
        String imageUrl = getArguments().getString(URL);
        String eventName = getArguments().getString(NAME);
        String eventText = getArguments().getString(TEXT);

        mEventImage = (ImageView) view.findViewById(R.id.popup_event_image);

        // Cancels any load still pending for this ImageView before the new one starts.
        Picasso.with(getContext()).cancelRequest(mEventImage);
        // An empty URL becomes null because Picasso rejects an empty path, while a null path only
        // shows the placeholder.
        Picasso.with(getContext()).load(TextUtils.isEmpty(imageUrl) ? null : imageUrl).placeholder(Tool.getPlaceholder()).into(mEventImage);
        mEventName = (TextView) view.findViewById(R.id.popup_event_name);
        mEventName.setText(eventName);
        mEventText = (TextView) view.findViewById(R.id.popup_event_text);
        mEventText.setText(eventText);
        mCancelButton = (Button) view.findViewById(R.id.popup_cancel_Button);
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(DescriptionEventPopup.class, "cancel");
                DescriptionEventPopup.this.dismiss();
            }
        });
        mOkButton = (Button) view.findViewById(R.id.popup_ok_button);
        // The listener is read at this moment, so setting it later does not reach the button, and
        // a null listener leaves the OK button without a click action.
        mOkButton.setOnClickListener(onClickPositiveBtn);
        return view;
    }

    public void setOnClickPositiveBtn(final View.OnClickListener listener) {
        this.onClickPositiveBtn = listener;
    }
}
