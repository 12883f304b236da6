/*
 * Dagger member injector for SignupRepo: injectMembers asks the provider for an ApiClient and
 * injectApiClient assigns it to the repo's apiClient field.
 */
package com.app.maktoub.ui.repo;

import com.app.maktoub.network.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupRepo_MembersInjector implements MembersInjector<SignupRepo> {
  private final Provider<ApiClient> apiClientProvider;

  public SignupRepo_MembersInjector(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static MembersInjector<SignupRepo> create(Provider<ApiClient> apiClientProvider) {
    return new SignupRepo_MembersInjector(apiClientProvider);
  }

  @Override
  public void injectMembers(SignupRepo instance) {
    injectApiClient(instance, apiClientProvider.get());
  }

  public static void injectApiClient(SignupRepo instance, ApiClient apiClient) {
    // Direct assignment means SignupRepo's apiClient must stay visible to this package and not
    // final.
    instance.apiClient = apiClient;
  }
}
