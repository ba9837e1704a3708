/*
 * Fires its action at most once, on the first sensor reading whose vector length exceeds threshold
 * and whose atan2 angle of the first two values, in degrees, exceeds angle in absolute value.
 */
package ad.splash

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.sqrt

class ShakeListener(
    private val threshold: Int,
    private val angle: Int,
    private val onSensorEventTrigger: ShakeOrTimeoutAction
) : SensorEventListener {
    private var isShaken = false
    override fun onSensorChanged(event: SensorEvent) {
        val values = event.values
        val ax = values[0]
        val ay = values[1]
        val az = values[2]
        val magnitude = sqrt((ax * ax + ay * ay + az * az).toDouble())
        val currentAngle = Math.toDegrees(atan2(ay.toDouble(), ax.toDouble())).toFloat()
        // Values (0, 15, 0) give length 15 and angle 90, so a threshold of 12 with an angle of 45
        // fires.
        if (magnitude > threshold && abs(currentAngle) > angle && !isShaken) {
            onSensorEventTrigger()
            isShaken = true
        }
    }
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
