package app.ui;

import org.json.JSONObject;

/**
 * An ad to open: the web view page to show and its options.
 */
final class AdRequest {
    String view;
    JSONObject options;
}
