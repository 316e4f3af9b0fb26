/*
 * Shows a feedback form with a text field and an image slot. Tapping the image opens a media
 * picker limited to one image, asking for READ_MEDIA_IMAGES first when needed, and Glide loads the
 * picked image into the slot. Submit shows a success tip, clears the text and closes the screen;
 * the top bar's right button also closes it.
 */
package com.zenreria.zdzq.activity;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import c.e.a.i0;

import com.bumptech.glide.Glide;
import com.dffioqbaov.udujbvn.ynyckqb.R;
import com.zenreria.pickerlib.PickerMediaContract;
import com.zenreria.pickerlib.PickerMediaOptions;
import com.zenreria.zdzq.base.BaseActivity;
import com.zenreria.zdzq.util.PermissionHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.addimg)
    ImageView addimg;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    /**
     * Set in initView; the image click launches it with options limited to one image.
     */
    private ActivityResultLauncher<PickerMediaOptions> pickerLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        topBar.setTitle("建议反馈");
        topBar.addRightImageButton(R.mipmap.feed_back, R.id.topbar_right_btn).setOnClickListener(this::onBackClicked);
        pickerLauncher = registerForActivityResult(new PickerMediaContract(),
                result -> {
                    // Only a successful result is used, and only its first item's URI is shown, in
                    // line with the max count of 1.
                    if (result.isSuccess()) {
                        Glide.with(activity)
                                .load(result
                                        .getResultData()
                                        .get(0)
                                        .getUri()
                                )
                                .into(addimg);

                    }
                });
    }


    @OnClick({R.id.addimg, R.id.btnSubmit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.addimg:
                // When i0.f returns true for the permission, the picker opens at once; otherwise
                // PermissionHelper asks for it with a reason text and opens the same picker from
                // onGranted.
                if (i0.f(context, Manifest.permission.READ_MEDIA_IMAGES)) {
                    PickerMediaOptions options = new PickerMediaOptions();
                    options.setImageType();
                    options.setMaxCount(1);
                    pickerLauncher.launch(options);
                } else {
                    PermissionHelper.requestPermission(activity, "存储权限，用于选择图片", new PermissionHelper.OnGrantedListener() {
                        @Override
                        public void onGranted() {
                            PickerMediaOptions options = new PickerMediaOptions();
                            options.setImageType();
                            options.setMaxCount(1);
                            pickerLauncher.launch(options);

                        }
                    }, Manifest.permission.READ_MEDIA_IMAGES);
                }


                break;
            case R.id.btnSubmit:
                // The tip is anchored on the text field, then the text is cleared and the screen
                // finishes.
                showSuccessTip(etContent, "提交成功");
                etContent.setText("");
                finish();
                break;
        }
    }

    /**
     * Attached as a method reference to the top bar's right button.
     */
    private void onBackClicked(View view) {
        finish();
    }

}
