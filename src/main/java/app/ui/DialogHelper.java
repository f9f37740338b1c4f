/*
 * Sends a request carrying text content and reports the outcome to a ResponseCallback. On Android
 * it hands the URL, body and callback to the game's platform services; on other platforms it
 * builds a libGDX POST request itself.
 */
package app.ui;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;

public final class DialogHelper {
    private GameContext owner;

    public DialogHelper(GameContext game) {
        owner = game;
    } 
    
    /**
     * Receives either the response text or an error message.
     */
    public interface ResponseCallback {
        void onSuccess(String response);
        void onError(String message);
    }
    
    public final void writeRequest(String url, String content, ResponseCallback callback) {
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            // android 
            System.out.println("ServerHelper.writeRequest()");
            owner.gameServices.request(url, content, callback);
        } else {
            /// desktop 
            Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.POST); 
            httpRequest.setUrl(url); 
            httpRequest.setContent(content); 
            Gdx.net.sendHttpRequest (httpRequest, new HttpResponseHandler(this, callback)); 
        }
    }
}
