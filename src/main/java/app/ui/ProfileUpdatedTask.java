package app.ui;

/**
 * The server took a profile update (ProfileUpdateListener.onSuccess); only a failed one is kept on
 * the device, so there is nothing left to do but say so.
 */
final class ProfileUpdatedTask implements Runnable {
    private ProfileUpdateListener listener;

    ProfileUpdatedTask(ProfileUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        System.out.println("profile updated");
    }
}
