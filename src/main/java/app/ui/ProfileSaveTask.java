/*
 * Writes the profile map to the local file "pData.txt" with Java serialization. It runs as a
 * posted task and replaces the file's old contents. Errors are only printed, so a failed save
 * leaves no sign for the caller.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Map;

final class ProfileSaveTask implements Runnable {
    private ProfileUpdateListener listener;
    private final Map data;

    ProfileSaveTask(ProfileUpdateListener listener, Map data) {
        this.listener = listener;
        this.data = data;
    }

    @Override
    public final void run() {
        OutputStream out = null;
        try {
            FileHandle handle = Gdx.files.local("pData.txt");
            // Passing false truncates instead of appending, so each save holds a single serialized
            // map.
            out = handle.write(false);
            ObjectOutputStream stream = new ObjectOutputStream(out);
            stream.writeObject(this.data);
            // The finally block closes out a second time with closeQuietly, so it also closes when
            // writeObject throws.
            stream.close();
            return;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            StreamUtils.closeQuietly(out);
        }
    }
}
