/*
 * Dagger member injector that gives SignupViewModel its SignupRepo: injectMembers reads one repo
 * from the provider and injectSignupRepo assigns it to the signupRepo field.
 */
package com.app.maktoub.ui.viewmodel;

import com.app.maktoub.ui.repo.SignupRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupViewModel_MembersInjector implements MembersInjector<SignupViewModel> {
  private final Provider<SignupRepo> signupRepoProvider;

  public SignupViewModel_MembersInjector(Provider<SignupRepo> signupRepoProvider) {
    this.signupRepoProvider = signupRepoProvider;
  }

  public static MembersInjector<SignupViewModel> create(Provider<SignupRepo> signupRepoProvider) {
    return new SignupViewModel_MembersInjector(signupRepoProvider);
  }

  @Override
  public void injectMembers(SignupViewModel instance) {
    injectSignupRepo(instance, signupRepoProvider.get());
  }

  public static void injectSignupRepo(SignupViewModel instance, SignupRepo signupRepo) {
    // The signupRepo field must be non-private and non-final for this assignment to compile.
    instance.signupRepo = signupRepo;
  }
}
