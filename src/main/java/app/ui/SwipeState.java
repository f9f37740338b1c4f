package app.ui;

import android.view.View;

/**
 * The refresh bar's drawing state: its offset, the start time of its animation and the view it is
 * drawn in.
 */
public class SwipeState {
    float offset;
    long timestamp;
    View renderData;
}
