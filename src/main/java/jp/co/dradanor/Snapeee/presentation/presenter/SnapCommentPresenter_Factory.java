/*
 * Dagger factory that builds a SnapCommentPresenter from providers for the fragment context and
 * the get, post and delete comment interactors. On each get call it creates a new presenter
 * through the constructor and then runs member injection on it. create is the static way to build
 * the factory from the same providers.
 */
package jp.co.dradanor.Snapeee.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.dradanor.Snapeee.domain.Interactor.DeleteComment;
import jp.co.dradanor.Snapeee.domain.Interactor.GetComment;
import jp.co.dradanor.Snapeee.domain.Interactor.PostComment;

public final class SnapCommentPresenter_Factory implements Factory<SnapCommentPresenter> {
  private final MembersInjector<SnapCommentPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<GetComment> getCommentProvider;

  private final Provider<PostComment> postCommentProvider;

  private final Provider<DeleteComment> deleteCommentProvider;

  /**
   * Each provider is checked for null only when the JVM has assertions enabled. Each one is stored
   * for use on every get call.
   */
  public SnapCommentPresenter_Factory(
      MembersInjector<SnapCommentPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GetComment> getCommentProvider,
      Provider<PostComment> postCommentProvider,
      Provider<DeleteComment> deleteCommentProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert getCommentProvider != null;
    this.getCommentProvider = getCommentProvider;
    assert postCommentProvider != null;
    this.postCommentProvider = postCommentProvider;
    assert deleteCommentProvider != null;
    this.deleteCommentProvider = deleteCommentProvider;
  }

  @Override
  public SnapCommentPresenter get() {
    // The values are passed in the order the presenter's constructor declares them: context, get,
    // post, delete. A new instance is built on every call.
    SnapCommentPresenter instance =
        new SnapCommentPresenter(
            contextProvider.get(),
            getCommentProvider.get(),
            postCommentProvider.get(),
            deleteCommentProvider.get());
    // Member injection runs after the constructor, because it needs a built instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that forwards the five arguments to the constructor in the same order.
   */
  public static Factory<SnapCommentPresenter> create(
      MembersInjector<SnapCommentPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GetComment> getCommentProvider,
      Provider<PostComment> postCommentProvider,
      Provider<DeleteComment> deleteCommentProvider) {
    return new SnapCommentPresenter_Factory(
        membersInjector,
        contextProvider,
        getCommentProvider,
        postCommentProvider,
        deleteCommentProvider);
  }
}
