// Stand-in for the DantSu ESC/POS printer library's BluetoothPrintersConnections: only
// selectFirstPaired(), which this app calls.
package com.dantsu.escposprinter.connection.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.Set;

public class BluetoothPrintersConnections {

    /**
     * A connection to the first device paired with this phone, or null when there is no Bluetooth
     * adapter or no paired device.
     */
    public static BluetoothConnection selectFirstPaired() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return null;
        }
        Set<BluetoothDevice> pareados = adapter.getBondedDevices();
        if (pareados == null || pareados.isEmpty()) {
            return null;
        }
        // Takes any paired device; the library skips non-printers.
        return new BluetoothConnection(pareados.iterator().next());
    }
}
