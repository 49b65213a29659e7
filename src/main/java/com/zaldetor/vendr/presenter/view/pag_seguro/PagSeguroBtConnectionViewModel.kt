/*
 * Holds the state for a screen that checks runtime permissions and lists Bluetooth devices,
 * exposing each as read-only LiveData backed by a private mutable one. checkPermissions picks the
 * permission set for the running Android version. It then either asks the activity to request the
 * missing ones or reports success at once. When a request was made, the outcome only reaches
 * allPermissionsGranted through handlePermissionsResult. loadBluetoothDevices does not depend on
 * the permission flow and pushes every list the use case emits.
 */
package com.zaldetor.vendr.presenter.view.pag_seguro

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zaldetor.vendr.domain.bluetooth.GetBluetoothDevicesUseCase
import kotlinx.coroutines.launch

class PagSeguroBtConnectionViewModel(
    private val getBluetoothDevicesUseCase: GetBluetoothDevicesUseCase
) : ViewModel() {
    private val _allPermissionsGranted = MutableLiveData<Boolean>()
    val allPermissionsGranted: LiveData<Boolean> get() = _allPermissionsGranted

    private val _bluetoothDevices = MutableLiveData<List<BluetoothDevice>>()
    val bluetoothDevices: LiveData<List<BluetoothDevice>> get() = _bluetoothDevices

    companion object {
        private const val REQUEST_CODE_PERMISSION = 1929
    }

    /**
     * Each list emitted by the use case's flow replaces the previous value, and postValue accepts
     * emissions from any thread. Collection stops when the flow completes or the ViewModel is
     * cleared, and each call starts another collector.
     */
    fun loadBluetoothDevices() {
        viewModelScope.launch {
            getBluetoothDevicesUseCase.execute().collect { devices ->
                _bluetoothDevices.postValue(devices)
            }
        }
    }

    fun checkPermissions(activity: AppCompatActivity) {
        val listPermissions = mutableListOf<String>()
        // Required permissions depend on the Android version
        val permissions = when {
            // API 31 and higher adds BLUETOOTH_CONNECT and BLUETOOTH_SCAN. API 30 exactly leaves
            // them out, and anything below 30 adds the external storage read and write permissions
            // instead.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> listOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN            )
            Build.VERSION.SDK_INT == Build.VERSION_CODES.R -> listOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN,
            )
            else -> listOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN,
            )
        }

        permissions.forEach { permission ->
            val isGranted =
                ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
            if (!isGranted) listPermissions.add(permission)
        }

        // Only permissions not yet granted are requested, so an empty list means there is nothing
        // to ask and the flag becomes true synchronously.
        if (listPermissions.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                activity,
                listPermissions.toTypedArray(),
                REQUEST_CODE_PERMISSION
            )
        } else _allPermissionsGranted.value = true
    }

    fun handlePermissionsResult(requestCode: Int, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CODE_PERMISSION -> {
                // Other request codes are ignored. With an empty grantResults array, all returns
                // true.
                _allPermissionsGranted.value = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            }
        }
    }
}
