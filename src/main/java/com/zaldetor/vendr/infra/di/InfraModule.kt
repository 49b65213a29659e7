package com.zaldetor.vendr.infra.di

import com.zaldetor.vendr.domain.bluetooth.BluetoothRepository
import com.zaldetor.vendr.infra.bluetooth.BluetoothRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

object InfraModule {
    /**
     * Adds the device-facing bindings to the Koin context started by the application.
     */
    fun load() {
        loadKoinModules(listOf(bluetoothModule()))
    }

    private fun bluetoothModule() = module {
        // A factory, not a single, so every injection gets a new BluetoothRepositoryImpl built on
        // the application context.
        factory<BluetoothRepository> { BluetoothRepositoryImpl(androidContext()) }
    }
}
