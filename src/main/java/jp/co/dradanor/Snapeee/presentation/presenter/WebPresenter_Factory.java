/*
 * Dagger Factory that creates a WebPresenter from a LinkLog provider on every get() call and then
 * runs member injection on it. create is a static shortcut to the constructor.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.LinkLog;

public final class WebPresenter_Factory implements Factory<WebPresenter> {
	private final MembersInjector<WebPresenter> membersInjector;
	private final Provider<LinkLog> linkLogProvider;

	public WebPresenter_Factory(MembersInjector<WebPresenter> membersInjector,
	                            Provider<LinkLog> linkLogProvider) {
		// These null checks apply only when Java assertions are enabled.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert linkLogProvider != null;
		this.linkLogProvider = linkLogProvider;
	}

	@Override
	public WebPresenter get() {
		WebPresenter instance =
				new WebPresenter(
						linkLogProvider.get()
				);
		// Member injection comes after construction, so injected members are absent while the
		// constructor runs.
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<WebPresenter> create(
			MembersInjector<WebPresenter> membersInjector,
			Provider<LinkLog> linkLogProvider) {
		return new WebPresenter_Factory(membersInjector, linkLogProvider);
	}

}
