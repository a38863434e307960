/*
 * Drives the external service settings screen. initialize sets one checkbox per SnsId from
 * HostUser.SNS_SETTINGS and attaches listeners. updateSns sends params built from a returned
 * Intent, and cancelSns sends a delete for one id. Both show a spinner, and their callbacks change
 * a checkbox only when a user comes back. The view from setView is shared by all calls and cleared
 * by destroy, after which callbacks do nothing.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteSns;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdateSns;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.domain.model.SnsSetting;
import jp.co.dradanor.Snapeee.domain.model.User;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.SettingExternalServiceView;
import jp.co.dradanor.Snapeee.util.Constant.SnsId;
import jp.co.dradanor.Snapeee.util.Tool;

public class SettingExternalServicePresenter extends BasePresenter
        implements Presenter<SettingExternalServiceView> {

    private final Context context;
    private final UpdateSns updateSns;
    private final DeleteSns deleteSns;
    private SettingExternalServiceView settingExternalServiceView;

    @Inject
    public SettingExternalServicePresenter(@Named("fragment_context") Context context,
                                           UpdateSns updateSns,
                                           DeleteSns deleteSns) {
        this.context = context;
        this.updateSns = updateSns;
        this.deleteSns = deleteSns;
    }

    public void initialize() {
        // Starts from every SnsId; getSnsList returns a new set on each call, so removing entries
        // here affects nothing else.
        Set<SnsId> snsIdList = getSnsList();
        // Example: with ids X, Y and Z and only Y in SNS_SETTINGS, Y is checked and removed, then
        // the next loop unchecks X and Z. A duplicate entry just checks its box twice, and an
        // empty list leaves every box unchecked.
        for(SnsSetting setting : HostUser.SNS_SETTINGS) {
            settingExternalServiceView.setCheckbox(setting.getSnsId(), true);
            snsIdList.remove(setting.getSnsId());
        }
        for(SnsId snsId : snsIdList) {
            settingExternalServiceView.setCheckbox(snsId, false);
        }
        // Listeners are attached only after every box holds its initial state, so if the view
        // reports check changes through them, setting those states does not fire them.
        for(int i = 0; i < SnsId.values().length; i++ ){
            settingExternalServiceView.setOnCheckedListener(SnsId.values()[i]);
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        this.settingExternalServiceView = null;
    }

    @Override
    public void setView(SettingExternalServiceView view) {
        this.settingExternalServiceView = view;
    }


    public void updateSns(final SnsId snsId, Intent data){
        this.settingExternalServiceView.showLoading(true);
        // Tool.getSnsParams turns the SnsId and the Intent data into the request Params.
        Params params = Tool.getSnsParams(snsId, data);
        updateSns.exexute(params, new UpdateSns.Callback() {
            @Override
            public void onUpdateSns(User user) {
                if(settingExternalServiceView != null) {
                    settingExternalServiceView.showLoading(false);
                    // A null user leaves the checkbox as it was; only a returned user marks the
                    // service as checked.
                    if(user != null) {
                        settingExternalServiceView.setCheckbox(snsId, true);
                    }
                }
            }

            @Override
            public void error(SnpException e) {
                if (settingExternalServiceView != null) {
                    settingExternalServiceView.showLoading(false);
                    errorHandle(context, e, settingExternalServiceView);
                }
            }
        });
    }

    public void cancelSns(final SnsId snsId) {
        this.settingExternalServiceView.showLoading(true);
        deleteSns.execute(snsId, new DeleteSns.Callback() {
            @Override
            public void onDeleteSns(User user) {
                if(settingExternalServiceView != null) {
                    settingExternalServiceView.showLoading(false);
                    // Mirrors updateSns: only a returned user clears the checkbox, so a null
                    // result keeps the current state.
                    if(user != null) {
                        settingExternalServiceView.setCheckbox(snsId, false);
                    }
                }
            }

            @Override
            public void error(SnpException e) {
                if (settingExternalServiceView != null) {
                    settingExternalServiceView.showLoading(false);
                    errorHandle(context, e, settingExternalServiceView);
                }
            }
        });
    }

    private Set<SnsId> getSnsList() {
        Set<SnsId> snsId = new HashSet<>();
        for(int i = 0; i < SnsId.values().length; i++ ){
            snsId.add(SnsId.values()[i]);
        }
        return snsId;
    }
}
