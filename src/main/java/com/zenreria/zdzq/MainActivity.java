/*
 * Builds the home screen. The tools tab goes into the container, and initViews appends one button
 * per destination to the buttons layout, each running its own launch action. The media picker
 * entry replaces the container fragment and adds the change to the back stack, so Back returns to
 * the tools tab.
 */
package com.zenreria.zdzq;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dffioqbaov.udujbvn.ynyckqb.R;
import com.zenreria.zdzq.activity.DtActivity;
import com.zenreria.zdzq.activity.FeedbackActivity;
import com.zenreria.zdzq.activity.MoreActivity;
import com.zenreria.zdzq.activity.MoreyqjActivity;
import com.zenreria.zdzq.base.BaseActivity;
import com.zenreria.zdzq.fragment.Tab3Fragment;
import com.zenreria.zdzq.fragment.TestFragment;

/** Home: the tools tab, and one button for each other screen. */
public class MainActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // After a recreate the fragment manager restores the tab itself, and adding it again would
        // stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new Tab3Fragment()).commit();
        }
        addButton("电路知识", () -> startActivity(new Intent(this, MoreActivity.class)));
        addButton("电阻", () -> MoreyqjActivity.companion.start(this, 3));
        addButton("电容", () -> MoreyqjActivity.companion.start(this, 4));
        addButton("电感", () -> MoreyqjActivity.companion.start(this, 5));
        for (int type = 0; type < 4; type++) {
            // An effectively final copy lets each lambda keep its own value: 练习1 to 练习4 pass 0 to
            // 3, and 考试 passes 4.
            int set = type;
            addButton("练习" + (type + 1), () -> DtActivity.companion.start(this, set));
        }
        addButton("考试", () -> DtActivity.companion.start(this, 4));
        addButton("反馈", () -> startActivity(new Intent(this, FeedbackActivity.class)));
        addButton("媒体选择", () -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new TestFragment()).addToBackStack(null).commit());
    }

    /**
     * Buttons are built in code and appended in call order, so their order on screen follows
     * initViews.
     */
    private void addButton(String text, Runnable onClick) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> onClick.run());
        ((LinearLayout) findViewById(R.id.buttons)).addView(button);
    }
}
