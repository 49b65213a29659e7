// Stand-in for the DantSu ESC/POS printer library's BluetoothConnection: the connection to one
// Bluetooth printer, as returned by BluetoothPrintersConnections.selectFirstPaired().
package com.dantsu.escposprinter.connection.bluetooth;

import android.bluetooth.BluetoothDevice;

public class BluetoothConnection {

    private final BluetoothDevice device;

    public BluetoothConnection(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }
}
