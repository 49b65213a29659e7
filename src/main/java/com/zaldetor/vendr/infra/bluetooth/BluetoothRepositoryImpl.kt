package com.zaldetor.vendr.infra.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import com.zaldetor.vendr.domain.bluetooth.BluetoothRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The devices paired with this phone's Bluetooth adapter; an empty list when there is no adapter.
 */
class BluetoothRepositoryImpl(private val context: Context) : BluetoothRepository {

    // The screen asks for the Bluetooth permissions before it loads the devices.
    @SuppressLint("MissingPermission")
    override suspend fun getBluetoothDevices(): Flow<List<BluetoothDevice>> = flow {
        // The safe cast turns a missing or unexpected service into null, and the list below into
        // an empty one.
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        // Emits once per collection: a snapshot of the paired devices at that moment, not updated
        // when pairings change.
        emit(manager?.adapter?.bondedDevices?.toList() ?: emptyList())
    }
}
