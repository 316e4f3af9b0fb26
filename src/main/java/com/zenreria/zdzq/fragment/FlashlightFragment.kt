/*
 * Turns the device torch on and off from a single button, and keeps the button image and an
 * ImageView in step with it. toggleTorch flips the torchOn flag and sets image level 1 for on and
 * 2 for off. onPause reads that level to turn the torch off when the fragment pauses. initViews
 * sets cameraManager, and it must be set before any toggle.
 */
package com.zenreria.zdzq.fragment

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Build
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.annotation.RequiresApi
import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdFragment
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.toolbox.utility.app.R as AppR

class FlashlightFragment : AdFragment() {
    private var torchOn = false
    private lateinit var cameraManager: CameraManager
    override fun getLayoutId(): Int {
        return AppR.layout.fragment_flashlight
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initViews() {
        super.initViews()
        cameraManager = mContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Level 2 is the off image, which matches torchOn starting as false.
        requireView().findViewById<QMUIAlphaImageButton>(R.id.ib_flashlight).setImageLevel(2)

        requireView().findViewById<QMUIAlphaImageButton>(R.id.ib_flashlight).setOnClickListener {
            toggleTorch()
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onPause() {
        val flashlightButton = requireView().findViewById<ImageButton>(R.id.ib_flashlight)
        val levelDrawable = flashlightButton.drawable
        val currentLevel = levelDrawable.level
        // Level 1 means toggleTorch last turned the torch on, so toggling here turns it off before
        // the pause completes.
        if (currentLevel == 1) {
            toggleTorch()
        }
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 打开或关闭手电筒
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun toggleTorch() {
        // The flag, the ImageView and the button level change even when setTorchMode throws,
        // because the exception is only printed.
        if (!torchOn) {
            try {
                cameraManager.setTorchMode("0", true)
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
            torchOn = true
            requireView().findViewById<ImageView>(R.id.ivg).visibility = View.VISIBLE
            requireView().findViewById<QMUIAlphaImageButton>(R.id.ib_flashlight).setImageLevel(1)
        } else {
            try {
                cameraManager.setTorchMode("0", false)
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
            torchOn = false
            requireView().findViewById<ImageView>(R.id.ivg).visibility = View.GONE
            requireView().findViewById<QMUIAlphaImageButton>(R.id.ib_flashlight).setImageLevel(2)
        }
    }
}
