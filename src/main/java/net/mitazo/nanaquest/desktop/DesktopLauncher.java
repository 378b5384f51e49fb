/*
 * Starts the game on the desktop LWJGL backend in a 1280 by 720 window titled Nana Quest.
 */
package net.mitazo.nanaquest.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

import net.mitazo.nanaquest.NanaQuest;

public class DesktopLauncher {
	public static void main(String[] args) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Nana Quest";
		config.width = 1280;
		config.height = 720;
		new LwjglApplication(new NanaQuest(), config);
	}
}
