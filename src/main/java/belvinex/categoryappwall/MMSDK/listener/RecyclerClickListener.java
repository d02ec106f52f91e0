/*
 * Click callbacks with no-op bodies; subclasses override only the events they handle.
 */
package belvinex.categoryappwall.MMSDK.listener;

import android.view.View;

public abstract class RecyclerClickListener {
    public void onClick(View view, int position) {
    }

    public void onLongClick(View view, int position) {
    }
}
