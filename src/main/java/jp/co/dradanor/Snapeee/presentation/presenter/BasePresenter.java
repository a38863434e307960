/*
 * Shared base for presenters: it holds the default EventBus, offers register and unregister
 * helpers that can be called repeatedly, and turns an SnpException into a message shown on a
 * LoadDataView.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;
import android.text.TextUtils;

import de.greenrobot.event.EventBus;

import jp.co.dradanor.Snapeee.exception.ErrorMessageFactory;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.presentation.view.LoadDataView;

public abstract class BasePresenter {

    protected EventBus eventBus;

    public BasePresenter() {
        this.eventBus = EventBus.getDefault();
    }


    protected void registerEvent() {
        // The isRegistered checks let resume run repeatedly without registering the same presenter
        // twice, and let unregister run when it is not registered.
        if (!eventBus.isRegistered(this)) eventBus.register(this);
    }

    protected void unregisterEvent() {
        if (eventBus.isRegistered(this)) eventBus.unregister(this);
    }

    protected void errorHandle(Context context, SnpException e, LoadDataView view) {
        final String errorMsg = ErrorMessageFactory.create(context, e);
        // Errors that map to a null or empty message show nothing.
        if (!TextUtils.isEmpty(errorMsg)) view.showError(errorMsg);
    }

}
