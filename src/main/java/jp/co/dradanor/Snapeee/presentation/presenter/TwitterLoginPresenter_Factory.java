/*
 * Dependency-injection factory that builds a TwitterLoginPresenter. get asks the context and
 * GetConsumerKey providers for values on every call and passes them to the constructor. It then
 * runs the members injector on the new instance before returning it. create is a static shortcut
 * to the constructor.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.GetConsumerKey;

public final class TwitterLoginPresenter_Factory implements Factory<TwitterLoginPresenter> {

    private final MembersInjector<TwitterLoginPresenter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<GetConsumerKey> getConsumerKeyProvider;


    public TwitterLoginPresenter_Factory(MembersInjector<TwitterLoginPresenter> membersInjector,
                                         Provider<Context> contextProvider,
                                         Provider<GetConsumerKey> getConsumerKeyProvider) {
        // Each assert rejects a null argument only when the JVM runs with assertions enabled; with
        // them off, the value is stored as given.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert getConsumerKeyProvider != null;
        this.getConsumerKeyProvider = getConsumerKeyProvider;
    }


    @Override
    public TwitterLoginPresenter get() {
        TwitterLoginPresenter instance = new TwitterLoginPresenter(
                contextProvider.get(), getConsumerKeyProvider.get());
        // Members injection runs after construction, so the constructor-injected context and
        // interactor are already set.
        membersInjector.injectMembers(instance);
        return instance;
    }


    public static Factory<TwitterLoginPresenter> create(
            MembersInjector<TwitterLoginPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<GetConsumerKey> getConsumerKeyProvider) {
        return new TwitterLoginPresenter_Factory(membersInjector, contextProvider, getConsumerKeyProvider);
    }
}
