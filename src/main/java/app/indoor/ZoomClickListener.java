/*
 * Click listener for a ZoomControlView: it calls the static ZoomControlView.b with 1 when mode is
 * 0 and with 2 for any other mode.
 */
package app.indoor;

import android.view.View;

import com.naver.maps.map.widget.ZoomControlView;

public final class ZoomClickListener implements View.OnClickListener {
    public final int mode;
    public final ZoomControlView zoomControl;

    public ZoomClickListener(ZoomControlView zoomControlView, int i) {
        this.mode = i;
        this.zoomControl = zoomControlView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ZoomControlView.b(this.zoomControl, 1);
                return;
            // Any nonzero mode lands here, so only 0 selects the first value.
            default:
                ZoomControlView.b(this.zoomControl, 2);
                return;
        }
    }
}
