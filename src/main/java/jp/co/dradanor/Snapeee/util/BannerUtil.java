/*
 * Joins a folder URL string resource, a channel's tagseq and an extension to give the address of
 * that channel's banner page.
 */
package jp.co.dradanor.Snapeee.util;

import android.content.Context;

/**
 * URLs of the banner pages shown above timelines.
 */
public class BannerUtil {

    /**
     * The banner page of one channel: the folder URL in the string resource urlResId (ending in
     * "/"), then the channel's tagseq and the extension, e.g. ".../timeline_top/12.html".
     */
    public static String getBannerUrl(Context context, int urlResId, long tagseq, String extension) {
        return context.getString(urlResId) + tagseq + "." + extension;
    }
}
