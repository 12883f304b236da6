/*
 * Dagger provider for ChatRepo: each get() call asks the held ApiModule's getChatRepoInstance()
 * for the repository, and create() is a static shorthand for the constructor.
 */
package com.app.maktoub.di;

import com.app.maktoub.ui.repo.ChatRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_GetChatRepoInstanceFactory implements Factory<ChatRepo> {
  private final ApiModule module;

  public ApiModule_GetChatRepoInstanceFactory(ApiModule module) {
    this.module = module;
  }

  /**
   * If the module returns null, this throws a NullPointerException with the message below rather
   * than handing null to the caller.
   */
  @Override
  public ChatRepo get() {
    return Preconditions.checkNotNull(
        module.getChatRepoInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatRepo> create(ApiModule module) {
    return new ApiModule_GetChatRepoInstanceFactory(module);
  }
}
