/*
 * Supplies Dagger bindings for the network layer: a Retrofit-built ApiClient over a configured
 * OkHttp client, plus a new repository object per request. Each ApiClient request builds a new
 * OkHttp client. That client reads the stored user id and language code once and adds them as
 * headers to every call it sends.
 */
package com.app.maktoub.di

import android.app.Application
import com.app.maktoub.base.MyApplication
import com.app.maktoub.network.ApiClient
import com.app.maktoub.ui.repo.ChatRepo
import com.app.maktoub.ui.repo.ForumRepo
import com.app.maktoub.ui.repo.HomeRepo
import com.app.maktoub.ui.repo.ProfileRepo
import com.app.maktoub.ui.repo.SignupRepo
import com.app.maktoub.utils.SharedPrefUtil
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ApiModule {
    /**
     * This must be set by injection before provideApplication runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApplication: MyApplication

    @Provides
    fun provideApplication(): Application {
        return mApplication
    }

    private fun headerTokenInterceptor(): Interceptor {
        // Both values are captured when the interceptor is built, so a later login or language
        // change reaches only requests from an ApiClient provided afterwards.
        val token: String = SharedPrefUtil.getInstance(MyApplication.context).userId
        val lang: String = SharedPrefUtil.getInstance(MyApplication.context).languageCode
        return Interceptor { chain ->
            val original = chain.request()
            val requestBuilder = original.newBuilder()
            requestBuilder.header("token", token)
            requestBuilder.header("lang", lang)
            chain.proceed(requestBuilder.build())
        }
    }

    private fun httpLoggerInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor()
    }

    private fun getHttpClient(): OkHttpClient {
        val client = OkHttpClient().newBuilder()
        // The header interceptor is added first, so the logging interceptor sees the request with
        // the token and lang headers already set.
        client.addInterceptor(headerTokenInterceptor())
        client.addInterceptor(httpLoggerInterceptor())
        client.connectTimeout(90, TimeUnit.SECONDS)
        client.writeTimeout(120, TimeUnit.SECONDS)
        client.readTimeout(120, TimeUnit.SECONDS)

        return client.build()
    }

    @Provides
    fun getClientInstance(): ApiClient {
        // The base URL comes from the app.api.url system property and falls back to the built-in
        // host when that property is unset.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("app.api.url", "https://admin.backend-host.example:6001"))
            .client(getHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiClient::class.java)
    }

    @Provides
    fun getSignupRepoInstance(): SignupRepo {
        return SignupRepo()
    }

    @Provides
    fun getHomeRepoInstance(): HomeRepo {
        return HomeRepo()
    }

    @Provides
    fun getProfileRepoInstance(): ProfileRepo {
        return ProfileRepo()
    }

    @Provides
    fun getChatRepoInstance(): ChatRepo {
        return ChatRepo()
    }

    @Provides
    fun getForumRepoInstance(): ForumRepo {
        return ForumRepo()
    }

}
