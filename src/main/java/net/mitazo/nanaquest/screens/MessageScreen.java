package net.mitazo.nanaquest.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A cleared screen with a title and a hint that moves on at one key or a touch. Input is taken
 * from show(), so a key still held from the screen before does not act.
 */
abstract class MessageScreen extends InputAdapter implements Screen
{
	private String title, hint;
	private int key;
	private SpriteBatch batch;
	private BitmapFont font;

	MessageScreen(String title, String hint, int key)
	{
		this.title = title;
		this.hint = hint;
		this.key = key;
	}

	/** What the key or a touch does. */
	abstract void next();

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
		font.draw(batch, title, 590, 420);
		font.draw(batch, hint, 520, 360);
		batch.end();
	}

	@Override
	public boolean keyDown(int keycode)
	{
		if(keycode == key) next();
		return true;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button)
	{
		next();
		return true;
	}

	@Override
	public void hide()
	{
		Gdx.input.setInputProcessor(null);
		batch.dispose();
		font.dispose();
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
