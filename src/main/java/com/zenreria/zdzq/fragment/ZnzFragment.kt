/*
 * Shows a compass that turns an image against the heading and labels it with the degree and one of
 * eight direction names. initViews looks up the orientation sensor. If it, the magnetic sensor or
 * the accelerometer is missing, initViews shows a dialog and clears sensorsAvailable, which gates
 * registering in onResume and unregistering in onStop. Each orientation event animates the image
 * from lastRotation and stores the new angle for the next event.
 */
package com.zenreria.zdzq.fragment

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdFragment
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.toolbox.utility.app.R as AppR

class ZnzFragment : AdFragment(), SensorEventListener {
    private var sensorManager: SensorManager? = null
    private var compassSensor: Sensor? = null
    /**
     * Angle the image was last animated to. It is not wrapped to 0–360, so it can drift past ±360
     * as the device keeps turning.
     */
    private var lastRotation = 0f
    private var sensorsAvailable = true

    override fun getLayoutId(): Int {
        return AppR.layout.fragment_znz
    }

    override fun initViews() {
        super.initViews()
        sensorManager = mContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        compassSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        sensorsAvailable = checkSensors()

    }

    private fun checkSensors(): Boolean {
        var isAvailable = true
        // All three sensors must exist, even though only orientation events are read.
        if (compassSensor == null
            || sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null
            || sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null
        ) {
            val builder = QMUIDialog.MessageDialogBuilder(mContext)
            builder.setMessage("提示").setTitle("未检测到相关的传感器，指南针无法运作！").addAction("确认", DismissListener)
            isAvailable = false
            builder.create().show()
        }

        return isAvailable
    }

    override fun onResume() {
        super.onResume()
        if (sensorsAvailable) {
            sensorManager?.registerListener(this, compassSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onStop() {
        super.onStop()
        if (sensorsAvailable) {
            sensorManager?.unregisterListener(this)
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null || event.sensor == null)
            return
        if (event.sensor.type == Sensor.TYPE_ORIENTATION) {
            // values[0] of an orientation event is the azimuth in degrees.
            val degree = event.values[0]
            // The image turns opposite to the heading, animating from the previous angle over 200
            // ms the short way round: going from 359° to 1° animates from -359 to -361.
            var rotation = -degree
            // The loops add or remove whole turns until rotation lies within 180 of lastRotation.
            // With lastRotation -10 and degree 350, rotation -350 becomes 10.
            while (rotation - lastRotation > 180) rotation -= 360
            while (rotation - lastRotation < -180) rotation += 360
            val rotateAnimation = RotateAnimation(
                lastRotation, rotation, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            rotateAnimation.duration = 200L
            requireView().findViewById<ImageView>(R.id.iv_compass).startAnimation(rotateAnimation)
            lastRotation = rotation
            // The label truncates the degree, so 359.7 shows 359.
            val currentDegree = degree.toInt()
            val direction = when {
                // North covers both ends of the range and takes the 30 and 330 boundaries. The
                // other whole-number boundaries go to the four main directions: 60 gives 东, while
                // 45 gives 东北.
                degree >= 330 || degree <= 30 -> "北"
                degree > 30 && degree < 60 -> "东北"
                degree in 60f..120f -> "东"
                degree > 120 && degree < 150 -> "东南"
                degree in 150f..210f -> "南"
                degree > 210 && degree < 240 -> "西南"
                degree in 240f..300f -> "西"
                else -> "西北"
            }
            requireView().findViewById<TextView>(R.id.tv_compass).text = "$currentDegree°$direction"
        }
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
