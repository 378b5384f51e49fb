package net.mitazo.nanaquest.model;

import com.badlogic.gdx.math.Vector2;

import net.mitazo.nanaquest.NanaQuest;
import net.mitazo.nanaquest.screens.GameScreen;

/**
 * Builds the level GameScreen.levelSelect names from GameScreen.tiledMap: the level's values,
 * the checkpoints, the characters, the boss, the ship and the enemies.
 */
public class World {

	// The controllers open the game over screen with it.
	public static NanaQuest game;

	private Nana nana;
	private Andie andie;
	private Boss boss;
	private static Ship ship;
	private WalkEnemy walkEnemy;
	private ShootEnemy shootEnemy;
	private FlyEnemy flyEnemy;

	public World(NanaQuest game) {
		World.game = game;
		String level = GameScreen.levelSelect;
		new Level(GameScreen.tiledMap, level);
		new CheckPoints();
		nana = new Nana();
		andie = new Andie();
		// Forest has neither a boss nor a ship: both stand where no bullet or character reaches.
		if (level == "Forest") {
			boss = new Boss(new Vector2(0, -100));
		} else if (level == "Space") {
			// Below every shot until BossController floats it up in its battle.
			boss = new Boss(new Vector2(Level.bossPos - 3, -1));
		} else {
			boss = new Boss(new Vector2(Level.bossPos - 3, Level.ground));
		}
		ship = new Ship(new Vector2(-10, -10));
		walkEnemy = new WalkEnemy();
		shootEnemy = new ShootEnemy();
		flyEnemy = new FlyEnemy();

		// Ground enemies stand along the stretches walked on foot, fly enemies along the flight.
		float[] walkX = {}, shootX = {}, flyX = {};
		if (level == "Forest") {
			walkX = new float[] { 25, 60, 95 };
			shootX = new float[] { 40, 80, 110 };
		} else if (level == "Ocean") {
			walkX = new float[] { 40, 150, 250 };
			shootX = new float[] { 35, 180, 280 };
		} else if (level == "Space") {
			flyX = new float[] { 40, 90, 150, 190 };
		} else if (level == "Storm") {
			walkX = new float[] { 25, 140 };
			shootX = new float[] { 35, 160 };
			flyX = new float[] { 70, 100 };
		} else if (level == "Fire") {
			walkX = new float[] { 30, 100, 270 };
			shootX = new float[] { 60, 130, 300 };
			flyX = new float[] { 180, 220 };
		}
		for (float x : walkX) {
			WalkEnemy.newEnemy(new Vector2(x, Level.ground));
		}
		for (float x : shootX) {
			ShootEnemy.newEnemy(new Vector2(x, Level.ground));
		}
		for (float x : flyX) {
			FlyEnemy.newEnemy(new Vector2(x, 6));
		}
	}

	public Nana getNana() {
		return nana;
	}

	public Andie getAndie() {
		return andie;
	}

	public Boss getBoss() {
		return boss;
	}

	public static Ship getShip() {
		return ship;
	}

	public WalkEnemy getWalkEnemy() {
		return walkEnemy;
	}

	public ShootEnemy getShootEnemy() {
		return shootEnemy;
	}

	public FlyEnemy getFlyEnemy() {
		return flyEnemy;
	}
}
