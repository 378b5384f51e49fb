/*
 * Starts the game by creating the main menu screen, passing this game instance, as soon as the
 * application is created.
 */
package net.mitazo.nanaquest;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.mitazo.nanaquest.screens.MainMenu;

public class NanaQuest extends Game {
    public SpriteBatch batch;

    public void create() {
        this.setScreen(new MainMenu(this));
    }
}
