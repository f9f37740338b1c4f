package app.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * One avatar pack in the avatar store's list: its preview, name and, while not owned, its price and
 * buy button. Its background tells owned packs from the rest.
 */
final class AvatarSlot extends Table {
}
