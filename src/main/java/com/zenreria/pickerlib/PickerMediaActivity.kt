/*
 * Shows a four-column grid of device images, videos or audio for the user to pick from, and
 * returns the picked items to the caller. initViews reads the options and any passed items from
 * the launching intent, builds the adapter and grid, then starts the matching MediaPicker query.
 * Each query's callback fills the adapter and refreshes the empty view, so the adapter must exist
 * before a query starts. confirmSelection checks the selection against the minimum count before
 * finishing.
 */
package com.zenreria.pickerlib

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.quexin.pickmedialib.R

class PickerMediaActivity : Activity() {
    /**
     * Media noun chosen from the option type in initViews and reused in the top bar title, the
     * empty message and every toast.
     */
    private lateinit var title: String
    private lateinit var pickerMediaParameter: PickerMediaOptions
    private lateinit var adapter: PickerMediaAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picker_media)
        initViews()
    }

    private fun loadImages() {
        MediaPicker.queryImages(this, object : MediaPicker.ResultCallback {
            override fun onResult(mImgList: ArrayList<MediaItem>?) {
                // The list is set before updateEmptyView runs, because that method decides on the
                // adapter's item count.
                adapter.setList(mImgList)
                updateEmptyView()
            }
        })
    }

    private fun updateEmptyView() {
        // A non-empty result hides the empty view and makes the grid visible; otherwise the empty
        // view shows a message built from title.
        if (adapter.itemCount > 0) {
            findViewById<QMUIEmptyView>(R.id.empty_view).hide()
            findViewById<RecyclerView>(R.id.recycler_picker_media).visibility = View.VISIBLE
        } else {
            findViewById<QMUIEmptyView>(R.id.empty_view).show(false, "暂无$title", null, null, null)
        }
    }

    private fun loadVideos() {
        MediaPicker.queryVideos(this, object : MediaPicker.ResultCallback {
            override fun onResult(mVideoList: ArrayList<MediaItem>?) {
                adapter.setList(mVideoList)
                updateEmptyView()
            }
        })
    }

    private fun loadAudio() {
        MediaPicker.queryAudios(this, object : MediaPicker.ResultCallback {
            override fun onResult(mAudioList: ArrayList<MediaItem>?) {
                adapter.setList(mAudioList)
                updateEmptyView()
            }
        })
    }

    private fun loadMedia() {
        // Type 2 queries videos, 1 queries images, and any other value queries audio; initViews
        // uses the same mapping to set title.
        when (pickerMediaParameter.type) {
            2 -> {
                loadVideos()
            }
            1 -> {
                loadImages()
            }
            else -> loadAudio()
        }
    }


    private fun initViews() {
        findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        findViewById<QMUITopBarLayout>(R.id.topbar).addRightTextButton("确定", R.id.topbar_right_btn).setOnClickListener {
            confirmSelection()
        }
        // A missing options extra falls back to a default-constructed PickerMediaOptions, so the
        // code below never reads a null options object.
        pickerMediaParameter =
            intent.getParcelableExtra<PickerMediaOptions>("PickerMediaOptions")
                ?: PickerMediaOptions()
        title = when (pickerMediaParameter.type) {
            2 -> "视频"
            1 -> "图片"
            else -> "音频"
        }
        findViewById<QMUITopBarLayout>(R.id.topbar).setTitle("选择$title")
        val mData = intent.getParcelableArrayListExtra<MediaItem>("PickerMedia")
        // Items passed under the PickerMedia extra go to the adapter as a third argument; a null
        // or empty list uses the two-argument constructor.
        adapter = if (mData.isNullOrEmpty()) {
            PickerMediaAdapter(ArrayList<MediaItem>(), pickerMediaParameter.getMaxCount())
        } else {
            PickerMediaAdapter(ArrayList<MediaItem>(), pickerMediaParameter.getMaxCount(), mData)
        }

        adapter.setSelectLimitListener(object : PickerMediaAdapter.SelectLimitListener {
            override fun onSelectLimit() {
                // Shown when the adapter reports that the max count is reached. With a max count
                // of 9 and type 1 the text reads 最多9张图片; other types use 个.
                Toast.makeText(
                    this@PickerMediaActivity,
                    "最多${pickerMediaParameter.getMaxCount()}${if (pickerMediaParameter.type == 1) "张" else "个"}$title",
                    Toast.LENGTH_SHORT
                ).show()
            }

        })
        findViewById<RecyclerView>(R.id.recycler_picker_media).apply {
            layoutManager = GridLayoutManager(this@PickerMediaActivity, 4)
            adapter = this@PickerMediaActivity.adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // Loading comes last because each query callback uses the adapter created above.
        loadMedia()
    }

    private fun confirmSelection() {
        if (adapter.getSelectedList().isEmpty()) {
            Toast.makeText(this@PickerMediaActivity, "请选择$title", Toast.LENGTH_SHORT).show()
            return
        }
        // Reached only with a non-empty selection; fewer items than the minimum count shows a
        // toast and keeps the screen open.
        if (adapter.getSelectedList().size < pickerMediaParameter.getMinCount()) {
            Toast.makeText(
                this@PickerMediaActivity,
                "最少${pickerMediaParameter.getMinCount()}${if (pickerMediaParameter.type == 1) "张" else "个"}$title",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val intent = Intent()
        // The selected list goes back under the PickerMediaOptions key with result code 1000, so
        // the caller reads the items from that key.
        intent.putExtra("PickerMediaOptions", adapter.getSelectedList())
        setResult(1000, intent)
        finish()
    }
}
