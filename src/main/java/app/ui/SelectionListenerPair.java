/*
 * Pairs a SelectionListener with its Selector; this class only stores both.
 */
package app.ui;

final class SelectionListenerPair implements ListenerCallback {

    private SelectionListener listener;
    private Selector holder;

    SelectionListenerPair(SelectionListener listener, Selector holder) {
        this.listener = listener;
        this.holder = holder;
    }
}
