/*
 * Displays the app's open-source licence text. onCreateView inflates the layout, and onViewCreated
 * fills the text view with readLisence. readLisence copies the whole asset into memory and decodes
 * it in one step.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.util.AppLog;

/**
 * Shows the licences of the open-source libraries the app uses, read as UTF-8 text from the asset
 * LISENCE_ASSET.
 */
public class OssLisenceFragment extends BaseFragment {

    private static final String TAG = OssLisenceFragment.class.getSimpleName();
    private static final String LISENCE_ASSET = "oss_lisence.txt";

    @Bind(R.id.oss_lisence_text)
    TextView lisenceText;

    public static OssLisenceFragment newInstance() {
        return new OssLisenceFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_oss_lisence, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come after super.onViewCreated, which binds lisenceText.
        lisenceText.setText(readLisence());
    }

    /**
     * Returns the asset's text, or an empty string when the asset cannot be read.
     */
    private String readLisence() {
        InputStream in = null;
        try {
            in = getActivity().getAssets().open(LISENCE_ASSET);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The asset is copied in 4096-byte chunks until read returns -1 at the end of the
            // stream.
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            // Decoding once, after all bytes are collected, keeps a multi-byte character that
            // spans two chunks intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            AppLog.e(TAG, e.getMessage());
            return "";
        } finally {
            // in is still null when open itself failed. A failure to close is only logged and does
            // not change the returned text.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    AppLog.e(TAG, e.getMessage());
                }
            }
        }
    }
}
