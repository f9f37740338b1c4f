/*
 * Handles a click on a store item button, using the name of the clicked actor or of its parent as
 * the item key. If gameServices lists that key, the listener shows a reward popup and stores the
 * key as true in preferences. It then removes the key from the download-package string, adds 2500
 * chips and rebuilds the store items. Otherwise it turns the button into a yellow "GET $2500"
 * chips button, swaps claimListener for chipsListener, shows NotDownloadedDialog and strips the
 * key from the same string.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.List;

final class PurchaseClickListener3 extends ClickListener
{
  private StorePage owner;

  PurchaseClickListener3(StorePage storePage)
  {
    this.owner = storePage;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y)
  {
    List<String> list = this.owner.assets.gameServices.getItems();
    // A click on the button's label reaches the label, which has no name, so the name is read from
    // the parent button.
    String name = event.getTarget().getName();

    if (name == null) {
      name = event.getTarget().getParent().getName();
    }

    if (list.contains(name))
    {
      // The popup is shown with 2500, the same amount added to the chips below.
      new RewardPopup2(this.owner.assets, 0L, 2500L, false).show(this.owner.assets.stage);
      AssetHolder unlocked = this.owner.assets.assetHolder;
      unlocked.assets.putBoolean(name, true);
      unlocked.assets.flush();

      AssetHolder prefObj = this.owner.assets.assetHolder;
      String locked = Labels.downloadPkgKey;
      AssetHolder prefObj2 = this.owner.assets.assetHolder;
      String packs2 = Labels.downloadPkgKey;
      // replaceAll reads the name as a regular expression and removes every match, so "a,b" with
      // name "b" becomes "a,". A missing key is read as "".
      String download = prefObj2.assets.getString(packs2, "").replaceAll(name, "");

      if (download != null) {
        prefObj.assets.putString(locked, download);
        prefObj.assets.flush();
      }
      this.owner.assets.userProfile.chips += 2500L;

      StorePage.rebuildItems(this.owner, this.owner.assets);
    }
    else
    {
      // The target must be the button itself or a Label directly inside it.
      ImageTextButton purchaseBtn = null;
      if ((event.getTarget() instanceof ImageTextButton)) {
        purchaseBtn = (ImageTextButton)event.getTarget();
      } else if ((event.getTarget() instanceof Label)) {
        purchaseBtn = (ImageTextButton)event.getTarget().getParent();
      }
      purchaseBtn.getStyle().up = this.owner.assets.getDrawable("yellow_btn");
      purchaseBtn.setText(this.owner.assets.gameServices.lookup("GET") + " $2500");
      // Swapping the listeners sends the next click on this button to chipsListener and no longer
      // to this claim path.
      purchaseBtn.removeListener(this.owner.claimListener);
      purchaseBtn.addListener(this.owner.chipsListener);
      NotDownloadedDialog dialog = new NotDownloadedDialog(this.owner.assets);
      dialog.show(this.owner.assets.stage);
      AssetHolder prefObj = this.owner.assets.assetHolder;
      String locked = Labels.downloadPkgKey;
      AssetHolder prefObj2 = this.owner.assets.assetHolder;
      String packs2 = Labels.downloadPkgKey;
      String download = prefObj2.assets.getString(packs2, "").replaceAll(name, "");

      if (download != null) {
        prefObj.assets.putString(locked, download);
        prefObj.assets.flush();
      }
    }
  }
}
