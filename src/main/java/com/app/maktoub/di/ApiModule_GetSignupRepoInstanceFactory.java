/*
 * Dagger provider for SignupRepo: each get() call asks the held ApiModule's
 * getSignupRepoInstance() for the repository, and create() is a static shorthand for the
 * constructor.
 */
package com.app.maktoub.di;

import com.app.maktoub.ui.repo.SignupRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_GetSignupRepoInstanceFactory implements Factory<SignupRepo> {
  private final ApiModule module;

  public ApiModule_GetSignupRepoInstanceFactory(ApiModule module) {
    this.module = module;
  }

  /**
   * If the module returns null, this throws a NullPointerException with the message below rather
   * than handing null onward.
   */
  @Override
  public SignupRepo get() {
    return Preconditions.checkNotNull(
        module.getSignupRepoInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignupRepo> create(ApiModule module) {
    return new ApiModule_GetSignupRepoInstanceFactory(module);
  }
}
