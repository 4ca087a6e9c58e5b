/*
 * Stand-in for the JitPack BlurView (eightbitlab.com.blurview is not available here).
 * A plain FrameLayout overlay: it blurs nothing and shows only its own background and children.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
