/*
 * Presenter for the snap posting screen. initialize shows the stored post image and sets up the
 * layout: business accounts get the business layout, while other users get each configured SNS
 * switched on and, for a positive tagseq, a channel lookup. Setters and the check methods gather
 * the title, hashtags, tagseq, privacy and the set of target SNS ids. submit turns that set into
 * icons for a confirmation dialog. postSnap picks the post type, saves the photo locally, packs
 * everything into a parcelable and hands it to SnapPostService. setView must run before
 * initialize, updateSns, submit and postSnap.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.Interactor.GetChannel;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdateSns;
import jp.co.dradanor.Snapeee.domain.model.Channel;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.domain.model.SnapPostParceable;
import jp.co.dradanor.Snapeee.domain.model.SnsSetting;
import jp.co.dradanor.Snapeee.domain.model.User;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.service.SnapPostService;
import jp.co.dradanor.Snapeee.presentation.view.SnapPostView;
import jp.co.dradanor.Snapeee.util.AppLog;
import jp.co.dradanor.Snapeee.util.Constant.OfficialKbn;
import jp.co.dradanor.Snapeee.util.Constant.SnapPostTypeKbn;
import jp.co.dradanor.Snapeee.util.Constant.SnapPrivateKbn;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;
import jp.co.dradanor.Snapeee.util.PhotoSaver;
import jp.co.dradanor.Snapeee.util.SnapUtil;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.manager.LocalImageManager;

import rx.Subscriber;

public class SnapPostPresenter extends BasePresenter implements Presenter<SnapPostView> {
    /**
     * Intent extra key under which postSnap passes the SnapPostParceable to SnapPostService.
     */
    public static final String POST_PARAM = "post_parameter";
    /**
     * Key under which LocalImageManager holds the image to post; both initialize and postSnap read
     * it.
     */
    public static final String POST_IMAGE = "post_image";
    public static final String POST_IMAGE_THUMB = "post_image_thumb";

    private SnapPostView snapPostView;
    private String title = "";
    /**
     * A value of 0 means no channel; initialize looks up a channel only when the value is
     * positive, and GetChannelSubscriber may replace it.
     */
    private long tagseq = 0;
    private SnapPrivateKbn snapPrivateKbn = SnapPrivateKbn.ALL;
    /**
     * Because this is a set, adding an id twice leaves one entry. HashSet has no defined iteration
     * order, so the order of icons in submit and of ids in postSnap is not fixed.
     */
    private Set<SnsId> snsIdSet = new HashSet<>();
    /**
     * Null until setHashtags is called and passed to the builder unchanged.
     */
    private ArrayList<String> hashtags;
    private SnapPostTypeKbn snapPostTypeKbn;

    private final Context context;
    private final GetChannel getChannel;
    private final UpdateSns updateSns;

    @Inject
    public SnapPostPresenter(
            @Named("fragment_context") Context context,
            UpdateSns updateSns,
            GetChannel getChannel) {
        this.context = context;
        this.updateSns = updateSns;
        this.getChannel = getChannel;
    }

    public void initialize(long tagseq) {
        try {
            // If loading the image fails, the error is reported, but setup continues with the
            // layout below.
            Bitmap bitmap = LocalImageManager.get(context, POST_IMAGE);
            snapPostView.renderSnapImage(bitmap);
        } catch (SnpException e) {
            errorHandle(context, e, snapPostView);
        }
        // Business accounts skip the SNS and channel setup entirely.
        if (OfficialKbn.COMPANY == HostUser.USER_OFFICIAL_KBN) {
            snapPostView.businessLayout();
        } else {
            List<SnsSetting> snsSettingList = HostUser.SNS_SETTINGS;
            // Each SNS already linked on the host user starts out selected, both in the set and in
            // the view.
            for (SnsSetting s : snsSettingList) {
                snsIdSet.add(s.getSnsId());
                snapPostView.externalServiceOn(s.getSnsId());
            }

            if (tagseq > 0) {
                getChannel.execute(tagseq, new GetChannelSubscriber());
            }
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {
        // Cancels a channel lookup still in flight, so its onNext cannot touch the view after
        // pause.
        getChannel.unsubscribe();
    }

    @Override
    public void destroy() {
        this.snapPostView = null;
    }

    @Override
    public void setView(SnapPostView snapPostView) {
        this.snapPostView = snapPostView;
    }

    public void updateSns(Intent intent) {
        snapPostView.showLoading(true);
        // Without an sns_id extra, the id defaults to SNAPEEE's id.
        final SnsId snsId = SnsId.valueOfId(intent.getIntExtra("sns_id", SnsId.SNAPEEE.getId()));
        Params params = Tool.getSnsParams(snsId, intent);
        updateSns.exexute(params, new UpdateSns.Callback() {
            @Override
            public void onUpdateSns(User user) {
                if (snapPostView != null) {
                    snapPostView.showLoading(false);
                    // A null user counts as a failed link: that SNS is switched back off and a
                    // generic error is shown.
                    if (user == null) {
                        snapPostView.externalServiceOff(snsId);
                        snapPostView.showError(context.getResources().getString(R.string.error));
                    }
                }
            }

            @Override
            public void error(SnpException e) {
                if (snapPostView != null) {
                    snapPostView.externalServiceOff(snsId);
                    snapPostView.showLoading(false);
                    errorHandle(context, e, snapPostView);
                }
            }
        });
    }

    public void submit() {
        ArrayList<Integer> iconResourceIds = new ArrayList<>();
        for (SnsId snsId : snsIdSet) {
            // Ids with no case below, such as LINE, keep 0, so the list may contain 0 entries that
            // the view must handle.
            int resId = 0;
            switch (snsId) {
                case TWITTER:
                    resId = R.drawable.post_sns_twitter_on;
                    break;
                case FACEBOOK:
                    resId = R.drawable.post_sns_facebook_on;
                    break;
                case SINA:
                    resId = R.drawable.post_sns_sinaweibo_on;
                    break;
                case AMEBA:
                    resId = R.drawable.post_sns_ameba_on;
                    break;
                case MIXI:
                    resId = R.drawable.post_sns_mixi_on;
                    break;
            }

            iconResourceIds.add(resId);
        }
        snapPostView.confirmPostDialog(snapPrivateKbn, iconResourceIds);
    }

    public void setTagseq(long tagseq) {
        this.tagseq = tagseq;
    }

    public void setSnapPrivacyKbn(int id) {
        // Maps the view's numeric id to a privacy level, which postSnap then uses to choose
        // between saving and posting.
        snapPrivateKbn = SnapPrivateKbn.valueOfId(id);
    }

    public void checkTwitter() {
        // An unlinked account starts OAuth in the view, and the id is not added here. Each of the
        // check methods below follows the same pattern.
        if (!Tool.isSnsSetting(SnsId.TWITTER)) {
            snapPostView.oauthTwitter();
        } else {
            snsIdSet.add(SnsId.TWITTER);
        }
    }

    public void checkFacebook() {
        if (!Tool.isSnsSetting(SnsId.FACEBOOK)) {
            snapPostView.oauthFacebook();
        } else {
            snsIdSet.add(SnsId.FACEBOOK);
        }
    }

    public void checkLine() {
        if (!Tool.isSnsSetting(SnsId.LINE)) {
            snapPostView.oauthLine();
        } else {
            snsIdSet.add(SnsId.LINE);
        }
    }

    public void checkSina() {
        if (!Tool.isSnsSetting(SnsId.SINA)) {
            snapPostView.oauthSina();
        } else {
            snsIdSet.add(SnsId.SINA);
        }
    }

    public void checkAmeba() {
        if (!Tool.isSnsSetting(SnsId.AMEBA)) {
            snapPostView.oauthAmeba();
        } else {
            snsIdSet.add(SnsId.AMEBA);
        }
    }

    public void checkMixi() {
        if (!Tool.isSnsSetting(SnsId.MIXI)) {
            snapPostView.oauthMixi();
        } else {
            snsIdSet.add(SnsId.MIXI);
        }
    }

    public void addSnsId(SnsId snsId) {
        snsIdSet.add(snsId);
    }

    public void removeSnsId(SnsId snsId) {
        snsIdSet.remove(snsId);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHashtags(ArrayList<String> hashtags) {
        this.hashtags = hashtags;
    }

    public void postSnap() {
        // The image is read again at post time; a null bitmap produces the damaged image error,
        // and nothing is saved or sent.
        Bitmap bitmap = LocalImageManager.get(context, POST_IMAGE);
        if (bitmap == null) {
            snapPostView.showError(context.getResources().getString(R.string.error_damage_image));
        } else {
            // Order matters: a business account always gets BUSINESS_UPLOAD, even with
            // SAVE_STORAGE privacy. Otherwise SAVE_STORAGE gives SAVE, and any other privacy gives
            // POST.
            if (OfficialKbn.COMPANY == HostUser.USER_OFFICIAL_KBN) {
                snapPostTypeKbn = SnapPostTypeKbn.BUSINESS_UPLOAD;
            } else if (snapPrivateKbn == SnapPrivateKbn.SAVE_STORAGE) {
                snapPostTypeKbn = SnapPostTypeKbn.SAVE;
            } else {
                snapPostTypeKbn = SnapPostTypeKbn.POST;
            }
            // ローカルへ保存
            PhotoSaver.save(context, bitmap);
            // Size class derived from the bitmap by SnapUtil, sent along so the service knows the
            // image size category.
            int largeKbn = SnapUtil.getSizeKbn(bitmap);

            // The set is copied into a new list, so later changes to snsIdSet do not affect the
            // parcel already built.
            SnapPostParceable snapPostParceable = new SnapPostParceable.Builder()
                    .snapPostTypeKbn(snapPostTypeKbn)
                    .privateKbn(snapPrivateKbn)
                    .title(title)
                    .hashtags(hashtags)
                    .tagseq(tagseq)
                    .snsids(new ArrayList<>(snsIdSet))
                    .sizeKbn(largeKbn)
                    .build();

            // サービスを起動
            Intent i = new Intent(context, SnapPostService.class);
            i.putExtra(POST_PARAM, snapPostParceable);
            // The upload runs in the service; this method returns without waiting for it.
            context.startService(i);

            // The view is told the post is finished as soon as the service has been started, not
            // when the upload completes.
            if (snapPostTypeKbn == SnapPostTypeKbn.SAVE) {
                snapPostView.onFinishSave();
            } else if (snapPostTypeKbn == SnapPostTypeKbn.POST || snapPostTypeKbn == SnapPostTypeKbn.BUSINESS_UPLOAD) {
                snapPostView.onFinishPost();
            }
        }
    }

    /**
     * Receives the channel looked up in initialize. On success it updates tagseq and the trend
     * display; on failure it only writes a log entry.
     */
    private class GetChannelSubscriber extends Subscriber<Channel> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // The view is left unchanged on failure, so the screen simply shows no trend.
            AppLog.e(SnapPostPresenter.class.getSimpleName(), e.getMessage());
        }

        @Override
        public void onNext(Channel channel) {
            // Replaces any tagseq set earlier, so postSnap sends the channel's own value.
            tagseq = channel.getTagseq();
            snapPostView.setTrend(channel.getChannel_name(), channel.getChannel_post_thumbnail_image_url());
        }
    }
}
