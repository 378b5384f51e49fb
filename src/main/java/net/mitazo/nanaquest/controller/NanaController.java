/*
 * Per-frame player control: key handlers set flags in a static map, and update reads them once the
 * screen's timeCount passes 100 to set Nana's acceleration and jump velocity. Each frame update
 * then applies checkpoint limits, geyser and trap tiles, the health check, the ship exit, gravity,
 * tile collision, damping and the level and boss-arena bounds. checkCollisionWithBlocks works on
 * velocity scaled to one frame and restores it afterwards. getTiles records the geyser and trap
 * tiles it scans, which the next frame's tests in update compare against. Most state is static on
 * Nana, GameScreen, HealthBar, CheckPoints, Boss and ShipController.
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

import net.mitazo.nanaquest.model.Boss;
import net.mitazo.nanaquest.model.CheckPoints;
import net.mitazo.nanaquest.model.HealthBar;
import net.mitazo.nanaquest.model.Level;
import net.mitazo.nanaquest.model.Nana;
import net.mitazo.nanaquest.model.Ship;
import net.mitazo.nanaquest.model.World;
import net.mitazo.nanaquest.screens.GameOverScreen;
import net.mitazo.nanaquest.screens.GameScreen;

/**
 * A controller for the Nana model
 */
public class NanaController {

    /**
     * Rates per second; update multiplies the acceleration by delta before adding it to velocity.
     */
    private static final float GRAVITY = -20f;
    private static final float ACCELERATION = 20f;
    private static final float MAX_JUMP_SPEED = 8f;
    /**
     * Time of the jump's first press, used to end the held-jump boost after LONG_JUMP_PRESS.
     */
    private long jumpPressedTime;

    private boolean jumpingPressed;
    // After this time the jump ends automatically
    private static final long LONG_JUMP_PRESS = 900l;

    enum Keys {
        LEFT, RIGHT, JUMP, FIRE, NONE
    }

    /**
     * Static, so every controller instance shares the same key flags; NONE has no entry, so only
     * the four listed keys can be read.
     */
    static Map<Keys, Boolean> keys = new HashMap<Keys, Boolean>();
    static {
        keys.put(Keys.LEFT, false);
        keys.put(Keys.RIGHT, false);
        keys.put(Keys.JUMP, false);
        keys.put(Keys.FIRE, false);
    };

    // Blocks that Nana can collide with any given frame
    private Array<Rectangle> tiles = new Array<Rectangle>();

    /**
     * Caps horizontal velocity after damping each frame.
     */
    private static final float MAX_VEL = 3f;
    private static final float DAMP = .9f;

    private World world;
    /**
     * Assigned from the world in the constructor, but the methods reach Nana through static calls
     * on the Nana class.
     */
    private static Nana nana;

    // This is the rectangle pool used in collision detection
    private Pool<Rectangle> rectPool = new Pool<Rectangle>() {

        @Override
        protected Rectangle newObject() {
            return new Rectangle();
        }

    };

    /**
     * Set true when a downward move lands on a tile and false when a jump starts; read only by the
     * JUMPING-to-IDLE check in update.
     */
    private boolean grounded = false;
    // -5,-5: no geyser or trap probed yet; x is clamped to 0 or more, so it never matches.
    private Vector2 geyserBlock = new Vector2(-5,-5);
    private Vector2 trapBlock = new Vector2(-5,-5);

    public NanaController(World world) {
        this.world = world;
        this.nana = world.getNana();
    }

    // ** Key presses and touches **************** //

    public void leftPressed() {
        // The put stores the flag; the surrounding get's result is discarded, and the same holds
        // for the handlers below.
        keys.get(keys.put(Keys.LEFT, true));
    }

    public void rightPressed() {
        keys.get(keys.put(Keys.RIGHT, true));
    }

    public void jumpPressed() {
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

        // Processing the input - setting the states of Nana
        if(GameScreen.timeCount > 100)
            processInput();

        // Cleared every frame and set again only by the trap test, so it stays true only on frames
        // spent on a trap.
        Nana.takingDamage = false;

        // Runs before the health test further down, so a death set this frame switches to the game
        // over screen on the next call.
        if(Nana.nanaDied)
            ((Game) Gdx.app.getApplicationListener()).setScreen(new GameOverScreen(World.game));


        // Once a checkpoint is reached, Nana cannot move left of it; her state drops to IDLE
        // unless she is jumping.
        if(CheckPoints.checkPoint1 && Nana.getPosition().x < CheckPoints.checkPoint1_position.x) {
            Nana.getPosition().x = CheckPoints.checkPoint1_position.x;
            Nana.setPosition(Nana.getPosition());
            if (!Nana.getState().equals(Nana.NanaState.JUMPING)) {
                Nana.setState(Nana.NanaState.IDLE);
            }
        }

        if(CheckPoints.checkPoint2 && Nana.getPosition().x < CheckPoints.checkPoint2_position.x) {
            Nana.getPosition().x = CheckPoints.checkPoint2_position.x;
            Nana.setPosition(Nana.getPosition());
            if (!Nana.getState().equals(Nana.NanaState.JUMPING)) {
                Nana.setState(Nana.NanaState.IDLE);
            }
        }

        // If nana walks over a geyser
        if((int) (Nana.getPosition().x + 0.5) == geyserBlock.x && Nana.getPosition().y < 25){
            // Then she is thrown in the air with some velocity
            Nana.getVelocity().y = 3f;
            Nana.setPosition(Nana.getPosition());
        }

        // Matches when Nana stands on the row directly above the recorded trap tile; damage
        // repeats on every frame she stays there.
        if((int) (Nana.getPosition().x + 0.5) == trapBlock.x && (int) Nana.getPosition().y == trapBlock.y+1){

            if(Gdx.app.getType().equals(Application.ApplicationType.Android))
                HealthBar.nanaHealth -= 0.05;
            else
                HealthBar.nanaHealth -= 0.02;

            Nana.takingDamage = true;
        }

        // Health at or below 0.1 counts as death, not only zero.
        if(HealthBar.nanaHealth <= 0.1){
            Nana.nanaDied = true;
        }



        if(grounded && Nana.getState().equals(Nana.NanaState.JUMPING)) {
            Nana.setState(Nana.NanaState.IDLE);
        }

        // processInput has already run this frame, so clearing the flags blocks movement on later
        // frames while the ship flies.
        if(ShipController.shipFlight){
            keys.put(Keys.LEFT, false);
            keys.put(Keys.RIGHT, false);
            keys.put(Keys.JUMP, false);
            keys.put(Keys.FIRE, false);
        }

        // Called on every frame Nana spends in this window, so the += in exitNana builds up the
        // rightward push.
        if(Nana.getPosition().x > Ship.getPosition().x + 2f && Nana.getPosition().x < Ship.getPosition().x + 3f ){
            exitNana(delta);
        }

        // Past the exit window, flight ends and the x acceleration is cut by 0.5 while it is
        // positive.
        if(Nana.getPosition().x > Ship.getPosition().x + 4f && Nana.getPosition().x < Ship.getPosition().x + 5f ){
            ShipController.shipFlight = false;
            if(Nana.getAcceleration().x > 0)
                Nana.getAcceleration().x -= 0.5;
            Nana.getAcceleration().y = GRAVITY;
        }

        // Gravity overwrites y every frame, then mul scales both axes in place: with delta 0.016,
        // ax 20 becomes 0.32 added to velocity.
        Nana.getAcceleration().y = GRAVITY;
        Nana.getAcceleration().mul(delta);

        // Adding the acceleration to the velocity
        if(GameScreen.timeCount > 100)
            Nana.getVelocity().add(Nana.getAcceleration().x,Nana.getAcceleration().y);

        // Must run after the velocity is updated and before damping, since it moves Nana by the
        // current velocity.
        checkCollisionWithBlocks(delta);

        // Apply damping to the velocity on the x-axis so we don't walk infinitely once a key was
        // pressed
        Nana.getVelocity().x *= DAMP;

        // Ensure terminal velocity is not exceeded
        if (Nana.getVelocity().x > MAX_VEL) {
            Nana.getVelocity().x = MAX_VEL;
        }
        if (Nana.getVelocity().x < -MAX_VEL) {
            Nana.getVelocity().x = -MAX_VEL;
        }

        // Also called inside checkCollisionWithBlocks, so it runs twice per frame.
        Nana.update(delta);

        // Nana cannot fall through the ground
        if (Nana.getPosition().y < Level.ground) {
            Nana.getPosition().y = Level.ground;
            Nana.setPosition(Nana.getPosition());
            if (Nana.getState().equals(Nana.NanaState.JUMPING)) {
                Nana.setState(Nana.NanaState.IDLE);
            }
        }

        if(Nana.getPosition().x < 0) {
            Nana.getPosition().x = 0;
            Nana.setPosition(Nana.getPosition());
            if (!Nana.getState().equals(Nana.NanaState.JUMPING)) {
                Nana.setState(Nana.NanaState.IDLE);
            }
        }

        // The 0.5 margin keeps Nana inside the level's right edge.
        if(Nana.getPosition().x > Level.getWidth() - 0.5) {
            Nana.getPosition().x = (float) (Level.getWidth() - 0.5);
            Nana.setPosition(Nana.getPosition());
            if (!Nana.getState().equals(Nana.NanaState.JUMPING)) {
                Nana.setState(Nana.NanaState.IDLE);
            }
        }

        // While the boss fight is on and the boss lives, x is held between bossPos - 20.2 and
        // bossPos - 1.2.
        if(!Boss.bossDied && Boss.bossBattle && Nana.getPosition().x < (Level.bossPos - 20.2)) {
            Nana.getPosition().x = (float) (Level.bossPos - 20.2);
            Nana.setPosition(Nana.getPosition());
            if (!Nana.getState().equals(Nana.NanaState.JUMPING)) {
                Nana.setState(Nana.NanaState.IDLE);
            }
        }else if(!Boss.bossDied && Boss.bossBattle && Nana.getPosition().x > (Level.bossPos -1.2)) {
            Nana.getPosition().x = (float) (Level.bossPos -1.2);
            Nana.setPosition(Nana.getPosition());
            if (!Nana.getState().equals(Nana.NanaState.JUMPING)) {
                Nana.setState(Nana.NanaState.IDLE);
            }
        }
    }

    /**
     * Velocity is multiplied by delta into a per-frame displacement, e.g. 3 with delta 0.02 gives
     * 0.06, and divided back at the end. The reversal divides by delta, so this relies on a
     * non-zero frame time.
     */
    private void checkCollisionWithBlocks(float delta) {
        // Scale velocity to frame units
        Nana.getVelocity().mul(delta);

        // ** Collision detection **
        // Obtain the rectangle from the pool instead of instantiating it
        Rectangle nanaRect = rectPool.obtain();

        // set the bounds of nanaRect
        nanaRect.set(Nana.getBounds().x, Nana.getBounds().y, Nana.getBounds().width, Nana.getBounds().height);
        // we first check the movement on the horizontal X axis
        int startX, startY, endX, endY;
        // Rows covered by Nana's height; the single column probed is the one her leading edge
        // reaches after this frame's move.
        startY = (int) Nana.getBounds().y;
        endY = (int) (Nana.getBounds().y + Nana.getBounds().height);
        if (Nana.getVelocity().x < 0) {
            endX = startX = (int) Math.floor(Nana.getBounds().x + Nana.getVelocity().x);
        } else {
            startX = endX = (int) Math.floor(Nana.getBounds().x + Nana.getBounds().width + Nana.getVelocity().x);
        }

        // obtain the tiles around the nana
        getTiles(startX, startY, endX, endY, tiles);
        nanaRect.x += Nana.getVelocity().x;
        for (Rectangle tile : tiles) {
            if (nanaRect.overlaps(tile)) {
                // Only the x velocity is zeroed; position is not adjusted on the horizontal axis.
                Nana.getVelocity().x = 0;
                break;
            }
        }

        // reset the nana rectangle to it's original position before we continue with
        // the vertical movement
        nanaRect.x = Nana.getPosition().x;

        // Same thing but on the vertical Y axis
        startX = (int) Nana.getBounds().x;
        endX = (int) (Nana.getBounds().x + Nana.getBounds().width);

        // Probe the single row the top or bottom edge reaches after moving, across the columns
        // Nana spans.
        if (Nana.getVelocity().y < 0) {
            endY = startY = (int) Math.floor(Nana.getBounds().y + Nana.getVelocity().y);
        } else {
            startY = endY = (int) Math.floor(Nana.getBounds().y + Nana.getBounds().height + Nana.getVelocity().y);
        }

        // Obtain the tiles around nana
        getTiles(startX, startY, endX, endY, tiles);
        nanaRect.y += Nana.getVelocity().y;
        for (Rectangle tile : tiles) {
            if (nanaRect.overlaps(tile)) {
                // We simulate clamping nana
                if (Nana.getVelocity().y > 0) {
                    // Hitting a ceiling places Nana 1.2 units below the tile's bottom; hitting a
                    // floor sets her on its top and marks her grounded.
                    Nana.getPosition().y = tile.y - 1.2f;
                } else {
                    Nana.getPosition().y = tile.y + tile.height;
                    grounded = true;
                }
                // the vertical component of the velocity to 0 to stop movement
                // into that direction
                Nana.getVelocity().y = 0;
                // Only the first overlapping tile is handled.
                break;
            }
        }

        // Reset the nana rectangle and update nana as collision pushed nana
        // out of obstacle
        nanaRect.y = Nana.getPosition().y;

        Nana.update(delta);
        // Apply the velocity to nana once the start delay has passed
        if(GameScreen.timeCount > 100)
            Nana.getPosition().add(Nana.getVelocity());

        // Bounds follow the new position so the next frame's probes start from it.
        Nana.getBounds().x = Nana.getPosition().x;
        Nana.getBounds().y = Nana.getPosition().y;

        // revert the velocity to it's original state
        Nana.getVelocity().mul(1/delta);
    }

    /**
     * Refills the shared tiles array: the previous rectangles go back to the pool, then each
     * non-null cell without a checkpoint property in the range becomes a 1x1 rectangle. getCell
     * returns null outside the layer, so out-of-range coordinates add nothing.
     */
    private void getTiles(int startX, int startY, int endX, int endY, Array<Rectangle> tiles) {
        // Layer index 1 of the tiled map is treated as the collision layer and stored on
        // GameScreen on every call.
        GameScreen.collisionLayer = (TiledMapTileLayer) GameScreen.tiledMap.getLayers().get(1);
        rectPool.freeAll(tiles);
        tiles.clear();
        for (int y = startY; y <= endY; y++) {
            for (int x = startX; x <= endX; x++) {
                TiledMapTileLayer.Cell cell = GameScreen.collisionLayer.getCell(x, y);
                // if a tile is "blocked" we create a rectangle for it which is
                // returned
                if (cell != null && !cell.getTile().getProperties().containsKey("CharacterCheckpoint") && !cell.getTile().getProperties().containsKey("ShipCheckpoint")) {
                    Rectangle rect = rectPool.obtain();
                    rect.set(x, y, 1, 1);
                    tiles.add(rect);

                    // Geyser and trap tiles still block and are recorded as well; if several are
                    // scanned, the last one wins.
                    if (cell.getTile().getProperties().containsKey("Geyser")) {
                        geyserBlock = new Vector2(x,y);
                        GameScreen.geyserBlock = geyserBlock;
                    }else if(cell.getTile().getProperties().containsKey("Trap")){
                        trapBlock = new Vector2(x,y);
                    }
                }
            }
        }
    }

    /**
     * Always returns false; its effect is on Nana's state, velocity and acceleration.
     */
    private boolean processInput() {

        if (keys.get(Keys.JUMP)) {
            // A jump starts only when Nana is not already JUMPING; she leaves that state when
            // update finds her grounded or at Level.ground.
            if(!Nana.getState().equals(Nana.NanaState.JUMPING)) {
                jumpingPressed = true;
                jumpPressedTime = System.currentTimeMillis();
                Nana.setState(Nana.NanaState.JUMPING);
                Nana.getVelocity().y = MAX_JUMP_SPEED;
                grounded = false;
            } else {
                // While the key stays held, upward velocity is reset to 8 each frame until 900 ms
                // have passed, so a longer press gives a higher jump.
                if(jumpingPressed && ((System.currentTimeMillis() - jumpPressedTime) >= LONG_JUMP_PRESS)){
                    jumpingPressed = false;
                } else {
                    if(jumpingPressed) {
                        Nana.getVelocity().y = MAX_JUMP_SPEED;
                    }
                }
            }
        }
        // Left is checked first, so it wins when both directions are held.
        if (keys.get(Keys.LEFT)) {
            // left is pressed
            Nana.setFacingLeft(true);
            if (!Nana.getState().equals(Nana.NanaState.JUMPING)) {
                Nana.setState(Nana.NanaState.WALKING);
            }
            Nana.getAcceleration().x = -ACCELERATION;
        } else if (keys.get(Keys.RIGHT)) {
            // right is pressed
            Nana.setFacingLeft(false);
            if (!Nana.getState().equals(Nana.NanaState.JUMPING)) {
                Nana.setState(Nana.NanaState.WALKING);
            }
            Nana.getAcceleration().x = ACCELERATION;
        } else {
            // left and right are both unpressed
            if (!Nana.getState().equals(Nana.NanaState.JUMPING)) {
                Nana.setState(Nana.NanaState.IDLE);
            }
            // With no direction held, only damping in update slows Nana down.
            Nana.getAcceleration().x = 0;

        }
        return false;
    }

    /**
     * Static so it can be called without a controller; it faces Nana right and adds to, rather
     * than replaces, the x acceleration.
     */
    public static void exitNana(float delta) {
        Nana.setFacingLeft(false);
        Nana.getAcceleration().x += ACCELERATION;
        Nana.getAcceleration().y = GRAVITY;
    }
}
