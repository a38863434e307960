/*
 * Dagger Factory for WithdrawalPresenter. Each get() call builds a new presenter from a Context
 * and a Withdraw interactor taken from its providers, then applies member injection. create is a
 * static shortcut to the constructor.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.Withdraw;

public final class WithdrawalPresenter_Factory
		implements Factory<WithdrawalPresenter> {
	private final MembersInjector<WithdrawalPresenter> membersInjector;
	private final Provider<Context> contextProvider;
	private final Provider<Withdraw> withdrawProvider;

	public WithdrawalPresenter_Factory(
			MembersInjector<WithdrawalPresenter> membersInjector,
			Provider<Context> contextProvider, Provider<Withdraw> withdrawProvider) {

		// These null checks run only when Java assertions are enabled. Otherwise a null provider
		// fails at the first get().
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert withdrawProvider != null;
		this.withdrawProvider = withdrawProvider;
	}

	@Override
	public WithdrawalPresenter get() {
		// The arguments match the presenter constructor's order, with the context first. Member
		// injection follows construction.
		WithdrawalPresenter instance = new WithdrawalPresenter(contextProvider
				.get(), withdrawProvider.get());
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<WithdrawalPresenter> create(
			MembersInjector<WithdrawalPresenter> membersInjector,
			Provider<Context> contextProvider, Provider<Withdraw> withdrawProvider) {
		return new WithdrawalPresenter_Factory(membersInjector, contextProvider,
				withdrawProvider);
	}
}
