/*
 * Dagger provider for ForumRepo: each get() call asks the held ApiModule's getForumRepoInstance()
 * for the repository, and create() is a static shorthand for the constructor.
 */
package com.app.maktoub.di;

import com.app.maktoub.ui.repo.ForumRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_GetForumRepoInstanceFactory implements Factory<ForumRepo> {
  private final ApiModule module;

  public ApiModule_GetForumRepoInstanceFactory(ApiModule module) {
    this.module = module;
  }

  /**
   * If the module returns null, this throws a NullPointerException with the message below rather
   * than handing null onward.
   */
  @Override
  public ForumRepo get() {
    return Preconditions.checkNotNull(
        module.getForumRepoInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForumRepo> create(ApiModule module) {
    return new ApiModule_GetForumRepoInstanceFactory(module);
  }
}
