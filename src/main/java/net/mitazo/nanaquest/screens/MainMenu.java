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
 * Title screen. ENTER or a touch starts a new game in the Forest. Input is taken from show(), so
 * a key still held from the screen before does not act.
 */
public class MainMenu extends InputAdapter implements Screen
{
	private NanaQuest game;
	private SpriteBatch batch;
	private BitmapFont font;

	public MainMenu(NanaQuest game)
	{
		this.game = game;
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
		font.draw(batch, "Nana Quest", 590, 420);
		font.draw(batch, "Press ENTER or touch to start", 520, 360);
		batch.end();
	}

	@Override
	public boolean keyDown(int keycode)
	{
		if(keycode == Keys.ENTER) start();
		return true;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button)
	{
		start();
		return true;
	}

	private void start()
	{
		GameScreen.timeCount = 0;
		((Game) Gdx.app.getApplicationListener()).setScreen(new CutScenes(game, "Forest", true));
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
