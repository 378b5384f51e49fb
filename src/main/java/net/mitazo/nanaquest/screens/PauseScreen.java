package net.mitazo.nanaquest.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.mitazo.nanaquest.NanaQuest;

/**
 * Shown while the game is paused. SPACE or a touch returns to the same level, whose show() then
 * keeps the world.
 */
public class PauseScreen extends InputAdapter implements Screen
{
	private GameScreen gameScreen;
	private SpriteBatch batch;
	private BitmapFont font;

	public PauseScreen(NanaQuest game, GameScreen gameScreen)
	{
		this.gameScreen = gameScreen;
	}

	@Override
	public void show()
	{
		batch = new SpriteBatch();
		font = new BitmapFont();
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void render(float delta)
	{
		Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		font.draw(batch, "Paused", 610, 420);
		font.draw(batch, "Press SPACE or touch to resume", 520, 360);
		batch.end();
	}

	@Override
	public boolean keyDown(int keycode)
	{
		if(keycode == Keys.SPACE) play();
		return true;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button)
	{
		play();
		return true;
	}

	private void play()
	{
		GameScreen.newGame = false;
		((Game) Gdx.app.getApplicationListener()).setScreen(gameScreen);
	}

	@Override
	public void hide()
	{
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
