/*
 * Fills the mApplication field of an ApiModule that already exists, reading a fresh value from the
 * MyApplication provider each time injectMembers runs.
 */
package com.app.maktoub.di;

import com.app.maktoub.base.MyApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiModule_MembersInjector implements MembersInjector<ApiModule> {
  private final Provider<MyApplication> mApplicationProvider;

  public ApiModule_MembersInjector(Provider<MyApplication> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ApiModule> create(Provider<MyApplication> mApplicationProvider) {
    return new ApiModule_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(ApiModule instance) {
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, so mApplication must stay visible to this package; it can also be
   * called with a known application and no provider.
   */
  public static void injectMApplication(ApiModule instance, MyApplication mApplication) {
    instance.mApplication = mApplication;
  }
}
