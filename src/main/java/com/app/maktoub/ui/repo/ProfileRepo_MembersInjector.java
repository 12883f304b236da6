/*
 * Dagger member injector that sets ProfileRepo's apiClient field after construction. It gets the
 * value from the provider in injectMembers, then delegates to the static injectApiClient.
 */
package com.app.maktoub.ui.repo;

import com.app.maktoub.network.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileRepo_MembersInjector implements MembersInjector<ProfileRepo> {
  private final Provider<ApiClient> apiClientProvider;

  public ProfileRepo_MembersInjector(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static MembersInjector<ProfileRepo> create(Provider<ApiClient> apiClientProvider) {
    return new ProfileRepo_MembersInjector(apiClientProvider);
  }

  @Override
  public void injectMembers(ProfileRepo instance) {
    injectApiClient(instance, apiClientProvider.get());
  }

  /**
   * Usable on its own when an ApiClient is already at hand, such as in a test.
   */
  public static void injectApiClient(ProfileRepo instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }
}
