/*
 * Drives Andie's movement each frame, turning the flags set by the press and release methods into
 * acceleration and state, then applying gravity, damping and collision against the map before
 * committing the new position. update is the entry point and must run once per frame with that
 * frame's delta; it calls processInput, then checkCollisionWithBlocks, which calls getTiles for
 * each axis. Much of the state is shared through statics on other classes: checkpoint flags, the
 * health value, the ship flight flag, boss battle flags and GameScreen's timer and tile map. After
 * moving, Andie's position is clamped to the ground, the level edges and, during a boss battle,
 * the arena.
 */
package net.mitazo.nanaquest.controller;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

import java.util.HashMap;
import java.util.Map;

import net.mitazo.nanaquest.model.Andie;
import net.mitazo.nanaquest.model.Boss;
import net.mitazo.nanaquest.model.CheckPoints;
import net.mitazo.nanaquest.model.HealthBar;
import net.mitazo.nanaquest.model.Level;
import net.mitazo.nanaquest.model.Ship;
import net.mitazo.nanaquest.model.World;
import net.mitazo.nanaquest.screens.GameOverScreen;
import net.mitazo.nanaquest.screens.GameScreen;

public class AndieController {

    /**
     * Input actions tracked in the keys map; NONE is never given an entry there.
     */
    enum Keys {
        LEFT, RIGHT, JUMP, FIRE, NONE
    }

    /**
     * Horizontal acceleration set while LEFT or RIGHT is held; update multiplies it by delta
     * before adding it to velocity.
     */
    private static final float ACCELERATION = 20f;
    /**
     * Reapplied every frame; scaled by a delta of 0.016 it lowers vertical velocity by 0.32 per
     * frame.
     */
    private static final float GRAVITY = -20f;
    /**
     * Upward speed set when a jump starts, and held at this value while JUMP stays pressed within
     * LONG_JUMP_PRESS.
     */
    private static final float MAX_JUMP_SPEED = 8f;
    /**
     * Fraction of horizontal velocity kept each frame; with no acceleration a speed of 3 falls to
     * about 1.05 after 10 frames.
     */
    private static final float DAMP = 0.90f;
    /**
     * Horizontal speed cap in both directions, applied after damping.
     */
    private static final float MAX_VEL = 3f;

    private Andie andie;
    /**
     * Set when a downward collision lands Andie on a tile and cleared when a jump starts; update
     * uses it to end the JUMPING state.
     */
    private boolean grounded = false;
    /**
     * True from the start of a jump until JUMP has been held for LONG_JUMP_PRESS milliseconds.
     */
    private boolean jumpingPressed;
    private long jumpPressedTime;

    private static final long LONG_JUMP_PRESS = 150l;

    /**
     * Static, so every controller shares one pressed state; the four entries start as false so
     * processInput can unbox them without meeting a missing key.
     */
    static Map<Keys, Boolean> keys = new HashMap<AndieController.Keys, Boolean>();

    static {
        keys.put(Keys.LEFT, false);
        keys.put(Keys.RIGHT, false);
        keys.put(Keys.JUMP, false);
        keys.put(Keys.FIRE, false);
    }

    /**
     * Last geyser and trap cells seen by getTiles; starting at (-5,-5), the rounded column checks
     * in update cannot match them while Andie's x is not negative.
     */
    private Vector2 geyserBlock = new Vector2(-5,-5);
    private Vector2 trapBlock = new Vector2(-5,-5);

    /**
     * Reused list of solid tile rectangles for the current collision query; its rectangles are
     * borrowed from rectPool.
     */
    private Array<Rectangle> tiles = new Array<Rectangle>();
    private Pool<Rectangle> rectPool = new Pool<Rectangle>() {
        @Override
        protected Rectangle newObject() {
            return new Rectangle();
        }
    };

    // This is the rectangle pool used in collision detection
    // Good to avoid instantiation each frame


    public AndieController(World world) {
        // Every later call acts on this Andie object from the world.
        this.andie = world.getAndie();
    }

    // ** Key presses and touches **************** //

    public void leftPressed() {
        // Marks LEFT as held until leftReleased; processInput reads it on the next update once the
        // start delay has passed.
        keys.get(keys.put(Keys.LEFT, true));
    }

    public void rightPressed() {
        keys.get(keys.put(Keys.RIGHT, true));
    }

    public void jumpPressed() {

        // Only records the key; the jump itself starts in processInput, and only if Andie is not
        // already JUMPING.
        keys.get(keys.put(Keys.JUMP, true));

    }

    public void firePressed() {
        keys.get(keys.put(Keys.FIRE, true));
    }

    public void leftReleased() {
        keys.get(keys.put(Keys.LEFT, false));
    }

    public void rightReleased() {
        keys.get(keys.put(Keys.RIGHT, false));

    }

    public void jumpReleased() {
        keys.get(keys.put(Keys.JUMP, false));

    }

    public void fireReleased() {
        keys.get(keys.put(Keys.FIRE, false));
    }


    /** The main update method **/
    public void update(float delta) {
        // Processing the input - setting the states of Andie
        if (GameScreen.timeCount > 100) {
            // Input is ignored until GameScreen.timeCount passes 100, and velocity is not changed
            // before then either, so Andie stays still in early frames.
            processInput();
        }
        // Cleared each frame so it stays true only for frames in which the trap check below hits.
        andie.takingDamage = false;
        // The health check below sets andieDied, so the switch to the game over screen happens at
        // the start of the next update; the rest of this update still runs.
        if (andie.andieDied) {
            ((Game) Gdx.app.getApplicationListener()).setScreen(new GameOverScreen(World.game));
        } if (CheckPoints.checkPoint1) {
            // Once a checkpoint is reached Andie cannot go back past its x; with the checkpoint at
            // 40 and Andie at 39.7, x is set back to 40 and a walking state becomes IDLE.
            if (andie.getPosition().x < CheckPoints.checkPoint1_position.x) {
                andie.getPosition().x = CheckPoints.checkPoint1_position.x;
                andie.setPosition(andie.getPosition());
                if (!andie.getState().equals(Andie.AndieState.JUMPING)) {
                    andie.setState(Andie.AndieState.IDLE);
                }
            }
        } if (CheckPoints.checkPoint2) {
            if (andie.getPosition().x < CheckPoints.checkPoint2_position.x) {
                andie.getPosition().x = CheckPoints.checkPoint2_position.x;
                andie.setPosition(andie.getPosition());
                if (!andie.getState().equals(Andie.AndieState.JUMPING)) {
                    andie.setState(Andie.AndieState.IDLE);
                }
            }
        } if (CheckPoints.checkPoint3) {
            if (andie.getPosition().x < CheckPoints.checkPoint3_position.x) {
                andie.getPosition().x = CheckPoints.checkPoint3_position.x;
                andie.setPosition(andie.getPosition());
                if (!andie.getState().equals(Andie.AndieState.JUMPING)) {
                    andie.setState(Andie.AndieState.IDLE);
                }
            }
        } if (((int) (andie.getPosition().x + .5) == geyserBlock.x) && (andie.getPosition().y < Level.height)) {
            // Geyser: x + .5 truncated rounds Andie to the nearest column, so x 12.6 matches
            // column 13; below Level.height the vertical speed is set to 3 each frame, which
            // outweighs the later gravity step and keeps Andie rising.
            andie.getVelocity().y=3;
            andie.setPosition(andie.getPosition());
        } if (((int) (andie.getPosition().x + .5) == trapBlock.x) && ((int) andie.getPosition().y == trapBlock.y + 1f)) {
            // Trap: same rounded column, and the truncated y must be the row just above the trap
            // tile, that is, standing on it; health falls every such frame, by 0.05 on Android and
            // 0.02 elsewhere.
            if (Gdx.app.getType().equals(Application.ApplicationType.Android)) {
                HealthBar.andieHealth -= .05;
            }
            else {
                HealthBar.andieHealth -= .02;
            }
            andie.takingDamage = true;

        } if (HealthBar.andieHealth <= .1) {
            // At 0.1 or below Andie counts as dead; from 0.5 on Android about 8 frames on a trap
            // get there.
            andie.andieDied = true;
        } if (grounded && andie.getState().equals(Andie.AndieState.JUMPING)) {
            // A landing found by the collision check ends the jump; grounded stays true until the
            // next jump starts.
            andie.setState(Andie.AndieState.IDLE);
        } if (ShipController.shipFlight) {
            // During ship flight every key flag is reset each frame, after processInput has
            // already read them at the top of update.
            keys.put(Keys.LEFT, false);
            keys.put(Keys.RIGHT, false);
            keys.put(Keys.JUMP, false);
            keys.put(Keys.FIRE, false);
        } if ((andie.getPosition().x > Ship.getPosition().x + 2) && (andie.getPosition().x < Ship.getPosition().x + 3)) {
            // While Andie's x is between 2 and 3 units right of the ship, exitAndie adds
            // ACCELERATION on each frame, so the push builds up across that stretch.
            exitAndie(delta);
        }
        if ((andie.getPosition().x > Ship.getPosition().x + 4) && (andie.getPosition().x < Ship.getPosition().x + 5)) {
            // Between 4 and 5 units right of the ship the flight ends and any positive x
            // acceleration shrinks by 0.5 per frame.
            ShipController.shipFlight = false;
            if (andie.getAcceleration().x > 0) {
                andie.getAcceleration().x -= .5;
            }
            andie.getAcceleration().y = GRAVITY;
        }

        andie.getAcceleration().y = GRAVITY;
        // The multiply changes the stored acceleration itself, so from here it holds per-frame
        // amounts for this update.
        andie.getAcceleration().mul(delta);

        if (GameScreen.timeCount > 100) {
            andie.getVelocity().add(andie.getAcceleration().x, andie.getAcceleration().y);
        }

        // Velocity is scaled by delta inside and scaled back before returning, so the damping and
        // cap below act on unscaled values.
        checkCollisionWithBlocks(delta);


        // simulate some friction
        andie.getVelocity().x *= DAMP;
        // apply terminal velocity
        if (andie.getVelocity().x > MAX_VEL) {
            andie.getVelocity().x = MAX_VEL;
        }
        if (andie.getVelocity().x < -MAX_VEL) {
            andie.getVelocity().x = -MAX_VEL;
        }

        andie.update(delta);

        // Final clamps keep y at or above Level.ground and x between 0 and the level width minus
        // 0.5, e.g. width 100 caps x at 99.5.
        if (andie.getPosition().y < Level.ground) {
            andie.getPosition().y = Level.ground;
            andie.setPosition(andie.getPosition());
            if (!andie.getState().equals(Andie.AndieState.JUMPING)) {
                andie.setState(Andie.AndieState.IDLE);
            }
        } if (andie.getPosition().x < 0) {
            andie.getPosition().x = 0;
            andie.setPosition(andie.getPosition());
            if (!andie.getState().equals(Andie.AndieState.JUMPING)) {
                andie.setState(Andie.AndieState.IDLE);
            }
        } if (andie.getPosition().x > Level.getWidth()-.5) {
            andie.getPosition().x = (float)(Level.getWidth() - .5);
            andie.setPosition(andie.getPosition());
            if (!andie.getState().equals(Andie.AndieState.JUMPING)) {
                andie.setState(Andie.AndieState.IDLE);
            }
        } if (!Boss.bossDied && Boss.bossBattle && andie.getPosition().x < Level.bossPos-20.2) {
            // During a boss battle, until the boss dies, Andie is held between bossPos - 20.2 and
            // bossPos - 1.2, e.g. 179.8 to 198.8 for bossPos 200.
            andie.getPosition().x = (float)(Level.bossPos - 20.2);
            andie.setPosition(andie.getPosition());
            if (!andie.getState().equals(Andie.AndieState.JUMPING)) {
                andie.setState(Andie.AndieState.IDLE);
            }
        } else if (!Boss.bossDied && Boss.bossBattle && andie.getPosition().x > Level.bossPos-1.2) {
            andie.getPosition().x = (float)(Level.bossPos - 1.2);
            andie.setPosition(andie.getPosition());
            if (!andie.getState().equals(Andie.AndieState.JUMPING)) {
                andie.setState(Andie.AndieState.IDLE);
            }
        }
    }

    /**
     * Two-pass swept collision: the horizontal move is tested against the column just past Andie's
     * leading edge, then the vertical move against the row just past it, zeroing velocity on a
     * blocked axis before the position advances; a delta of zero makes the final rescale by 1 /
     * delta produce NaN.
     */
    private void checkCollisionWithBlocks(float delta) {
        // scale velocity to frame units
        andie.getVelocity().mul(delta);

        // Obtain the rectangle from the pool instead of instantiating it
        Rectangle andieRect = rectPool.obtain();
        // set the rectangle to cover the area Andie occupies
        andieRect.set(andie.getBounds().x, andie.getBounds().y, andie.getBounds().width, andie.getBounds().height);
        // we first check the movement on the horizontal X axis
        int startX, startY, endX, endY;
        // Rows from the bottom to the top of the bounds, both truncated, so a box spanning y 2.5
        // to 3.4 tests rows 2 and 3.
        startY = (int) andie.getBounds().y;
        endY = (int) (andie.getBounds().y + andie.getBounds().height);
        if (andie.getVelocity().x < 0) {
            // Moving left, the leading edge is the left side: bounds x 5.2 with velocity -0.3
            // checks column floor(4.9) = 4.
            startX = endX = (int) Math.floor(andie.getBounds().x + andie.getVelocity().x);
        } else {
            // Moving right or standing still, the right side leads: x 5.2, width 0.8 and velocity
            // 0.3 check column floor(6.3) = 6.
            startX = endX = (int) Math.floor(andie.getBounds().x + andie.getBounds().width + andie.getVelocity().x);
        }

        // get the block(s) Andie can collide with
        getTiles(startX, startY, endX, endY, tiles);

        // simulate Andie's movement on the X
        andieRect.x += andie.getVelocity().x;



        // if Andie collides, make his horizontal velocity 0
        for (Rectangle tile : tiles) {
            if (andieRect.overlaps(tile)) {
                // Only the velocity is zeroed; the position is not moved flush against the tile.
                andie.getVelocity().x = 0;
                break;
            }
        }

        // reset the x position of the collision box
        andieRect.x = andie.getPosition().x;

        // the same thing but on the vertical Y axis
        startX = (int) andie.getBounds().x;
        endX = (int) (andie.getBounds().x + andie.getBounds().width);
        if (andie.getVelocity().y < 0) {
            startY = endY = (int) Math.floor(andie.getBounds().y + andie.getVelocity().y);
        } else {
            startY = endY = (int) Math.floor(andie.getBounds().y + andie.getBounds().height + andie.getVelocity().y);
        }

        getTiles(startX, startY, endX, endY, tiles);
        andieRect.y += andie.getVelocity().y;

        for (Rectangle tile : tiles) {
            if (andieRect.overlaps(tile)) {
                if (andie.getVelocity().y > 0) {
                    // Moving up into a tile puts Andie 0.9 below the tile's bottom; moving down
                    // sets him on its top.
                    andie.getPosition().y = tile.y - 0.9f;
                } else {
                    andie.getPosition().y = tile.y + tile.height;
                    // we hit a block our Andie could jump onto
                    grounded = true;
                }
                andie.getVelocity().y = 0;
                break;
            }
        }
        // reset the collision box's position on Y
        andieRect.y = andie.getPosition().y;

        // update Andie position
        andie.update(delta);
        if (GameScreen.timeCount > 100) {
            // Position advances by the delta-scaled velocity left after collision, and only after
            // the start delay.
            andie.getPosition().add(andie.getVelocity());
        }
        // The bounds follow the position so the next collision test starts from where Andie now
        // is.
        andie.getBounds().x = andie.getPosition().x;
        andie.getBounds().y = andie.getPosition().y;

        // un-scale velocity (not in frame time)
        andie.getVelocity().mul(1 / delta);

    }

    /**
     * Fills tiles with a 1x1 rectangle for each cell in the inclusive range of map layer 1 that
     * holds a tile not marked as a character or ship checkpoint; empty cells add nothing, and
     * geyser and trap cells found along the way are remembered, with the geyser also published to
     * GameScreen.
     */
    private void getTiles(int startX, int startY, int endX, int endY, Array<Rectangle> tiles) {
        GameScreen.collisionLayer = (TiledMapTileLayer) GameScreen.tiledMap.getLayers().get(1);
        // Rectangles from the last query go back to the pool before clearing, so the pool is
        // reused rather than growing each frame.
        rectPool.freeAll(tiles);
        tiles.clear();
        TiledMapTileLayer.Cell cell;
        for (int y = startY; y <= endY; y++) {
            for (int x = startX; x <= endX; x++) {
                cell = GameScreen.collisionLayer.getCell(x, y);
                // checkpoint tiles are not solid
                if (cell != null && !cell.getTile().getProperties().containsKey("CharacterCheckpoint")
                        && !cell.getTile().getProperties().containsKey("ShipCheckpoint")) {
                    Rectangle rect = rectPool.obtain();
                    rect.set(x, y, 1, 1);
                    tiles.add(rect);
                    if (cell.getTile().getProperties().containsKey("Geyser")) {
                        geyserBlock = new Vector2(x,y);
                        GameScreen.geyserBlock = geyserBlock;
                    } else if (cell.getTile().getProperties().containsKey("Trap")) {
                        trapBlock = new Vector2(x,y);
                    }
                }
            }
        }
    }

    /** Change Andie's state and parameters based on input controls **/
    private boolean processInput() {
        // Holding JUMP after the jump starts keeps the upward speed at MAX_JUMP_SPEED for up to
        // 150 ms, so a longer press gives a higher jump.
        if (keys.get(Keys.JUMP)) {
            // Andie is currently not jumping
            if (!andie.getState().equals(Andie.AndieState.JUMPING)) {
                jumpingPressed = true;
                jumpPressedTime = System.currentTimeMillis();
                andie.setState(Andie.AndieState.JUMPING);
                andie.getVelocity().y = MAX_JUMP_SPEED;
                grounded = false;
            } else {
                // JUMP is pressed and Andie is already jumping
                // Check if not too long
                if (jumpingPressed && ((System.currentTimeMillis() - jumpPressedTime) >= LONG_JUMP_PRESS)) {
                    jumpingPressed = false;
                } else if (jumpingPressed) {
                    andie.getVelocity().y = MAX_JUMP_SPEED;
                }
            }
        }
        // LEFT is checked first, so it wins when both directions are held.
        if (keys.get(Keys.LEFT)) {
            // left is pressed
            andie.setFacingLeft(true);
            if (!andie.getState().equals(Andie.AndieState.JUMPING)) {
                andie.setState(Andie.AndieState.WALKING);
            }
            andie.getAcceleration().x = -ACCELERATION;
        } else if (keys.get(Keys.RIGHT)) {
            // right is pressed
            andie.setFacingLeft(false);
            if (!andie.getState().equals(Andie.AndieState.JUMPING)) {
                andie.setState(Andie.AndieState.WALKING);
            }
            andie.getAcceleration().x = ACCELERATION;
        } else {
            // no movement
            if (!andie.getState().equals(Andie.AndieState.JUMPING)) {
                andie.setState(Andie.AndieState.IDLE);
            }
            andie.getAcceleration().x = 0;
        }
        return false;
    }

    public static void exitAndie(float delta) {

        // Each call faces Andie right, adds ACCELERATION to the x acceleration and sets gravity
        // again.
        Andie.setFacingLeft(false);

        Andie.getAcceleration().x += ACCELERATION;
        Andie.getAcceleration().y = GRAVITY;
    }

}
