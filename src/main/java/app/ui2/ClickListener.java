/*
 * Click listener bound to one list position: each click passes that fixed position and the clicked
 * view to the ClickAction, then reports the click to Sensors Data auto-tracking.
 */
package app.ui2;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ClickListener implements View.OnClickListener {

    public final int position;

    public final ClickListener.ClickAction listener;

    public ClickListener(ClickAction clickAction, int position) {
        this.listener = clickAction;
        this.position = position;
    }

    public interface ClickAction {
        void onItemClick(int position, View view);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The action runs first, so an exception it throws stops the click from being tracked.
        this.listener.onItemClick(this.position, v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
