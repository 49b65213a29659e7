/*
 * Registers the presentation layer's Koin definitions: view models built from domain use cases,
 * plus utility helpers. load() adds both modules to a Koin context that must already be started,
 * and the use cases requested here must be declared in other modules.
 */
package com.zaldetor.vendr.presenter.di

import com.zaldetor.vendr.MainActivityViewModel
import com.zaldetor.vendr.domain.check_email.ResendCodeUseCase
import com.zaldetor.vendr.domain.check_email.VerificationCodeUseCase
import com.zaldetor.vendr.domain.bluetooth.GetBluetoothDevicesUseCase
import com.zaldetor.vendr.domain.usecases.GetAuthUseCase
import com.zaldetor.vendr.domain.usecases.GetCategoryUseCase
import com.zaldetor.vendr.domain.usecases.GetSharedPreferencesUseCase
import com.zaldetor.vendr.domain.usecases.GetUserPermissionsUseCase
import com.zaldetor.vendr.domain.usecases.SigninProviderUseCase
import com.zaldetor.vendr.presenter.utils.GoogleSignInUtils
import com.zaldetor.vendr.presenter.view.LoginViewModel
import com.zaldetor.vendr.presenter.view.check_email.CheckEmailViewModel
import com.zaldetor.vendr.presenter.view.formpayment.FormOfPaymentViewModel
import com.zaldetor.vendr.presenter.view.pag_seguro.PagSeguroBtConnectionViewModel
import com.zaldetor.vendr.ui.Utils.SessionManager
import com.zaldetor.vendr.ui.Utils.SharedPreferencesUtils
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

object PresentationModule {

    fun load() {
        // Both modules are added in a single call, so their definitions become resolvable
        // together.
        loadKoinModules(
            listOf(
                viewModelModule(),
                utils()
            )
        )
    }

    /**
     * Each factory builds a new view model per resolution, and a missing use case binding fails
     * only when that view model is requested.
     */
    private fun viewModelModule() = module {
        factory { LoginViewModel(get<GetAuthUseCase>(), get<GetUserPermissionsUseCase>(), get<SigninProviderUseCase>()) }
        factory { FormOfPaymentViewModel(get<GetSharedPreferencesUseCase>()) }
        factory { PagSeguroBtConnectionViewModel(get<GetBluetoothDevicesUseCase>()) }
        factory { CheckEmailViewModel(get<VerificationCodeUseCase>(), get<ResendCodeUseCase>()) }
        factory { MainActivityViewModel(get<GetCategoryUseCase>()) }
    }

    private fun utils() = module {
        // The untyped get() infers its type from the constructor parameter.
        factory { GoogleSignInUtils(get()) }
        // A factory calls getInstance on every injection, so any sharing depends on getInstance
        // itself.
        factory { SessionManager.getInstance(get()) }
        factory { SharedPreferencesUtils.getInstance(get()) }
    }

}
