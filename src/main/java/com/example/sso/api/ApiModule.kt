package com.example.sso.api

import com.example.sso.data.service.AuthService
import com.elritra.core.firebase.remote_config.VendrRemoteConfig
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Network module contribution for Koin dependency injection
 */
object ApiModule {

    private val serviceModule = module {
        // Nothing is built when the module loads: Retrofit is created when AuthService is first
        // resolved, so the SSO base URL is read from Remote Config then. The OkHttpClient is the
        // one the app registers for its own services.
        single<AuthService> {
            createService(client = get())
        }
    }

    /**
     * Register this list with Koin at startup.
     */
    val apiModules: List<Module> = listOf(serviceModule)

    /**
     * The AuthService paths begin with "/", so only the host of the base URL is used.
     */
    private inline fun <reified T> createService(client: OkHttpClient): T {
        // A new VendrRemoteConfig is made on each call. Retrofit's builder throws if the URL read
        // here is empty or does not end in "/".
        val retrofit = Retrofit.Builder()
            .baseUrl(VendrRemoteConfig().getString(VendrRemoteConfig.ssoBaseUrl))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // T must be an interface, or Retrofit throws. reified fixes T at each call site.
        return retrofit.create(T::class.java)
    }
}
