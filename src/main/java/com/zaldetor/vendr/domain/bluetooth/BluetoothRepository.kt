/*
 * Declares the source that streams lists of Bluetooth devices to the domain layer.
 */
package com.zaldetor.vendr.domain.bluetooth

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.flow.Flow

interface BluetoothRepository {
    suspend fun getBluetoothDevices(): Flow<List<BluetoothDevice>>
}
