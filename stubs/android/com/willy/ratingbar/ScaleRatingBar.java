/*
 * Stand-in for the JitPack rating bar library's ScaleRatingBar (com.willy.ratingbar is not available
 * here). Behaves exactly as the stand-in BaseRatingBar (five tappable stars, no scale animation).
 */
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
