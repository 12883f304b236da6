/*
 * Dagger member injector that fills the apiClient field of an already built LoginActivity:
 * injectMembers takes one ApiClient from the provider and hands it to the static injectApiClient.
 */
package com.app.maktoub.ui.activity;

import com.app.maktoub.network.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ApiClient> apiClientProvider;

  public LoginActivity_MembersInjector(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  /**
   * Wraps the given provider in a new injector each time it is called.
   */
  public static MembersInjector<LoginActivity> create(Provider<ApiClient> apiClientProvider) {
    return new LoginActivity_MembersInjector(apiClientProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectApiClient(instance, apiClientProvider.get());
  }

  public static void injectApiClient(LoginActivity instance, ApiClient apiClient) {
    // Plain field write, so apiClient on LoginActivity must be visible to this package and not
    // final.
    instance.apiClient = apiClient;
  }
}
