/*
 * Sets a ChannelListFragment's injected fields for Dagger. injectMembers throws on a null
 * instance, runs the BaseFragment injector so the inherited fields are set first, then takes
 * channelListPrecenter from its provider. create is a static factory that calls the constructor.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.ChannelListPrecenter;

public final class ChannelListFragment_MembersInjector implements MembersInjector<ChannelListFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ChannelListPrecenter> channelListPrecenterProvider;

  public ChannelListFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ChannelListPrecenter> channelListPrecenterProvider) {
    // These null checks run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert channelListPrecenterProvider != null;
    this.channelListPrecenterProvider = channelListPrecenterProvider;
  }

  @Override
  public void injectMembers(ChannelListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every injection, so whether instances share a presenter is up to
    // its binding.
    instance.channelListPrecenter = channelListPrecenterProvider.get();
  }

  public static MembersInjector<ChannelListFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ChannelListPrecenter> channelListPrecenterProvider) {
    return new ChannelListFragment_MembersInjector(supertypeInjector, channelListPrecenterProvider);
  }
}
