package com.example.sso.api

import com.example.sso.data.service.AuthService
import com.elritra.core.firebase.remote_config.VendrRemoteConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Network module contribution for Koin dependency injection
 */
object ApiModule {

    private val serviceModule = module {
        // Nothing is built when the module loads: the client and Retrofit are created when
        // AuthService is first resolved, so the SSO base URL is read from Remote Config then.
        single<AuthService> {
            createService(client = createOkHttpClient())
        }
    }

    /**
     * Register this list with Koin at startup.
     */
    val apiModules: List<Module> = listOf(serviceModule)

    private fun createOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BASIC
            })
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    /**
     * The AuthService paths begin with "/", so only the host of the base URL is used.
     */
    private inline fun <reified T> createService(client: OkHttpClient): T {
        val retrofit = Retrofit.Builder()
            .baseUrl(VendrRemoteConfig().getString(VendrRemoteConfig.ssoBaseUrl))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(T::class.java)
    }
}
