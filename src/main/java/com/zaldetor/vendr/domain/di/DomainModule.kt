/*
 * Registers the domain use cases with Koin so they can be injected by type. load() adds this
 * module to a Koin context that is already running, so it must be called after Koin starts and
 * alongside the modules that provide the repositories and preference helpers. Every definition is
 * a factory, so each injection builds a fresh use case.
 */
package com.zaldetor.vendr.domain.di

import com.zaldetor.vendr.api.repository.CategoryRepository
import com.zaldetor.vendr.data.check_email.repository.CheckEmailRepository
import com.zaldetor.vendr.data.repository.AuthRepository
import com.zaldetor.vendr.data.repository.UserRepository
import com.zaldetor.vendr.domain.bluetooth.BluetoothRepository
import com.zaldetor.vendr.domain.bluetooth.GetBluetoothDevicesUseCase
import com.zaldetor.vendr.domain.check_email.ResendCodeUseCase
import com.zaldetor.vendr.domain.check_email.VerificationCodeUseCase
import com.zaldetor.vendr.domain.usecases.GetAuthUseCase
import com.zaldetor.vendr.domain.usecases.GetAuthUseCaseImpl
import com.zaldetor.vendr.domain.usecases.GetCategoryUseCase
import com.zaldetor.vendr.domain.usecases.GetSharedPreferencesUseCase
import com.zaldetor.vendr.domain.usecases.GetSharedPreferencesUseCaseImpl
import com.zaldetor.vendr.domain.usecases.GetUserPermissionsUseCase
import com.zaldetor.vendr.domain.usecases.SigninProviderUseCase
import com.zaldetor.vendr.ui.Utils.SessionManager
import com.zaldetor.vendr.ui.Utils.SharedPreferencesUtils
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

object DomainModule {
    fun load() {
        loadKoinModules(listOf(useCaseModule()))
    }

    private fun useCaseModule() = module {
        // Bound to the interface type, so callers must request GetAuthUseCase; requesting
        // GetAuthUseCaseImpl would not resolve.
        factory<GetAuthUseCase> { GetAuthUseCaseImpl(get<AuthRepository>()) }
        factory<GetSharedPreferencesUseCase> {
            GetSharedPreferencesUseCaseImpl(
                get<SessionManager>(),
                get<SharedPreferencesUtils>()
            )
        }
        // These resolve only under their own concrete class; a missing repository fails when the
        // use case is first requested, not at load.
        factory { GetBluetoothDevicesUseCase(get<BluetoothRepository>()) }
        factory { GetUserPermissionsUseCase(get<UserRepository>()) }

        factory { VerificationCodeUseCase(get<CheckEmailRepository>()) }
        factory { ResendCodeUseCase(get<CheckEmailRepository>()) }
        factory { SigninProviderUseCase(get<AuthRepository>()) }
        factory { GetCategoryUseCase(get<CategoryRepository>()) }
    }
}
