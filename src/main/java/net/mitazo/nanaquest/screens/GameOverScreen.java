package net.mitazo.nanaquest.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;

import net.mitazo.nanaquest.NanaQuest;

/**
 * Shown when the active character dies. ENTER or a touch returns to the main menu.
 */
public class GameOverScreen extends MessageScreen
{
	private NanaQuest game;

	public GameOverScreen(NanaQuest game)
	{
		super("Game Over", "Press ENTER or touch for the menu", Keys.ENTER);
		this.game = game;
	}

	@Override
	void next()
	{
		((Game) Gdx.app.getApplicationListener()).setScreen(new MainMenu(game));
	}
}
