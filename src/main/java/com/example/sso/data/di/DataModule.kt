/*
 * Supplies Koin with the data-layer module list, which holds one repository binding.
 */
package com.example.sso.data.di

import com.example.sso.data.repository.AuthRepositoryImpl
import com.example.sso.data.service.AuthService
import com.example.sso.domain.AuthRepository
import org.koin.dsl.module

/**
 * Data module contribution for Koin dependency injection
 */
object DataModule {

    private val repositoryModule = module {
        // This is one shared instance, and resolving it fails unless a loaded module provides
        // AuthService.
        single<AuthRepository> { AuthRepositoryImpl(get<AuthService>()) }
    }

    val dataModules = listOf(repositoryModule)

}
