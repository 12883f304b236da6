/*
 * Dagger member injector for ProfileViewModel: injectMembers gets a ProfileRepo from the provider
 * and passes it to injectProfileRepo, which stores it in the profileRepo field.
 */
package com.app.maktoub.ui.viewmodel;

import com.app.maktoub.ui.repo.ProfileRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileViewModel_MembersInjector implements MembersInjector<ProfileViewModel> {
  private final Provider<ProfileRepo> profileRepoProvider;

  public ProfileViewModel_MembersInjector(Provider<ProfileRepo> profileRepoProvider) {
    this.profileRepoProvider = profileRepoProvider;
  }

  public static MembersInjector<ProfileViewModel> create(
      Provider<ProfileRepo> profileRepoProvider) {
    return new ProfileViewModel_MembersInjector(profileRepoProvider);
  }

  @Override
  public void injectMembers(ProfileViewModel instance) {
    injectProfileRepo(instance, profileRepoProvider.get());
  }

  public static void injectProfileRepo(ProfileViewModel instance, ProfileRepo profileRepo) {
    // The direct field write means profileRepo on ProfileViewModel must be reachable from this
    // package and not final.
    instance.profileRepo = profileRepo;
  }
}
