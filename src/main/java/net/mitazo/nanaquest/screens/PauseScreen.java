package net.mitazo.nanaquest.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;

import net.mitazo.nanaquest.NanaQuest;

/**
 * Shown while the game is paused. SPACE or a touch returns to the same level, whose show() then
 * keeps the world.
 */
public class PauseScreen extends MessageScreen
{
	private GameScreen gameScreen;

	public PauseScreen(NanaQuest game, GameScreen gameScreen)
	{
		super("Paused", "Press SPACE or touch to resume", Keys.SPACE);
		this.gameScreen = gameScreen;
	}

	@Override
	void next()
	{
		GameScreen.newGame = false;
		((Game) Gdx.app.getApplicationListener()).setScreen(gameScreen);
	}
}
