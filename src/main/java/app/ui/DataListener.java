/*
 * Callback pair for a data request: one method for an empty result, one receiving the raw item
 * list.
 */
package app.ui;

import java.util.ArrayList;

public interface DataListener {
    void onEmpty();

    void onItems(ArrayList items);
}
