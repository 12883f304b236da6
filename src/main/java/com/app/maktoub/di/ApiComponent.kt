/*
 * Declares a Dagger component whose members-injection methods fill the @Inject members of a passed
 * ApiClient, repository or view model with bindings from ApiModule. The caller must invoke the
 * matching method on an instance before that instance reads any injected member.
 */
package com.app.maktoub.di

import com.app.maktoub.network.ApiClient
import com.app.maktoub.ui.repo.ChatRepo
import com.app.maktoub.ui.repo.ForumRepo
import com.app.maktoub.ui.repo.HomeRepo
import com.app.maktoub.ui.repo.ProfileRepo
import com.app.maktoub.ui.repo.SignupRepo
import com.app.maktoub.ui.viewmodel.ChatViewModel
import com.app.maktoub.ui.viewmodel.ForumViewModel
import com.app.maktoub.ui.viewmodel.HomeViewModel
import com.app.maktoub.ui.viewmodel.ProfileViewModel
import com.app.maktoub.ui.viewmodel.SignupViewModel
import dagger.Component

/**
 * ApiModule is the only source of bindings, and neither the component nor its providers has a
 * scope, so each injection gets newly built instances.
 */
@Component(modules = [(ApiModule::class)])

interface ApiComponent {

    fun injectApiClient(apiClient: ApiClient)

    fun injectSignupApi(signupRepo: SignupRepo)

    fun injectSignupRepo(signupViewModel: SignupViewModel)

    fun injectHomeApi(homeRepo: HomeRepo)

    fun injectHomeRepo(homeViewModel: HomeViewModel)

    fun injectProfileApis(profileRepo: ProfileRepo)

    fun injectProfileRepo(profileViewModel: ProfileViewModel)

    fun injectChatApi(chatRepo: ChatRepo)

    fun injectChatRepo(chatViewModel: ChatViewModel)

    fun injectForumApi(forumRepo: ForumRepo)

    fun injectForumRepo(forumViewModel: ForumViewModel)
}
