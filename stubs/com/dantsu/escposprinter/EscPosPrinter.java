// Stand-in for the DantSu ESC/POS printer library's EscPosPrinter: only the constructor and
// printFormattedText, which this app calls. There is no printer here: what is printed is kept, in
// order, and can be read back with impressos().
package com.dantsu.escposprinter;

import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;

import java.util.ArrayList;
import java.util.List;

public class EscPosPrinter {

    private static final List<String> IMPRESSOS = new ArrayList<>();

    private final BluetoothConnection connection;

    /** The paper geometry only matters to a real print head, so it is not kept. */
    public EscPosPrinter(BluetoothConnection connection, int printerDpi, float printerWidthMM,
                         int printerNbrCharactersPerLine) {
        this.connection = connection;
    }

    /**
     * Prints text written in the library's tag format ([L], [C], [R], <b>, <font ...>). As in the
     * library, with no printer connection nothing is printed.
     */
    public void printFormattedText(String text) {
        if (connection == null) {
            return;
        }
        synchronized (IMPRESSOS) {
            IMPRESSOS.add(text);
        }
    }

    /** The texts printed so far in this process, oldest first. */
    public static List<String> impressos() {
        synchronized (IMPRESSOS) {
            return new ArrayList<>(IMPRESSOS);
        }
    }

    public static void limparImpressos() {
        synchronized (IMPRESSOS) {
            IMPRESSOS.clear();
        }
    }
}
