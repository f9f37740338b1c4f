/*
 * Relays a font step's outcome to an optional listener. On success it ignores the received content
 * and passes the translations reached through the owner chain, as a string. A failure reason is
 * passed on unchanged.
 */
package app.ui;

final class ForwardingCallback implements AdsListener {

    private FontConfigCallback owner;
    private final AdsListener listener;

    ForwardingCallback(FontConfigCallback fontCallback, AdsListener adsListener) {
        owner = fontCallback;
        listener = adsListener;
    }

    @Override
    public final void onSuccess(String content) {
        if (listener != null) {
            listener.onSuccess(owner.owner.owner.translations.toString());
        }
    }

    @Override
    public final void onFail2(String reason) {
        if (listener != null) {
            listener.onFail2(reason);
        }
    }
}
