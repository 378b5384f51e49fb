package net.mitazo.nanaquest.model;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

/**
 * Size of the loaded map in tiles and the x the boss arena ends at. Fields are static, so every
 * new Level replaces them.
 */
public class Level {

	// Characters stand on the bottom tile row.
	public static final int ground = 1;
	public static int width, height;
	public static int bossPos;

	public Level(TiledMap map, String level) {
		TiledMapTileLayer layer = (TiledMapTileLayer) map.getLayers().get(1);
		width = layer.getWidth();
		height = layer.getHeight();
		// Forest has no boss.
		if (level == "Ocean") bossPos = 335;
		else if (level == "Space") bossPos = 230;
		else if (level == "Storm") bossPos = 195;
		else if (level == "Fire") bossPos = 355;
		else bossPos = 0;
	}

	public static int getWidth() {
		return width;
	}

	public static int getHeight() {
		return height;
	}
}
