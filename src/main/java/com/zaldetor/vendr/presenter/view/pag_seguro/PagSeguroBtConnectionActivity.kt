/*
 * Lets the user pick a Bluetooth device for PagSeguro and saves its name in SessionManager.
 * initializeUi first observes the permission result, then asks the view model to check
 * permissions. Once they are granted, populateUI observes the device list and then asks for it to
 * be loaded. The system's permission answer is passed back through onRequestPermissionsResult.
 * Picking a row saves the name, shows a toast and closes the screen.
 */
package com.zaldetor.vendr.presenter.view.pag_seguro

import android.util.Log
import com.zaldetor.vendr.R
import com.zaldetor.vendr.databinding.ActivityPagSeguroBtConnectionBinding
import com.zaldetor.vendr.presenter.BaseActivity
import com.zaldetor.vendr.presenter.toast
import com.zaldetor.vendr.ui.Utils.SessionManager
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PagSeguroBtConnectionActivity :
    BaseActivity<ActivityPagSeguroBtConnectionBinding, PagSeguroBtConnectionViewModel>() {

    override fun getInjectViewModel(): PagSeguroBtConnectionViewModel = getViewModel()


    override fun getViewBinding() = ActivityPagSeguroBtConnectionBinding.inflate(layoutInflater)

    override fun initializeUi() {
        binding.toolbar3.setNavigationOnClickListener {
            finish()
        }

        // This observer is registered before checkPermissions below, so the outcome of that check
        // reaches it.
        viewModel.allPermissionsGranted.observe(this) { isGranted ->
            if (isGranted) {
               populateUI()
            } else {
                Log.d("tag","Erro ao verificar as permissoes")
            }
        }


        viewModel.checkPermissions(this@PagSeguroBtConnectionActivity)

    }

    private fun populateUI() = with(binding){
        // Each new device list builds a fresh adapter, and the saved name is read again, so the
        // checkmark follows the current selection.
        viewModel.bluetoothDevices.observe(this@PagSeguroBtConnectionActivity){

            val deviceConnected = SessionManager.getInstance(this@PagSeguroBtConnectionActivity).selectedBluetoothDeviceNamePagSeguro
            rvBluetoothDevices.setHasFixedSize(true)
            rvBluetoothDevices.adapter = BluetoothDeviceListAdapter(it,deviceConnected){ name ->
                SessionManager.getInstance(this@PagSeguroBtConnectionActivity).setBluetoothDeviceNamePagSeguro(name)
               toast(getString(R.string.message_device_selected))

                finish()
            }
        }

        viewModel.loadBluetoothDevices()

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code and grants are handed to the view model, which owns the permission
        // state observed above.
        viewModel.handlePermissionsResult(requestCode, grantResults)
    }
}
