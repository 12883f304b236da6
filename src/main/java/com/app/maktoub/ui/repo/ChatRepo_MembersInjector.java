/*
 * Dagger member injector for ChatRepo: injectMembers gets an ApiClient from the provider and
 * passes it to injectApiClient, which writes it into the repo's apiClient field.
 */
package com.app.maktoub.ui.repo;

import com.app.maktoub.network.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatRepo_MembersInjector implements MembersInjector<ChatRepo> {
  private final Provider<ApiClient> apiClientProvider;

  public ChatRepo_MembersInjector(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static MembersInjector<ChatRepo> create(Provider<ApiClient> apiClientProvider) {
    return new ChatRepo_MembersInjector(apiClientProvider);
  }

  @Override
  public void injectMembers(ChatRepo instance) {
    injectApiClient(instance, apiClientProvider.get());
  }

  /**
   * Static, so code already holding an ApiClient can inject it without a provider.
   */
  public static void injectApiClient(ChatRepo instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }
}
