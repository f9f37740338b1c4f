/*
 * Decodes downloaded image bytes into a Pixmap, wraps it in a libGDX Texture and hands that
 * texture to the image callback.
 */
package app.ui;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

final class TextureLoadRunnable implements Runnable {
    private final byte[] imgBytes;
    private final ImageDownloader.ImageCallback callback;
    private ImageResponseListener listener_;

    TextureLoadRunnable(final ImageResponseListener listener_, byte[] imgBytes_, ImageDownloader.ImageCallback callback_) {
        this.listener_ = listener_;
        imgBytes = imgBytes_;
        callback = callback_;

    }
    @Override
    public final void run() {
        // The whole array, from offset 0 to its full length, is decoded as one encoded image.
        Pixmap pixmap = new Pixmap(imgBytes, 0, imgBytes.length);
        // Creating a Texture uploads to OpenGL, so this must run on the thread holding libGDX's GL
        // context.
        callback.onLoaded(new Texture(pixmap));
    }
}
