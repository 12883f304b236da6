/*
 * Dagger provider for ApiClient: each get() call delegates to the held ApiModule's
 * getClientInstance(), and create() is a static shorthand for the constructor.
 */
package com.app.maktoub.di;

import com.app.maktoub.network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_GetClientInstanceFactory implements Factory<ApiClient> {
  private final ApiModule module;

  public ApiModule_GetClientInstanceFactory(ApiModule module) {
    this.module = module;
  }

  /**
   * If the module returns null, this throws a NullPointerException carrying the message below
   * instead of returning null.
   */
  @Override
  public ApiClient get() {
    return Preconditions.checkNotNull(
        module.getClientInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiClient> create(ApiModule module) {
    return new ApiModule_GetClientInstanceFactory(module);
  }
}
