/*
 * Fills the injectable fields of a QzoneLoginActivity for Dagger. The AbstractSnsActivity injector
 * runs on the instance first, then qzoneLoginPresenter is set from its provider. The static create
 * method builds the injector from those two dependencies.
 */
package jp.co.dradanor.Snapeee.presentation.view.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.presentation.presenter.QzoneLoginPresenter;

public final class QzoneLoginActivity_MembersInjector
    implements MembersInjector<QzoneLoginActivity> {
  private final MembersInjector<AbstractSnsActivity> supertypeInjector;
  private final Provider<QzoneLoginPresenter> qzoneLoginPresenterProvider;

  public QzoneLoginActivity_MembersInjector(
      MembersInjector<AbstractSnsActivity> supertypeInjector,
      Provider<QzoneLoginPresenter> qzoneLoginPresenterProvider) {
    // These checks run only with Java assertions enabled; otherwise a null argument surfaces later
    // as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert qzoneLoginPresenterProvider != null;
    this.qzoneLoginPresenterProvider = qzoneLoginPresenterProvider;
  }

  @Override
  public void injectMembers(QzoneLoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent class's fields are injected before the subclass field is set.
    supertypeInjector.injectMembers(instance);
    // Whether each call gives a new presenter depends on the provider's scope.
    instance.qzoneLoginPresenter = qzoneLoginPresenterProvider.get();
  }

  public static MembersInjector<QzoneLoginActivity> create(
      MembersInjector<AbstractSnsActivity> supertypeInjector,
      Provider<QzoneLoginPresenter> qzoneLoginPresenterProvider) {  
      return new QzoneLoginActivity_MembersInjector(supertypeInjector, qzoneLoginPresenterProvider);
  }
}
