/*
 * Dagger member injector for ForumViewModel: injectMembers takes a ForumRepo from the stored
 * provider and hands it to injectForumRepo, which sets the forumRepo field.
 */
package com.app.maktoub.ui.viewmodel;

import com.app.maktoub.ui.repo.ForumRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumViewModel_MembersInjector implements MembersInjector<ForumViewModel> {
  private final Provider<ForumRepo> forumRepoProvider;

  public ForumViewModel_MembersInjector(Provider<ForumRepo> forumRepoProvider) {
    this.forumRepoProvider = forumRepoProvider;
  }

  public static MembersInjector<ForumViewModel> create(Provider<ForumRepo> forumRepoProvider) {
    return new ForumViewModel_MembersInjector(forumRepoProvider);
  }

  @Override
  public void injectMembers(ForumViewModel instance) {
    injectForumRepo(instance, forumRepoProvider.get());
  }

  public static void injectForumRepo(ForumViewModel instance, ForumRepo forumRepo) {
    // Plain field write, so forumRepo on ForumViewModel must be visible to this package and not
    // final.
    instance.forumRepo = forumRepo;
  }
}
