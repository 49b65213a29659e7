package kotlin

import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import android.view.inspector.PropertyMapper
import java.util.concurrent.Executor
import java.util.function.Consumer
import java.util.function.IntFunction
import java.util.stream.IntStream

// Static forwarders to platform APIs that are not available on every API level.
object `UByte$$ExternalSyntheticBackport0`
{
    @JvmStatic
    fun m(property: PropertyMapper?, ssName: String?, i: Int, mapping: IntFunction<String>?): Int {
        // Throws NullPointerException when property is null; the returned id comes from
        // mapIntEnum, so the same mapping function decides how each int value is shown.
        return property!!.mapIntEnum(ssName!!, i, mapping!!)
    }

    @JvmStatic
    fun m(chars: CharSequence?): IntStream {
        return chars!!.chars()
    }

    @JvmStatic
    fun m(locationManager: LocationManager?, s: String?, ss: CancellationSignal?, executor: Executor?, consumer: Consumer<Location>?) {
        // The result arrives through consumer on executor, not as a return value.
        locationManager!!.getCurrentLocation(s!!, ss, executor!!, consumer!!)
    }

    @JvmStatic
    fun `m$1`(property: PropertyMapper?, ssName: String?, i: Int, mapping: IntFunction<Set<String>>?): Int {
        // Flags variant: mapping yields a set of names per value.
        return property!!.mapIntFlag(ssName!!, i, mapping!!)
    }

    @JvmStatic
    fun `m$1`(chars: CharSequence?): IntStream {
        // Unlike chars() above, surrogate pairs come back as one code point here.
        return chars!!.codePoints()
    }
}
