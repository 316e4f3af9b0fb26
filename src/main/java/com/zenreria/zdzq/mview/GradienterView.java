package com.zenreria.zdzq.mview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Spirit level face: a grey disc with a green bubble moved off centre by the tilt angles. */
public class GradienterView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double angleX, angleY;

    public GradienterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** x and y in radians. */
    public void updateAngles(double x, double y) {
        angleX = x;
        angleY = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy), bubble = r / 5, range = r - bubble;
        paint.setColor(0xFFB0BEC5);
        canvas.drawCircle(cx, cy, r, paint);
        double dx = Math.sin(angleX), dy = Math.sin(angleY), d = Math.max(1, Math.hypot(dx, dy));
        paint.setColor(0xFF43A047);
        canvas.drawCircle(cx + (float) (range * dx / d), cy + (float) (range * dy / d), bubble, paint);
    }
}
