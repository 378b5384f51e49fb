/*
 * Keeps every live projectile in seven static parallel lists (position, texture, step vector,
 * direction, source, width, height), where one index is one bullet across all of them. newBullet
 * picks the texture, size, direction and step vector from the source string and the selected
 * level, then appends one entry to each list; removeBullet drops the same index from each. The
 * lists exist only after a Bullet has been constructed, and loadTextures must run first or the new
 * entries get null textures. The static gravity value is shared and rewritten by some sources, so
 * it carries over between calls.
 */
package net.mitazo.nanaquest.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.LinkedList;
import java.util.List;

import net.mitazo.nanaquest.screens.GameScreen;

public class Bullet {

	// bullet
	public static Vector2 bullet_position;
	
	// pistol
	public static List <Vector2 > bulletPositions; 
	/**
	 * Vertical part of the step vector for arcing shots; Storm boss, Fire boss and Shoot Enemy
	 * shots overwrite it, and Ocean boss shots reuse whatever value it holds at that moment.
	 */
	public static float gravity = 0.1f;
	public static Rectangle bounds = new Rectangle();
	/**
	 * Source string of the most recent newBullet call.
	 */
	public static String source;
	public static List<String> bulletDirections;
	public static List<Vector2> bulletAdds; 
	public static List<String> bulletSource;
	public static List<Float> bulletWidths;
	public static List<Float> bulletHeights;
	public static List <Texture> bulletTextures;
	private static Texture pistolBulletTexture;
	private static Texture pistolUpgradeBulletTexture;
	private static Texture rayBulletTexture;
	private static Texture beamBulletTexture;
	private static Texture flyEnemyTexture;
	private static Texture shipTexture;
	private static Texture shipRocketTexture;
	private static Texture oceanBossTexture;
	private static Texture stormBossTexture;
	private static Texture fireBossTexture;
	private static Texture forestShootEnemyTexture;
	private static Texture oceanShootEnemyTexture;
	private static Texture stormShootEnemyTexture;
	private static Texture fireShootEnemyTexture;
	
	// state
	public static boolean firePressed;
	public static boolean enemyShot;
	
	/**
	 * Creates each shared list only while it is still null, so building more Bullets keeps
	 * existing entries; the instance itself holds no state.
	 */
	public Bullet() {
		if(bulletPositions == null) {
			bulletPositions = new LinkedList<Vector2>();
		}
		if(bulletTextures == null) {
			bulletTextures = new LinkedList<Texture>();
		}
		if(bulletDirections == null) {
			bulletDirections = new LinkedList<String>();
		}
		if(bulletAdds == null) {
			bulletAdds = new LinkedList<Vector2>();
		}
		if(bulletSource == null) {
			bulletSource = new LinkedList<String>();
		}
		if(bulletHeights == null) {
			bulletHeights = new LinkedList<Float>();
		}
		if (bulletWidths == null) {
			bulletWidths = new LinkedList<Float>();
		}

	}
	


	
	/**
	 * Each call creates new Texture objects and replaces the ones held in the static fields.
	 */
	public static void loadTextures() {
		pistolBulletTexture = new Texture(Gdx.files.internal("images/pistol1.fw.png"));
		pistolUpgradeBulletTexture = new Texture(Gdx.files.internal("images/pistol2.fw.png"));
		rayBulletTexture = new Texture(Gdx.files.internal("images/ray.fw.png"));
		beamBulletTexture = new Texture(Gdx.files.internal("images/beam.fw.png"));
		flyEnemyTexture = new Texture(Gdx.files.internal("images/fly_enemy_projectile.fw.png"));
		shipTexture = new Texture(Gdx.files.internal("images/shipTexture.fw.png"));
		shipRocketTexture = new Texture(Gdx.files.internal("images/rocket.png"));
		forestShootEnemyTexture = new Texture(Gdx.files.internal("images/projectile-1.png"));
		oceanShootEnemyTexture = new Texture(Gdx.files.internal("images/projectile-2.png"));
		stormShootEnemyTexture = new Texture(Gdx.files.internal("images/projectile-4.png"));
		fireShootEnemyTexture = new Texture(Gdx.files.internal("images/projectile-3.png"));
		oceanBossTexture = new Texture(Gdx.files.internal("images/ocean_boss_projectile.png"));
		stormBossTexture = new Texture(Gdx.files.internal("images/storm_boss_projectile.png"));
		 fireBossTexture = new Texture(Gdx.files.internal("images/fire_boss_projectile.fw.png"));
	}
	
	/**
	 * index is read only for the Fly Enemy and Shoot Enemy sources, where it picks the firing
	 * enemy; every other source ignores it.
	 */
	public static void newBullet(String source, int index) { 
		boolean characterLeft;
		if (GameScreen.characterSelect == "Nana") { 
			characterLeft = Nana.isFacingLeft();
		}
		else {
			characterLeft = Andie.isFacingLeft();
		}
		Bullet.source = source;

		// init vars
		Texture texture = pistolBulletTexture;
		// Any source not matched below, and a Boss on a level other than Ocean, Storm or Fire,
		// keeps these values: the pistol texture, a zero step vector, an empty direction and a 0.3
		// by 0.3 size.
		Vector2 bulletAdd = new Vector2();
		String direction = "";
		float height = 0.3f;
		float width = 0.3f;

		if (source == "Nana") {
			texture = pistolUpgradeBulletTexture;
			if (characterLeft) {
				bulletAdd = new Vector2(-0.3f,0);
			} else {
				bulletAdd = new Vector2(0.3f,0);
			}			
			if (characterLeft) {
				direction = "Left";
			} else {
				direction = "Right";
			}
			width = 0.4f;
			height = 0.4f;
		}
		else if (source == "Andie") {
			texture = rayBulletTexture;
			if (characterLeft) {
				bulletAdd = new Vector2(-0.3f,0);
			} else {
				bulletAdd = new Vector2(0.3f,0);
			}			
			height = 0.4f;
			width = 0.6f;
			if (characterLeft) {
				direction = "Left";
			} else {
				direction = "Right";
			}
			
		} 
		else if (source == "Boss") {
			// Ocean boss shots move 0.05 sideways toward the side the boss faces, with the current
			// gravity as the vertical part.
			if (GameScreen.levelSelect == "Ocean") {
				texture = oceanBossTexture;
				if (Boss.isFacingLeft()) {
					bulletAdd = new Vector2(-0.05f,gravity);
				} else {
					bulletAdd = new Vector2(0.05f,gravity);
				}			
				if (Boss.isFacingLeft()) {
					direction = "Left";
				} else {
					direction = "Right";
				}
				height = 1f;
				width = 1f;
			}
			else if (GameScreen.levelSelect == "Storm") {
				// Storm and Fire boss shots have no sideways part and leave direction empty; they
				// also set the shared gravity, to 0 here and to 0.2 for Fire.
				texture = stormBossTexture;
				 gravity = 0.0f;
				bulletAdd = new Vector2(0, gravity);
				height = 0.7f;
				width = 0.7f;
			}
			else if (GameScreen.levelSelect == "Fire") {
				texture = fireBossTexture;
				 gravity = 0.2f;
				bulletAdd = new Vector2(0, gravity);
				height = 1f;
				width = 1f;
			}
		} else if (source == "Fly Enemy") {
			texture = flyEnemyTexture;
			bulletAdd = new Vector2(-0.2f, 0); 
			direction = "Left";
			width = 0.5f;
			height = 0.5f;
		} else if (source == "Shoot Enemy") {
			
			if (GameScreen.levelSelect == "Forest") {
				texture = forestShootEnemyTexture;
			}
			else if (GameScreen.levelSelect == "Ocean") {
				texture = oceanShootEnemyTexture;
			}
			else if (GameScreen.levelSelect == "Storm") {
				texture = stormShootEnemyTexture;
			}
			else if (GameScreen.levelSelect == "Fire") {
				texture = fireShootEnemyTexture;
			} 
			// Resetting gravity here means a later Ocean boss shot uses 0.1 again.
			gravity = 0.1f;
			// The enemy direction is matched against lowercase "left"; any other value gives a
			// shot moving right.
			if (ShootEnemy.enemyDirections.get(index) == "left") {
				bulletAdd = new Vector2(-0.05f,gravity);
			}
			else {
				bulletAdd = new Vector2(0.05f,gravity);
			}			
			if (ShootEnemy.enemyDirections.get(index) == "left") {
				direction = "Left";
			} else {
				direction = "Right";
			}
			height = 1f;
			width = 1f;
		} else if (source == "Ship Bullet") {
			texture = shipTexture;
			bulletAdd = new Vector2(0.2f, 0); 
			direction = "Right";
			height = 0.5f;
			width = 0.5f;
		} else if (source == "Ship Rocket") {
			texture = shipRocketTexture;
			bulletAdd = new Vector2(0.2f, 0); 
			direction = "Right";
			height = 0.5f;
			width = 2f;			
		}



		// create object
		addBullet(new Vector2(0,0),source,index);
		// Each of the seven lists gains exactly one entry per call, in the same order, so index i
		// stays the same bullet in all of them; the position just appended is a fresh vector
		// placed by mapToCharacter.
		addDirection(direction);
		addTexture(texture);
		addBulletAdd(bulletAdd);
		
		bulletSource.add(source);
		bulletWidths.add(width);
		bulletHeights.add(height);

	}
	
	/**
	 * Callers of these single-list add methods must also fill the other lists, or the indexes fall
	 * out of step.
	 */
	public static void addBullet(Vector2 bulletPosition, String source, int index) {
		bulletPositions.add(mapToCharacter(bulletPosition, source, index));
	}
	
	public static void addTexture(Texture bulletTexture) {
		bulletTextures.add(bulletTexture);		
	}
	
	public static void addDirection(String direction) {
		bulletDirections.add(direction);		
	}
	
	public static void addBulletAdd(Vector2 bulletAdd) {
		bulletAdds.add(bulletAdd);		
	}
	
	/**
	 * Writes the spawn point into the given vector and returns that same vector; a source not
	 * matched below leaves it unchanged. Example: a Ship Bullet with the ship at (10, 5) gives
	 * (13.2, 6.6).
	 */
	public static Vector2 mapToCharacter(Vector2 position, String source, int index) {

		boolean characterLeft;
		
		if (GameScreen.characterSelect == "Nana") { 
		characterLeft = Nana.isFacingLeft();
		}
	else {
		characterLeft = Andie.isFacingLeft();
	}
		
		Vector2 ship_position = Ship.getPosition();
		Vector2 character_position;
		
		if (GameScreen.characterSelect == "Nana") { 
			 character_position = Nana.position;
			}
		else {
			 character_position = Andie.position;
		}
		 
	
		if (source == "Ship Bullet") {
			position.x = (float) (ship_position.x + 3.2);
			position.y = (float) (ship_position.y + 1.6);
		}
		else if (source == "Ship Rocket") {
			position.x = ship_position.x + 2;
			position.y = (float) (ship_position.y + 0.5);
		}
		else if (source == "Boss") {
			// Storm boss shots spawn at +1, +0.5 from the boss; every other level uses +2.5 on
			// both axes.
			if (GameScreen.levelSelect == "Storm") {
				position.x = Boss.getPosition().x + 1f;
				position.y = Boss.getPosition().y + 0.5f;
			}
			else {
				position.x = Boss.getPosition().x + 2.5f;
				position.y = Boss.getPosition().y + 2.5f;
			}
		}
		else if (source == "Fly Enemy") {
			// The offset is applied to the enemy at index, so index must be inside that enemy
			// list.
			position.x = FlyEnemy.enemyPositions.get(index).x - 0.5f;
			position.y = FlyEnemy.enemyPositions.get(index).y + 2;
		}
		else if (source == "Shoot Enemy") {
			position.x = ShootEnemy.enemyPositions.get(index).x + 1.5f;
			position.y = ShootEnemy.enemyPositions.get(index).y + 1;
		}
		else if (source == "Andie") {
			// Player shots start at the character's x when it faces left and 0.2 further right
			// otherwise, so a Nana at (4, 2) facing right fires from (4.2, 2.35).
			position.x = (float) (characterLeft ? character_position.x : character_position.x + 0.2);
			position.y = (float) (character_position.y + 0.3);
		}
		else if (source == "Nana") {
			position.x = (float) (characterLeft ? character_position.x : character_position.x + 0.2);
			position.y = (float) (character_position.y + 0.35);
		}

		
		return position;
	}
	

	
	/**
	 * Removes the same index from all seven lists to keep them aligned; index must be in range, or
	 * List.remove throws IndexOutOfBoundsException.
	 */
	public static void removeBullet(int index) {
		bulletPositions.remove(index);
		bulletTextures.remove(index);
		bulletAdds.remove(index);
		bulletDirections.remove(index);
		bulletSource.remove(index);
		bulletWidths.remove(index);
		bulletHeights.remove(index);
	}
}
