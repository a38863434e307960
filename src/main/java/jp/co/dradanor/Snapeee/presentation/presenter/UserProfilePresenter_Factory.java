/*
 * Builds UserProfilePresenter objects as a Dagger Factory. The constructor stores one
 * MembersInjector and fourteen Providers. Each get() call pulls a Context and thirteen interactors
 * from those providers, passes them to the presenter constructor in a fixed positional order, and
 * then runs member injection on the result. The static create method is a shortcut to the
 * constructor that returns the Factory interface type. Nothing is cached, so each get() yields a
 * new presenter, and whether its interactors are shared with other objects depends on how the
 * supplied providers are bound.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.CreateUserBlock;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteSnap;
import jp.co.dradanor.Snapeee.domain.Interactor.DeleteUserIcon;
import jp.co.dradanor.Snapeee.domain.Interactor.Favorite;
import jp.co.dradanor.Snapeee.domain.Interactor.Follow;
import jp.co.dradanor.Snapeee.domain.Interactor.GetFavorite;
import jp.co.dradanor.Snapeee.domain.Interactor.GetTimeline;
import jp.co.dradanor.Snapeee.domain.Interactor.GetUserProfile;
import jp.co.dradanor.Snapeee.domain.Interactor.Like;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdatePrivateKbn;
import jp.co.dradanor.Snapeee.domain.Interactor.UpdateUserIcon;
import jp.co.dradanor.Snapeee.domain.Interactor.ViolateReport;
import jp.co.dradanor.Snapeee.domain.Interactor.Want;

public final class UserProfilePresenter_Factory
		implements Factory<UserProfilePresenter> {
	/**
	 * Applies whatever field or method injection UserProfilePresenter declares, and it is only
	 * used after the constructor has returned.
	 */
	private final MembersInjector<UserProfilePresenter> membersInjector;
	private final Provider<Context> contextProvider;
	private final Provider<GetUserProfile> getUserProfileProvider;
	private final Provider<GetTimeline> getTimelineProvider;
	private final Provider<Follow> followProvider;
	private final Provider<Like> likeProvider;
	private final Provider<Want> wantProvider;
	private final Provider<Favorite> favotiteProvider;
	private final Provider<DeleteSnap> deleteSnapProvider;
	private final Provider<UpdatePrivateKbn> updatePrivateKbnProvider;
	private final Provider<GetFavorite> getFavoriteProvider;
	private final Provider<ViolateReport> violateReportProvider;
	private final Provider<CreateUserBlock> createUserBlockProvider;
	private final Provider<DeleteUserIcon> deleteUserIconProvider;
	private final Provider<UpdateUserIcon> updateUserIconProvider;

	public UserProfilePresenter_Factory(
			MembersInjector<UserProfilePresenter> membersInjector,
			Provider<Context> contextProvider,
			Provider<GetUserProfile> getUserProfileProvider,
			Provider<GetTimeline> getTimelineProvider,
			Provider<Follow> followProvider,
			Provider<Like> likeProvider,
			Provider<Want> wantProvider,
			Provider<Favorite> favotiteProvider,
			Provider<DeleteSnap> deleteSnapProvider,
			Provider<UpdatePrivateKbn> updatePrivateKbnProvider,
			Provider<GetFavorite> getFavoriteProvider,
			Provider<ViolateReport> violateReportProvider,
			Provider<CreateUserBlock> createUserBlockProvider,
			Provider<DeleteUserIcon> deleteUserIconProvider,
			Provider<UpdateUserIcon> updateUserIconProvider) {

		// Every argument must be non-null. Each assert is checked only when Java assertions are
		// enabled; with them off, a null provider is stored silently and fails with a
		// NullPointerException only when get() dereferences it.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert getUserProfileProvider != null;
		this.getUserProfileProvider = getUserProfileProvider;
		assert getTimelineProvider != null;
		this.getTimelineProvider = getTimelineProvider;
		assert followProvider != null;
		this.followProvider = followProvider;
		assert likeProvider != null;
		this.likeProvider = likeProvider;
		assert wantProvider != null;
		this.wantProvider = wantProvider;
		assert favotiteProvider != null;
		this.favotiteProvider = favotiteProvider;
		assert deleteSnapProvider != null;
		this.deleteSnapProvider = deleteSnapProvider;
		assert updatePrivateKbnProvider != null;
		this.updatePrivateKbnProvider = updatePrivateKbnProvider;
		assert getFavoriteProvider != null;
		this.getFavoriteProvider = getFavoriteProvider;
		assert violateReportProvider != null;
		this.violateReportProvider = violateReportProvider;
		assert createUserBlockProvider != null;
		this.createUserBlockProvider = createUserBlockProvider;
		assert deleteUserIconProvider != null;
		this.deleteUserIconProvider = deleteUserIconProvider;
		assert updateUserIconProvider != null;
		this.updateUserIconProvider = updateUserIconProvider;
	}

	@Override
	public UserProfilePresenter get() {
		// Each provider is queried once per get() call, in the order of the presenter's
		// constructor parameters. Adding a dependency means adding a field, a parameter to both
		// the constructor and create, and a slot here in the same position.
		UserProfilePresenter instance = new UserProfilePresenter(contextProvider
				.get(), getUserProfileProvider.get(), getTimelineProvider
				.get(), followProvider.get(), likeProvider.get(), wantProvider
				.get(), favotiteProvider.get(), deleteSnapProvider.get(),
				updatePrivateKbnProvider.get(), getFavoriteProvider.get(),
				violateReportProvider.get(), createUserBlockProvider.get(),
				deleteUserIconProvider.get(), updateUserIconProvider.get());
		// Member injection runs after construction, so anything it sets is not yet available
		// inside the presenter's constructor. The caller receives the fully injected instance.
		membersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * Forwards its fifteen arguments unchanged and in the same order to the constructor, and
	 * exposes the result only as Factory<UserProfilePresenter>.
	 */
	public static Factory<UserProfilePresenter> create(
			MembersInjector<UserProfilePresenter> membersInjector,
			Provider<Context> contextProvider,
			Provider<GetUserProfile> getUserProfileProvider,
			Provider<GetTimeline> getTimelineProvider,
			Provider<Follow> followProvider,
			Provider<Like> likeProvider,
			Provider<Want> wantProvider,
			Provider<Favorite> favotiteProvider,
			Provider<DeleteSnap> deleteSnapProvider,
			Provider<UpdatePrivateKbn> updatePrivateKbnProvider,
			Provider<GetFavorite> getFavoriteProvider,
			Provider<ViolateReport> violateReportProvider,
			Provider<CreateUserBlock> createUserBlockProvider,
			Provider<DeleteUserIcon> deleteUserIconProvider,
			Provider<UpdateUserIcon> updateUserIconProvider) {
		return new UserProfilePresenter_Factory(membersInjector, contextProvider,
				getUserProfileProvider, getTimelineProvider, followProvider,
				likeProvider, wantProvider, favotiteProvider, deleteSnapProvider,
				updatePrivateKbnProvider, getFavoriteProvider,
				violateReportProvider, createUserBlockProvider,
				deleteUserIconProvider, updateUserIconProvider);
	}
}
