/*
 * Dagger Factory for UserRankingPresenter. It holds a MembersInjector and four Providers, and each
 * get() call builds a new presenter from a Context plus the GetUserRanking, Follow and Like
 * interactors, then applies member injection before returning it. create is a static shortcut to
 * the constructor.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.Follow;
import jp.co.dradanor.Snapeee.domain.Interactor.GetUserRanking;
import jp.co.dradanor.Snapeee.domain.Interactor.Like;

public final class UserRankingPresenter_Factory implements
		Factory<UserRankingPresenter> {
	private final MembersInjector<UserRankingPresenter> membersInjector;
	private final Provider<Context> contextProvider;
	private final Provider<GetUserRanking> userRankingProvider;
	private final Provider<Follow> followProvider;
	private final Provider<Like> likeProvider;

	public UserRankingPresenter_Factory(
			MembersInjector<UserRankingPresenter> membersInjector,
			Provider<Context> contextProvider,
			Provider<GetUserRanking> userRankingProvider,
			Provider<Follow> followProvider,
			Provider<Like> likeProvider) {
		// These null checks run only when Java assertions are enabled. Otherwise a null provider
		// is stored and fails later inside get().
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert userRankingProvider != null;
		this.userRankingProvider = userRankingProvider;
		assert followProvider != null;
		this.followProvider = followProvider;
		assert likeProvider != null;
		this.likeProvider = likeProvider;
	}

	@Override
	public UserRankingPresenter get() {
		// The arguments follow the presenter constructor's parameter order. Member injection must
		// come after construction so that the injected members are set on the finished object.
		UserRankingPresenter instance = new UserRankingPresenter(contextProvider.get(), userRankingProvider.get(), followProvider
				.get(), likeProvider.get());
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<UserRankingPresenter> create(MembersInjector<UserRankingPresenter> membersInjector, Provider<Context> contextProvider, Provider<GetUserRanking> userRankingProvider, Provider<Follow> followProvider, Provider<Like> likeProvider) {
		return new UserRankingPresenter_Factory(membersInjector, contextProvider, userRankingProvider, followProvider, likeProvider);
	}

	}
