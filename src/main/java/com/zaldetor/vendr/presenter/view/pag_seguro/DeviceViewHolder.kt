package com.zaldetor.vendr.presenter.view.pag_seguro

import androidx.recyclerview.widget.RecyclerView
import com.zaldetor.vendr.databinding.BluetoothDeviceItemBinding
import com.zaldetor.vendr.presenter.setVisible

class DeviceViewHolder(private val binding: BluetoothDeviceItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * name and address may be null; a null name is never marked as connected.
     */
    fun bind(name: String?, address: String?, deviceConnected: String) {
        // Set both ways, so a recycled holder drops the mark of an earlier device.
        binding.imChecked.setVisible(name == deviceConnected)
        binding.name.text = name
        binding.macaddress.text = address
    }
}
