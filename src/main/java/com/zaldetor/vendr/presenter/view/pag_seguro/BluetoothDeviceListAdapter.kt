/*
 * Shows a fixed list of Bluetooth devices in a RecyclerView. Each row is filled by
 * DeviceViewHolder with the device name, its address and deviceConnected, the name currently
 * selected. Tapping a row passes that device's name, not its address, to onDeviceClick. Devices
 * are matched by name, so two devices sharing a name would both show as selected.
 */
package com.zaldetor.vendr.presenter.view.pag_seguro

import android.bluetooth.BluetoothDevice
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaldetor.vendr.databinding.BluetoothDeviceItemBinding

class BluetoothDeviceListAdapter(
    private val devices: List<BluetoothDevice>,
    private val deviceConnected: String,
    private val onDeviceClick: (String) -> Unit
) : RecyclerView.Adapter<DeviceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val binding =
            BluetoothDeviceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val device = devices[position]
        holder.bind(device.name, device.address, deviceConnected)
        // The listener is reset on each bind, so a recycled row reports the device now at its
        // position.
        holder.itemView.setOnClickListener {
            onDeviceClick(device.name)
        }
    }

    override fun getItemCount(): Int = devices.size
}
