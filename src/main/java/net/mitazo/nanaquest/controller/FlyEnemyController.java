package net.mitazo.nanaquest.controller;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

import java.util.LinkedList;
import java.util.List;

import net.mitazo.nanaquest.model.Andie;
import net.mitazo.nanaquest.model.FlyEnemy;
import net.mitazo.nanaquest.model.HealthBar;
import net.mitazo.nanaquest.model.Level;
import net.mitazo.nanaquest.model.Nana;
import net.mitazo.nanaquest.model.Ship;
import net.mitazo.nanaquest.model.World;
import net.mitazo.nanaquest.screens.GameScreen;

/**
 * Moves every fly enemy kept in FlyEnemy's static lists, where index i in each list (positions,
 * velocities, bounds, states, times, directions) belongs to the same enemy.
 */
public class FlyEnemyController {

	private static final float ACCELERATION = 3.0f;
	private static final float GRAVITY = 0.00f;
	private static final float MAX_VEL = 5f;
	private static final float DAMP = 0.90f;

	private boolean grounded = false;

	float walkCount = 0;

	private Array<Rectangle> tiles = new Array<Rectangle>();
	private Pool<Rectangle> rectPool = new Pool<Rectangle>() {
		@Override
		protected Rectangle newObject() {
			return new Rectangle();
		}
	};

	/**
	 * One test rectangle per enemy, at the enemy's index, rebuilt on every update.
	 */
	public List<Rectangle> rectList;

	public FlyEnemyController(World world) {
		if (rectList == null)
			rectList = new LinkedList<Rectangle>();
	}

	/** The main update method **/
	public void update(float delta) {
		// Emptied each frame so that checkCollisionWithBlocks, called for j = 0, 1, 2 in order,
		// finds exactly j entries before adding slot j.
		rectList.clear();
		if (FlyEnemy.enemyPositions != null) {
			// Once per update: it walks every enemy. It moves them only in flight and hurts the
			// character only on foot.
			setBehavior();
			for (int i = 0; i < FlyEnemy.enemyPositions.size(); i++) {
				// checks to see if falling
				if (grounded && FlyEnemy.enemyStates.get(i).equals(FlyEnemy.State.JUMPING)) {
					FlyEnemy.enemyStates.set(i , FlyEnemy.State.IDLE);
				}

				// Setting initial vertical acceleration
				FlyEnemy.enemyAccelerations.get(i).y = GRAVITY;

				// Convert acceleration to frame rate independent parameter
				FlyEnemy.enemyAccelerations.get(i).mul(delta);

				// apply acceleration to change velocity
				FlyEnemy.enemyVelocities.get(i).add(FlyEnemy.enemyAccelerations.get(i));

				// checks for collisions
				checkCollisionWithBlocks(delta, i);

				// apply damping to slow horizontal movement
				FlyEnemy.enemyVelocities.get(i).x *= DAMP;

				// ensure terminal velocity is not exceeded
				if (FlyEnemy.enemyVelocities.get(i).x > MAX_VEL) {
					FlyEnemy.enemyVelocities.get(i).x = MAX_VEL;
				}

				if (FlyEnemy.enemyVelocities.get(i).x < -MAX_VEL) {
					FlyEnemy.enemyVelocities.get(i).x = -MAX_VEL;
				}

				FlyEnemy.enemyStateTimes.set(i, (FlyEnemy.enemyStateTimes.get(i) + delta));

				// keep the enemy above the ground level
				if (FlyEnemy.enemyPositions.get(i).y < Level.ground) {
					FlyEnemy.enemyPositions.get(i).y = Level.ground;
					FlyEnemy.enemyPositions.set(i , FlyEnemy.enemyPositions.get(i));
					// setting state back to standing
					if (FlyEnemy.enemyStates.get(i).equals(FlyEnemy.State.JUMPING)) {
						FlyEnemy.enemyStates.set(i, FlyEnemy.State.IDLE);
					}
				}

				// limiting enemy to the level width
				if (FlyEnemy.enemyPositions.get(i).x < 0) {
					FlyEnemy.enemyPositions.get(i).x = 0;
					FlyEnemy.enemyPositions.set(i, FlyEnemy.enemyPositions.get(i));
					if (!FlyEnemy.enemyStates.get(i).equals(FlyEnemy.State.JUMPING)) {
						FlyEnemy.enemyStates.set(i, FlyEnemy.State.IDLE);
					}
				}
				// The right edge stops half a tile short of the level width.
				if (FlyEnemy.enemyPositions.get(i).x > Level.getWidth() - 0.5) {
					FlyEnemy.enemyPositions.get(i).x = (float) (Level.getWidth() - 0.5);
					FlyEnemy.enemyPositions.set(i, FlyEnemy.enemyPositions.get(i));
					if (!FlyEnemy.enemyStates.get(i).equals(FlyEnemy.State.JUMPING)) {
						FlyEnemy.enemyStates.set(i, FlyEnemy.State.IDLE);
					}
				}

			}
		}
	}

	/**
	 * Velocity is scaled by delta into a per-frame step, then divided by delta again at the end,
	 * so delta must be non-zero.
	 */
	private void checkCollisionWithBlocks(float delta, int j) {
		// scale velocity to frame units
		FlyEnemy.enemyVelocities.get(j).mul(delta);

		// Grows the list to j + 1 entries so the set at index j below is in range.
		rectList.add(null);
		// Obtain this objects bounding rectangle from the pool
		Rectangle enemyRect = rectPool.obtain();
		// set the rectangle to the enemy's bounding box
		enemyRect.set(FlyEnemy.enemyBounds.get(j).x, FlyEnemy.enemyBounds.get(j).y, FlyEnemy.enemyBounds.get(j).width, FlyEnemy.enemyBounds.get(j).height);
		rectList.set(j, enemyRect);

		// we first check the movement on the horizontal X axis
		int startX, endX;
		int startY = (int) FlyEnemy.enemyBounds.get(j).y;
		int endY = (int) (FlyEnemy.enemyBounds.get(j).y + FlyEnemy.enemyBounds.get(j).height);
		// if moving left, check the left bounds
		if (FlyEnemy.enemyVelocities.get(j).x < 0) {
			// Only the single tile column the leading edge reaches after this step is tested; e.g.
			// x 3.2, width 0.8, step 0.1 gives column floor(4.1) = 4.
			startX = endX = (int) Math.floor(FlyEnemy.enemyBounds.get(j).x + FlyEnemy.enemyVelocities.get(j).x);
		} else {
			// else, check right bounds
			startX = endX = (int) Math.floor(FlyEnemy.enemyBounds.get(j).x + FlyEnemy.enemyBounds.get(j).width + FlyEnemy.enemyVelocities.get(j).x);
		}
		// obtains all tiles level and fills tiles array
		getTiles(startX, startY, endX, endY, tiles);

		rectList.get(j).x += FlyEnemy.enemyVelocities.get(j).x;

		// check collisions
		for (Rectangle tile : tiles) {
			if (rectList.get(j).overlaps(tile)) {
				FlyEnemy.enemyVelocities.get(j).x = 0;
				break;
			}
		}
		// The test rectangle is moved back, so only the velocity records the collision result.
		rectList.get(j).x = FlyEnemy.enemyPositions.get(j).x;

		startX = (int) FlyEnemy.enemyBounds.get(j).x;
		endX = (int) (FlyEnemy.enemyBounds.get(j).x + FlyEnemy.enemyBounds.get(j).width);
		if (FlyEnemy.enemyVelocities.get(j).y < 0) {
			startY = endY = (int) Math.floor(FlyEnemy.enemyBounds.get(j).y + FlyEnemy.enemyVelocities.get(j).y);
		} else {
			startY = endY = (int) Math.floor(FlyEnemy.enemyBounds.get(j).y + FlyEnemy.enemyBounds.get(j).height + FlyEnemy.enemyVelocities.get(j).y);
		}

		getTiles(startX, startY, endX, endY, tiles);
		rectList.get(j).y += FlyEnemy.enemyVelocities.get(j).y;
		for (Rectangle tile : tiles) {
			if (rectList.get(j).overlaps(tile)) {
				// ground tile
				if (FlyEnemy.enemyVelocities.get(j).y < 0)
					// mark the enemy as on the ground
					grounded = true;
				// stop falling
				FlyEnemy.enemyVelocities.get(j).y = 0;
				break;
			}
		}
		rectList.get(j).y = FlyEnemy.enemyPositions.get(j).y;

		// Position changes only after both axes are tested, so a blocked axis has zero velocity
		// and the enemy stays put along it.
		FlyEnemy.enemyPositions.get(j).add(FlyEnemy.enemyVelocities.get(j));
		FlyEnemy.enemyBounds.get(j).x = FlyEnemy.enemyPositions.get(j).x;
		FlyEnemy.enemyBounds.get(j).y = FlyEnemy.enemyPositions.get(j).y;

		// unscale velocity from frame units
		FlyEnemy.enemyVelocities.get(j).mul(1 / delta);
	}

	/**
	 * Collects the surrounding tiles in a rectangle of a specified size
	 * 
	 * @param startX
	 *            the farthest left x position
	 * @param startY
	 *            the lowest y position
	 * @param endX
	 *            the farthest right x position
	 * @param endY
	 *            the highest y position
	 * @param tiles
	 *            the array filled with the collidable tile rectangles
	 * 
	 */
	private void getTiles(int startX, int startY, int endX, int endY, Array<Rectangle> tiles) {
		GameScreen.collisionLayer = (TiledMapTileLayer) GameScreen.tiledMap.getLayers().get(1);
		// Returns the previous frame's tile rectangles to the pool, so those rectangles are only
		// valid until the next call.
		rectPool.freeAll(tiles);
		tiles.clear();
		// Both bounds are inclusive, so equal start and end still scan one row or column.
		for (int y = startY; y <= endY; y++) {
			for (int x = startX; x <= endX; x++) {
				TiledMapTileLayer.Cell cell = GameScreen.collisionLayer.getCell(x, y);
				// if a tile is there
				if (cell != null) {
					// Check to see if it's a CharacterCheckpoint or ShipCheckpoint
					if (cell.getTile().getProperties().containsKey("CharacterCheckpoint") || cell.getTile().getProperties().containsKey("ShipCheckpoint")) {
					} else {
						// creates a new tile object to be used in physics manager
						Rectangle rect = rectPool.obtain();
						rect.set(x, y, 1, 1);
						tiles.add(rect);
					}
				}
			}
		}
	}

	private void setBehavior() {
		for (int i = 0; i < FlyEnemy.enemyPositions.size(); i++) {
			Vector2 shipPos = Ship.getPosition();
			// Reacts only in flight, while the ship is within 8 tiles to the left and 12 to the right
			// of the enemy, and within 10 tiles above or below it.
			if (ShipController.shipFlight && Ship.getPosition().x > FlyEnemy.enemyPositions.get(i).x - 8 && Ship.getPosition().x < FlyEnemy.enemyPositions.get(i).x + 12 && Ship.getPosition().y > FlyEnemy.enemyPositions.get(i).y - 10 && Ship.getPosition().y < FlyEnemy.enemyPositions.get(i).y + 10) {
				// Setting velocity based upon enemy/ship position
				if (FlyEnemy.enemyPositions.get(i).x > shipPos.x + 8 && FlyEnemy.enemyPositions.get(i).y > shipPos.y) {
					// Each branch replaces the velocity vector outright. When x equals shipPos.x +
					// 8 exactly, or y equals the ship's y, none of the four branches match and the
					// velocity falls back to (4, 0).
					FlyEnemy.enemyVelocities.set(i, (new Vector2(-1, -2)));
				} else if (FlyEnemy.enemyPositions.get(i).x > shipPos.x + 8 && FlyEnemy.enemyPositions.get(i).y < shipPos.y) {
					FlyEnemy.enemyVelocities.set(i, (new Vector2(-1, 2)));
				} else if (FlyEnemy.enemyPositions.get(i).x < shipPos.x + 8 && FlyEnemy.enemyPositions.get(i).y > shipPos.y) {
					FlyEnemy.enemyVelocities.set(i, (new Vector2(6, -2)));
				} else if (FlyEnemy.enemyPositions.get(i).x < shipPos.x + 8 && FlyEnemy.enemyPositions.get(i).y < shipPos.y) {
					FlyEnemy.enemyVelocities.set(i, (new Vector2(6, 2)));
				} else {
					FlyEnemy.enemyVelocities.set(i, (new Vector2(4, 0)));
				}

				// Setting enemy direction based upon ship position
				if (FlyEnemy.enemyPositions.get(i).x > shipPos.x) {
					FlyEnemy.enemyDirections.set(i, "left");
				} else {
					FlyEnemy.enemyDirections.set(i, "right");
				}
			}
			if (GameScreen.characterSelect == "Nana") {
				if (!ShipController.shipFlight && FlyEnemy.enemyBounds.get(i).overlaps(Nana.getBounds())) {
					if (HealthBar.nanaHealth > 0f) {
						HealthBar.nanaHealth = (float) (HealthBar.nanaHealth - 0.005);
						Nana.takingDamage = true;
					}
					if (HealthBar.nanaHealth <= 0.1) {
						Nana.nanaDied = true;
					}
				}
			} else {
				if (!ShipController.shipFlight && FlyEnemy.enemyBounds.get(i).overlaps(Andie.getBounds())) {
					if (HealthBar.andieHealth > 0f) {
						HealthBar.andieHealth = (float) (HealthBar.andieHealth - 0.005);
						Andie.takingDamage = true;
					}
					if (HealthBar.andieHealth <= 0.1) {
						Andie.andieDied = true;
					}
				}
			}
		}
	}

}
