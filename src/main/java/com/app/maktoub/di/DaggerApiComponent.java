/*
 * Dagger component that wires repositories and view models by field injection. The Builder
 * supplies one ApiModule, which the component keeps for its whole life. Each inject method asks
 * that module for a dependency and stores it in the target through the matching *_MembersInjector.
 * Repositories receive an ApiClient from getClientInstance(), and view models receive their
 * repository from the module's get...RepoInstance() method, not from any repository passed in
 * earlier. Nothing is cached here, so every injection calls the module again.
 */
package com.app.maktoub.di;

import com.app.maktoub.network.ApiClient;
import com.app.maktoub.ui.repo.ChatRepo;
import com.app.maktoub.ui.repo.ChatRepo_MembersInjector;
import com.app.maktoub.ui.repo.ForumRepo;
import com.app.maktoub.ui.repo.ForumRepo_MembersInjector;
import com.app.maktoub.ui.repo.HomeRepo;
import com.app.maktoub.ui.repo.HomeRepo_MembersInjector;
import com.app.maktoub.ui.repo.ProfileRepo;
import com.app.maktoub.ui.repo.ProfileRepo_MembersInjector;
import com.app.maktoub.ui.repo.SignupRepo;
import com.app.maktoub.ui.repo.SignupRepo_MembersInjector;
import com.app.maktoub.ui.viewmodel.ChatViewModel;
import com.app.maktoub.ui.viewmodel.ChatViewModel_MembersInjector;
import com.app.maktoub.ui.viewmodel.ForumViewModel;
import com.app.maktoub.ui.viewmodel.ForumViewModel_MembersInjector;
import com.app.maktoub.ui.viewmodel.HomeViewModel;
import com.app.maktoub.ui.viewmodel.HomeViewModel_MembersInjector;
import com.app.maktoub.ui.viewmodel.ProfileViewModel;
import com.app.maktoub.ui.viewmodel.ProfileViewModel_MembersInjector;
import com.app.maktoub.ui.viewmodel.SignupViewModel;
import com.app.maktoub.ui.viewmodel.SignupViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerApiComponent implements ApiComponent {
  /**
   * Set once in initialize(); it is never null after build(), because the Builder falls back to a
   * new ApiModule.
   */
  private ApiModule apiModule;

  private DaggerApiComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(), so the component uses an ApiModule made with its no-argument
   * constructor.
   */
  public static ApiComponent create() {
    return new Builder().build();
  }

  /**
   * Only copies the module reference; no providers are built, because every dependency is fetched
   * on demand inside the private inject helpers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.apiModule = builder.apiModule;
  }

  /**
   * Method names follow ApiComponent as they stand: this one fills a SignupRepo, while
   * injectSignupRepo below fills a SignupViewModel.
   */
  @Override
  public void injectSignupApi(SignupRepo signupRepo) {
    injectSignupRepo2(signupRepo);
  }

  @Override
  public void injectSignupRepo(SignupViewModel signupViewModel) {
    injectSignupViewModel(signupViewModel);
  }

  @Override
  public void injectProfileApis(ProfileRepo profileRepo) {
    injectProfileRepo2(profileRepo);
  }

  @Override
  public void injectProfileRepo(ProfileViewModel profileViewModel) {
    injectProfileViewModel(profileViewModel);
  }

  @Override
  public void injectHomeApi(HomeRepo homeRepo) {
    injectHomeRepo2(homeRepo);
  }

  @Override
  public void injectHomeRepo(HomeViewModel homeViewModel) {
    injectHomeViewModel(homeViewModel);
  }

  @Override
  public void injectChatApi(ChatRepo chatRepo) {
    injectChatRepo2(chatRepo);
  }

  @Override
  public void injectChatRepo(ChatViewModel chatViewModel) {
    injectChatViewModel(chatViewModel);
  }

  @Override
  public void injectForumApi(ForumRepo forumRepo) {
    injectForumRepo2(forumRepo);
  }

  @Override
  public void injectForumRepo(ForumViewModel forumViewModel) {
    injectForumViewModel(forumViewModel);
  }

  @Override
  public void injectApiClient(ApiClient apiClient) {}

  /**
   * Returns the instance it received, but the public methods ignore that value. A null client from
   * the module throws a NullPointerException before any field is set.
   */
  private SignupRepo injectSignupRepo2(SignupRepo instance) {
    SignupRepo_MembersInjector.injectApiClient(
        instance,
        Preconditions.checkNotNull(
            apiModule.getClientInstance(),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * The repository comes straight from the module, so whether it already holds an ApiClient
   * depends on ApiModule, not on an earlier injectSignupApi call.
   */
  private SignupViewModel injectSignupViewModel(SignupViewModel instance) {
    SignupViewModel_MembersInjector.injectSignupRepo(
        instance,
        Preconditions.checkNotNull(
            apiModule.getSignupRepoInstance(),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Same pattern as the signup helpers: the profile repository gets the module's client.
   */
  private ProfileRepo injectProfileRepo2(ProfileRepo instance) {
    ProfileRepo_MembersInjector.injectApiClient(
        instance,
        Preconditions.checkNotNull(
            apiModule.getClientInstance(),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * The view model gets a ProfileRepo from the module, not the instance passed to
   * injectProfileApis.
   */
  private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
    ProfileViewModel_MembersInjector.injectProfileRepo(
        instance,
        Preconditions.checkNotNull(
            apiModule.getProfileRepoInstance(),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Each repository helper calls getClientInstance() separately, so whether all repositories share
   * one client depends on ApiModule.
   */
  private HomeRepo injectHomeRepo2(HomeRepo instance) {
    HomeRepo_MembersInjector.injectApiClient(
        instance,
        Preconditions.checkNotNull(
            apiModule.getClientInstance(),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
    HomeViewModel_MembersInjector.injectHomeRepo(
        instance,
        Preconditions.checkNotNull(
            apiModule.getHomeRepoInstance(),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Chat repository wiring; a null client from the module aborts it with a NullPointerException.
   */
  private ChatRepo injectChatRepo2(ChatRepo instance) {
    ChatRepo_MembersInjector.injectApiClient(
        instance,
        Preconditions.checkNotNull(
            apiModule.getClientInstance(),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  private ChatViewModel injectChatViewModel(ChatViewModel instance) {
    ChatViewModel_MembersInjector.injectChatRepo(
        instance,
        Preconditions.checkNotNull(
            apiModule.getChatRepoInstance(),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Forum repository wiring, following the same client-injection pattern.
   */
  private ForumRepo injectForumRepo2(ForumRepo instance) {
    ForumRepo_MembersInjector.injectApiClient(
        instance,
        Preconditions.checkNotNull(
            apiModule.getClientInstance(),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * The forum view model's repository comes from getForumRepoInstance() on each call.
   */
  private ForumViewModel injectForumViewModel(ForumViewModel instance) {
    ForumViewModel_MembersInjector.injectForumRepo(
        instance,
        Preconditions.checkNotNull(
            apiModule.getForumRepoInstance(),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Lets a caller supply a prepared module, for example one whose mApplication is already set,
   * because build() alone uses only the no-argument constructor.
   */
  public static final class Builder {
    private ApiModule apiModule;

    private Builder() {}

    public ApiComponent build() {
      // A default is created only when no module was given, so a module set earlier is never
      // replaced.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerApiComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException; a later call replaces the module set
     * before it.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
