package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Array;

/**
 * The base of every popup: a table over the whole 800x480 stage, shown with an entry action and
 * removed with an exit action. Keyboard and scroll focus stay inside it while it is on top, and
 * the back key hides it. Subclasses override the hooks their own listeners call.
 */
public class ModalPanel extends StyledTextTable {

	/** Actors outside the panel that may still take focus. */
	public Actor focusExempt1, focusExempt2;

	/**
	 * Textures the panel made for itself: they go once it is off the stage, after its fade or by
	 * the back key.
	 */
	protected final Array<Texture> textures = new Array<Texture>();

	public ModalPanel(BitmapFont font, Color color) {
		super("", new Style(font, color, null));
		setBounds(0, 0, Labels.screenWidth, Labels.screenHeight);
		addListener(new PopupFocusGuard(this));
		addListener(new BackKeyListener(this));
	}

	/** Adds the panel to the stage with a fade-in, and gives it the keyboard and scroll focus. */
	public ModalPanel show(Stage stage) {
		return show(stage, Actions.sequence(Actions.alpha(0), Actions.fadeIn(0.4f)));
	}

	public ModalPanel show(Stage stage, SequenceAction action) {
		setTouchable(Touchable.enabled);
		stage.addActor(this);
		stage.setKeyboardFocus(this);
		stage.setScrollFocus(this);
		if (action != null)
			addAction(action);
		return this;
	}

	/** Fades the panel out, then takes it off its stage; it takes no touch while it goes. */
	public void hide() {
		hide(Actions.sequence(Actions.fadeOut(0.4f)));
	}

	public void hide(SequenceAction action) {
		setTouchable(Touchable.disabled);
		Stage stage = getStage();
		if (stage != null) {
			if (stage.getKeyboardFocus() != null && stage.getKeyboardFocus().isDescendantOf(this))
				stage.setKeyboardFocus(null);
			if (stage.getScrollFocus() != null && stage.getScrollFocus().isDescendantOf(this))
				stage.setScrollFocus(null);
		}
		if (action != null) {
			action.addAction(Actions.removeActor());
			addAction(action);
		} else {
			remove();
		}
	}

	protected void onActivate() {
	}

	protected void onClick() {
	}

	protected void onHide() {
	}

	protected void onEnter() {
	}

	protected void onOpen() {
	}

	protected void refresh() {
	}

	/** Closes the panel; subclasses do their part first. */
	protected void onClose() {
		hide();
	}

	public void onDismiss() {
		hide();
	}

	protected void disposeTextures() {
		for (Texture texture : textures)
			texture.dispose();
		textures.clear();
	}

	@Override
	public boolean remove() {
		disposeTextures();
		return super.remove();
	}
}
