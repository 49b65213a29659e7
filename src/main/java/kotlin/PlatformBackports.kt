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
object PlatformBackports
{
    @JvmStatic
    fun mapIntEnum(propertyMapper: PropertyMapper?, name: String?, attributeId: Int, mapping: IntFunction<String>?): Int {
        // Throws NullPointerException when propertyMapper is null; the returned id comes from
        // mapIntEnum, so the same mapping function decides how each int value is shown.
        return propertyMapper!!.mapIntEnum(name!!, attributeId, mapping!!)
    }

    // Each nullable parameter is forced with !!, so a null argument throws NullPointerException
    // before the platform call.
    @JvmStatic
    fun chars(chars: CharSequence?): IntStream {
        // UTF-16 units: a surrogate pair yields two values.
        return chars!!.chars()
    }

    // cancellationSignal is the only argument passed through as possibly null.
    @JvmStatic
    fun getCurrentLocation(locationManager: LocationManager?, provider: String?, cancellationSignal: CancellationSignal?, executor: Executor?, consumer: Consumer<Location>?) {
        // The result arrives through consumer on executor, not as a return value.
        locationManager!!.getCurrentLocation(provider!!, cancellationSignal, executor!!, consumer!!)
    }

    @JvmStatic
    fun mapIntFlag(propertyMapper: PropertyMapper?, name: String?, attributeId: Int, mapping: IntFunction<Set<String>>?): Int {
        // Flags variant: mapping yields a set of names per value.
        return propertyMapper!!.mapIntFlag(name!!, attributeId, mapping!!)
    }

    @JvmStatic
    fun codePoints(chars: CharSequence?): IntStream {
        // Unlike chars() above, surrogate pairs come back as one code point here.
        return chars!!.codePoints()
    }
}
