package app.ui;

/**
 * The listener a SelectionListenerPair pairs with its Selector. It declares no members.
 */
interface SelectionListener {
}
