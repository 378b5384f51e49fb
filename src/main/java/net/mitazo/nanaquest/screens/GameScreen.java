/*
 * Runs one level. show() loads the level's tiled map and, for a new game, resets shared state and
 * builds the world and controllers. render() updates the active character, enemies, ship and boss,
 * then draws. The input methods turn keys, and touches on Android, into controller and bullet
 * flags. Most level state sits in static fields of this class and of the model classes, so it
 * outlives any one GameScreen. ShipController.shipFlight decides whether input and updates go to
 * the character on foot or to the ship.
 */
package net.mitazo.nanaquest.screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.math.Vector2;

import net.mitazo.nanaquest.NanaQuest;
import net.mitazo.nanaquest.controller.AndieController;
import net.mitazo.nanaquest.controller.BossController;
import net.mitazo.nanaquest.controller.FlyEnemyController;
import net.mitazo.nanaquest.controller.NanaController;
import net.mitazo.nanaquest.controller.ShipController;
import net.mitazo.nanaquest.controller.ShootEnemyController;
import net.mitazo.nanaquest.controller.WalkEnemyController;
import net.mitazo.nanaquest.model.Andie;
import net.mitazo.nanaquest.model.Boss;
import net.mitazo.nanaquest.model.Bullet;
import net.mitazo.nanaquest.model.CheckPoints;
import net.mitazo.nanaquest.model.FlyEnemy;
import net.mitazo.nanaquest.model.HealthBar;
import net.mitazo.nanaquest.model.Level;
import net.mitazo.nanaquest.model.Nana;
import net.mitazo.nanaquest.model.Ship;
import net.mitazo.nanaquest.model.ShootEnemy;
import net.mitazo.nanaquest.model.WalkEnemy;
import net.mitazo.nanaquest.model.World;
import net.mitazo.nanaquest.view.WorldRenderer;

public class GameScreen implements Screen, InputProcessor{
	
	/**
	 * Static, so the current level's map can be reached without a GameScreen reference.
	 */
	public static TiledMap tiledMap;
	public static TiledMapTileLayer collisionLayer;
	public static String levelSelect, characterSelect;
	public static NanaQuest game;
	/**
	 * Static, so timeCount and rocketCount carry over from one GameScreen instance to the next.
	 */
	public static int player, timeCount = 0, rocketCount = 0;
	
	private World world;
	private WorldRenderer renderer;
	private NanaController nanaController;
	private AndieController andieController;
	private WalkEnemyController walkEnemyController;
	private ShootEnemyController shootEnemyController;
	private FlyEnemyController flyEnemyController;
	private ShipController shipController;
	private BossController bossController;
	public static int width = Gdx.graphics.getWidth(), height = Gdx.graphics.getHeight();
	/**
	 * Level index set by show(): Forest 0, Ocean 1, Space 2, Storm 3, Fire 4.
	 */
	static int switchLevel = 0;
	private String forestLevel = "maps/forest.tmx", oceanLevel = "maps/ocean.tmx", fireLevel = "maps/fire.tmx", stormLevel = "maps/storm.tmx", spaceLevel = "maps/space.tmx";
	/**
	 * When false, show() only reloads the map and restores input, leaving positions, health and
	 * any controllers built earlier in place.
	 */
	static boolean newGame = true;
	/**
	 * Set by a rocket press and cleared by render() once rocketCount passes 40.
	 */
	private boolean rocketPressed = false;
	public PauseScreen pauseScreen;
	public static boolean hasShip = false;
	public static Vector2 geyserBlock = new Vector2(-5,-5);
	
	public GameScreen(NanaQuest game, boolean newGame, int player, String levelSelect, String charSelect)
	{
		GameScreen.player = player;
		System.out.println("player = " + player);
		GameScreen.game = game;
		GameScreen.newGame = newGame;
		// The pause screen is built once per GameScreen and receives this instance.
		pauseScreen = new PauseScreen(game, this);
		GameScreen.levelSelect = levelSelect;
		characterSelect = charSelect;
	}
	
	@Override
	public void show() 
	{
		if(levelSelect == "Forest") switchLevel = 0;
    	else if(levelSelect == "Ocean") switchLevel = 1;
    	else if(levelSelect == "Space") switchLevel = 2;
    	else if(levelSelect == "Storm") switchLevel = 3;
    	else if(levelSelect == "Fire") switchLevel = 4;
    	
    	// The map of the last show() is released before the level's map is loaded again.
    	if(tiledMap != null) tiledMap.dispose();
    	if(levelSelect == "Forest") tiledMap = new TmxMapLoader().load(forestLevel);
    	else if(levelSelect == "Ocean") tiledMap = new TmxMapLoader().load(oceanLevel);
    	else if(levelSelect == "Space") tiledMap = new TmxMapLoader().load(spaceLevel);
    	else if(levelSelect == "Storm") tiledMap = new TmxMapLoader().load(stormLevel);
    	else if(levelSelect == "Fire") tiledMap = new TmxMapLoader().load(fireLevel);
    	
    	// Only a new game resets positions, health, checkpoints and enemy lists, and builds a
    	// fresh world and set of controllers.
    	if(newGame)
    	{
    		// Ocean is always played as Andie, whatever character was chosen.
    		if(levelSelect == "Ocean") { characterSelect = "Andie"; Andie.setPosition(new Vector2(3, Level.ground)); Andie.setFacingLeft(false); }
			if(levelSelect != "Space")
			{
				Andie.setPosition(new Vector2(3, Level.ground));
				Nana.setPosition(new Vector2(3, Level.ground));
			}
			else if(levelSelect == "Space")
			{
				Andie.setPosition(new Vector2(3, Level.ground));
				Nana.setPosition(new Vector2(3, Level.ground));
				ShipController.shipFlight = true;
				
			}
			Nana.nanaDied = false;
			Andie.andieDied = false;
			Boss.bossBattle = false;
			CheckPoints.restart();
			ShipController.shipFlight = false;
			ShipController.takeOff = false;
			HealthBar.andieHealth = 10f;
			HealthBar.nanaHealth = 10f;
			HealthBar.bossHealth = 10f;
			
			// Each list is emptied only if it already exists, which guards the first level, before
			// any enemies have been made.
			if(WalkEnemy.enemyPositions != null)
				WalkEnemy.removeAll();
			if(ShootEnemy.enemyPositions != null)
				ShootEnemy.removeAll();
			if(FlyEnemy.enemyPositions != null)
				FlyEnemy.removeAll();
	    	
	    	world = new World(game);
	    	renderer = new WorldRenderer(world, false);
	    	nanaController = new NanaController(world);
	    	andieController = new AndieController(world);
	    	walkEnemyController = new WalkEnemyController(world);
	    	shootEnemyController = new ShootEnemyController(world);
	    	flyEnemyController = new FlyEnemyController(world);
	    	// Forest gets no ship controller, so shipController stays null there.
	    	if(levelSelect != "Forest")
	    	{
	    		shipController = new ShipController(world);
	    	}
	    	bossController = new BossController(world);
    	}
    	// hide() detaches this processor, so every show(), such as the one after returning from
    	// pause, has to attach it again.
    	Gdx.input.setInputProcessor(this);
	}
	
	@Override
	public void render(float delta) 
	{
		Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// Capped at 200; only the first 100 frames matter, for the start window below.
		if(timeCount < 200) timeCount++;
		
		// Read before the start-window resets below, so in Space it holds the position the
		// character had on entering this frame.
		Vector2 charPos;
		if(characterSelect == "Nana") charPos = Nana.getPosition();
		else charPos = Andie.getPosition();
		// For the first 100 frames of a new game the character is held at its start spot and every
		// movement flag is released each frame, so any press made in this window is cancelled on
		// the next frame.
		if(newGame && timeCount < 100)
		{
			if(characterSelect == "Nana") Nana.setState(Nana.NanaState.IDLE);
			else Andie.setState(Andie.AndieState.IDLE);
			nanaController.leftReleased();
			nanaController.rightReleased();
			nanaController.jumpReleased();
			andieController.leftReleased();
			andieController.rightReleased();
			andieController.jumpReleased();
			if(levelSelect != "Forest")
			{
				shipController.upPressed = false;
				shipController.downPressed = false;
			}
			
			if(levelSelect == "Space")
			{
				Boss.bossBattle = false;
				Andie.setPosition(new Vector2(3, Level.ground));
				Nana.setPosition(new Vector2(3, Level.ground));
				ShipController.shipFlight = true;
			}
			if(levelSelect == "Ocean") { characterSelect = "Andie"; Andie.setPosition(new Vector2(3, Level.ground)); Andie.setFacingLeft(false); }
			if(levelSelect != "Space") 
			{
				if(characterSelect == "Nana") { Nana.setPosition(new Vector2(3, Level.ground));Nana.setFacingLeft(false); }
				else{ Andie.setPosition(new Vector2(3, Level.ground)); Andie.setFacingLeft(false); }
			}
			else if(charPos.x < ShipController.shipEndBlock.x)
				ShipController.shipFlight = true;
			if(levelSelect != "Forest") Ship.setPosition(Ship.getPosition());
		}
		// The character on foot is updated only outside flight; in flight its controller is
		// skipped.
		if(!ShipController.shipFlight)
		{
			if(characterSelect == "Nana") nanaController.update(delta);
	    	else andieController.update(delta);
		}
    	
    	// Walking and shooting enemies run everywhere but Space; flying enemies only in Space,
    	// Storm and Fire.
    	if(levelSelect != "Space") 
    	{
    		walkEnemyController.update(delta);
    		shootEnemyController.update(delta);
    	}
    	if(levelSelect == "Space" || levelSelect == "Storm" || levelSelect == "Fire")
    	{
    		flyEnemyController.update(delta);
    	}
    	if(levelSelect != "Forest") shipController.update(delta);
    	// The boss controller runs only while a boss battle is flagged.
    	if(Boss.bossBattle)
    	{
    		bossController.update(delta);
    	}
    	// Drawing comes after every update, so each frame shows that frame's state.
    	renderer.render();
    	
    	// rocketCount climbs by one per frame while a rocket press is active, up to 40. After
    	// that, both the counter and the flag reset. Rockets, keyed or touched, fire only while the
    	// count is below 5.
    	if(rocketPressed && rocketCount < 40) rocketCount++;
		else
		{ rocketCount = 0; rocketPressed = false; }
	}

	@Override
	public void resize(int width, int height) 
	{
	}

	@Override
	public void pause() 
	{
		
	}

	@Override
	public void resume() 
	{
		
	}

	@Override
	public void hide() 
	{
		// Detaching input keeps key and touch events from reaching these controllers while another
		// screen is shown.
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void dispose() 
	{
		renderer.dispose();
		tiledMap.dispose();
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public boolean keyDown(int keycode) 
	{ 
		// Space pauses. Every movement flag is released first, so nothing is still moving when the
		// pause screen hands back.
		if(keycode == Keys.SPACE)
		{
			nanaController.leftReleased();
	    	nanaController.rightReleased();
	    	nanaController.jumpReleased();
	    	andieController.leftReleased();
	    	andieController.rightReleased();
	    	andieController.jumpReleased();
	    	if(levelSelect != "Forest")
			{
				shipController.upPressed = false;
				shipController.downPressed = false;
			}
			((Game) Gdx.app.getApplicationListener()).setScreen(pauseScreen);
		}
		// In flight the keys drive the ship: X fires the ship gun except in Ocean, and Z fires
		// rockets only in Fire and Storm.
		if(ShipController.shipFlight)
		{
			//in flight the left/right keys steer the ship up and down
			if(keycode == Keys.LEFT) shipController.upPressed = true;
			if(keycode == Keys.RIGHT) shipController.downPressed = true;
			if(levelSelect != "Ocean")
			{
				if(keycode == Keys.X) { Bullet.firePressed = true; Bullet.newBullet("Ship Bullet", 0); }
			}
			if(levelSelect == "Fire" || levelSelect == "Storm")
			{
				if(keycode == Keys.Z)
				{
					Bullet.firePressed = true;
					rocketPressed = true;
					// A rocket spawns only while rocketCount is under 5. For example, a press at
					// count 0 fires and another at count 3 fires, but one at count 10 does not;
					// once the count reaches 40, render() resets it and the next press fires
					// again.
					if(rocketCount < 5) Bullet.newBullet("Ship Rocket", 0);
				}
			}
		}
		else
		{
			// On foot, LEFT and RIGHT move, Z jumps and X fires the selected character's bullet.
			if(keycode == Keys.LEFT)
			{
				if(characterSelect == "Nana") nanaController.leftPressed();
				else andieController.leftPressed();
			}
	    	if(keycode == Keys.RIGHT)
	    	{
	    		if(characterSelect == "Nana") nanaController.rightPressed();
	    		else andieController.rightPressed();
	    	}
	    	if(keycode == Keys.Z)
	    	{
	    		if(characterSelect == "Nana") nanaController.jumpPressed();
	    		else andieController.jumpPressed();
	    	}
	    	if(keycode == Keys.X)
	    	{
	    		Bullet.firePressed = true;
	    		if(characterSelect == "Nana") Bullet.newBullet("Nana", 0);
	    		else Bullet.newBullet("Andie", 0);
	    	}
		}
		// Every key is reported as handled, whether or not it matched.
		return true; 
	}
	@Override
	public boolean keyUp(int keycode) 
	{ 
		// Releases mirror keyDown for whichever mode is active at the time of release.
		if(ShipController.shipFlight)
		{
			if(keycode == Keys.LEFT) shipController.upPressed = false;
			if(keycode == Keys.RIGHT) shipController.downPressed = false;
		}
		else
		{
			if(keycode == Keys.LEFT)
			{
				if(characterSelect == "Nana") nanaController.leftReleased();
				else andieController.leftReleased();
			}
	    	if(keycode == Keys.RIGHT)
	    	{
	    		if(characterSelect == "Nana") nanaController.rightReleased();
	    		else andieController.rightReleased();
	    	}
	    	if(keycode == Keys.Z)
	    	{
	    		if(characterSelect == "Nana") nanaController.jumpReleased();
	    		else andieController.jumpReleased();
	    	}
	    	if(keycode== Keys.X) Bullet.firePressed = false;
			// Debug drawing is toggled on release of D, and only outside flight.
			if(keycode== Keys.D) renderer.setDebug(!renderer.isDebug());
		}
		return true;
	}
	

	@Override
	public boolean keyTyped(char character) { return false; }

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) 
	{ 
		// Touch is handled only on Android; elsewhere false leaves the event unclaimed.
		if(!Gdx.app.getType().equals(Application.ApplicationType.Android))
			return false;
		else
		{
			//pause when the top of the screen is touched
			if(y < 300)
			{
				nanaController.leftReleased();
	        	nanaController.rightReleased();
	        	nanaController.jumpReleased();
	        	andieController.leftReleased();
	        	andieController.rightReleased();
	        	andieController.jumpReleased();
	        	if(levelSelect != "Forest")
				{
					shipController.upPressed = false;
					shipController.downPressed = false;
				}
				((Game) Gdx.app.getApplicationListener()).setScreen(pauseScreen);
			}
			
			
			if(ShipController.shipFlight)
			{
				// Buttons are fixed pixel rectangles, not scaled to width and height. Left or up
				// covers x 1–100, y 500–600; right or down covers x 100–250, y 600–700; jump or
				// gun covers x 1150–1270, y 460–600; shoot or rocket covers x 1000–1150, y
				// 600–700. The bounds are inclusive, so a touch at x 100, y 600 presses both of
				// the first two.
				if(x >= 1 && x <= 100 && y >= 500 && y <= 600)
				{
					shipController.upPressed = true;
				}
				if(x >= 100 && x <= 250 && y >= 600 && y <= 700)
				{
					shipController.downPressed = true;
				}
				if(levelSelect != "Ocean")
				{
					if(x >= 1150 && x <= 1270 && y >= 460 && y <= 600) { Bullet.firePressed = true; Bullet.newBullet("Ship Bullet", 0); }
				}
				// Touch rockets are also allowed whenever Ship.shipRocket is set, whatever the
				// level.
				if(Ship.shipRocket || levelSelect == "Fire" || levelSelect == "Storm")
				{
					if(x >= 1000 && x <= 1150 && y >= 600 && y <= 700)
					{
						Bullet.firePressed = true;
						rocketPressed = true;
						if(rocketCount < 5) Bullet.newBullet("Ship Rocket", 0);
					}
				}
			}
				
			else
			{
				//left button
				if(x >= 1 && x <= 100 && y >= 500 && y <= 600)
		        {
	            	if(characterSelect == "Nana") nanaController.leftPressed();
	            	else andieController.leftPressed();
		        }
	            //right button
	            if(x >= 100 && x <= 250 && y >= 600 && y <= 700)
	            {
	            	if(characterSelect == "Nana") nanaController.rightPressed();
	            	else andieController.rightPressed();
	            }
	            
	            //jump button
	            if(x >= 1150 && x <= 1270 && y >= 460 && y <= 600)
	            {
	            	if(characterSelect == "Nana") nanaController.jumpPressed();
	            	else andieController.jumpPressed();
	            }
	            //shoot button
	            if(x >= 1000 && x <= 1150 && y >= 600 && y <= 700)
	            {
	            	Bullet.firePressed = true;
	            	if(characterSelect == "Nana") Bullet.newBullet("Nana", 0);
	            	else Bullet.newBullet("Andie", 0);
	            	
	            }
			}
			
			return true; 
		}
		
	}
	

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) 
	{ 
		// Off Android, touch releases are left unhandled.
		if(Gdx.app.getType().equals(Application.ApplicationType.Android))
		{
			// A button is released only when the lift point falls inside its rectangle.
			if(ShipController.shipFlight)
			{
				if(x >= 1 && x <= 100 && y >= 500 && y <= 600)
				{
					shipController.upPressed = false;
				}
				if(x >= 100 && x <= 250 && y >= 600 && y <= 700)
				{
					shipController.downPressed = false;
				}
			}
			else
			{
				//left button
				if(x >= 1 && x <= 100 && y >= 500 && y <= 600)
		        {
					if(characterSelect == "Nana") nanaController.leftReleased();
					else andieController.leftReleased();
		        }
	            //right button
	            if(x >= 100 && x <= 250 && y >= 600 && y <= 700)
	            {
	            	if(characterSelect == "Nana") nanaController.rightReleased();
	            	else andieController.rightReleased();
	            }
	            //jump button
	            if(x >= 1150 && x <= 1270 && y >= 460 && y <= 600)
	            {
	            	if(characterSelect == "Nana") nanaController.jumpReleased();
	            	else andieController.jumpReleased();
	            }
	            //shoot button
	            if(x >= 1000 && x <= 1150 && y >= 600 && y <= 700)
	            {
	            	// Releasing the shoot area clears the fire flag only on foot; in flight this
	            	// branch is not reached.
	            	Bullet.firePressed = false;
	            }
			}
			return true; 
		}
		else return false;
	}
	@Override
	public boolean touchDragged(int x, int y, int pointer) 
	{
		// Drags, scrolls and mouse moves are left unclaimed.
		return false;
	}

	public boolean touchMoved(int x, int y) 
	{
		return false;
	}
	@Override
	public boolean scrolled(int amount) 
	{
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	
	
}
