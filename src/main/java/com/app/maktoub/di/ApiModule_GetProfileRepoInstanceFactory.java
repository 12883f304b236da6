/*
 * Dagger provider for ProfileRepo: each get() call asks the held ApiModule's
 * getProfileRepoInstance() for the repository, and create() is a static shorthand for the
 * constructor.
 */
package com.app.maktoub.di;

import com.app.maktoub.ui.repo.ProfileRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_GetProfileRepoInstanceFactory implements Factory<ProfileRepo> {
  private final ApiModule module;

  public ApiModule_GetProfileRepoInstanceFactory(ApiModule module) {
    this.module = module;
  }

  /**
   * If the module returns null, this throws a NullPointerException with the message below rather
   * than handing null onward.
   */
  @Override
  public ProfileRepo get() {
    return Preconditions.checkNotNull(
        module.getProfileRepoInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileRepo> create(ApiModule module) {
    return new ApiModule_GetProfileRepoInstanceFactory(module);
  }
}
