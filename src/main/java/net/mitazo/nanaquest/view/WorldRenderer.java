/*
 * Draws each frame of the current level with libGDX and, along the way, runs much of the level's
 * play: bullet movement and hits, enemy and boss shot timing, checkpoints, level changes and the
 * camera. The constructor loads the textures and animations once, choosing level-specific atlases
 * from GameScreen.levelSelect through the static code switchLevel (0 Forest, 1 Ocean, 2 Space, 3
 * Storm, 4 Fire). Each render() call recomputes switchLevel, applies checkpoints, builds a new
 * SpriteBatch and tiled-map renderer, draws the map, the character, enemies, bullets and HUD
 * between batch.begin() and batch.end(), moves the camera, and then releases the batch and map
 * renderer. Everything else is shared through static fields of the model and screen classes, whose
 * parallel per-index lists the draw methods read and change in place.
 */
package net.mitazo.nanaquest.view;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.LinkedList;
import java.util.List;

import net.mitazo.nanaquest.NanaQuest;
import net.mitazo.nanaquest.controller.ShipController;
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
import net.mitazo.nanaquest.screens.CutScenes;
import net.mitazo.nanaquest.screens.GameScreen;

/**
 * One instance serves one World. The draw helpers below all draw through the static batch, so they
 * are meant to run from render() while the batch is begun.
 */
public class WorldRenderer {

	// Animations
	private Animation andieW1WalkLeftAnimation;
	private Animation andieW1WalkRightAnimation;
	private Animation andieW2WalkLeftAnimation;
	private Animation andieW2WalkRightAnimation;
	private Animation nanaW1WalkLeftAnimation;
	private Animation nanaW1WalkRightAnimation;
	private Animation nanaW2WalkLeftAnimation;
	private Animation nanaW2WalkRightAnimation;
	private Animation damageAndieW1WalkLeftAnimation;
	private Animation damageAndieW1WalkRightAnimation;
	private Animation damageAndieW2WalkLeftAnimation;
	private Animation damageAndieW2WalkRightAnimation;
	private Animation damageNanaW1WalkLeftAnimation;
	private Animation damageNanaW1WalkRightAnimation;
	private Animation damageNanaW2WalkLeftAnimation;
	private Animation damageNanaW2WalkRightAnimation;
	private Animation shootEnemyLeftAnimation;
	private Animation shootEnemyRightAnimation;
	private Animation walkEnemyLeftAnimation;
	private Animation walkEnemyRightAnimation;
	private Animation bossWalkLeftAnimation;
	private Animation bossWalkRightAnimation;
	private Animation geyserAnimation;
	private Animation teleAnimation;

	// Frames
	private TextureRegion andieFrame;
	private TextureRegion nanaFrame;
	private TextureRegion andieW1FallLeft;
	private TextureRegion andieW1FallRight;
	private TextureRegion andieW1IdleLeft;
	private TextureRegion andieW1IdleRight;
	private TextureRegion andieW1JumpLeft;
	private TextureRegion andieW1JumpRight;
	private TextureRegion andieW2FallLeft;
	private TextureRegion andieW2FallRight;
	private TextureRegion andieW2IdleLeft;
	private TextureRegion andieW2IdleRight;
	private TextureRegion andieW2JumpLeft;
	private TextureRegion andieW2JumpRight;
	private TextureRegion bossFrame;
	private TextureRegion bossIdleLeft;
	private TextureRegion bossIdleRight;
	private TextureRegion damageAndieW1FallLeft;
	private TextureRegion damageAndieW1FallRight;
	private TextureRegion damageAndieW1IdleLeft;
	private TextureRegion damageAndieW1IdleRight;
	private TextureRegion damageAndieW1JumpLeft;
	private TextureRegion damageAndieW1JumpRight;
	private TextureRegion damageAndieW2FallLeft;
	private TextureRegion damageAndieW2FallRight;
	private TextureRegion damageAndieW2IdleLeft;
	private TextureRegion damageAndieW2IdleRight;
	private TextureRegion damageAndieW2JumpLeft;
	private TextureRegion damageAndieW2JumpRight;
	private TextureRegion damageNanaW1FallLeft;
	private TextureRegion damageNanaW1FallRight;
	private TextureRegion damageNanaW1IdleLeft;
	private TextureRegion damageNanaW1IdleRight;
	private TextureRegion damageNanaW1JumpLeft;
	private TextureRegion damageNanaW1JumpRight;
	private TextureRegion damageNanaW2FallLeft;
	private TextureRegion damageNanaW2FallRight;
	private TextureRegion damageNanaW2IdleLeft;
	private TextureRegion damageNanaW2IdleRight;
	private TextureRegion damageNanaW2JumpLeft;
	private TextureRegion damageNanaW2JumpRight;
	private TextureRegion nanaW1FallLeft;
	private TextureRegion nanaW1FallRight;
	private TextureRegion nanaW1IdleLeft;
	private TextureRegion nanaW1IdleRight;
	private TextureRegion nanaW1JumpLeft;
	private TextureRegion nanaW1JumpRight;
	private TextureRegion nanaW2FallLeft;
	private TextureRegion nanaW2FallRight;
	private TextureRegion nanaW2IdleLeft;
	private TextureRegion nanaW2IdleRight;
	private TextureRegion nanaW2JumpLeft;
	private TextureRegion nanaW2JumpRight;
	private TextureRegion shootEnemyFrame;
	private TextureRegion shootEnemyIdleLeft;
	private TextureRegion shootEnemyIdleRight;
	private TextureRegion walkEnemyFrame;
	private TextureRegion walkEnemyIdleLeft;
	private TextureRegion walkEnemyIdleRight;
	private TextureRegion bubbleFrame;
	private TextureRegion teleFrame;

	// Various Frames
	private Texture andieBeamGunFrame;
	private Texture nanaPistolUpgradedFrame;
	
	// Enemy frames (where frames differ between levels)
	private Texture flyEnemyFrame;

	// D-Pad buttons
	public Texture rightTexture;
	public Texture leftTexture;
	public Texture upTexture; 
	public Texture downTexture; 
	public Texture jumpTexture; 
	public Texture fireTexture; 

	// Bullet textures
	public Texture leftBulletTexture;
	public Texture rightBulletTexture;

	/**
	 * Static and shared by every instance: the constructor creates the list only while it is still
	 * null, so a later renderer reuses the same list.
	 */
	public static List<Vector2> blockList;
	private World world;
	private static final int BULLET_SIZE = 1;
	/**
	 * Replaced by a new SpriteBatch at each render() call and released by dispose() at the end of
	 * that call, so it is usable only inside render().
	 */
	public static SpriteBatch batch;
	/**
	 * Spawn point that updateBullets() derives from the character's position; while it is null,
	 * drawBullets() skips its move-and-draw step for every bullet.
	 */
	public Vector2 bullet_pos;
	/**
	 * Per-level atlas path, idle-frame region name and walk-frame prefix, to which 1 to 3 is
	 * appended. They are static, so a level code whose case sets none of them (Space, 2) leaves
	 * whatever was set before.
	 */
	private static String walkEnemyAtlas;
	private static String walkEnemyFile;
	private static String walkEnemyRun;
	private static String shootEnemyAtlas;
	private static String shootEnemyFile;
	private static String shootEnemyRun;
	private static String bossAtlas;
	private static String bossFile;
	private static String bossRun;	
	private Texture bossHealthBar;
	/**
	 * Number of boss walk frames for the level, 3 to 5, which sizes both boss frame arrays and the
	 * loops that fill them.
	 */
	private static int bossFrameNumber;
	/**
	 * Level code, 0 Forest to 4 Fire, derived from GameScreen.levelSelect. It is static and keeps
	 * its earlier value when levelSelect matches none of the five names.
	 */
	private static int switchLevel;
	/**
	 * Frame counters: each draw method adds one on every call and clears its counter after firing,
	 * so shot timing is counted in rendered frames, not seconds.
	 */
	private int bossCount = 0;
	private int shootEnemyCount = 0;
	private int flyEnemyCount = 0;
	private int stormBossCount = 0;
	private int fireBossCount = 0;
	private int teleportCount = 0;
	/**
	 * Frames spent in the falling-part sequence after a boss dies. render() resets it during the
	 * first 50 ticks of GameScreen.timeCount and stops calling drawPartsFall() once it reaches
	 * 310.
	 */
	private int partCounter = 0;
	float gravity = 0.1f;
	/**
	 * Height of the falling ship part, starting at 60 world units and lowered by drawPartsFall()
	 * every frame.
	 */
	float partsY = 60f;
	/**
	 * Seconds of geyser animation, summed from frame deltas; characters, enemies and the boss use
	 * their own state times.
	 */
	float stateTime = 0f;
	/**
	 * Frames a fly enemy waits between shots, reset each frame by drawFlyEnemy() from the number
	 * of fly enemies left.
	 */
	int shotTimeLimit = 0;
	/**
	 * Step of either (-0.5, 0) or (0.5, 0) that updateBullets() picks from the facing, added to
	 * bullet_pos at each bullet draw.
	 */
	private Vector2 bulletDirection = new Vector2(0,0);
	public boolean enemyKilled = false;
	public static boolean enemyShot = false;
	
    /**
     * Outlines collision rectangles when debug is true.
     */
    ShapeRenderer debugRenderer = new ShapeRenderer();
	private boolean debug = false;
	/**
	 * Set by checkPoints(): true while the character is less than one unit past the latest
	 * checkpoint, false once beyond that.
	 */
	private boolean switchCharacter = false;
	
    /**
     * Draws the tiled map; rebuilt with the new batch at each render() and released in dispose().
     */
    OrthogonalTiledMapRenderer orthoMapRenderer;

	// Various textures for items/enemies/etc.
	private Texture warpDriveFrame;
	private Texture nanaPistol;
	private Texture shipTexture;
	private Texture shipFlightTexture;
	private Texture shipTurret;
	private Texture andieBeamGun;
	private Texture shipRockets;
	private Texture shipWarpDrive;
	private Texture healthBar_bg;
	private Texture healthBar_high;
	private Texture healthBar_medhigh;
	private Texture healthBar_medlow;
	private Texture healthBar_low;
	public Texture flyEnemyAttackTexture;
	public Texture bossAttackTexture;
	private Texture space;
	private Texture ocean;
	private Texture storm;
	private Texture fire;
	private Texture turretFrame;
	private Texture rocketLauncherFrame;
	private Texture forest;
	private Texture winMessage;
	
	/**
	 * Shows a 20 by 14 world-unit window; render() moves it after drawing each frame.
	 */
	public OrthographicCamera cam;

	/**
	 * With these durations a loop of frames lasts frames times duration, e.g. a 5-frame character
	 * walk at 0.2 s takes 1 s and a 3-frame enemy walk at 0.3 s takes 0.9 s.
	 */
	private static final float BOSS_RUNNING_FRAME_DURATION = 0.3f; // Boss update frame duration
	private static final float ANDIE_RUNNING_FRAME_DURATION = 0.2f; // Andie Update frame duration
	private static final float NANA_RUNNING_FRAME_DURATION = 0.2f; // Nana Update frame duration
	private static final float ENEMY_RUNNING_FRAME_DURATION = 0.3f; // Enemy Frame duration (frame 1, frame 2, etc)
	/**
	 * With the map drawn at 1/48 unit scale, the 20 by 14 view shows 960 by 672 map pixels.
	 */
	private final static float CAMERA_WIDTH = 20f;
	private final static float CAMERA_HEIGHT = 14f;
	
	HealthBar healthBar;

	
	/**
	 * Stores the world, builds the camera and loads the textures. GameScreen.levelSelect should
	 * already name the level, since loadTextures() picks atlases and the boss from it.
	 */
	public WorldRenderer(World world, boolean debug) {
		this.world = world;
		
        cam = new OrthographicCamera(CAMERA_WIDTH, CAMERA_HEIGHT );	
        // The first frame is drawn from this (20, 14) position, because render() sets the camera
        // only after it has drawn.
        cam.position.set(CAMERA_WIDTH, CAMERA_HEIGHT, 0);
        
        this.debug = debug;

		bullet_pos = null;

		bulletDirection = new Vector2(0, 0);
		
		// Static list, so only the first renderer creates it and later ones keep its contents.
		if (blockList == null){
			blockList = new LinkedList<Vector2>();
		}
		loadTextures();
	}
	
	/**
	 * Empty: the camera keeps its fixed 20 by 14 world-unit viewport whatever the window size.
	 */
	public void setSize(int w, int h) {
	}
	
	public boolean isDebug() {
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}
	
	/**
	 * Runs once per frame. Order matters: bullets are positioned before anything is drawn,
	 * checkpoints may change the character or the screen before drawing, and the camera moves only
	 * after all sprites are queued.
	 */
	public void render() {
		
		// Clears to opaque black so nothing from the previous frame shows where the map has no
		// tiles.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// Runs before drawBullets() so bullet_pos reflects this frame's character and facing when
		// bullets are moved.
		updateBullets();

		// Resets the boss state during the level intro
		if (GameScreen.timeCount < 50) {
			partCounter = 0;
			Boss.bossDied = false;	
		}		
		
		// Recomputed every frame because checkpoints and cut scenes can change
		// GameScreen.levelSelect while this renderer stays in use.
		if (GameScreen.levelSelect == "Forest") { //detects levels and sets corresponding PNG frames
			switchLevel = 0;
		} else if (GameScreen.levelSelect == "Ocean") {
			switchLevel = 1;
		} else if (GameScreen.levelSelect == "Space") {
			switchLevel = 2;
		} else if (GameScreen.levelSelect == "Storm") {
			switchLevel = 3;
		} else if (GameScreen.levelSelect == "Fire") {
			switchLevel = 4;
		}

		//Checking positions of each character
		Vector2 characterPos;
		// Any characterSelect other than "Nana" is treated as Andie.
		if (GameScreen.characterSelect == "Nana") {
			characterPos = Nana.getPosition();
		} else {
			characterPos = Andie.getPosition();
		}
		// While flying, checkpoints and level exits test the ship's position, so an exit such as
		// Space's x > 245 can be reached in flight.
		if (ShipController.shipFlight) {
			checkPoints(Ship.getPosition());
		} else {
			checkPoints(characterPos);
		}
				
		// A fresh batch takes the camera's current matrix, which still holds the position set by
		// the previous frame.
		batch = new SpriteBatch();
		batch.setProjectionMatrix(cam.combined);
		// Unit scale 1/48 maps 48 map pixels to one world unit, so a 48-pixel tile covers exactly
		// 1 by 1 unit in the 20 by 14 view.
		orthoMapRenderer = new OrthogonalTiledMapRenderer(GameScreen.tiledMap, 1 / 48f, batch);
		orthoMapRenderer.setView(cam);
		orthoMapRenderer.render();
		// Everything queued from here until batch.end() lies over the map; later draws cover
		// earlier ones, so the HUD lies over enemies and bullets.
		batch.begin();
		
		// The character sprite is hidden during flight; drawShip() draws the ship instead.
		if (!ShipController.shipFlight) {
			if (GameScreen.characterSelect == "Nana") {
				drawNana();
			} else {
				drawAndie();
			}
		}
		
		// Enemy kinds per level: Space (2) has only fly enemies, the Forest (0) has no ship, and
		// geysers appear only in the Ocean (1).
		switch(switchLevel) {		
		case 0:
			drawWalkEnemy();
			drawShootEnemy();
			break;
		case 1:
			drawWalkEnemy();
			drawShootEnemy();
			drawGeysers();
			drawShip();
			break;
		case 2:
			drawShip();
			drawFlyEnemy();
			break;
		case 3:
			drawWalkEnemy();
			drawShootEnemy();
			drawFlyEnemy();
			drawShip();
			break;
		case 4:
			drawWalkEnemy();
			drawShootEnemy();
			drawFlyEnemy();
			drawShip();
			break;
		}
		
		// Drawn after the enemies because drawBullets() can remove enemies and bullets from the
		// shared lists while handling hits.
		drawBullets();
		
		drawHealthBar();
		
		// The part sequence follows a boss death and is cut off at 310 frames; drawPartsFall()
		// changes screens at 301 in Ocean, Storm and Fire.
		if (Boss.bossDied == true && partCounter < 310){
			drawPartsFall();
		}
		
		// Touch buttons are drawn only on Android; other platforms take no on-screen controls from
		// this class.
		if(Gdx.app.getType().equals(Application.ApplicationType.Android)) {
			drawButtons();
		}
		
		// Collision outlines go through their own ShapeRenderer, not the sprite batch.
		if (debug) {
			drawDebug();
		}
		//Camera Work
		if (characterPos.x <= 10) { // Freezes camera at movement to left side of level
			// The view is pinned at x = 10 so its 20-unit width spans the level from x 0 to 20; y
			// follows the character one unit above its position.
			cam.position.set(10, characterPos.y+1, 0);
			// In flight the camera leads the ship by 2 units and still stops at x = 10, e.g. a
			// ship at x 5 gives 7, which is below 10, so x stays 10.
			if (ShipController.takeOff) { //Camera follows ship when in flight
				if (Ship.getPosition().x + 2 < 10) { // Freezes cam to left side as well
					cam.position.set(10, Ship.getPosition().y + 1, 0);
				} else {
					cam.position.set(Ship.getPosition().x + 2, Ship.getPosition().y + 1, 0);
				}
			}
		} else if (Boss.bossBattle == false && characterPos.x >= Level.width - 10) { // Freezes camera to right side of level
			// Skipped during a boss battle so the boss branch can hold the camera. With
			// Level.width 250 a character at x 240 or more pins the view at 240; in flight the
			// ship is clamped at width - 12.
			cam.position.set(Level.width - 10, characterPos.y+1, 0);
			if (ShipController.takeOff) { //Camera follows ship when in flight
				if (Ship.getPosition().x + 2 > Level.width - 12) { //Freezes cam to right side of screen
					cam.position.set(Level.width - 12, Ship.getPosition().y + 1, 0);
				} else {
					cam.position.set(Ship.getPosition().x + 2, Ship.getPosition().y + 1, 0);
				}
			}
		} else if (Boss.bossDied == false && switchLevel != 0 && characterPos.x >= Boss.getPosition().x - 10) { // Freezes camera at approach to boss
			// Taken in levels other than the Forest, while the boss lives, once the character is
			// within 10 units left of the boss. The view pins at Level.bossPos - 10 and the battle
			// flag is raised, which drawBullets() and drawHealthBar() read.
			cam.position.set(Level.bossPos - 10, characterPos.y+1, 0);
			
			Boss.bossBattle = true;
			
			// Ground enemies are cleared in every level with a boss except Space, where only fly
			// enemies are cleared.
			if (switchLevel != 2){ // clears enemies once boss is spawned
				WalkEnemy.removeAll();
				ShootEnemy.removeAll();
			} else {				// clears enemies once boss is spawned
				FlyEnemy.removeAll();
			}
			
			// drawBoss() is called only from this branch, so the boss is drawn, and its shots are
			// timed, only while the character holds this position.
			drawBoss();
			
		} else if (!ShipController.shipFlight) { //follows the character across level
				// On foot away from the edges and the boss, the camera centres on the character's
				// x.
				cam.position.set(characterPos.x, characterPos.y+1, 0);
		} else {
				cam.position.set(Ship.getPosition().x+2, Ship.getPosition().y+1, 0); //Camera angle when flying
		}
		
		// For the first 100 ticks of GameScreen.timeCount a level intro image of 10 by 5 units is
		// drawn from 5 units left of the camera centre.
		if (GameScreen.timeCount < 100) {		// Level Cut Scene
			if (switchLevel == 0) {				
				batch.draw(forest, cam.position.x - 5f, cam.position.y, 10f, 5f);
			} else if (switchLevel == 1) {
				batch.draw(ocean, cam.position.x - 5f, cam.position.y, 10f, 5f);
			} else if (switchLevel == 2) {
				batch.draw(space, cam.position.x - 5f, cam.position.y, 10f, 5f);
			} else if (switchLevel == 3) {
				batch.draw(storm, cam.position.x - 5f, cam.position.y, 10f, 5f);
			} else if (switchLevel == 4) {
				batch.draw(fire, cam.position.x - 5f, cam.position.y, 10f, 5f);
			}		
		}
		
		// The camera position set above reaches the projection only at cam.update(), so this frame
		// was drawn with the previous frame's matrix.
		batch.end();	
		cam.update();

		// The batch and map renderer built earlier in this frame are released here, and both are
		// built again at the next call. Nothing may draw with batch after this point.
		dispose();
	}

	//Checks player positions and triggers level switches & checkpoint enabling
	private void checkPoints(Vector2 charPos) {
		// Forest: while the current character's died flag stays set, both health values are
		// refilled to 10 on every call.
		if (GameScreen.levelSelect == "Forest") {
			if (GameScreen.characterSelect == "Nana" ? Nana.nanaDied == true : Andie.andieDied == true) {
				HealthBar.nanaHealth = 10;
				HealthBar.andieHealth = 10;
			}
			// Passing x = 120 ends the Forest: timeCount goes back to 0 so the next level replays
			// its intro, and a CutScenes screen for "Ocean" is shown.
			if (charPos.x > 120) {
				GameScreen.timeCount = 0;
				((Game)Gdx.app.getApplicationListener()).setScreen(new CutScenes(new NanaQuest(), "Ocean", true));
				}
		}
		if (GameScreen.levelSelect == "Ocean") {
			// The first Ocean checkpoint is checked only after 100 ticks, so it cannot fire during
			// the intro.
			if (GameScreen.timeCount > 100) {
				// Active in the range cp1.x < x <= cp2.x - 1; with cp1 at 30 and cp2 at 80 that is
				// x above 30 up to 79.
				if (charPos.x > CheckPoints.checkPoint1_position.x && charPos.x <= CheckPoints.checkPoint2_position.x - 1) {
					CheckPoints.checkPoint1 = true;
					// A position exactly cp1.x + 1 matches neither test and leaves switchCharacter
					// as it was.
					if (charPos.x < CheckPoints.checkPoint1_position.x + 1) {
						switchCharacter = true;
					} else if (charPos.x > CheckPoints.checkPoint1_position.x + 1){
						switchCharacter = false;
					}
					// Forces Nana as the character and puts Nana at the checkpoint: the upper spot
					// when y is no more than 5 below it, e.g. upper y 20 and character y 16 gives
					// 16 >= 15, so upper.
					GameScreen.characterSelect = "Nana";
					if (charPos.y >= CheckPoints.checkPoint1_position_upper.y - 5) {
						Nana.setPosition(CheckPoints.checkPoint1_position_upper);
					} else {
						Nana.setPosition(CheckPoints.checkPoint1_position);
					}
				}
			}
			// Unlike the first checkpoint, this one is not held back by timeCount, and it selects
			// Andie.
			if (charPos.x > CheckPoints.checkPoint2_position.x && charPos.x <= CheckPoints.checkPoint3_position.x - 1) {
				CheckPoints.checkPoint2 = true;
				if (charPos.x < CheckPoints.checkPoint2_position.x + 1) {
					switchCharacter = true;
				} else if (charPos.x > CheckPoints.checkPoint2_position.x + 1){
					switchCharacter = false;
				}
				GameScreen.characterSelect = "Andie";
				if (charPos.y >= CheckPoints.checkPoint2_position_upper.y - 5) {
					Andie.setPosition(CheckPoints.checkPoint2_position_upper);
				} else {
					Andie.setPosition(CheckPoints.checkPoint2_position);
				}
			}
			// Open-ended: any x beyond the third checkpoint keeps selecting Andie and placing
			// Andie at one of its two spots.
			if (charPos.x > CheckPoints.checkPoint3_position.x) {
				CheckPoints.checkPoint3 = true;
				GameScreen.characterSelect = "Andie";
				if (charPos.y >= CheckPoints.checkPoint3_position_upper.y - 5) {
					Andie.setPosition(CheckPoints.checkPoint3_position_upper);
				} else {
					Andie.setPosition(CheckPoints.checkPoint3_position);
				}
			}
		} else if (GameScreen.levelSelect == "Space") {
			// The Space checkpoint also waits for 100 ticks and selects Nana.
			if (GameScreen.timeCount > 100) {
				if (charPos.x > CheckPoints.checkPoint4_position.x) {
					GameScreen.characterSelect = "Nana";
					CheckPoints.checkPoint4 = true;
					Nana.setPosition(CheckPoints.checkPoint4_position);
				}
			}
			// Space ends by position: past x = 245 the Storm cut scene is shown. Ocean, Storm and
			// Fire end in drawPartsFall() after their boss falls.
			if (charPos.x > 245) {
				GameScreen.timeCount = 0;
				((Game)Gdx.app.getApplicationListener()).setScreen(new CutScenes(new NanaQuest(), "Storm", true));
			}
		} else if (GameScreen.levelSelect == "Storm") {
		} else if (GameScreen.levelSelect == "Fire") {
			// Fire: checkpoint 5 covers cp5.x < x <= cp6.x - 1 after the intro; checkpoint 6
			// covers any x past cp6.x with no timeCount condition.
			if (GameScreen.timeCount > 100) {
				if (charPos.x > CheckPoints.checkPoint5_position.x && charPos.x <= CheckPoints.checkPoint6_position.x - 1) {
					GameScreen.characterSelect = "Nana";
					CheckPoints.checkPoint5 = true;
					if (charPos.x < CheckPoints.checkPoint5_position.x + 1) {
						switchCharacter = true;
					} else if (charPos.x > CheckPoints.checkPoint5_position.x + 1){
						switchCharacter = false;
					}
					Nana.setPosition(CheckPoints.checkPoint5_position);
				}
			}
			if (charPos.x > CheckPoints.checkPoint6_position.x) {
				CheckPoints.checkPoint6 = true;
				GameScreen.characterSelect = "Nana";
				Nana.setPosition(CheckPoints.checkPoint6_position);
			}

		}
	}

	/**
	 * Releases the batch and map renderer made by the current render(); it relies on render()
	 * having run, since before that both are still null.
	 */
	public void dispose() {
			batch.dispose();
			orthoMapRenderer.dispose();
	}

 	/** Load all the textures required for the game **/
	private void loadTextures() {
		// switchLevel must be set before the loaders below, which read it to choose their atlases.
		if (GameScreen.levelSelect == "Forest") {
			switchLevel = 0;
		} else if (GameScreen.levelSelect == "Ocean") {
			switchLevel = 1;
		} else if (GameScreen.levelSelect == "Space") {
			switchLevel = 2;
		} else if (GameScreen.levelSelect == "Storm") {
			switchLevel = 3;
		} else if (GameScreen.levelSelect == "Fire") {
			switchLevel = 4;
		}	
		
		// Mirrors the draw switch in render(): Space loads only the fly enemy, since the walk and
		// shoot loaders set no atlas path for code 2.
		switch(switchLevel) {		
		case 0:
			loadWalkEnemyTextures();
			loadShootEnemyTextures();
			break;
		case 1:
			loadWalkEnemyTextures();
			loadShootEnemyTextures();
			break;
		case 2:
			loadFlyEnemyTextures();
			break;
		case 3:
			loadWalkEnemyTextures();
			loadShootEnemyTextures();
			loadFlyEnemyTextures();
			break;
		case 4:
			loadShootEnemyTextures();
			loadWalkEnemyTextures();
			loadFlyEnemyTextures();
			break;
		}
	
		// Geyser, button, character and bullet textures are loaded in every level, whichever level
		// is current.
		loadGeyserTextures();
		loadDPadTextures();
		loadNanaTextures();
		loadAndieTextures();
		Bullet.loadTextures();
		
		// The Forest has no boss, and loadBossTextures() sets no atlas for code 0.
		if (GameScreen.levelSelect != "Forest") {
			loadBossTextures();
		}
		
		//Cut scene frames
		forest = new Texture(Gdx.files.internal("images/Forest_start.fw.png"));
		// All five level intro images are loaded; render() picks one by switchLevel.
		ocean = new Texture(Gdx.files.internal("images/Ocean_start.fw.png"));
		space = new Texture(Gdx.files.internal("images/Space_start.fw.png"));
		storm = new Texture(Gdx.files.internal("images/Storm_start.fw.png"));
		fire = new Texture(Gdx.files.internal("images/Fire_start.fw.png"));
		
		shipTexture = new Texture(
				Gdx.files.internal("images/ship.fw.png"));
		
		shipFlightTexture = new Texture(
				Gdx.files.internal("images/shipFlight.fw.png"));
		
		flyEnemyAttackTexture = new Texture(
				Gdx.files.internal("images/fly_enemy_projectile.fw.png"));
		
		bossAttackTexture = new Texture(
				Gdx.files.internal("images/enemy_attack.fw.png"));
		
		winMessage = new Texture(
				Gdx.files.internal("images/win_banner.fw.png"));
		
		nanaPistolUpgradedFrame = new Texture(
				Gdx.files.internal("images/weapon_nana2.png"));
		
		andieBeamGunFrame = new Texture(
				Gdx.files.internal("images/andie_beam_gun.png"));
		
		turretFrame = new Texture(
				Gdx.files.internal("images/turret.png"));
		
		rocketLauncherFrame = new Texture(
				Gdx.files.internal("images/rocket_launcher.png"));		
		
		warpDriveFrame = new Texture(
				Gdx.files.internal("images/Warpdrive.png"));
		
		nanaPistol = new Texture(
				Gdx.files.internal("images/nana_pistolUpgrade.fw.png"));
		
		shipTurret = new Texture(
				Gdx.files.internal("images/ship_turret.fw.png"));
		
		andieBeamGun = new Texture(
				Gdx.files.internal("images/andie_beamGun.fw.png"));
		
		shipRockets = new Texture(
				Gdx.files.internal("images/ship_rockets.fw.png"));
		
		shipWarpDrive = new Texture(
				Gdx.files.internal("images/ship_WarpDrive.fw.png"));
		
		healthBar_bg = new Texture(
				Gdx.files.internal("images/healthbar_bg.fw.png"));
		
		healthBar_high = new Texture(
				Gdx.files.internal("images/health_points-high.fw.png"));
		
		healthBar_medhigh = new Texture(
				Gdx.files.internal("images/health_points-medhigh.fw.png"));
		
		healthBar_medlow = new Texture(
				Gdx.files.internal("images/health_points-medlow.fw.png"));
		
		healthBar_low = new Texture(
				Gdx.files.internal("images/health_points-low.fw.png"));
		
		bossHealthBar = new Texture(
				Gdx.files.internal("images/health_points_boss.fw.png"));
	}
	
	/**
	 * Builds Nana's frames from two atlases: W1 for the first weapon and W2 for the second, which
	 * drawNana() uses in Fire (level 4).
	 */
	private void loadNanaTextures() {
		// Load Nana textures
		TextureAtlas nanaW1Atlas = new TextureAtlas(Gdx.files.internal("images/textures/nanaW1Pack.txt"));
		TextureAtlas nanaW2Atlas = new TextureAtlas(Gdx.files.internal("images/textures/nanaW2Pack.txt"));
		
		// Reference for regular Nana idle stance with weapon 1
		nanaW1IdleLeft = nanaW1Atlas.findRegion("nana_run-01-w1");
		// The copy is a separate TextureRegion that keeps the region's orientation at this point;
		// the flip with both arguments false leaves it unchanged.
		nanaW1IdleRight = new TextureRegion(nanaW1IdleLeft);
		nanaW1IdleRight.flip(false, false);
		// Reference for regular Nana idle stance with weapon 2
		nanaW2IdleLeft = nanaW2Atlas.findRegion("nana_run-01-w2");
		nanaW2IdleRight = new TextureRegion(nanaW2IdleLeft);
		nanaW2IdleRight.flip(false, false);
		// Reference for Nana taking damage in idle stance with weapon 1
		damageNanaW1IdleLeft = nanaW1Atlas.findRegion("nana_run-01-damage-w1");
		damageNanaW1IdleRight = new TextureRegion(damageNanaW1IdleLeft);
		damageNanaW1IdleRight.flip(false, false);
		// Reference for Nana taking damage in idle stance with weapon 2
		damageNanaW2IdleLeft = nanaW2Atlas.findRegion("nana_run-01-damage-w2");
		damageNanaW2IdleRight = new TextureRegion(damageNanaW2IdleLeft);
		damageNanaW2IdleRight.flip(false, false);
		
		
		// Walking left animations for Nana
		TextureRegion[] nanaW1walkLeftFrames = new TextureRegion[5];
		TextureRegion[] nanaW2walkLeftFrames = new TextureRegion[5];
		TextureRegion[] damageNanaW1walkLeftFrames = new TextureRegion[5];
		TextureRegion[] damageNanaW2walkLeftFrames = new TextureRegion[5];
		
		// Region names carry frame numbers 1 to 5, e.g. i = 0 gives "nana_run-01-w1". Each left
		// frame is mirrored horizontally in place.
		for (int i = 0; i < 5; i++) {
			nanaW1walkLeftFrames[i] = nanaW1Atlas.findRegion("nana_run-0" + (i + 1) + "-w1");
			nanaW1walkLeftFrames[i].flip(true, false);
			nanaW2walkLeftFrames[i] = nanaW2Atlas.findRegion("nana_run-0" + (i + 1) + "-w2");
			nanaW2walkLeftFrames[i].flip(true, false);
			damageNanaW1walkLeftFrames[i] = nanaW1Atlas.findRegion("nana_run-0" + (i + 1) + "-damage-w1");
			damageNanaW1walkLeftFrames[i].flip(true, false);
			damageNanaW2walkLeftFrames[i] = nanaW2Atlas.findRegion("nana_run-0" + (i + 1) + "-damage-w2");
			damageNanaW2walkLeftFrames[i].flip(true, false);
		}
		// Store Nana's walking frames to be used for the Nana animation
		nanaW1WalkLeftAnimation = new Animation(NANA_RUNNING_FRAME_DURATION, nanaW1walkLeftFrames);
		// Five frames at 0.2 s give a 1-second walk cycle; drawNana() asks for frames with looping
		// on.
		nanaW2WalkLeftAnimation = new Animation(NANA_RUNNING_FRAME_DURATION, nanaW2walkLeftFrames);
		damageNanaW1WalkLeftAnimation = new Animation(NANA_RUNNING_FRAME_DURATION, damageNanaW1walkLeftFrames);
		damageNanaW2WalkLeftAnimation = new Animation(NANA_RUNNING_FRAME_DURATION, damageNanaW2walkLeftFrames);
		
		// Rightward walking animations for Nana
		TextureRegion[] nanaW1walkRightFrames = new TextureRegion[5];
		TextureRegion[] nanaW2walkRightFrames = new TextureRegion[5];
		TextureRegion[] damageNanaW1walkRightFrames = new TextureRegion[5];
		TextureRegion[] damageNanaW2walkRightFrames = new TextureRegion[5];
		
		// Flips the left frames to use for rightward animation
		for (int i = 0; i < 5; i++) {

			//rightward walking
			nanaW1walkRightFrames[i] = new TextureRegion(nanaW1walkLeftFrames[i]);
			// Each right frame copies a mirrored left frame and mirrors it again, so right frames
			// show the atlas orientation and left frames its mirror.
			nanaW1walkRightFrames[i].flip(true, false);
			nanaW2walkRightFrames[i] = new TextureRegion(nanaW2walkLeftFrames[i]);
			nanaW2walkRightFrames[i].flip(true, false);
			//rightward damage walking
			damageNanaW1walkRightFrames[i] = new TextureRegion(damageNanaW1walkLeftFrames[i]);
			damageNanaW1walkRightFrames[i].flip(true, false);
			damageNanaW2walkRightFrames[i] = new TextureRegion(damageNanaW2walkLeftFrames[i]);
			damageNanaW2walkRightFrames[i].flip(true, false);
		}

		// Store Nana's walking frames to be used for the Nana animation
		nanaW1WalkRightAnimation = new Animation(NANA_RUNNING_FRAME_DURATION, nanaW1walkRightFrames);
		nanaW2WalkRightAnimation = new Animation(NANA_RUNNING_FRAME_DURATION, nanaW2walkRightFrames);
		damageNanaW1WalkRightAnimation = new Animation(NANA_RUNNING_FRAME_DURATION, damageNanaW1walkRightFrames);
		damageNanaW2WalkRightAnimation = new Animation(NANA_RUNNING_FRAME_DURATION, damageNanaW2walkRightFrames);
		
		// Animations involving jumping and getting hurt
		
		nanaW1JumpLeft = nanaW1Atlas.findRegion("nana_jump_up-w1");
		// Jump and fall regions follow the walk pattern: the left region is mirrored in place and
		// the right copy is mirrored back.
		nanaW1JumpLeft.flip(true, false);
		nanaW1JumpRight = new TextureRegion(nanaW1JumpLeft);
		nanaW1JumpRight.flip(true,  false);		
		nanaW1FallLeft = nanaW1Atlas.findRegion("nana_jump_down-w1");
		nanaW1FallLeft.flip(true, false);
		nanaW1FallRight = new TextureRegion(nanaW1FallLeft);
		nanaW1FallRight.flip(true, false);
		
		nanaW2JumpLeft = nanaW2Atlas.findRegion("nana_jump_up-w2");
		nanaW2JumpLeft.flip(true, false);
		nanaW2JumpRight = new TextureRegion(nanaW2JumpLeft);
		nanaW2JumpRight.flip(true,  false);
		nanaW2FallLeft = nanaW2Atlas.findRegion("nana_jump_down-w2");
		nanaW2FallLeft.flip(true, false);
		nanaW2FallRight = new TextureRegion(nanaW2FallLeft);
		nanaW2FallRight.flip(true, false);
		
		damageNanaW1JumpLeft = nanaW1Atlas.findRegion("nana_jump_up-damage-w1");
		damageNanaW1JumpLeft.flip(true, false);
		damageNanaW1JumpRight = new TextureRegion(damageNanaW1JumpLeft);
		damageNanaW1JumpRight.flip(true,  false);		
		damageNanaW1FallLeft = nanaW1Atlas.findRegion("nana_jump_down-damage-w1");
		damageNanaW1FallLeft.flip(true, false);
		damageNanaW1FallRight = new TextureRegion(damageNanaW1FallLeft);
		damageNanaW1FallRight.flip(true, false);
		
		damageNanaW2JumpLeft = nanaW2Atlas.findRegion("nana_jump_up-damage-w2");
		damageNanaW2JumpLeft.flip(true, false);
		damageNanaW2JumpRight = new TextureRegion(damageNanaW2JumpLeft);
		damageNanaW2JumpRight.flip(true,  false);
		damageNanaW2FallLeft = nanaW2Atlas.findRegion("nana_jump_down-damage-w2");
		damageNanaW2FallLeft.flip(true, false);
		damageNanaW2FallRight = new TextureRegion(damageNanaW2FallLeft);
		damageNanaW2FallRight.flip(true, false);
		
	}
	
	/**
	 * Same layout as Nana's loader, with the weapon1 and beamgun atlases and an underscore naming
	 * scheme, e.g. i = 2 gives "andie_run-03_beamgun".
	 */
	private void loadAndieTextures() {
		// Load Andie textures	
		TextureAtlas andieW1Atlas = new TextureAtlas(Gdx.files.internal("images/textures/andieweapon.txt"));
		TextureAtlas andieW2Atlas = new TextureAtlas(Gdx.files.internal("images/textures/andiebeamgun.txt"));
		
		// Reference for regular Andie idle stance
		andieW1IdleLeft = andieW1Atlas.findRegion("andie_run-01_weapon1");
		andieW1IdleRight = new TextureRegion(andieW1IdleLeft);
		andieW1IdleRight.flip(false, false);
		// Reference for upgraded Andie idle stance (beam gun)
		andieW2IdleLeft = andieW2Atlas.findRegion("andie_run-01_beamgun");
		andieW2IdleRight = new TextureRegion(andieW2IdleLeft);
		andieW2IdleRight.flip(false, false);
		// Reference for Andie idle stance when taking damage
		damageAndieW1IdleLeft = andieW1Atlas.findRegion("andie_run-01-damage_weapon1");
		damageAndieW1IdleRight = new TextureRegion(damageAndieW1IdleLeft);
		damageAndieW1IdleRight.flip(false, false);
		// Reference for upgraded Andie idle stance when taking damage (beam gun)
		damageAndieW2IdleLeft = andieW2Atlas.findRegion("andie_run-01-damage_beamgun");
		damageAndieW2IdleRight = new TextureRegion(damageAndieW2IdleLeft);
		damageAndieW2IdleRight.flip(false, false);

		// Walking left animations for Andie
		TextureRegion[] andieW1walkLeftFrames = new TextureRegion[5];
		TextureRegion[] andieW2walkLeftFrames = new TextureRegion[5];
		TextureRegion[] damageAndieW1walkLeftFrames = new TextureRegion[5];
		TextureRegion[] damageAndieW2walkLeftFrames = new TextureRegion[5];
		
		for (int i = 0; i < 5; i++) {
			andieW1walkLeftFrames[i] = andieW1Atlas.findRegion("andie_run-0" + (i + 1) + "_weapon1");
			andieW1walkLeftFrames[i].flip(true, false);
			andieW2walkLeftFrames[i] = andieW2Atlas.findRegion("andie_run-0" + (i + 1) + "_beamgun");
			andieW2walkLeftFrames[i].flip(true, false);
			
			damageAndieW1walkLeftFrames[i] = andieW1Atlas.findRegion("andie_run-0" + (i + 1) + "-damage_weapon1");
			damageAndieW1walkLeftFrames[i].flip(true, false);
			damageAndieW2walkLeftFrames[i] = andieW2Atlas.findRegion("andie_run-0" + (i + 1) + "-damage_beamgun");
			damageAndieW2walkLeftFrames[i].flip(true, false);
		}
		// Store Andie's (left) walking frames to use for the animation
		andieW1WalkLeftAnimation = new Animation(ANDIE_RUNNING_FRAME_DURATION, andieW1walkLeftFrames);
		andieW2WalkLeftAnimation = new Animation(ANDIE_RUNNING_FRAME_DURATION, andieW2walkLeftFrames);
		damageAndieW1WalkLeftAnimation = new Animation(ANDIE_RUNNING_FRAME_DURATION, damageAndieW1walkLeftFrames);
		damageAndieW2WalkLeftAnimation = new Animation(ANDIE_RUNNING_FRAME_DURATION, damageAndieW2walkLeftFrames);
		
		// Rightward walking animations for Andie
		TextureRegion[] andieW1walkRightFrames = new TextureRegion[5];
		TextureRegion[] andieW2walkRightFrames = new TextureRegion[5];
		TextureRegion[] damageAndieW1walkRightFrames = new TextureRegion[5];
		TextureRegion[] damageAndieW2walkRightFrames = new TextureRegion[5];
		
		// Flips the left frames to use for rightward animation
		for (int i = 0; i < 5; i++) {

			//rightward walking
			andieW1walkRightFrames[i] = new TextureRegion(andieW1walkLeftFrames[i]);
			andieW1walkRightFrames[i].flip(true, false);
			andieW2walkRightFrames[i] = new TextureRegion(andieW2walkLeftFrames[i]);
			andieW2walkRightFrames[i].flip(true, false);
			
			//rightward damage walking
			damageAndieW1walkRightFrames[i] = new TextureRegion(damageAndieW1walkLeftFrames[i]);
			damageAndieW1walkRightFrames[i].flip(true, false);
			damageAndieW2walkRightFrames[i] = new TextureRegion(damageAndieW2walkLeftFrames[i]);
			damageAndieW2walkRightFrames[i].flip(true, false);
		}
		// Store Andie's (right) walking frames to use for the animation
		andieW1WalkRightAnimation = new Animation(ANDIE_RUNNING_FRAME_DURATION, andieW1walkRightFrames);
		andieW2WalkRightAnimation = new Animation(ANDIE_RUNNING_FRAME_DURATION, andieW2walkRightFrames);
		damageAndieW1WalkRightAnimation = new Animation(ANDIE_RUNNING_FRAME_DURATION, damageAndieW1walkRightFrames);
		damageAndieW2WalkRightAnimation = new Animation(ANDIE_RUNNING_FRAME_DURATION, damageAndieW2walkRightFrames);
		
		// Animations involving jumping and getting hurt
		andieW1JumpLeft = andieW1Atlas.findRegion("andie_jumpup_weapon1");
		andieW1JumpLeft.flip(true, false);
		andieW1JumpRight = new TextureRegion(andieW1JumpLeft);
		andieW1JumpRight.flip(true,  false);
		andieW1FallLeft = andieW1Atlas.findRegion("andie_jumpdown_weapon1");
		andieW1FallLeft.flip(true, false);
		andieW1FallRight = new TextureRegion(andieW1FallLeft);
		andieW1FallRight.flip(true, false);
		
		andieW2JumpLeft = andieW2Atlas.findRegion("andie_jumpup_beamgun");
		andieW2JumpLeft.flip(true, false);
		andieW2JumpRight = new TextureRegion(andieW2JumpLeft);
		andieW2JumpRight.flip(true,  false);
		andieW2FallLeft = andieW2Atlas.findRegion("andie_jumpdown_beamgun");
		andieW2FallLeft.flip(true, false);
		andieW2FallRight = new TextureRegion(andieW2FallLeft);
		andieW2FallRight.flip(true, false);
		
		damageAndieW1JumpLeft = andieW1Atlas.findRegion("andie_jumpup-damage_weapon1");
		damageAndieW1JumpLeft.flip(true, false);
		damageAndieW1JumpRight = new TextureRegion(damageAndieW1JumpLeft);
		damageAndieW1JumpRight.flip(true,  false);
		damageAndieW1FallLeft = andieW1Atlas.findRegion("andie_jumpdown-damage_weapon1");
		damageAndieW1FallLeft.flip(true, false);
		damageAndieW1FallRight = new TextureRegion(damageAndieW1FallLeft);
		damageAndieW1FallRight.flip(true, false);
		
		damageAndieW2JumpLeft = andieW2Atlas.findRegion("andie_jumpup-damage_beamgun");
		damageAndieW2JumpLeft.flip(true, false);
		damageAndieW2JumpRight = new TextureRegion(damageAndieW2JumpLeft);
		damageAndieW2JumpRight.flip(true,  false);
		damageAndieW2FallLeft = andieW2Atlas.findRegion("andie_jumpdown-damage_beamgun");
		damageAndieW2FallLeft.flip(true, false);
		damageAndieW2FallRight = new TextureRegion(damageAndieW2FallLeft);
		damageAndieW2FallRight.flip(true, false);		
	}

	private void loadWalkEnemyTextures() {
		
		// Selects atlas, idle name and prefix by level; code 2 sets nothing and keeps the previous
		// static values, so loadTextures() does not call this for Space.
		switch (switchLevel) {
		case 0:
			walkEnemyAtlas = "images/textures/forestBugPack.txt";
			walkEnemyFile = "forest_bug-01";
			walkEnemyRun = "forest_bug-0";
			break;
		case 1:
			walkEnemyAtlas = "images/textures/oceanEelPack.txt";
			walkEnemyFile = "enemy_ocean_eel1";
			walkEnemyRun = "enemy_ocean_eel";
			break;
		case 3:
			walkEnemyAtlas = "images/textures/stormEyePack.txt";
			walkEnemyFile = "enemy1_storm_planet-01";
			walkEnemyRun = "enemy1_storm_planet-0";
			break;
		case 4:
			walkEnemyAtlas = "images/textures/fireSpiderPack.txt";
			walkEnemyFile = "enemy_fire-spider-01";
			walkEnemyRun = "enemy_fire-spider-0";
			break;
		case 2:
			break;
		}
		
		// Load walking enemy textures
		TextureAtlas atlas = new TextureAtlas(Gdx.files.internal(walkEnemyAtlas));
		
		// Reference for "left" walking enemy directional enemy
		walkEnemyIdleLeft = atlas.findRegion(walkEnemyFile);
		// Unlike the character loaders, the left frames stay as in the atlas and only the right
		// copies are mirrored.
		walkEnemyIdleRight = new TextureRegion(walkEnemyIdleLeft);
		walkEnemyIdleRight.flip(true, false);

		// Walking left animations for enemy
		TextureRegion[] walkEnemyLeftFrames = new TextureRegion[3];
		
		// Names are prefix plus 1 to 3, e.g. "forest_bug-0" gives "forest_bug-01" to
		// "forest_bug-03", and "enemy_ocean_eel" gives "enemy_ocean_eel1" to "enemy_ocean_eel3".
		for (int i = 0; i < 3; i++) {
			walkEnemyLeftFrames[i] = atlas.findRegion(walkEnemyRun + (i + 1)); // Uses proper naming scheme to pull from TexturePacker file 
		}
		
		// Load walking animation, use LibGDX Animation library
		walkEnemyLeftAnimation = new Animation(ENEMY_RUNNING_FRAME_DURATION, walkEnemyLeftFrames);
		
		// Rightward walking animations for enemy
		TextureRegion[] walkEnemyRightFrames = new TextureRegion[3];
		
		// Flips the left frames to use for rightward animation
		for (int i = 0; i < 3; i++) {
			walkEnemyRightFrames[i] = new TextureRegion(walkEnemyLeftFrames[i]);
			walkEnemyRightFrames[i].flip(true, false);
		}
		// Store the enemy's (right) walking frames to use for the animation
		walkEnemyRightAnimation = new Animation(ENEMY_RUNNING_FRAME_DURATION, walkEnemyRightFrames);
	}
	
	/**
	 * Same steps as the walking enemy loader, for the enemy kind that drawShootEnemy() makes fire.
	 * Code 2 again sets no paths.
	 */
	private void loadShootEnemyTextures() {
		
		switch (switchLevel) {
		case 0:
			shootEnemyAtlas = "images/textures/forestSpiderPack.txt";
			shootEnemyFile = "forest_spider-1";
			shootEnemyRun = "forest_spider-";
			break;
		case 1:
			shootEnemyAtlas = "images/textures/oceanJellyPack.txt";
			shootEnemyFile = "enemy_ocean_jelly1";
			shootEnemyRun = "enemy_ocean_jelly";
			break;
		case 2:
			break;
		case 3:
			shootEnemyAtlas = "images/textures/stormGooPack.txt";
			shootEnemyFile = "enemy2_storm_planet-01";
			shootEnemyRun = "enemy2_storm_planet-0";
			break;
		case 4:
			shootEnemyAtlas = "images/textures/fireSnailPack.txt";
			shootEnemyFile = "enemy_fire-snail-01";
			shootEnemyRun = "enemy_fire-snail-0";
			break;
		}
		
		// Load shooting enemy textures
		TextureAtlas atlas = new TextureAtlas(Gdx.files.internal(shootEnemyAtlas));
		
		// Reference for "left" shooting enemy directional enemy
		shootEnemyIdleLeft = atlas.findRegion(shootEnemyFile);
		// The right idle frame is a mirrored copy; the left idle frame keeps the atlas
		// orientation.
		shootEnemyIdleRight = new TextureRegion(shootEnemyIdleLeft);
		shootEnemyIdleRight.flip(true, false);
	
		// Walking left animations for enemy
		TextureRegion[] shootEnemyLeftFrames = new TextureRegion[3];
		
		// Forest names have no zero padding: prefix "forest_spider-" gives "forest_spider-1" to
		// "forest_spider-3".
		for (int i = 0; i < 3; i++) {
			shootEnemyLeftFrames[i] = atlas.findRegion(shootEnemyRun + (i + 1)); // Uses proper naming scheme to pull from TexturePacker file 
		}
		
		// Load walking animation, use LibGDX Animation library
		shootEnemyLeftAnimation = new Animation(ENEMY_RUNNING_FRAME_DURATION, shootEnemyLeftFrames);
		
		// Rightward walking animations for enemy
		TextureRegion[] shootEnemyRightFrames = new TextureRegion[3];
		
		// Flips the left frames to use for rightward animation
		for (int i = 0; i < 3; i++) {
			shootEnemyRightFrames[i] = new TextureRegion(shootEnemyLeftFrames[i]);
			shootEnemyRightFrames[i].flip(true, false);
		}
		// Store the enemy's (right) walking frames to use for the animation
		shootEnemyRightAnimation = new Animation(ENEMY_RUNNING_FRAME_DURATION, shootEnemyRightFrames);
	}

	/**
	 * A single still texture for fly enemies, the same file whichever level is current.
	 */
	private void loadFlyEnemyTextures() {
		flyEnemyFrame = new Texture(Gdx.files.internal("images/fly_enemy.png"));
	}
	
	/**
	 * Per level the boss atlas, names and frame count differ, e.g. Storm has 5 frames "gnarl1" to
	 * "gnarl5", a 1.5-second walk cycle at 0.3 s each.
	 */
	private void loadBossTextures() {
		
		switch (switchLevel) {
		case 0:
			break;
		case 1:
			bossAtlas = "images/textures/oceanBossPack.txt";
			bossFile = "gleeper1";
			bossRun = "gleeper";
			bossFrameNumber = 3;
			break;
		case 2:
			bossAtlas = "images/textures/spaceBossPack.txt";
			bossFile = "anirac1";
			bossRun = "anirac";
			bossFrameNumber = 4;
			break;
		case 3:
			bossAtlas = "images/textures/stormBossPack.txt";
			bossFile = "gnarl1";
			bossRun = "gnarl";
			bossFrameNumber = 5;
			break;
		case 4:
			bossAtlas = "images/textures/fireBossPack.txt";
			bossFile = "spinel1";
			bossRun = "spinel";
			bossFrameNumber = 4;
			break;
		}
		
		// Load Boss textures
		TextureAtlas atlas = new TextureAtlas(Gdx.files.internal(bossAtlas));
		
		// Reference for boss directional enemy
		bossIdleLeft = atlas.findRegion(bossFile);
		bossIdleRight = new TextureRegion(bossIdleLeft);
		bossIdleRight.flip(true, false);

		// Walking left animations for boss
		TextureRegion[] bossLeftFrames = new TextureRegion[bossFrameNumber];
		
		// The loop is bounded by bossFrameNumber, which matches the number of frames the chosen
		// level's names run to.
		for (int i = 0; i < bossFrameNumber; i++) {
			bossLeftFrames[i] = atlas.findRegion(bossRun + (i + 1));
		}
		
		bossWalkLeftAnimation = new Animation(BOSS_RUNNING_FRAME_DURATION, bossLeftFrames);
		
		// Walking right animations for boss
		TextureRegion[] bossRightFrames = new TextureRegion[bossFrameNumber];
		
		for (int i = 0; i < bossFrameNumber; i++) {	
			// Right frames are mirrored copies; left frames and the left idle region are used as
			// the atlas holds them.
			bossRightFrames[i] = new TextureRegion(bossLeftFrames[i]);
			bossRightFrames[i].flip(true, false);
		}
		bossWalkRightAnimation = new Animation(BOSS_RUNNING_FRAME_DURATION, bossRightFrames);
	}

	/**
	 * Three bubble frames at 0.1 s each give a 0.3-second loop. The local array hides the
	 * bubbleFrame field, which drawGeysers() sets instead.
	 */
	public void loadGeyserTextures() {
		
		// Load geyser bubble textures
		TextureAtlas bubbles = new TextureAtlas(Gdx.files.internal("images/textures/bubblePack.txt"));
		
		// Bubble animation frames
		TextureRegion[] bubbleFrame = new TextureRegion[3];
		
		for (int i = 0; i < 3; i++) {
			bubbleFrame[i] = bubbles.findRegion("oceanbubbles-" + (i+1)); // Uses proper naming scheme to pull from TexturePacker file 
		}
		
		geyserAnimation = new Animation(0.1f, bubbleFrame);
	}
	
	/**
	 * Loads the touch-button images that drawButtons() places on Android.
	 */
	public void loadDPadTextures(){		
		rightTexture = new Texture(
			Gdx.files.internal("images/right_arrow_nq.fw.png"));
		leftTexture = new Texture(
				Gdx.files.internal("images/left_arrow_nq.fw.png"));
		upTexture = new Texture(
				Gdx.files.internal("images/down_arrow_nq.fw.png"));
		downTexture = new Texture(
				Gdx.files.internal("images/up_arrow_nq.fw.png"));
		jumpTexture = new Texture(
				Gdx.files.internal("images/jump_button_nq.png"));
		fireTexture = new Texture(
				Gdx.files.internal("images/fire_button_nq.png"));
	}
	
	public void drawGeysers() {
		// The time keeps growing and the looping key frame wraps it, e.g. 0.25 s selects the third
		// frame and 0.35 s the first again.
		stateTime += Gdx.graphics.getDeltaTime();
		
		bubbleFrame = geyserAnimation.getKeyFrame(stateTime, true);
	
		// The column is drawn 1 unit wide and 25 tall, from one unit above GameScreen.geyserBlock.
		batch.draw(bubbleFrame, GameScreen.geyserBlock.x, GameScreen.geyserBlock.y + 1, 1f, 25f);
		
	}
	
    /**
     * Lowers the dropped part towards the character in stages, shows the part it becomes, and
     * after 300 frames moves to the next level's cut scene.
     */
    public void drawPartsFall() {

    	partCounter++;
    	
    	Vector2 characterPos;
    	if (GameScreen.characterSelect == "Nana") {
			characterPos = Nana.getPosition();
		} else {
			characterPos = Andie.getPosition();
		}
    	
    	// With the character at y 10: partsY drops 5 per frame from 60 to 25 in 7 frames, then 0.1
    	// per frame down to 20 in about 50, then 0.05 per frame down to 11 in about 180.
    	if (partsY > characterPos.y+ 15)  { // fast initial drop
    		partsY = partsY - 5f;
    	} else if (partsY >= characterPos.y + 13) { // slow fall
    		partsY = partsY - 0.1f;
    	} else if (partsY > characterPos.y + 10) { // slow fall
    		partsY = partsY - 0.1f;
    	} else if (partsY > characterPos.y + 1) { // slower fall
    		partsY = partsY - 0.05f;   		
    	} else if (partsY > characterPos.y + 1) { // hover over the character
    		partsY = partsY - 0.01f;   		
    	} else if (partsY <= characterPos.y + 2.5){ // shows the collected part
    		if (switchLevel == 1) {
    			batch.draw(shipTurret, characterPos.x - 2, characterPos.y + 4, 6f, 3f);
    		} else if (switchLevel == 2) {
    			batch.draw(shipRockets, characterPos.x - 2, characterPos.y + 4, 8f, 3f);
    		} else if (switchLevel == 3) {
    			batch.draw(nanaPistol, characterPos.x - 2, characterPos.y + 4, 8f, 3f);
    		} else if (switchLevel == 4) {
    			batch.draw(shipWarpDrive, characterPos.x - 2, characterPos.y + 4, 8f, 3f);
        	}
    	}
    	
    	// The dropped part follows the character's x each frame. In Space the ship's rocket flag
    	// is also set here, which drawShip() reads to add the launcher.
    	if (switchLevel == 1) {
			batch.draw(turretFrame, characterPos.x - 1, partsY, 3f, 3f);
    	} else if (switchLevel == 2) {
    		batch.draw(rocketLauncherFrame, characterPos.x - 1, partsY, 5f, 3f);
    		Ship.shipRocket = true;
    	} else if (switchLevel == 3) {
			batch.draw(nanaPistolUpgradedFrame, characterPos.x - 1, partsY, 3f, 3f);
    	} else if (switchLevel == 4) {
			batch.draw(warpDriveFrame, characterPos.x - 1, partsY, 3f, 3f);
    	}

    	// Past 300 frames Ocean goes to Space, Storm to Fire and Fire to "Victory", each with
    	// timeCount reset. Space has no case here; its exit is x > 245 in checkPoints().
    	if (partCounter > 300) {
    		if (switchLevel == 1) {
    			GameScreen.timeCount = 0;
    			((Game)Gdx.app.getApplicationListener()).setScreen(new CutScenes(new NanaQuest(), "Space", true));
    		} else if (switchLevel == 3) {
    			GameScreen.timeCount = 0;
    			((Game)Gdx.app.getApplicationListener()).setScreen(new CutScenes(new NanaQuest(), "Fire", true));
    		} else if (switchLevel == 4) {
    			GameScreen.timeCount = 0;
    			((Game)Gdx.app.getApplicationListener()).setScreen(new CutScenes(new NanaQuest(), "Victory", true));
    		   	}
    	}
	}
	    		
    
	public void drawButtons() {
		if (ShipController.shipFlight) {
			// Positions are relative to the camera: the 20 by 14 view spans cam.x plus or minus 10
			// and cam.y plus or minus 7, so the movement pair sits at the lower left edge. In
			// flight up and down replace right and left.
			batch.draw(upTexture, cam.position.x - 8 , cam.position.y - 6, 2f, 2f);
			batch.draw(downTexture, cam.position.x - 10, cam.position.y - 4, 2f, 2f);
		} else {
			batch.draw(rightTexture, cam.position.x - 8 , cam.position.y - 6, 2f, 2f);
			batch.draw(leftTexture, cam.position.x - 10, cam.position.y - 4, 2f, 2f);
		}
		// The jump and fire buttons sit at the lower right, 2 by 2 units each, in every mode.
		batch.draw(jumpTexture, cam.position.x + 8, cam.position.y - 4, 2f, 2f);
		batch.draw(fireTexture, cam.position.x + 6, cam.position.y - 6, 2f, 2f);
	}
	
	/** Draws protagonist to screen based on which weapon player has **/
	private void drawNana() {
		// Uses animation library to select proper frame for rendering the sprite
			Nana nana = world.getNana();
			// An idle frame is chosen first as the default, then replaced for walking or jumping.
			// Level 4 switches every choice to the W2 set and taking damage to the damage set.
			if (Nana.takingDamage == false) {
				if (switchLevel != 4) {
					nanaFrame = Nana.isFacingLeft() ? nanaW1IdleLeft : nanaW1IdleRight;
				} else {
					nanaFrame = Nana.isFacingLeft() ? nanaW2IdleLeft : nanaW2IdleRight;
				}
			} else {
				if (switchLevel != 4) {
					nanaFrame = Nana.isFacingLeft() ? damageNanaW1IdleLeft : damageNanaW1IdleRight;
				} else {
					nanaFrame = Nana.isFacingLeft() ? damageNanaW2IdleLeft : damageNanaW2IdleRight;
				}
			}
			// Walk frames use the world's Nana instance's state time, while state, facing and
			// velocity come from Nana's static methods.
			if (Nana.getState().equals(Nana.NanaState.WALKING)) {
				if (Nana.takingDamage == false) {
					if (switchLevel != 4) {
						nanaFrame = Nana.isFacingLeft() ? nanaW1WalkLeftAnimation.getKeyFrame(nana.getStateTime(), true) : nanaW1WalkRightAnimation
							.getKeyFrame(nana.getStateTime(), true);
					} else {
						nanaFrame = Nana.isFacingLeft() ? nanaW2WalkLeftAnimation.getKeyFrame(nana.getStateTime(), true) : nanaW2WalkRightAnimation
							.getKeyFrame(nana.getStateTime(), true);
					}
				} else {
					if (switchLevel != 4) {
						nanaFrame = Nana.isFacingLeft() ? damageNanaW1WalkLeftAnimation.getKeyFrame(nana.getStateTime(), true) : damageNanaW1WalkRightAnimation
							.getKeyFrame(nana.getStateTime(), true);
					} else {
						nanaFrame = Nana.isFacingLeft() ? damageNanaW2WalkLeftAnimation.getKeyFrame(nana.getStateTime(), true) : damageNanaW2WalkRightAnimation
							.getKeyFrame(nana.getStateTime(), true);
					}
				}
			} else if (Nana.getState().equals(Nana.NanaState.JUMPING)) {
				// Only upward velocity shows the jump frame; zero or downward velocity shows the
				// fall frame.
				if (Nana.getVelocity().y > 0) { // Nana is moving upwards
					if (Nana.takingDamage == false) {
						if (switchLevel != 4) {
							nanaFrame = Nana.isFacingLeft() ? nanaW1JumpLeft : nanaW1JumpRight;
						} else {
							nanaFrame = Nana.isFacingLeft() ? nanaW2JumpLeft : nanaW2JumpRight;
						}
					} else { //Nana damaged and moving upwards
						
						if (switchLevel != 4) {
							nanaFrame = Nana.isFacingLeft() ? damageNanaW1JumpLeft : damageNanaW1JumpRight;
						} else {
							nanaFrame = Nana.isFacingLeft() ? damageNanaW2JumpLeft : damageNanaW2JumpRight;
						}
					}
				} else { // Nana is falling
					if (Nana.takingDamage == false) {
						if (switchLevel != 4) {
							nanaFrame = Nana.isFacingLeft() ? nanaW1FallLeft : nanaW1FallRight;
						} else {
							nanaFrame = Nana.isFacingLeft() ? nanaW2FallLeft : nanaW2FallRight;
						}
					} else { //Nana damaged and falling
						if (switchLevel != 4) {
							nanaFrame = Nana.isFacingLeft() ? damageNanaW1FallLeft : damageNanaW1FallRight;
						} else {
							nanaFrame = Nana.isFacingLeft() ? damageNanaW2FallLeft : damageNanaW2FallRight;
						}
					}
				}
			}
			// Drawn 1.1 wide and 1.2 tall from Nana's position as the bottom-left corner.
			batch.draw(nanaFrame, Nana.getPosition().x, Nana.getPosition().y , 1.1f, 1.2f);
	}	

	/** Draws supporter to screen **/
	private void drawAndie() {
			// Same choice as drawNana() but always from the weapon-1 frame sets, drawn 0.7 by 0.9
			// units.
			Andie andie = world.getAndie();
			
			if (Andie.takingDamage == false) {
				andieFrame = Andie.isFacingLeft() ? andieW1IdleLeft : andieW1IdleRight;
			} else {
				andieFrame = Andie.isFacingLeft() ? damageAndieW1IdleLeft : damageAndieW1IdleRight;
			}
			
			if (Andie.getState().equals(Andie.AndieState.WALKING)) {
				if (Andie.takingDamage == false) {
					andieFrame = Andie.isFacingLeft() ? andieW1WalkLeftAnimation.getKeyFrame(andie.getStateTime(), true) : andieW1WalkRightAnimation
						.getKeyFrame(andie.getStateTime(), true);
				} else {
					andieFrame = Andie.isFacingLeft() ? damageAndieW1WalkLeftAnimation.getKeyFrame(andie.getStateTime(), true) : damageAndieW1WalkRightAnimation
						.getKeyFrame(andie.getStateTime(), true);
				}
			} else if (Andie.getState().equals(Andie.AndieState.JUMPING)) {
				if (Andie.getVelocity().y > 0) { // Andie is moving upwards
					if (Andie.takingDamage == false) {
						andieFrame = Andie.isFacingLeft() ? andieW1JumpLeft : andieW1JumpRight;
					} else { //Andie damaged and moving upwards
						andieFrame = Andie.isFacingLeft() ? damageAndieW1JumpLeft : damageAndieW1JumpRight;
					}
				} else { // Andie is falling
					if (Andie.takingDamage == false) {
						andieFrame = Andie.isFacingLeft() ? andieW1FallLeft : andieW1FallRight;
					} else { //Andie damaged and falling
						andieFrame = Andie.isFacingLeft() ? damageAndieW1FallLeft : damageAndieW1FallRight;
					}
				}
			}
			batch.draw(andieFrame, Andie.getPosition().x, Andie.getPosition().y , 0.7f, 0.9f);
	}

	/** Draws walking enemies to screen **/
	private void drawWalkEnemy() {
		// WalkEnemy keeps parallel lists (positions, bounds, directions, state times, frames)
		// indexed alike; the loop is bounded by the size of the positions list.
		if (WalkEnemy.enemyPositions != null){
			for (int i = 0; i < WalkEnemy.enemyPositions.size(); i++) {
				// Bounds are reset to WalkEnemy.WIDTH by HEIGHT each frame before hits are tested.
				WalkEnemy.enemyBounds.get(i).setHeight(WalkEnemy.HEIGHT);
				WalkEnemy.enemyBounds.get(i).setWidth(WalkEnemy.WIDTH);
				
				// Use the left animation if enemy is "left", else use the right one
				if (WalkEnemy.enemyDirections.get(i) == "left") {
					//Use Animation library to select the correct sprite frame
					walkEnemyFrame = walkEnemyLeftAnimation.getKeyFrame(WalkEnemy.enemyStateTimes.get(i), true);
					// The chosen frame is written back into WalkEnemy.enemyFrames so that list
					// holds each enemy's current frame.
					WalkEnemy.enemyFrames.set(i, walkEnemyFrame);
				} else {
					//Use Animation library to select the correct sprite frame
					walkEnemyFrame = walkEnemyRightAnimation.getKeyFrame(WalkEnemy.enemyStateTimes.get(i), true);
					WalkEnemy.enemyFrames.set(i, walkEnemyFrame);
				}
				// An enemy whose draw throws NullPointerException is skipped and the loop goes on
				// with the next.
				try {
				batch.draw(WalkEnemy.enemyFrames.get(i), WalkEnemy.enemyPositions.get(i).x,
						WalkEnemy.enemyPositions.get(i).y, WalkEnemy.WIDTH,
						WalkEnemy.HEIGHT);
				} catch (NullPointerException e) { // skips enemies that can't be drawn
					continue;
				}
			}
		}
	}

	/** Draws shooting enemies to screen and triggers their shots **/
	private void drawShootEnemy() {
		// One tick per frame; a shot fires once the count passes limit.
		shootEnemyCount++;
		
		int limit = 0;
		
		if (ShootEnemy.enemyPositions != null){	
			
			// The more enemies remain, the more often they shoot
			if (ShootEnemy.enemyPositions.size() > 25) {
				// Fewer enemies shoot less often, e.g. 12 left gives limit 10, so a shot every
				// 11th frame; 3 or fewer gives a shot every 101st frame.
				limit = 3;
			} else if (ShootEnemy.enemyPositions.size() > 15) {
				limit = 5;
			} else if (ShootEnemy.enemyPositions.size() > 10) {
				limit = 10;
			} else if (ShootEnemy.enemyPositions.size() > 5) {
				limit = 20;
			} else if (ShootEnemy.enemyPositions.size() > 3) {
				limit = 50;
			} else if (ShootEnemy.enemyPositions.size() <= 3) {
				limit = 100;
			}
			
			try {
			
			// An empty list never enters the loop, so no shot fires and the counter keeps growing
			// until enemies appear.
			for (int i = 0; i < ShootEnemy.enemyPositions.size(); i++) {	
				
				ShootEnemy.enemyBounds.get(i).setHeight(ShootEnemy.HEIGHT);
				ShootEnemy.enemyBounds.get(i).setWidth(ShootEnemy.WIDTH);
				
				// Use the left animation if enemy is "left", else use the right one
				if (ShootEnemy.enemyDirections.get(i) == "left") {
					//Use Animation library to select the correct sprite frame
					shootEnemyFrame = shootEnemyLeftAnimation.getKeyFrame(ShootEnemy.enemyStateTimes.get(i), true);
					ShootEnemy.enemyFrames.set(i, shootEnemyFrame);
				} else {
					//Use Animation library to select the correct sprite frame
					shootEnemyFrame = shootEnemyRightAnimation.getKeyFrame(ShootEnemy.enemyStateTimes.get(i), true);
					ShootEnemy.enemyFrames.set(i, shootEnemyFrame);
				}
				batch.draw(ShootEnemy.enemyFrames.get(i), ShootEnemy.enemyPositions.get(i).x,
						ShootEnemy.enemyPositions.get(i).y, ShootEnemy.WIDTH,
						ShootEnemy.HEIGHT);
				
				// The counter is cleared after the first shot, so at most one bullet is made per
				// frame. The attacker index counts down and wraps, e.g. with 4 enemies 0 becomes
				// -1 and then 3.
				if (shootEnemyCount > limit) {
					ShootEnemy.shootEnemyAttacker--;
					Bullet.enemyShot = true;
					if (ShootEnemy.shootEnemyAttacker < 0){
						ShootEnemy.shootEnemyAttacker = ShootEnemy.enemyPositions.size() - 1;
					}
					Bullet.newBullet("Shoot Enemy", ShootEnemy.shootEnemyAttacker);				
					shootEnemyCount = 0;
				}
			}
			} catch (NullPointerException | IndexOutOfBoundsException e) { // enemy lists changed while drawing
				
			}
		}
	}

	
	/** Draws fly enemies to screen and triggers their shots **/
	private void drawFlyEnemy() {
		
		// Counted per frame like the shoot enemy counter; shots come only while the ship is
		// flying.
		flyEnemyCount++;
				
		if (FlyEnemy.enemyPositions != null){	
			
			// E.g. 8 fly enemies give a 20-frame wait, and 3 or fewer give 80.
			if (FlyEnemy.enemyPositions.size() > 20) {
				shotTimeLimit = 5;
			} else if (FlyEnemy.enemyPositions.size() > 10) {
				shotTimeLimit = 10;
			} else if (FlyEnemy.enemyPositions.size() > 5) {
				shotTimeLimit = 20;
			} else if (FlyEnemy.enemyPositions.size() > 3) {
				shotTimeLimit = 50;
			} else if (FlyEnemy.enemyPositions.size() <= 3) {
				shotTimeLimit = 80;
			}
			
			try {
			for (int i = 0; i < FlyEnemy.enemyPositions.size(); i++) {
				
					batch.draw(flyEnemyFrame, FlyEnemy.enemyPositions.get(i).x,
							FlyEnemy.enemyPositions.get(i).y, 2f, 3f);
					
					if (ShipController.shipFlight) {
						// The attacker index is counted down even when no bullet follows, so the
						// next enemy in the same loop may count it down again.
						if (flyEnemyCount > shotTimeLimit && FlyEnemy.enemyPositions.size() > 0) {
    						FlyEnemy.flyEnemyAttacker--;
    						Bullet.enemyShot = true;
    						if (FlyEnemy.flyEnemyAttacker < 0){
    							FlyEnemy.flyEnemyAttacker = FlyEnemy.enemyPositions.size() - 1;
    						}
    						// The distance test uses the enemy being drawn (i), within 15 units of
    						// the ship's x, while the bullet is made for the attacker index; only
    						// a made bullet clears the counter.
    						if (FlyEnemy.enemyPositions.get(i).x < Ship.getPosition().x + 15) { // Only shoots when the enemy is near the ship
    							Bullet.newBullet("Fly Enemy", FlyEnemy.flyEnemyAttacker);
    							flyEnemyCount = 0;
    						}
					}
				
				}
			}
			} catch (IndexOutOfBoundsException e) { //Try catch to stop crash while killing fly enemies and logic loop occurring at same time.
				
			}
		}
	}

	/** Draws the level boss to screen and triggers its attacks **/
	private void drawBoss() {

		// Called each frame from render()'s boss branch; it draws the boss and times its attacks.
		Boss boss = world.getBoss();
		
		if (Boss.bossDied) {
			batch.draw(winMessage, cam.position.x - 5f, cam.position.y + 2f, 10f, 3f);
			if (switchLevel == 2) {
				Boss.bossBattle = false;
			}
		} else {	
		
		// The boss's state is tested against Nana.NanaState.IDLE; any other state selects the walk
		// animation.
		if(Boss.getState().equals(Nana.NanaState.IDLE)) {
			bossFrame = Boss.isFacingLeft() ? bossIdleLeft : bossIdleRight;
		} else {
			bossFrame = Boss.isFacingLeft() ? bossWalkLeftAnimation.getKeyFrame(boss.getStateTime(), true) : bossWalkRightAnimation
				.getKeyFrame(boss.getStateTime(), true);
		}
			
		// Drawn 0.2 units below the boss's position, Boss.WIDTH by Boss.HEIGHT.
		batch.draw(bossFrame, Boss.getPosition().x, (float) (Boss.getPosition().y - 0.2), Boss.WIDTH,
				Boss.HEIGHT);
		
		}
		
		// Boss attacks
		bossCount++;
		// In Ocean and Storm one shot fires every 101 frames. Space has no boss shots here, and
		// Fire leaves bossCount running for its own pattern below.
		if (bossCount > 100) {
			if (!Boss.bossDied) {
				if (switchLevel != 2 && switchLevel != 4) {
					Bullet.enemyShot = true;
					Bullet.newBullet("Boss", 0);
					bossCount = 0;
				}
			}
		}
		
		if (GameScreen.levelSelect == "Storm") {
			stormBossCount++;
			// Storm adds a shot at most every 21 frames while the boss moves downward.
			if (Boss.getVelocity().y < 0 && stormBossCount > 20) { // Shoot only while falling
				Bullet.enemyShot = true;
				Bullet.newBullet("Boss", 0);
				stormBossCount = 0;
			}
		}
		
		if (GameScreen.levelSelect == "Fire") {
			fireBossCount++;
			// As nothing else resets bossCount in Fire, it climbs to 301 and then restarts.
			// Between 201 and 299 a shot fires every 6th frame, 17 shots per cycle.
			if (bossCount > 200 && bossCount < 300) {
				if (fireBossCount > 5) {
					Bullet.enemyShot = true;
					Bullet.newBullet("Boss", 0);
					fireBossCount = 0;
				}
			} else if (bossCount > 300) {
				bossCount = 0;
			}
		}
	}
	
	private void drawHealthBar() {
		
		// Health comes from HealthBar's static fields for the character shown; the texture only
		// grades the colour.
		Texture healthBar = healthBar_high;
		
		Float health = GameScreen.characterSelect == "Nana" ? HealthBar.nanaHealth : HealthBar.andieHealth;
		
		// determines health bar class
		if (health > 7f) {
			// Above 7 high, above 5 medium-high, above 3 medium-low, else low; e.g. 6 gives
			// medium-high.
			healthBar = healthBar_high;
		} else if (health > 5f) {
			healthBar = healthBar_medhigh;
		} else if (health > 3f) {
			healthBar = healthBar_medlow;
		} else if (health <= 3f) {
				healthBar = healthBar_low;
		}
		
		// The 10.4-wide background starts 5.2 left of the camera centre and the fill starts 5
		// left, so full health 10 leaves a 0.2 margin on both sides.
		batch.draw(healthBar_bg, cam.position.x - 5.2f, cam.position.y + 5.8f, 10.4f, 1f);
		if (GameScreen.characterSelect == "Nana") {
			// The fill width in world units equals the health value, e.g. 6 draws a 6-unit bar.
			batch.draw(healthBar, cam.position.x - 5f, cam.position.y + 6f, HealthBar.nanaHealth, 0.6f);
		} else {
			batch.draw(healthBar, cam.position.x - 5f, cam.position.y + 6f, HealthBar.andieHealth, 0.6f);
		}
		
		// During a boss battle a second bar, one unit lower, shows the boss's health with the same
		// width rule.
		if (Boss.bossBattle && !Boss.bossDied) {
			batch.draw(healthBar_bg, cam.position.x - 5.2f, cam.position.y + 4.8f, 10.4f, 1f);
			batch.draw(bossHealthBar, cam.position.x - 5f, cam.position.y + 5f, HealthBar.bossHealth, 0.6f);
		}

	}
	 
	private void drawShip() {

		// Draw Ship when in Flight
		if (ShipController.takeOff) {
			// The flight texture is used once takeOff is set, the docked ship before that.
			batch.draw(shipFlightTexture, Ship.getPosition().x, Ship.getPosition().y, Ship.width, Ship.height);
		} else { // Draw Ship when in Bay
			batch.draw(shipTexture, Ship.getPosition().x, Ship.getPosition().y, Ship.width, Ship.height);
		}
		
		if (switchLevel != 0 && switchLevel != 1) {
			
			// The turret is shown from Space (2) onward.
			batch.draw(turretFrame, Ship.getPosition().x + 2.7f, Ship.getPosition().y + 1.15f, 1f, 1f);
		}
		
		// Draw Rocket Launcher
		if (switchLevel == 3 || switchLevel == 4 || Ship.shipRocket) {
			// The rocket launcher shows in Storm and Fire, or in any level once the Space part
			// sequence has set Ship.shipRocket.
			batch.draw(rocketLauncherFrame, Ship.getPosition().x + 2f, Ship.getPosition().y + 0.4f, 1.5f, 0.5f);
		}
	}

	/** Updates the X & Y Bullet vector per render call **/
	private void updateBullets() {
		// Runs only while fire is pressed or an enemy has shot, and only if bullets exist;
		// otherwise bullet_pos keeps its last value.
		if (Bullet.firePressed || Bullet.enemyShot) { // Generates a new bullet action when fire is pressed and already shot bullets
			if (Bullet.bulletPositions != null) {
				for (int i = 0; i < Bullet.bulletPositions.size(); i++){
									
					// Every pass computes the same values, from the character alone and not from
					// bullet i, so the result equals one pass.
					boolean characterLeft;
					if (GameScreen.characterSelect == "Nana") {
						characterLeft = Nana.isFacingLeft();
					} else {
						characterLeft = Andie.isFacingLeft();
					}
										
	    			Vector2 characterPos;
					if (GameScreen.characterSelect == "Nana") {
						characterPos = Nana.getPosition();
					} else {
						characterPos = Andie.getPosition();
					}
	    			
					float characterWidth;
					if (GameScreen.characterSelect == "Nana") {
						characterWidth = 1.1f;
					} else {
						characterWidth = 0.7f;
					}
	    			
					float characterHeight;
					if (GameScreen.characterSelect == "Nana") {
						characterHeight = 1.1f;
					} else {
						characterHeight = 0.7f;
					}
	    		
		    		// Check direction based on which way the character is facing, create the correct bullet path	    		
		    		if (characterLeft) {
		    			// E.g. Nana facing right at (5, 3): width 1.1 gives an x offset of 0.55 +
		    			// 0.9 = 1.45 and a y offset of 0.55 - 0.1 = 0.45, so (6.45, 3.45). Andie
		    			// facing left is offset by 0.35 + 0.6 = 0.95 and 0.35 - 0.1 = 0.25.
		    			bullet_pos = new Vector2(characterPos.cpy().add((float) (characterWidth / 2 - 0 + 0.6), (float) (characterHeight / 2 - 0 - 0.1)));
		    			bulletDirection.set(new Vector2(-0.5f, 0));
		    		} else {
		    			bullet_pos = new Vector2(characterPos.cpy().add((float) (characterWidth / 2 - 0 + 0.9), (float) (characterHeight / 2 - 0 - 0.1)));
		    			bulletDirection.set(new Vector2(0.5f, 0));
		    		}
		    		
		    		// If bullet goes off screen, delete it
    					if (bullet_pos != null && (bullet_pos.x < 0 || bullet_pos.x > Level.getWidth() || bullet_pos.y < 0 || bullet_pos.y > Level.getHeight())) {
    					// A spawn point outside the level's width or height becomes null, which
    					// stops drawBullets() from moving or drawing any bullet this frame.
    					bullet_pos = null;
    				}  				
				}
			}
		}
	}
	
	/** Draws bullets to the screen **/
	private void drawBullets() {
		// Moves each bullet, handles its hits and range, and draws it to the screen.
		// If bullet is off bounds, clears it. 
		new Bullet();

		// Bullet keeps parallel lists (positions, per-frame steps in bulletAdds, sources,
		// textures, widths, heights) indexed alike; each bullet's source string decides its drop,
		// homing and the targets it can hit.
		if (Bullet.bulletPositions != null) {
			// A bullet that hits an enemy goes on to the next bullet, as one that leaves its range does.
			bullets:
			for (int i = 0; i < Bullet.bulletPositions.size(); i++) {
				Vector2 characterPos;
				if (GameScreen.characterSelect == "Nana") {
					characterPos = Nana.getPosition();
				} else {
					characterPos = Andie.getPosition();
				}
				
				// Any bullet at or below Level.ground is removed first.
				if (Bullet.bulletPositions.get(i).y <= Level.ground) { // Bullet disappears when ground is hit
					Bullet.removeBullet(i);
					continue;
				}
				
				// Handles Bullet Range left to right depending on the camera position
				if (!ShipController.shipFlight) {
					// On foot with the view pinned left, bullets at x 20 or more, the view's right
					// edge, are removed.
					if (characterPos.x <= 10) {
						if (Bullet.bulletPositions.get(i).x >= CAMERA_WIDTH) {
							Bullet.removeBullet(i);
							continue;
						}
					} else {
					if (characterPos.x >= Level.getWidth() - 10) {
						// With the view pinned right, bullets at or left of width - 20, the view's
						// left edge, are removed.
						if (Bullet.bulletPositions.get(i).x <= Level.getWidth() - CAMERA_WIDTH) {
							Bullet.removeBullet(i);
							continue;
						}
					} else {
					
					// During a boss battle bullets beyond Level.bossPos + 2 are removed; the x <
					// bossPos - 22 removal can only meet bullets that entered here by passing the
					// level width.
					if ((Boss.bossBattle && Bullet.bulletPositions.get(i).x > Level.bossPos - 22) || Bullet.bulletPositions.get(i).x > Level.getWidth()) {
						if (Bullet.bulletPositions.get(i).x < Level.bossPos - 22) {
							Bullet.removeBullet(i);
							continue;
						} else if (Bullet.bulletPositions.get(i).x > Level.bossPos + 2) {
							Bullet.removeBullet(i);
							continue;
						}
					}
					
					else {
						// Otherwise a bullet lives within 11 units of the character, e.g. with the
						// character at x 50, from 39 to 61, and inside the level.
						if (Bullet.bulletPositions.get(i).x > characterPos.x + 11 || Bullet.bulletPositions.get(i).x > Level.getWidth()) {
							Bullet.removeBullet(i);
							continue;
						} else if (Bullet.bulletPositions.get(i).x < characterPos.x - 11 || Bullet.bulletPositions.get(i).x <= 0) {
							Bullet.removeBullet(i);
							continue;
						}
					}
					
					}
					
					}
				}
				// Makes enemy bullets drop over time
				if (Bullet.bulletSource.get(i) == "Shoot Enemy" || Bullet.bulletSource.get(i) == "Boss") {
					// Enemy and boss bullets fall faster each frame: their y step drops by 0.003
					// in the Ocean boss fight, 0.002 in the Storm boss fight and 0.001 otherwise,
					// so after 60 frames it is 0.06 lower at the default rate.
					if (Boss.bossBattle == true && switchLevel == 1) {
						Bullet.bulletAdds.get(i).y -= 0.003f;
					} else if (Boss.bossBattle == true && switchLevel == 3) {
						Bullet.bulletAdds.get(i).y -= 0.002f;
					} else {
						Bullet.bulletAdds.get(i).y -= 0.001f;
					}
				}
				
				// Fire boss bullets steer towards the character
				if(Bullet.bulletSource.get(i) == "Boss" && switchLevel == 4) {
					// Fire boss bullets steer towards the character's x + 0.5: by 0.005 per frame
					// while the character is above y 16, by 0.02 below; above y 32 they are
					// removed.
					if (Bullet.bulletPositions.get(i).y > 32) {
						Bullet.removeBullet(i);
					continue;
					} else if (characterPos.y > 16){
						if (Bullet.bulletPositions.get(i).x < characterPos.x + 0.5) {
							Bullet.bulletAdds.get(i).x += 0.005f;
						} else {
							Bullet.bulletAdds.get(i).x -= 0.005;
						}					
					} else {
						if (Bullet.bulletPositions.get(i).x < characterPos.x + 0.5) {
							Bullet.bulletAdds.get(i).x += 0.02f;
						} else {
							Bullet.bulletAdds.get(i).x -= 0.02f;
						}
					}
				}
				
				// Bullet removed when impacting boss, boss loses health
				if (Boss.bossDied == false && Bullet.bulletSource.get(i) != "Boss"
						&& Bullet.bulletPositions.get(i).epsilonEquals((float) (Boss.getPosition().x + 1.2), (float) (Boss.getPosition().y + 0.5),
								1.f)) {
					// A bullet from any source but the boss within 1 unit of (boss x + 1.2, boss y
					// + 0.5) costs the boss 0.5 health; e.g. from 10, twenty hits reach 0 and the
					// next sets bossDied.
					Bullet.removeBullet(i);
					if (HealthBar.bossHealth > 0) {
						HealthBar.bossHealth = (float) (HealthBar.bossHealth - 0.5);
					} else if (HealthBar.bossHealth <= 0) {
						Boss.bossDied = true;
					}
				} else {
				
				// If a removal shifts the lists so an index runs past the end, the rest of this
				// bullet's work is skipped until the next frame.
				try {
					// Subtract health from enemy if it's shot
					// Checks to make sure bullet source other than fly enemy is checked
					if (Bullet.bulletSource.get(i) != "Fly Enemy"){
						if (FlyEnemy.enemyPositions != null) {
							// A hit needs the bullet within 1 unit of (x + 0.3, y + 1.5) of a fly
							// enemy. Exactly 6 hits remove it, a "Ship Rocket" removes it at once,
							// and the bullet then goes on to the next bullet.
							for (int j = 0; j < FlyEnemy.enemyPositions.size(); j++) {
								if (Bullet.bulletPositions.size() != 0 && Bullet.bulletPositions.get(i).epsilonEquals(new Vector2(FlyEnemy.enemyPositions.get(j).x + 0.3f, FlyEnemy.enemyPositions.get(j).y + 1.5f),
										1.f)) {
									FlyEnemy.enemyHits.set(j, (FlyEnemy.enemyHits.get(j) + 1));
									if (FlyEnemy.enemyHits.get(j) == 6) {
										FlyEnemy.removeEnemy(j);
									} else if (Bullet.bulletSource.get(i) == "Ship Rocket") { //insta kill w/ Rocket
										FlyEnemy.removeEnemy(j);
									}
									Bullet.removeBullet(i);
									continue bullets;
								}
							}
						}
					}
					
					// Subtract health from enemies - differs per weapon
					if (Bullet.bulletSource.get(i) != "Shoot Enemy"){
						// Bullets from any source except "Shoot Enemy" reach these tests, which
						// run only when both the shoot and walk enemy lists exist.
						if  (ShootEnemy.enemyPositions != null & WalkEnemy.enemyPositions != null) {
							for (int e = 0; e < ShootEnemy.enemyPositions.size(); e++) {
								if (Bullet.bulletPositions.size() != 0 && Bullet.bulletPositions.get(i).epsilonEquals(new Vector2(ShootEnemy.enemyPositions.get(e).x + 1f, ShootEnemy.enemyPositions.get(e).y + 0.5f),
										0.8f)) {
									// Nana's first weapon adds 1 hit and her Fire-level weapon or
									// Andie's adds 2; at 5 hits the enemy is removed, e.g. Andie
									// needs 3 shots and Nana's first weapon 5. Other sources add
									// nothing but still lose the bullet.
									if (Bullet.bulletSource.get(i) == "Nana" && switchLevel != 4) { // Nana weapon 1 does 1 damage
										ShootEnemy.enemyHits.set(e, (ShootEnemy.enemyHits.get(e) + 1));
									} else if (Bullet.bulletSource.get(i) == "Nana" && switchLevel == 4) { // Nana weapon 2 does 2 damage
										ShootEnemy.enemyHits.set(e, (ShootEnemy.enemyHits.get(e) + 2));
									} else if (Bullet.bulletSource.get(i) == "Andie") { // Andie's weapon does 2 damage
										ShootEnemy.enemyHits.set(e, (ShootEnemy.enemyHits.get(e) + 2));
									}
									if (ShootEnemy.enemyHits.get(e) >= 5) { // Kills enemy when enemy hits measure 5
										ShootEnemy.removeEnemy(e);
									}									
									Bullet.removeBullet(i);
									continue bullets;
								
									}
								}
	
								// Walk enemies are hit within 0.5 of (x + 0.5, y) and removed at 3
								// hits: three shots from Nana's first weapon, two from the others.
								for (int e = 0; e < WalkEnemy.enemyPositions.size(); e++) {
									if (Bullet.bulletPositions.size() != 0 && Bullet.bulletPositions.get(i).epsilonEquals(new Vector2(WalkEnemy.enemyPositions.get(e).x + 0.5f, WalkEnemy.enemyPositions.get(e).y),
															0.5f)) {						
										if (Bullet.bulletSource.get(i) == "Nana" && switchLevel != 4) {
											WalkEnemy.enemyHits.set(e, (WalkEnemy.enemyHits.get(e) + 1));
										} else if (Bullet.bulletSource.get(i) == "Nana" && switchLevel == 4) {
											WalkEnemy.enemyHits.set(e, (WalkEnemy.enemyHits.get(e) + 2));
										} else if (Bullet.bulletSource.get(i) == "Andie") {
											WalkEnemy.enemyHits.set(e, (WalkEnemy.enemyHits.get(e) + 2));
										} if (WalkEnemy.enemyHits.get(e) >= 3) {
											WalkEnemy.removeEnemy(e);
										}							
										Bullet.removeBullet(i);					
										continue bullets;
									}
								}
							}
						}
				 
						// In flight a fly enemy bullet within 1 unit of (ship x + 1.5, ship y +
						// 0.5) costs the selected character 0.5 health.
						if (ShipController.shipFlight == true) {
							if (Bullet.bulletSource.get(i) == "Fly Enemy"){
								if (Bullet.bulletPositions.get(i).epsilonEquals(new Vector2(Ship.getPosition().x + 1.5f, Ship.getPosition().y + 0.5f),
										1f))	// Bullet removed when impacting the ship
								{
									if (GameScreen.characterSelect == "Nana") {
										HealthBar.nanaHealth = (float) (HealthBar.nanaHealth - 0.5);
										Nana.takingDamage = true;
									} else {
										HealthBar.andieHealth = (float) (HealthBar.andieHealth - 0.5);
										Andie.takingDamage = true;
									}
									Bullet.removeBullet(i);
									// Both died flags are tested whichever character was hit, so
									// either one at 0 or below is marked dead.
									if (HealthBar.nanaHealth <= 0) {
										Nana.nanaDied = true;
									} if (HealthBar.andieHealth <= 0) {
										Andie.andieDied = true;
									}
								}
							}
						}
						// Grouped as (on foot and from a shoot enemy) or from the boss, so boss
						// bullets can hit the character during flight too.
						if (ShipController.shipFlight == false && Bullet.bulletSource.get(i) == "Shoot Enemy" || Bullet.bulletSource.get(i) == "Boss"){
							
							// A hit within 0.5 of (x + 0.3, y + 0.3) costs 1.5 health, so from 10
							// the sixth hit leaves 1 and the seventh gives -0.5 and marks the
							// character dead.
							if (Bullet.bulletPositions.get(i).epsilonEquals(new Vector2(characterPos.x + 0.3f,
									characterPos.y + 0.3f), 0.5f))	// Bullet removed when impacting character
							{
								if (GameScreen.characterSelect == "Nana") {
									HealthBar.nanaHealth = (float) (HealthBar.nanaHealth - 1.5);
									Nana.takingDamage = true;
								} else {
									HealthBar.andieHealth -= 1.5f;
									Andie.takingDamage = true;
								}
								Bullet.removeBullet(i);
								if (HealthBar.nanaHealth <= 0) {
									Nana.nanaDied = true;
								} if (HealthBar.andieHealth <= 0) {
									Andie.andieDied = true;
								}
							}
						}

					// Redraws new bullet in the new position moving forward
					if (Bullet.bulletPositions.size() != 0 && bullet_pos != null) {
						// The bullet's stored vector is changed in place by its step and written
						// back, then drawn at its own width and height; bullet_pos also moves by
						// bulletDirection.
						bullet_pos.add(bulletDirection); // Bullet direction is in standard right movement by default						
						Bullet.bulletPositions.set(i,
								Bullet.bulletPositions.get(i)
										.add(Bullet.bulletAdds.get(i)));
						batch.draw(Bullet.bulletTextures.get(i),
								Bullet.bulletPositions.get(i).x,
								Bullet.bulletPositions.get(i).y,
								Bullet.bulletWidths.get(i),
								Bullet.bulletHeights.get(i));
					} 
				} catch (IndexOutOfBoundsException e) {	//catches offensive index for case of shot enemy being killed while drawbullets loop continues
				}
				}
			}
		}
	}


	/** Draws a collision rectangle for debugging purposes **/
	private void drawDebug() {
		// Outlines walking enemy bounds in red, the ship and the current character in green and
		// the boss in cyan, in world units through the camera's matrix.
		try {
			// render walking enemy bounds
			debugRenderer.setProjectionMatrix(cam.combined);
			debugRenderer.begin(ShapeRenderer.ShapeType.Line);								
			
				// Bounds are read by the index range of the positions list, as the draw methods
				// do.
				for (int i = 0; i < WalkEnemy.enemyPositions.size(); i++) {
					Rectangle rect = WalkEnemy.enemyBounds.get(i);
					debugRenderer.setColor(new Color(1, 0, 0, 1));
					debugRenderer.rect(rect.x, rect.y, rect.width, rect.height);
				}
			
				// render Ship
				Ship ship = World.getShip();
				// The ship comes from World's static getter and the boss from this renderer's
				// world, so both are outlined whether or not they are on screen.
				Rectangle shipRect = ship.getBounds();
				debugRenderer.setColor(new Color(0, 1, 0, 1));
				debugRenderer.rect(shipRect.x, shipRect.y, shipRect.width, shipRect.height);


				if (GameScreen.characterSelect == "Nana") {
			// render Nana
				Rectangle r = Nana.getBounds();
				debugRenderer.setColor(new Color(0, 1, 0, 1));
				debugRenderer.rect(r.x, r.y, r.width, r.height);
	
			// render Andie
				} else {
				Rectangle a = Andie.getBounds();
				debugRenderer.setColor(new Color(0, 1, 0, 1));
				debugRenderer.rect(a.x, a.y, a.width, a.height);
				}
				
			// render boss
				Boss boss = world.getBoss();
				Rectangle bossRect = boss.getBounds();
				debugRenderer.setColor(new Color(0, 1, 1, 1));
				debugRenderer.rect(bossRect.x, bossRect.y, bossRect.width, bossRect.height);
				
				

			debugRenderer.end();

		} catch (ArrayIndexOutOfBoundsException e) {
			System.out.println("oh well");
		}
	}
	
}
