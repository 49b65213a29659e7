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
        name?.let {
            // The check mark is only ever shown, never hidden, so a recycled holder can keep a
            // mark from an earlier device.
            if (name == deviceConnected) binding.imChecked.setVisible(true)
        }
        binding.name.text = name
        binding.macaddress.text = address
    }
}
