/*
 * Runs a spirit level from accelerometer and magnetic field readings. initSensors looks up both
 * sensors and shows a dialog if either is missing, which clears sensorsAvailable. onResume
 * registers the listener and onStop unregisters it only while that flag is true. Each reading
 * replaces the stored copy for its sensor. Both arrays then become a rotation matrix and
 * orientation angles, and updateLevelView writes pitch and roll to two labels and the
 * GradienterView.
 */
package com.zenreria.zdzq.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.widget.TextView
import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdFragment
import com.zenreria.zdzq.mview.GradienterView
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.toolbox.utility.app.R as AppR

class SpyFragment : AdFragment(), SensorEventListener {
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var magnetometer: Sensor? = null
    private var sensorsAvailable = true
    /**
     * Latest readings for each sensor; each one is replaced by a copy of the event array, so a
     * reused event buffer cannot change the stored values.
     */
    private var accelerometerValues = FloatArray(3)
    private var magneticValues = FloatArray(3)
    private var rotationMatrix = FloatArray(9)
    /**
     * Azimuth, pitch and roll in radians, filled by SensorManager.getOrientation from
     * rotationMatrix.
     */
    private var orientationAngles = FloatArray(3)
    override fun getLayoutId(): Int {
        return AppR.layout.fragment_spy
    }

    override fun initSensors() {
        sensorManager = mContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magnetometer = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        sensorsAvailable = checkSensors()

    }

    private fun checkSensors(): Boolean {
        var isAvailable = true
        if (accelerometer == null || magnetometer == null) {
            val builder = QMUIDialog.MessageDialogBuilder(mContext)
            // The dialog cannot be cancelled by back or an outside touch, so it closes only
            // through its single action.
            builder.setCancelable(false)
            builder.setTitle("未检测到相关的传感器，水平仪无法运作！").addAction("确认", DismissListener)
            builder.show()
            isAvailable = false
        }

        return isAvailable
    }

    override fun onResume() {
        super.onResume()
        if (sensorsAvailable) {
            sensorManager?.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
            sensorManager?.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onStop() {
        super.onStop()
        if (sensorsAvailable) {
            sensorManager?.unregisterListener(this)
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        when (event?.sensor?.type) {
            // An event from either sensor recomputes the angles from the newest pair of readings,
            // so one sensor's update reuses the other sensor's last values.
            Sensor.TYPE_ACCELEROMETER -> accelerometerValues = event!!.values.clone()
            Sensor.TYPE_MAGNETIC_FIELD -> magneticValues = event!!.values.clone()
        }
        SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magneticValues)
        SensorManager.getOrientation(rotationMatrix, orientationAngles)
        updateLevelView()
    }

    @SuppressLint("SetTextI18n")
    private fun updateLevelView() {
        val xValue = orientationAngles[1]
        // Roll is negated here and negated again in the label. A roll of 0.5 rad shows Y=28° while
        // the view gets -0.5. Pitch is shown negated, so 0.2 rad shows X=-11°.
        val yValue = -orientationAngles[2]
        requireView().findViewById<TextView>(R.id.tv_gradienter1).text = "X=${-Math.toDegrees(xValue.toDouble()).toInt()}°"
        requireView().findViewById<TextView>(R.id.tv_gradienter2).text = "Y=${-Math.toDegrees(yValue.toDouble()).toInt()}°"

        // The view takes the negated roll first and the pitch second, both in radians.
        requireView().findViewById<GradienterView>(R.id.gradienter_view).updateAngles(yValue.toDouble(), xValue.toDouble())
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private object DismissListener : QMUIDialogAction.ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }
}
