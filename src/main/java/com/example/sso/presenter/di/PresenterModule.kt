/*
 * Registers the presenter layer's Koin definitions, AuthViewModel and GoogleSignInUtils, and
 * exposes them as one list for loading.
 */
package com.example.sso.presenter.di

import android.content.Context
import com.example.sso.presenter.AuthViewModel
import com.example.sso.presenter.service.GoogleSignInUtils
import org.koin.dsl.module

object PresenterModule {
    private val viewModelsModule = module{
        // Factory builds a new AuthViewModel per request, resolving each of the five get() calls
        // by type.
        factory { AuthViewModel(get(), get(), get(), get(), get()) }
    }

    private val utils = module {
        factory {
            GoogleSignInUtils(
                context = get<Context>()
            )
        }
    }

    /**
     * Resolving GoogleSignInUtils requires a Context definition in the same Koin setup.
     */
    val presenterModule = listOf(viewModelsModule, utils)
}
