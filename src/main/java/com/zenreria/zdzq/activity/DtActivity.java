/*
 * Shows a quiz screen: initView reads a TYPE extra, loads a block of question rows of type 答题
 * through LitePal into models, and bindQuestion renders the row at currentIndex as a title plus
 * four options in a RecyclerView. The previous and next buttons move currentIndex and re-bind.
 * Tapping an option compares its position with the row's content value and shows a success or
 * error tip. For TYPE 4 a random block of 30 rows is loaded and startCountdown runs a 60-minute
 * on-screen countdown plus a one-second Timer tick. cancelTimers stops both when the finish dialog
 * is confirmed or the screen is destroyed.
 */
package com.zenreria.zdzq.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dffioqbaov.udujbvn.ynyckqb.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.DtAdapter;
import com.zenreria.zdzq.model.zwmodel;
import com.zenreria.zdzq.util.TextCountDownTimer;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.FluentQuery;
import org.litepal.LitePal;

/**
 * Overrides AdActivity's getLayoutId and initView hooks and uses its banner and tip helpers;
 * currentIndex is the shared cursor that bindQuestion and every button handler read.
 */
public final class DtActivity extends AdActivity {
    private TextCountDownTimer countDownTimer;
    /**
     * Index into models of the question on screen; it starts from the POS extra, and the previous
     * and next handlers only step it by one and stop at either end.
     */
    private int currentIndex;
    private TimerTask tickTask;
    /**
     * startCountdown replaces it with a fresh Timer and cancelTimers sets it to null, because a
     * cancelled Timer cannot schedule tasks again.
     */
    private Timer timer = new Timer();
    private Handler handler;
    /**
     * Exam length in minutes; 60 gives 60 * 60000 = 3,600,000 ms for the countdown and the reset
     * text 60:00.
     */
    private final int limitMinutes = 60;
    /**
     * Assigned in initView from the LitePal query chosen by the TYPE extra.
     */
    public List<zwmodel> models;
    private DtAdapter adapter = new DtAdapter();
    /**
     * Lazily created map from view id to view, filled by findViewByIdCached.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Gives callers the start helper that opens this screen with a TYPE extra.
     */
    public static final DtActivity.Companion companion = new DtActivity.Companion();

    /**
     * Reads the row at currentIndex, so models must be loaded and the index in range; setList
     * replaces the options in the order a, b, c, d, the order the item click handler turns into
     * option numbers 1 to 4.
     */
    private final void bindQuestion() {
        ((TextView) this.findViewByIdCached(com.zenreria.zdzq.R.id.title)).setText(this.models.get(this.currentIndex).title);
        ArrayList<String> data = new ArrayList<>();
        data.add(this.models.get(this.currentIndex).optiona);
        data.add(this.models.get(this.currentIndex).optionb);
        data.add(this.models.get(this.currentIndex).optionc);
        data.add(this.models.get(this.currentIndex).optiond);
        this.adapter.setList(data);
        QMUIAlphaImageButton hint = (QMUIAlphaImageButton) this.findViewByIdCached(com.zenreria.zdzq.R.id.hint);
        // The hint button is hidden again for every question shown.
        hint.setVisibility(View.GONE);
    }

    private final void startCountdown() {
        this.timer = new Timer();
        // The multiplication is done in int and then widened: 60 * 60000 = 3,600,000 ms, with a
        // 1000 ms tick step passed alongside.
        final long millisInFuture = (long) (this.limitMinutes * 60000);
        final long interval = 1000L;
        this.countDownTimer = new TextCountDownTimer(millisInFuture, interval) {
            @Override
            public void onFinish() {
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(DtActivity.this.activity);
                builder.setTitle("提示");
                builder.setMessage("考试倒计时完成");
                builder.setCancelable(false);
                builder.setCanceledOnTouchOutside(false);
                builder.addAction("确认", new QMUIDialogAction.ActionListener() {
                    @Override
                    public final void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        DtActivity.this.cancelTimers();
                    }
                });
                builder.show();
            }
        };
        // The no-argument Handler constructor binds to the calling thread's Looper, which from
        // initView is the main thread, so messages sent from the Timer's background thread are
        // handled there.
        this.handler = new TickHandler();
        this.tickTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                // Reads the field on each run and skips sending while it is null.
                Handler tickHandler = DtActivity.this.handler;
                if (tickHandler != null) {
                    tickHandler.sendMessage(message);
                }
            }
        };
        this.countDownTimer.bindTextView((TextView) this.findViewByIdCached(com.zenreria.zdzq.R.id.time));
        this.countDownTimer.start();
        // The tick task first runs 2000 ms after scheduling and then every 1000 ms on the Timer's
        // own thread until the Timer is cancelled.
        this.timer.schedule(this.tickTask, 2000L, 1000L);
    }

    /**
     * Every step checks for null, so a second call, such as one from onDestroy after the dialog
     * action, only resets the time text to the full limit, 60:00.
     */
    private final void cancelTimers() {
        TextCountDownTimer countdown = this.countDownTimer;
        if (countdown != null) {
            countdown.cancel();
        }

        Timer current = this.timer;
        if (current != null) {
            current.cancel();
            // Clearing the field makes a later call skip the cancel.
            this.timer = null;
        }

        ((TextView) this.findViewByIdCached(com.zenreria.zdzq.R.id.time)).setText(String.valueOf(this.limitMinutes) + ":00");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown and the tick timer end with the screen.
        cancelTimers();
    }

    @Override
    protected void initView() {
        ((QMUIAlphaImageButton) this.findViewByIdCached(com.zenreria.zdzq.R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DtActivity.this.finish();
            }
        });
        // POS selects the starting question and defaults to the first.
        this.currentIndex = this.getIntent().getIntExtra("POS", 0);
        RecyclerView list = (RecyclerView) this.findViewByIdCached(com.zenreria.zdzq.R.id.list2);
        list.setLayoutManager(new LinearLayoutManager(this.activity));
        list.setAdapter(this.adapter);
        ((QMUIAlphaImageButton) this.findViewByIdCached(com.zenreria.zdzq.R.id.previous)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // At either end a tip is shown and the index is left unchanged.
                if (DtActivity.this.currentIndex == 0) {
                    DtActivity.this.showErrorTip((RecyclerView) DtActivity.this.findViewByIdCached(com.zenreria.zdzq.R.id.list2), "已经是第一个了");
                } else {
                    --DtActivity.this.currentIndex;
                    DtActivity.this.bindQuestion();
                }
            }
        });
        ((QMUIAlphaImageButton) this.findViewByIdCached(com.zenreria.zdzq.R.id.next)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (DtActivity.this.currentIndex == DtActivity.this.getModels().size() - 1) {
                    DtActivity.this.showErrorTip((RecyclerView) DtActivity.this.findViewByIdCached(com.zenreria.zdzq.R.id.list2), "已经是最后一个了");
                } else {
                    ++DtActivity.this.currentIndex;
                    DtActivity.this.bindQuestion();
                }
            }
        });
        ((QMUIAlphaImageButton) this.findViewByIdCached(com.zenreria.zdzq.R.id.hint)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The tip text is the current row's second option.
                DtActivity.this.showErrorTip((RecyclerView) DtActivity.this.findViewByIdCached(com.zenreria.zdzq.R.id.list2),
                        DtActivity.this.getModels().get(DtActivity.this.currentIndex).optionb);
            }
        });
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // For example, content "3" matches the third option at adapter position 2;
                // Integer.parseInt throws NumberFormatException when content is not a whole
                // number.
                String content = DtActivity.this.getModels().get(DtActivity.this.currentIndex).content;
                // content holds the 1-based number of the correct option
                if (Integer.parseInt(content) == position + 1) {
                    DtActivity.this.showSuccessTip((RecyclerView) DtActivity.this.findViewByIdCached(com.zenreria.zdzq.R.id.list2), "恭喜您答对了");
                } else {
                    DtActivity.this.showErrorTip((RecyclerView) DtActivity.this.findViewByIdCached(com.zenreria.zdzq.R.id.list2), "您答错了");
                }
            }
        });
        this.showBannerAd((FrameLayout) this.findViewByIdCached(com.zenreria.zdzq.R.id.banner), (ViewGroup) this.findViewById(R.id.bannerView2));
        // TYPE selects a block of 20 matching rows in the database's order: 0 and 6 take rows
        // 0–19, 1 takes 20–39, 2 takes 40–59 and 3 takes 60–79; any other value except 4 returns
        // before models is set or a question is bound.
        int type = this.getIntent().getIntExtra("TYPE", 0);
        FluentQuery query;
        switch (type) {
            case 0:
                query = LitePal.where("type = ?", "答题").limit(20);
                break;
            case 1:
                query = LitePal.where("type = ?", "答题").limit(20).offset(20);
                break;
            case 2:
                query = LitePal.where("type = ?", "答题").limit(20).offset(40);
                break;
            case 3:
                query = LitePal.where("type = ?", "答题").limit(20).offset(60);
                break;
            case 4:
                // timed exam: a random block of 30 questions
                this.models = LitePal.where("type = ?", "答题").limit(30)
                        .offset(new Random().nextInt(60)).find(zwmodel.class);
                // nextInt(60) gives an offset from 0 to 59, so the 30 rows start anywhere from the
                // 1st to the 60th match; offset 59, for example, covers matches 60 to 89. Only
                // this type starts the countdown.
                this.bindQuestion();
                this.startCountdown();
                return;
            case 6:
                query = LitePal.where("type = ?", "答题").limit(20);
                break;
            default:
                return;
        }
        // Shared by every case that breaks out of the switch.
        this.models = query.find(zwmodel.class);
        this.bindQuestion();
    }

    /**
     * Each id is looked up once and the stored view is reused; a null result is stored, but
     * because it reads as a miss it is looked up again on the next call.
     */
    public View findViewByIdCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public final List<zwmodel> getModels() {
        return this.models;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Does nothing for a null context; otherwise it passes the context, this class and a TYPE
         * pair to org.jetbrains.anko.c.a.c.
         */
        public final void start(Context context, int type) {
            if (context != null) {
                org.jetbrains.anko.c.a.c(context, DtActivity.class, new Pair[]{TuplesKt.to("TYPE", type)});
            }
        }
    }
}
