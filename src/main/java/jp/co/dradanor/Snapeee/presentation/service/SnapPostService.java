/*
 * Carries out the request passed in the post_parameter extra, choosing by its SnapPostTypeKbn.
 * POST calls snapPost, SAVE calls localSave, and BUSINESS_UPLOAD calls businessPost without the
 * parcel; any other type does nothing. The presenter comes from DaggerSnapPostComponent with
 * SnapModule, a different graph from the one the other services here use.
 */
package jp.co.dradanor.Snapeee.presentation.service;

import android.app.IntentService;
import android.content.Intent;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.di.component.DaggerSnapPostComponent;
import jp.co.dradanor.Snapeee.di.modules.ServiceModule;
import jp.co.dradanor.Snapeee.di.modules.SnapModule;
import jp.co.dradanor.Snapeee.domain.model.SnapPostParceable;
import jp.co.dradanor.Snapeee.presentation.presenter.SnapPostServicePresenter;
import jp.co.dradanor.Snapeee.util.Constant.SnapPostTypeKbn;

/**
 * スナップ投稿サービス
 *
 */
public class SnapPostService extends IntentService {
    private static final String TAG = SnapPostService.class.getSimpleName();

    @Inject
    SnapPostServicePresenter snapPostServicePresenter;

    public SnapPostService() {
        // The worker thread is named after the simple class name, the same value TAG holds.
        super(SnapPostService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initInject();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The intent must carry this extra, because the parcel is read without a null check and
        // used at once.
        SnapPostParceable snapPostParceable =intent.getParcelableExtra("post_parameter");
        if (snapPostParceable.getSnapPostTypeKbn() == SnapPostTypeKbn.POST)
            snapPostServicePresenter.snapPost(snapPostParceable);
        else if (snapPostParceable.getSnapPostTypeKbn() == SnapPostTypeKbn.SAVE)
            snapPostServicePresenter.localSave(snapPostParceable);
        else if (snapPostParceable.getSnapPostTypeKbn() == SnapPostTypeKbn.BUSINESS_UPLOAD){
            // Business upload takes no argument, so the parcel's content plays no part on this
            // path beyond its type.
            snapPostServicePresenter.businessPost();
        }
    }

    private void initInject(){
        DaggerSnapPostComponent.builder()
                .applicationComponent(((SnapeeeApplication)getApplication()).getApplicationComponent())
                .serviceModule(new ServiceModule(this))
                .snapModule(new SnapModule())
                .build().inject(this);
    }
}
