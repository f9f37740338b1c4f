/*
 * Runnable that builds a full address from the user's entry by replacing the last dot-separated
 * part of a reference address. It checks that the address resolves and then asks the game's server
 * to connect. If resolution fails, it hides the connecting dialog and posts the error message as
 * fading text.
 */
package app.ui;

import com.badlogic.gdx.Gdx;

import java.net.InetAddress;
import java.net.UnknownHostException;

final class HostLookupRunnable implements Runnable {
    /**
     * The user's entry, used as the final address segment. A null entry skips all work.
     */
    private final String address;
    private ShopItem owner;
    /**
     * Reference address; only the part before its last dot is kept.
     */
    private final String hostName;

    HostLookupRunnable(ShopItem shop, String hostName, String hostSuffix) {
        this.owner = shop;
        this.address = hostName;
        this.hostName = hostSuffix;
    }

    @Override
    public final void run() {
        try {
            // With a null entry there is no sound, no lookup and no dialog change.
            if (address != null) {
                //play click sound
                if (SoundManager.instance == null)
                    SoundManager.instance = new SoundManager();
                SoundManager.instance.playButtonClick();
                //remove last part of the current ip
                String hostIp = hostName.substring(0, hostName.lastIndexOf("."));
                hostIp = hostIp + "." + address;
                //first check if the entered host can be resolved
                InetAddress.getByName(hostIp);
                //now try to connect
                owner.owner.server.connectTo(hostIp);
            }
        } catch (UnknownHostException ioException) {
            // Only UnknownHostException is caught. The dialog is hidden so the user is not left
            // waiting, and the message is shown through FadeInTextTask on the render thread.
            owner.owner.connectingDialog.hide();
            Gdx.app.postRunnable(new FadeInTextTask(owner.owner,ioException.getMessage()));
        }
    }
}
