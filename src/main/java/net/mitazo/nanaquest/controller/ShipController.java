package net.mitazo.nanaquest.controller;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import net.mitazo.nanaquest.model.Andie;
import net.mitazo.nanaquest.model.Boss;
import net.mitazo.nanaquest.model.Level;
import net.mitazo.nanaquest.model.Nana;
import net.mitazo.nanaquest.model.Ship;
import net.mitazo.nanaquest.model.World;
import net.mitazo.nanaquest.screens.GameOverScreen;
import net.mitazo.nanaquest.screens.GameScreen;

/**
 * Parks the ship on the map's CharacterCheckpoint tile, flies it with the active character on
 * board and lands it on the ShipCheckpoint tile.
 */
public class ShipController {

	private static final float SPEED = 5f;
	private static final float CLIMB = 5f;

	public static boolean shipFlight = false;
	public static boolean takeOff = false;
	/** Where the flight ends; past the map's right edge in a level without a ShipCheckpoint. */
	public static Vector2 shipEndBlock;
	public boolean upPressed = false;
	public boolean downPressed = false;
	private boolean landed = false;

	public ShipController(World world) {
		shipEndBlock = new Vector2(Level.getWidth(), Level.ground);
		TiledMapTileLayer layer = (TiledMapTileLayer) GameScreen.tiledMap.getLayers().get(1);
		for (int y = 0; y < layer.getHeight(); y++) {
			for (int x = 0; x < layer.getWidth(); x++) {
				TiledMapTileLayer.Cell cell = layer.getCell(x, y);
				if (cell != null && cell.getTile().getProperties().containsKey("CharacterCheckpoint")) {
					Ship.setPosition(new Vector2(x, y));
				} else if (cell != null && cell.getTile().getProperties().containsKey("ShipCheckpoint")) {
					shipEndBlock = new Vector2(x, y);
				}
			}
		}
	}

	public void update(float delta) {
		boolean nana = GameScreen.characterSelect == "Nana";
		Rectangle character = nana ? Nana.getBounds() : Andie.getBounds();
		Vector2 ship = Ship.getPosition();
		// The character boards by walking into the parked ship; the keys held on foot are released.
		if (!shipFlight && !landed && character.overlaps(Ship.getBounds())) {
			shipFlight = true;
			NanaController.keys.replaceAll((key, held) -> false);
			AndieController.keys.replaceAll((key, held) -> false);
		}
		if (!shipFlight) {
			return;
		}
		takeOff = true;
		if (nana ? Nana.nanaDied : Andie.andieDied) {
			((Game) Gdx.app.getApplicationListener()).setScreen(new GameOverScreen(World.game));
		}
		if (GameScreen.timeCount > 100) {
			// The ship waits while a boss lives.
			if (!(Boss.bossBattle && !Boss.bossDied)) {
				ship.x += SPEED * delta;
			}
			if (upPressed) {
				ship.y += CLIMB * delta;
			}
			if (downPressed) {
				ship.y -= CLIMB * delta;
			}
		}
		ship.x = Math.min(ship.x, Level.getWidth() - Ship.width);
		ship.y = Math.max(Level.ground, Math.min(ship.y, Level.getHeight() - Ship.height));
		// At the ShipCheckpoint the ship lands and the character steps out in front of it.
		if (ship.x >= shipEndBlock.x) {
			ship.set(shipEndBlock.x, Level.ground);
			shipFlight = false;
			takeOff = false;
			landed = true;
			carry(nana, ship.x + 2.5f, Level.ground);
		} else {
			carry(nana, ship.x, ship.y);
		}
		Ship.setPosition(ship);
	}

	/** The character follows the ship by value, so the ship's vector is never shared. */
	private static void carry(boolean nana, float x, float y) {
		if (nana) {
			Nana.getPosition().set(x, y);
			Nana.setPosition(Nana.getPosition());
		} else {
			Andie.getPosition().set(x, y);
			Andie.setPosition(Andie.getPosition());
		}
	}
}
