/*
 * Dagger member injector that fills HomeViewModel's homeRepo field: injectMembers fetches a
 * HomeRepo from the provider and injectHomeRepo assigns it.
 */
package com.app.maktoub.ui.viewmodel;

import com.app.maktoub.ui.repo.HomeRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<HomeRepo> homeRepoProvider;

  public HomeViewModel_MembersInjector(Provider<HomeRepo> homeRepoProvider) {
    this.homeRepoProvider = homeRepoProvider;
  }

  public static MembersInjector<HomeViewModel> create(Provider<HomeRepo> homeRepoProvider) {
    return new HomeViewModel_MembersInjector(homeRepoProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    injectHomeRepo(instance, homeRepoProvider.get());
  }

  /**
   * Static, so a caller with a HomeRepo in hand can inject it without a provider.
   */
  public static void injectHomeRepo(HomeViewModel instance, HomeRepo homeRepo) {
    // Requires homeRepo to be non-private and non-final.
    instance.homeRepo = homeRepo;
  }
}
