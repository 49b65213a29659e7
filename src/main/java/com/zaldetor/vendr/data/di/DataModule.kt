/*
 * Registers the data layer's Koin definitions: a shared database DAO, one OkHttpClient, Retrofit
 * service interfaces, and the data sources and repositories built on them. Each repository and
 * data source gets its constructor arguments through get(), matched by type against definitions in
 * these modules. load() adds these modules to a Koin instance that is already running. That
 * instance must have been started with an Android context, because androidContext() and the
 * injected Context depend on it.
 */
package com.zaldetor.vendr.data.di

import android.content.Context
import com.google.gson.GsonBuilder
import com.zaldetor.vendr.api.repository.CategoryRepository
import com.zaldetor.vendr.api.services.CategoryService
import com.zaldetor.vendr.data.local.database.DataBase
import com.zaldetor.vendr.data.local.database.UserDao
import com.zaldetor.vendr.data.local.source.UserCacheDataSource
import com.zaldetor.vendr.data.local.source.UserCacheSourceImpl
import com.zaldetor.vendr.data.remote.source.UserRemoteDataSource
import com.zaldetor.vendr.data.remote.source.UserRemoteDataSourceImpl
import com.zaldetor.vendr.data.repository.AuthRepository
import com.zaldetor.vendr.data.repository.AuthRepositoryImpl
import com.zaldetor.vendr.data.repository.UserRepositoryImpl
import com.zaldetor.vendr.ui.Utils.SharedPreferencesUtils
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object DataModule {

    private const val BASE_URL = "https://api.payments.example"

    fun load() {
        // Singles are created lazily on first request, so the order of this list does not set
        // construction order. Every module must be loaded before a repository is first requested,
        // or its get() calls find no definition.
        loadKoinModules(
            listOf(
                authRepository(),
                networkModule(),
                localModule(),
                userRepository(),
                userRemoteSource(),
                checkEmailRepository(),
                categoryRepository()
            )
        )
    }

    private fun localModule() = module {
        // Declared as single, so the database is created once and every cache source shares the
        // same DAO.
        single<UserDao> {
            DataBase.createDataBase(androidContext())
        }

        // Declared as factory, so each request builds a new UserCacheSourceImpl, and all of them
        // wrap the single DAO.
        factory<UserCacheDataSource> {
            UserCacheSourceImpl(userDao = get())
        }
    }

    private fun authRepository(): Module {
        return module {
            // Each get() resolves by the type of the matching constructor parameter. It fails at
            // first use if no loaded module provides that type.
            single<AuthRepository> { AuthRepositoryImpl(get(), get()) }
        }
    }

    private fun userRepository(): Module {
        return module {
            single<com.zaldetor.vendr.data.repository.UserRepository> {
                UserRepositoryImpl(
                    get(),
                    get()
                )
            }
        }
    }

    private fun checkEmailRepository(): Module {
        return module {
            single<com.zaldetor.vendr.data.check_email.repository.CheckEmailRepository> {
                com.zaldetor.vendr.data.check_email.repository.CheckEmailRepositoryImpl(
                    get(),
                    get()
                )
            }
        }
    }

    private fun categoryRepository(): Module {
        return module {
            single<CategoryRepository> {
                com.zaldetor.vendr.api.repository.CategoryRepositoryImpl(
                    get(),
                    get()
                )
            }
        }
    }

    private fun userRemoteSource(): Module {
        return module {
            single<UserRemoteDataSource> { UserRemoteDataSourceImpl(get(), get()) }
        }
    }

    private fun networkModule(): Module {
        return module {
            // Every service below is built on this one client, so they share its connection pool,
            // logging and timeouts.
            single {
                createOkHttpClient()
            }

            single {
                // context = get() resolves the Android Context that Koin was started with.
                createService<com.zaldetor.vendr.data.remote.service.AuthService>(
                    client = get<OkHttpClient>(),
                    context = get()
                )
            }

            single {
                createService<com.zaldetor.vendr.data.remote.service.UserService>(
                    client = get<OkHttpClient>(),
                    context = get()
                )
            }

            single {
                createService<br.com.lansanix.vendr.data.check_email.remote.service.CheckEmailService>(
                    client = get<OkHttpClient>(),
                    context = get()
                )
            }

            single {
                createService<CategoryService>(
                    client = get<OkHttpClient>(),
                    context = get()
                )
            }
        }
    }

    private fun createOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply {
                // BASIC logs only request and response lines, not headers or bodies.
                level = HttpLoggingInterceptor.Level.BASIC
            })
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }



    /**
     * T must be reified so that T::class.java exists at runtime. Each call builds its own Gson and
     * Retrofit instance.
     */
    private inline fun <reified T> createService(client: OkHttpClient, context: Context): T {
        // The base URL is read when the service is created. Because services are singles, a later
        // change to the stored value does not reach an existing service.
        val sharedPreferencesInstance = SharedPreferencesUtils.getInstance(context)
        // The pattern has no zone part, so dates are read and written in the device's default
        // zone.
        val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            .create()
        // Retrofit rejects a base URL that does not end in "/", so the stored value must end with
        // one.
        val retrofit = Retrofit.Builder()
            .baseUrl(sharedPreferencesInstance.baseURL )
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        // Returns a proxy implementing interface T, whose annotated methods become HTTP calls.
        return retrofit.create(T::class.java)
    }
}
