/*
 * Fills a timeline fragment's injected fields: first the base fragment's fields through the
 * supertype injector, then the timeline presenter taken from its provider.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.TimelinePresenter;

public final class AbstractTimelineFragment_MembersInjector implements MembersInjector<AbstractTimelineFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<TimelinePresenter> timelinePresenterProvider;

  public AbstractTimelineFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<TimelinePresenter> timelinePresenterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert timelinePresenterProvider != null;
    this.timelinePresenterProvider = timelinePresenterProvider;
  }

  @Override
  public void injectMembers(AbstractTimelineFragment instance) {  
    // A null fragment fails fast, before any provider is asked for a value.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    // The supertype runs first, so the base fragment's fields are set before the presenter is
    // assigned.
    supertypeInjector.injectMembers(instance);
    instance.timelinePresenter = timelinePresenterProvider.get();  
  }

  public static MembersInjector<AbstractTimelineFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<TimelinePresenter> timelinePresenterProvider) {  
      return new AbstractTimelineFragment_MembersInjector(supertypeInjector, timelinePresenterProvider);
  }
}
