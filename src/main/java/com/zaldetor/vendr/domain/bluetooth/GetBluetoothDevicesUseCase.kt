/*
 * Exposes the repository's Bluetooth device-list flow as a use case with no parameter, returning
 * that flow unchanged.
 */
package com.zaldetor.vendr.domain.bluetooth

import android.bluetooth.BluetoothDevice
import com.zaldetor.vendr.core.UseResponse

class GetBluetoothDevicesUseCase(
    private val repository: BluetoothRepository
): UseResponse.NoParam<List<BluetoothDevice>>() {

    override suspend fun execute() = repository.getBluetoothDevices()
}
