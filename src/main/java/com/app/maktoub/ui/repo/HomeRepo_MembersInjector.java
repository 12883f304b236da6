/*
 * Dagger member injector for HomeRepo: each injectMembers call gets an ApiClient from the provider
 * and stores it through injectApiClient into the repo's apiClient field.
 */
package com.app.maktoub.ui.repo;

import com.app.maktoub.network.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeRepo_MembersInjector implements MembersInjector<HomeRepo> {
  private final Provider<ApiClient> apiClientProvider;

  public HomeRepo_MembersInjector(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static MembersInjector<HomeRepo> create(Provider<ApiClient> apiClientProvider) {
    return new HomeRepo_MembersInjector(apiClientProvider);
  }

  @Override
  public void injectMembers(HomeRepo instance) {
    injectApiClient(instance, apiClientProvider.get());
  }

  public static void injectApiClient(HomeRepo instance, ApiClient apiClient) {
    // The apiClient field must be non-private and non-final for this write to compile.
    instance.apiClient = apiClient;
  }
}
