/*
 * Fills TwitterLoginActivity's @Inject fields for Dagger. The fields inherited from
 * AbstractSnsActivity are filled first through the supertype injector, then twitterLoginPresenter
 * comes from its provider.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.TwitterLoginPresenter;

public final class TwitterLoginActivity_MembersInjector implements MembersInjector<TwitterLoginActivity> {
  private final MembersInjector<AbstractSnsActivity> supertypeInjector;
  /**
   * Each injection calls get once, so whether activities share a presenter depends on the
   * provider's scope.
   */
  private final Provider<TwitterLoginPresenter> twitterLoginPresenterProvider;

  public TwitterLoginActivity_MembersInjector(
      MembersInjector<AbstractSnsActivity> supertypeInjector,
      Provider<TwitterLoginPresenter> twitterLoginPresenterProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null argument surfaces
    // later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert twitterLoginPresenterProvider != null;
    this.twitterLoginPresenterProvider = twitterLoginPresenterProvider;
  }

  @Override
  public void injectMembers(TwitterLoginActivity instance) {
    if (instance == null) {
      // Explicit check, because asserts are usually off at runtime.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // AbstractSnsActivity members are injected first.
    supertypeInjector.injectMembers(instance);
    instance.twitterLoginPresenter = twitterLoginPresenterProvider.get();
  }

  /**
   * Static factory that builds the injector with the same two arguments as the constructor.
   */
  public static MembersInjector<TwitterLoginActivity> create(
      MembersInjector<AbstractSnsActivity> supertypeInjector,
      Provider<TwitterLoginPresenter> twitterLoginPresenterProvider) {
    return new TwitterLoginActivity_MembersInjector(supertypeInjector, twitterLoginPresenterProvider);
  }
}
