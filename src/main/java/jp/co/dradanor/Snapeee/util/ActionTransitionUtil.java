/*
 * Maps a server-set action kind to a Navigator call. It passes the context, ids read from the
 * action's keys and the name of the screen the tap came from. One shared, lazily created instance
 * holds a single Navigator, and transition reads only the keys and screen id that its case needs.
 */
package jp.co.dradanor.Snapeee.util;

import android.content.Context;

import jp.co.dradanor.Snapeee.domain.model.ActionKbnKey;
import jp.co.dradanor.Snapeee.presentation.navigator.Navigator;
import jp.co.dradanor.Snapeee.util.Constant.ActionKbn;
import jp.co.dradanor.Snapeee.util.Constant.ScreenId;

/**
 * Opens the screen of an action set by the server (topics and specials of the top screen, news,
 * campaigns), with the targets taken from the action's keys, in the same way as
 * BaseActivity.openScreenByGcm does for a push notification.
 */
public class ActionTransitionUtil {

    private static ActionTransitionUtil sInstance;

    /**
     * Navigator keeps no state; AppModule provides it the same way.
     */
    private final Navigator mNavigator = new Navigator();

    private ActionTransitionUtil() {
    }

    /**
     * The method is synchronized so two threads asking at once cannot create two instances.
     */
    public static synchronized ActionTransitionUtil getInstance() {
        if (sInstance == null) {
            sInstance = new ActionTransitionUtil();
        }
        return sInstance;
    }

    /**
     * Opens the screen of the action. DEFAULT (a plain message) opens nothing.
     *
     * @param context  context that starts the screen
     * @param action   kind of the action
     * @param keys     model carrying the action's keys (Information, UserNews, CampaignNews)
     * @param screenId screen the action was tapped on
     */
    public void transition(Context context, ActionKbn action, ActionKbnKey keys, ScreenId screenId) {
        // A null action throws NullPointerException at the switch. keys is read in every case
        // except DECO, NEWS, SETTING_ID_PASSWORD and the cases that open nothing. screenId is
        // dereferenced only in the three DECO cases.
        switch (action) {
            case DECO:
                mNavigator.decoTop(context, screenId.getScreenName());
                break;
            case DECO_DETAIL:
                mNavigator.decoDetail(context, keys.getItemseq(), screenId.getScreenName());
                break;
            case DECO_GROUP:
                mNavigator.decoGroup(context, keys.getItemGroupId(), screenId.getScreenName());
                break;
            case SNAPEEE_CHANNEL:
                mNavigator.snapeeeChannel(context, keys.getTagseq(), keys.getChannelName());
                break;
            case SNAP_DETAIL:
                // SNAP_DETAIL passes the ScreenId itself, not its name.
                mNavigator.snapDetail(context, keys.getSnapseq(), screenId);
                break;
            case PROFILE:
                mNavigator.profile(context, keys.getUserseq(), keys.getOfficialUserKbn());
                break;
            case WEB:
                mNavigator.web(context, keys.getUrl());
                break;
            case NEWS:
                mNavigator.userNews(context);
                break;
            case SETTING_ID_PASSWORD:
                mNavigator.settingUserIdPassword(context);
                break;
            case RANKING:
                // Ranking types 0, 1 and 2 open the snap, user and want rankings.
                if (keys.getRankingType() == 0) {
                    mNavigator.snapRanking(context);
                } else if (keys.getRankingType() == 1) {
                    mNavigator.userRanking(context);
                } else if (keys.getRankingType() == 2) {
                    mNavigator.wantRanking(context);
                }
                break;
            default:
                break;
        }
    }
}
