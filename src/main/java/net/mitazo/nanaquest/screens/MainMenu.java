package net.mitazo.nanaquest.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;

import net.mitazo.nanaquest.NanaQuest;

/**
 * Title screen. ENTER or a touch starts a new game in the Forest.
 */
public class MainMenu extends MessageScreen
{
	private NanaQuest game;

	public MainMenu(NanaQuest game)
	{
		super("Nana Quest", "Press ENTER or touch to start", Keys.ENTER);
		this.game = game;
	}

	@Override
	void next()
	{
		GameScreen.timeCount = 0;
		((Game) Gdx.app.getApplicationListener()).setScreen(new CutScenes(game, "Forest", true));
	}
}
