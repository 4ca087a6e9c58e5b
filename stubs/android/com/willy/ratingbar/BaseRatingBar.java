/*
 * Stand-in for the JitPack rating bar library's BaseRatingBar (com.willy.ratingbar is not available
 * here). A horizontal LinearLayout of five star TextViews ("★" filled, "☆" empty). Tapping star n sets
 * the rating to n (fromUser = true); setRating(r) sets it from code (fromUser = false). Each change of
 * either kind calls the OnRatingChangeListener, if one is set.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {

        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int NUM_STARS = 5;

    private final TextView[] stars = new TextView[NUM_STARS];
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < NUM_STARS; i++) {
            TextView star = new TextView(context);
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            star.setTextColor(Color.parseColor("#FFB300"));
            star.setPadding(8, 0, 8, 0);
            final int value = i + 1;
            star.setOnClickListener(v -> changeRating(value, true));
            stars[i] = star;
            addView(star);
        }
        showRating();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        changeRating(rating, false);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    private void changeRating(float newRating, boolean fromUser) {
        rating = newRating;
        showRating();
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, rating, fromUser);
        }
    }

    private void showRating() {
        for (int i = 0; i < NUM_STARS; i++) {
            stars[i].setText(i < Math.round(rating) ? "\u2605" : "\u2606");
        }
    }
}
