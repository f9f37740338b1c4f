/*
 * Translation callback that, when translation succeeds, opens the owner manager's suggestion
 * dialog for the held JSON response; failures do nothing.
 */
package app.ui;

import org.json.JSONObject;

final class ConnectCallback implements TranslationManager.TranslationCallback {
    private LanguageSelectListener owner;
    private final JSONObject response;

    ConnectCallback(LanguageSelectListener owner, JSONObject response) {
        this.owner = owner;
        this.response = response;
    }

    public final void onSuccess() {
        TranslationManager.openSuggestionDialog(this.owner.manager, this.response);
    }

    public final void onError() {
    }
}
