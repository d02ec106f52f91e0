// Stand-in for the Android support library's CardView, which no reachable registry serves: a plain FrameLayout.
package android.support.v7.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    public CardView(Context context) {
        super(context);
    }

    /**
     * A plain background here; the real card keeps its rounded corners.
     */
    public void setCardBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
