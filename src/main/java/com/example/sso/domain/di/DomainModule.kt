/*
 * Registers the SSO use cases with Koin, each built around a repository resolved from the
 * container. Callers load domainModules, and a module providing that repository must be loaded
 * with it.
 */
package com.example.sso.domain.di

import com.example.sso.domain.usecase.SsoResendCode
import com.example.sso.domain.usecase.SsoSingInTokenUseCase
import com.example.sso.domain.usecase.SsoSingInUseCase
import com.example.sso.domain.usecase.SsoSingUpUseCase
import com.example.sso.domain.usecase.SsoVerificationEmailUseCase
import org.koin.dsl.module

object DomainModule {
    // <editor-fold defaultstate="collapsed" desc="useCaseModule">
    private val useCaseModule = module {
        // factory builds a new use case on every injection, so none are shared.
        factory { SsoSingUpUseCase(repository = get()) }
        factory { SsoSingInUseCase(repository = get()) }
        factory { SsoSingInTokenUseCase(repository = get()) }
        factory { SsoVerificationEmailUseCase(repository = get()) }
        factory { SsoResendCode(repository = get()) }
    }
    //</editor-fold>

    val domainModules = listOf(useCaseModule)
}
