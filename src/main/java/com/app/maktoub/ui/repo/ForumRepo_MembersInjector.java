/*
 * Dagger member injector that supplies ForumRepo with its ApiClient. injectMembers reads one value
 * from the stored provider, and the static injectApiClient performs the assignment.
 */
package com.app.maktoub.ui.repo;

import com.app.maktoub.network.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumRepo_MembersInjector implements MembersInjector<ForumRepo> {
  private final Provider<ApiClient> apiClientProvider;

  public ForumRepo_MembersInjector(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static MembersInjector<ForumRepo> create(Provider<ApiClient> apiClientProvider) {
    return new ForumRepo_MembersInjector(apiClientProvider);
  }

  @Override
  public void injectMembers(ForumRepo instance) {
    injectApiClient(instance, apiClientProvider.get());
  }

  public static void injectApiClient(ForumRepo instance, ApiClient apiClient) {
    // Writing the field directly requires apiClient on ForumRepo to be reachable from this package
    // and not final.
    instance.apiClient = apiClient;
  }
}
