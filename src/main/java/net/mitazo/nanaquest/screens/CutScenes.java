/*
 * Runs the screen between a menu and a level. Each frame it paints the loading image, and after a
 * short delay the level name decides what follows: the main menu, the level straight away, or an
 * atlas animation and then the level. show() builds the batch, font and textures. render()
 * advances a frame counter and either switches screens or calls draw(), which counts its own
 * frames before starting a GameScreen. Both counters are instance fields, so every new CutScenes
 * starts its delay from zero.
 */
package net.mitazo.nanaquest.screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import net.mitazo.nanaquest.NanaQuest;
import net.mitazo.nanaquest.model.Boss;

/**
 * Screen shown before a level starts. It shows the loading image first. For non-Space levels it
 * then loops a seven-frame cutscene, and after that it switches to a GameScreen for the same
 * level. After the last level ("Victory") it returns to the main menu instead.
 */
public class CutScenes implements Screen
{ 
	private TextureAtlas atlas;
	private TextureRegion cutsceneFrame;
	private Animation cutsceneAnimation;
	private SpriteBatch batch;
	/**
	 * Screen size is read once, when the object is built, and resize() does nothing, so later size
	 * changes keep these values. timeCount counts render() calls and stops at 100; cutSceneTime
	 * counts draw() calls.
	 */
	private int width = Gdx.graphics.getWidth(), height = Gdx.graphics.getHeight(), cutSceneTime = 0, timeCount = 0;
	private Texture loading;
	private BitmapFont headerFont;
	/**
	 * stateTime is the running total of frame deltas, in seconds, fed to the animation.
	 */
	private float alpha = 1f, stateTime = 0;
	private String level;
    /**
     * Passed on to the GameScreen for cutscene levels; the Space path always starts its GameScreen
     * with true instead.
     */
    boolean newGame;
    private NanaQuest game;
	
	public CutScenes(NanaQuest game, String level, boolean newGame)
	{
        this.game = game;
		this.level = level;
        this.newGame = newGame;
	}


	@Override
	public void show()
	{
		batch = new SpriteBatch();
		headerFont = new BitmapFont();
		headerFont.setColor(0.0f, 0.0f, 0.0f, 1f);
		headerFont.setScale(1.1f, 1.1f);
		loadTextures();
	}

	@Override
	public void render(float delta)
	{
		Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The cap keeps the counter small, and only the test against 80 below reads it, so the
		// loading image shows on its own for the first 80 frames.
		if(timeCount < 100)
		{
			timeCount = timeCount + 1;
		}
		
		batch.begin();
		
		//show loading screen
		batch.draw(loading, 0, 0, width, height);
		
		// From the 81st frame on the level picks the path: Victory returns to the menu, Space
		// starts its level at once with no cutscene, and every other level goes through draw().
		if(timeCount > 80)
		{
			if(level == "Victory")
				((Game) Gdx.app.getApplicationListener()).setScreen(new MainMenu(game));
			else if(level != "Space")
				draw();
			else
			{
                // The boss flag is cleared before each hand-off to a GameScreen, here and in both
                // branches of draw().
                Boss.bossDied = false;
                ((Game) Gdx.app.getApplicationListener()).setScreen(new GameScreen(game, true, 0, level, "Andie"));
			}
		}
		batch.end();
	}

	public void loadTextures()
	{
		loading = new Texture(Gdx.files.internal("images/loadscreen.png"));
		
		// Only these four levels load an atlas; for Space or Victory atlas stays null, which is
		// why hide() checks it before disposing.
		if(level == "Forest")
			atlas = new TextureAtlas(Gdx.files.internal("images/textures/forestCutscenePack.txt"));
		else if(level == "Ocean")
			atlas = new TextureAtlas(Gdx.files.internal("images/textures/oceanCutscenePack.txt"));
		else if(level == "Storm")
			atlas = new TextureAtlas(Gdx.files.internal("images/textures/stormCutscenePack.txt"));
		else if(level == "Fire")
			atlas = new TextureAtlas(Gdx.files.internal("images/textures/fireCutscenePack.txt"));
		
		// For Space and Victory no branch matches, so the array keeps seven nulls, and render()
		// never calls draw() for those levels.
		TextureRegion[] cutsceneFrames = new TextureRegion[7];
		for(int i = 0; i < 7; i++)
		{
			if(level == "Forest")
				cutsceneFrames[i] = atlas.findRegion("cutscene_forest_approach" + (i + 1));
			else if(level == "Ocean")
				cutsceneFrames[i] = atlas.findRegion("cutscene_ocean approach" + (i + 1));
			else if(level == "Storm")
				cutsceneFrames[i] = atlas.findRegion("cutscene_storm_approach" + (i + 1));
			else if(level == "Fire")
				cutsceneFrames[i] = atlas.findRegion("cutscene_fire_approach" + (i + 1));
		}
		// Each frame lasts 0.4 seconds, so one pass over the seven frames takes 2.8 seconds of
		// stateTime.
		cutsceneAnimation = new Animation(.4f, cutsceneFrames);
	}

	@Override
	public void resize(int width, int height)
	{
		
	}

	public void draw()
	{
		// The cutscene length is counted in frames, not seconds: 140 calls last about 2.3 seconds
		// at 60 frames per second, whatever the 2.8-second animation has reached.
		cutSceneTime++;
		
		// draw() gets no delta parameter, so it reads the frame time from Gdx.graphics.
		stateTime += Gdx.graphics.getDeltaTime();
		
		// On Android no cutscene frame is drawn: the first call to draw() starts the level.
		if(Gdx.app.getType().equals(Application.ApplicationType.Android))
		{
			cutSceneTime = 0;
            Boss.bossDied = false;
            ((Game) Gdx.app.getApplicationListener()).setScreen(new GameScreen(game, newGame, 0, level, "Andie"));
		}
		
		else if(cutSceneTime < 140)
		{
			// Looping is on, so a long run wraps back to the first frame instead of holding the
			// last one.
			cutsceneFrame = cutsceneAnimation.getKeyFrame(stateTime, true);
			batch.draw(cutsceneFrame, 0, 0, width, height);
		}
		else if(cutSceneTime >= 140)
		{
			// Same hand-off as the Android branch, using this screen's newGame flag.
			cutSceneTime = 0;
            Boss.bossDied = false;
            ((Game) Gdx.app.getApplicationListener()).setScreen(new GameScreen(game, newGame, 0, level, "Andie"));
			
		}
	}
	
	/**
	 * Releases what show() made. The next screen is set inside render(), so the loading image
	 * drawn in that frame is flushed first.
	 */
	@Override
	public void hide() {
		batch.flush();
		batch.dispose();
		headerFont.dispose();
		loading.dispose();
		if(atlas != null) atlas.dispose();
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	/**
	 * Nothing is released here; the resources from show() are disposed in hide().
	 */
	@Override
	public void dispose() {
		
	}

}
