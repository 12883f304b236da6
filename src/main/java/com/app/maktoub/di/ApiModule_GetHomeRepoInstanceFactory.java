/*
 * Dagger provider for HomeRepo: each get() call delegates to the held ApiModule's
 * getHomeRepoInstance(), and create() is a static shorthand for the constructor.
 */
package com.app.maktoub.di;

import com.app.maktoub.ui.repo.HomeRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_GetHomeRepoInstanceFactory implements Factory<HomeRepo> {
  private final ApiModule module;

  public ApiModule_GetHomeRepoInstanceFactory(ApiModule module) {
    this.module = module;
  }

  /**
   * If the module returns null, this throws a NullPointerException carrying the message below
   * instead of returning null.
   */
  @Override
  public HomeRepo get() {
    return Preconditions.checkNotNull(
        module.getHomeRepoInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeRepo> create(ApiModule module) {
    return new ApiModule_GetHomeRepoInstanceFactory(module);
  }
}
