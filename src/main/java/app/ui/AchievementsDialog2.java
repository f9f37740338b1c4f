/*
 * Builds a modal achievements screen: a full-screen table sets a left arrow, a popup table and a
 * right arrow in one row, with a close button and an unlocked-count label laid over it. The popup
 * holds a scroll pane whose content is filled from the bundled achievements JSON. Each entry gets
 * its icon, title, details and a filled or empty star. Entries are stacked four to a column, and
 * the columns sit side by side in the content table. Every icon texture goes into the inherited
 * textures collection, and the arrow listeners are handed the pane.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.util.Arrays;
import java.util.List;

public final class AchievementsDialog2 extends ModalPanel
{
	private Label.LabelStyle titleStyle = new Label.LabelStyle();
	private Label.LabelStyle bodyStyle;

	public AchievementsDialog2(GameContext assets, String unlockedIds)
	{
		super(assets.font, Color.WHITE);

		titleStyle.font = assets.titleFont;
		titleStyle.fontColor = Color.YELLOW;

		bodyStyle = new Label.LabelStyle();
		bodyStyle.font = assets.font;
		bodyStyle.fontColor = Color.WHITE;

		Table main = new Table();
		main.setBounds(0, 0, Labels.screenWidth, Labels.screenHeight);
		main.setBackground(assets.getDrawable("T"));
		this.addActor(main);

		Table table = new Table();
		table.setBackground(assets.getDrawable("bg/pop"));

		Table content = new Table();

		ScrollPane pane = new ScrollPane(content);
		pane.setBounds(0, 0, 668, 400);
		// With touch disabled, dragging the pane does nothing; the left and right arrow listeners
		// added at the end receive the pane instead.
		pane.setTouchable(Touchable.disabled);

		table.add(pane).padTop(80).width(668);

		Drawable leftDrawable = assets.getDrawable("arrow_l_n");
		Drawable rightDrawable = assets.getDrawable("arrow_r_n");

		ImageButton.ImageButtonStyle leftStyle = new ImageButton.ImageButtonStyle();
		leftStyle.up = leftDrawable;
		ImageButton.ImageButtonStyle rightStyle = new ImageButton.ImageButtonStyle();
		rightStyle.up = rightDrawable;

		ImageButton.ImageButtonStyle closeStyle = new ImageButton.ImageButtonStyle();
		closeStyle.up = assets.getDrawable("CROSS_NF");
		closeStyle.down = assets.getDrawable("CROSS_F");

		ImageButton left = new ImageButton(leftStyle);
		ImageButton right = new ImageButton(rightStyle);
		ImageButton close = new ImageButton(closeStyle);

		main.add(left).padRight(5);
		main.add(table);
		main.add(right).padLeft(5);

		close.setPosition(700, Labels.screenHeight - close.getHeight() - 10);
		main.addActor(close);

		FileHandle achievementsFile = Gdx.files.internal("achievements/Achievements.json");
		JsonReader reader = new JsonReader();
		JsonValue alljsonarray = reader.parse(achievementsFile);

		List<String> unlocked = Arrays.asList(unlockedIds.split(","));
		// Splitting an empty string yields one empty entry, so the isEmpty check forces the count
		// to 0; "a,b" counts 2. The denominator is the number of JSON entries minus one.
		Label text = new Label((unlockedIds.isEmpty() ? 0 : unlocked.size()) + "/" + (alljsonarray.size - 1), titleStyle);
		// Sits at x 600, 50 px below the close button, which is 10 px below the top edge.
		text.setPosition(600, Labels.screenHeight - close.getHeight() - 60);
		main.addActor(text);

		Drawable normal = assets.getDrawable("star_n");
		Drawable full = assets.getDrawable("star_f");
		Texture texture;
		String imagePath;
		int itemsAdded = 1;

		Table table3 = new Table();

		for (JsonValue entity : alljsonarray)
		{
			String name = entity.getString("id");
			String title = entity.getString("Name");
			String details = entity.getString("Details");
			// the image number is the numeric tail of the id: three digits, otherwise two
			imagePath = name.substring(name.length() - 3);
			// Ids need at least three characters. For an id ending in "012" the tail parses and
			// the icon is 012.png; for one ending in "_12" parsing fails, so the last two
			// characters give 12.png.
			try
			{
				Integer.parseInt(imagePath);
			}
			catch (Exception e)
			{
				imagePath = name.substring(name.length() - 2);
			}
			texture = new Texture(Gdx.files.internal("achievements/achi/" + imagePath + ".png"));
			texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			textures.add(texture);
			Drawable starDrawable;

			Table temp = new Table();

			temp.add(new Image(texture)).width(65).height(65).padLeft(20);

			Table subtable = new Table();
			subtable.align(Align.left);

			temp.add(subtable).width(484).padLeft(20).padRight(20);

			// An id counts as unlocked only when it matches one entry of the comma-separated list.
			if (!unlocked.contains(name))
			{
				starDrawable = normal;
			}
			else
			{
				starDrawable = full;
			}

			// Each single space in the title becomes three, so "Gold Rush" is shown as "Gold
			// Rush".
			subtable.add(new Label(title.replaceAll(" ", "   "), titleStyle)).align(Align.left);
			subtable.row();
			subtable.add(new Label(details, bodyStyle)).align(Align.left);

			temp.add(new Image(starDrawable)).padRight(20);

			table3.add(temp).padTop(17);
			table3.row();

			// itemsAdded counts the entry just placed, starting at 1. The fourth entry closes the
			// column, which is added to content without a row break so columns line up side by
			// side, and the counter goes back to 1.
			if (itemsAdded == 4)
			{
				content.add(table3).padBottom(15).align(Align.left);

				table3 = new Table();
				itemsAdded = 1;
			}
			else
			{
				itemsAdded++;
			}
		}
		// The last column, when it holds fewer than four entries.
		if (itemsAdded > 1)
		{
			// With nine entries, two full columns are added in the loop and itemsAdded ends at 2,
			// so the ninth entry gets a third column. With eight it ends at 1, and no empty column
			// is added.
			content.add(table3).padBottom(15).align(Align.topLeft);
		}

		close.addListener(new CloseListener(this));
		left.addListener(new ScrollLeftClickListener(this, pane));
		right.addListener(new ScrollRightListener(this, pane));
	}
}
