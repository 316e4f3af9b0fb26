/*
 * Offers four buttons that open a media picker: one for a single image, and three for up to nine
 * images, videos or audio files. It then reports the pick in the top bar. The picker launcher is
 * registered in onAttach, before the view exists, and initView wires each button to build a
 * PickerMediaOptions with a request code from 1 to 4 and launch it. The result callback reads that
 * code back to choose the message, which is the file path for the single image and a count for the
 * other three. Views come from a per-fragment id cache that onDestroyView empties.
 */
package com.zenreria.zdzq.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.dffioqbaov.udujbvn.ynyckqb.R;
import com.zenreria.pickerlib.MediaItem;
import com.zenreria.pickerlib.PickerMediaContract;
import com.zenreria.pickerlib.PickerMediaOptions;
import com.zenreria.pickerlib.PickerResult;
import com.zenreria.zdzq.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class TestFragment extends BaseFragment {
    private HashMap viewCache;

    /**
     * Null until onAttach registers it; the click handlers check for null and do nothing in that
     * case.
     */
    private ActivityResultLauncher<PickerMediaOptions> pickerLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    /**
     * Nothing is loaded here; the page works only from button taps and picker results.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).setTitle(R.string.app_name);
        ((Button) findCachedView(R.id.btn_pick_image)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityResultLauncher<PickerMediaOptions> launcher = pickerLauncher;
                if (launcher != null) {
                    PickerMediaOptions options = new PickerMediaOptions();
                    options.setImageType();
                    // Request code 1 selects the branch of the result callback that shows a file
                    // path rather than a count. No maximum count is set for this button.
                    options.setRequestCode(1);
                    launcher.launch(options);
                }
            }
        });
        ((Button) findCachedView(R.id.btn_pick_images)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityResultLauncher<PickerMediaOptions> launcher = pickerLauncher;
                if (launcher != null) {
                    PickerMediaOptions options = new PickerMediaOptions();
                    options.setImageType();
                    options.setMaxCount(9);
                    // Codes 2, 3 and 4 each map to a counted message with its own unit word in the
                    // result callback, so changing a code here also means changing the matching
                    // branch there.
                    options.setRequestCode(2);
                    launcher.launch(options);
                }
            }
        });
        ((Button) findCachedView(R.id.btn_pick_video)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityResultLauncher<PickerMediaOptions> launcher = pickerLauncher;
                if (launcher != null) {
                    PickerMediaOptions options = new PickerMediaOptions();
                    options.setVideoType();
                    options.setMaxCount(9);
                    options.setRequestCode(3);
                    launcher.launch(options);
                }
            }
        });
        ((Button) findCachedView(R.id.btn_pick_audio)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityResultLauncher<PickerMediaOptions> launcher = pickerLauncher;
                if (launcher != null) {
                    PickerMediaOptions options = new PickerMediaOptions();
                    options.setAudioType();
                    options.setMaxCount(9);
                    options.setRequestCode(4);
                    launcher.launch(options);
                }
            }
        });
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for the id, or finds it under the root view and caches it. Returns
     * null when the fragment has no view; an id with no view is cached as null and retried on the
     * next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onAttach(Context context) {
        // Throws NullPointerException if a null context reaches this method.
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The launcher is registered here because the AndroidX result API must be set up before
        // the fragment is started; registering later would throw.
        this.pickerLauncher = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickerResult>() {
            @Override
            public final void onActivityResult(PickerResult result) {
                Intrinsics.checkNotNullExpressionValue(result, "it");
                // A pick that is not successful shows nothing.
                if (result.isSuccess()) {
                    // The request code tells which button started the selection
                    int requestCode = result.getRequestCode();
                    TestFragment fragment;
                    QMUITopBarLayout layout;
                    String message;
                    // Codes other than 1 to 4 return without a tip. For example, code 2 with three
                    // items builds "选择了" + 3 + "张图片", which gives "选择了3张图片".
                    if (requestCode != 1) {
                        StringBuilder builder;
                        String suffix;
                        if (requestCode != 2) {
                            if (requestCode != 3) {
                                if (requestCode != 4) {
                                    return;
                                }
                                fragment = TestFragment.this;
                                layout = (QMUITopBarLayout) fragment.findCachedView(R.id.topbar);
                                builder = new StringBuilder();
                                builder.append("选择了");
                                builder.append(result.getResultData().size());
                                suffix = "个音频";
                            } else {
                                fragment = TestFragment.this;
                                layout = (QMUITopBarLayout) fragment.findCachedView(R.id.topbar);
                                builder = new StringBuilder();
                                builder.append("选择了");
                                builder.append(result.getResultData().size());
                                suffix = "个视频";
                            }
                        } else {
                            fragment = TestFragment.this;
                            layout = (QMUITopBarLayout) fragment.findCachedView(R.id.topbar);
                            builder = new StringBuilder();
                            builder.append("选择了");
                            builder.append(result.getResultData().size());
                            suffix = "张图片";
                        }
                        message = builder.append(suffix).toString();
                    } else {
                        fragment = TestFragment.this;
                        layout = (QMUITopBarLayout) fragment.findCachedView(R.id.topbar);
                        // Code 1 relies on at least one item being returned, and only the first
                        // item's path is shown.
                        MediaItem item = result.getResultData().get(0);
                        Intrinsics.checkNotNullExpressionValue(item, "it.resultData[0]");
                        message = item.getPath();
                    }
                    // Every branch that reaches here has already set both the top bar and the
                    // message.
                    fragment.showTip(layout, message);
                }
            }
        });
    }

    /**
     * Clearing the cache drops references to views of the destroyed hierarchy, so a recreated view
     * is looked up fresh.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
