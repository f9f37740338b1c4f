package app.ui;

/**
 * The rewarded video watched for a spin has finished: the wheel turns as for a stored spin.
 */
final class SpinVideoCallback implements VoidCallback {
    private SpinListener owner;

    SpinVideoCallback(SpinListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDone() {
        DialogScreen dialog = this.owner.dialog;
        int old = dialog.spins * 18;
        dialog.spins = dialog.pickPrize();
        dialog.spin(-(5400 - dialog.spins * 18 + old));
    }
}
