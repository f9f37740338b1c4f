/*
 * Holds one EncryptedPreferences store, built from Labels.heartsKey when the holder is created.
 */
package app.ui;

public final class AssetHolder {
  public EncryptedPreferences assets = new EncryptedPreferences(Labels.heartsKey);
}
