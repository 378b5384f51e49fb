/*
 * Models a solid unit-square tile whose collision rectangle is placed once, when the tile is
 * built.
 */
package net.mitazo.nanaquest.model;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Block {
	
	 // These are the rendering dimensions
    public static final float SIZE = 1f;
    
    Vector2 position = new Vector2();
    // Rectangle object
    Rectangle bounds = new Rectangle();
    
    /**
     * Keeps the passed vector itself as the position, but the bounds copy its coordinates, so
     * moving that vector later does not move the bounds.
     */
    public Block(Vector2 pos){
    	this.position = pos;
    	//initialize bounds 
        this.bounds.setX(pos.x);
        this.bounds.setY(pos.y);
        this.bounds.width = this.SIZE;
        this.bounds.height = this.SIZE;
    }
    
    public Vector2 getPosition () {
        return position;
    }
    public Rectangle getBounds() {
        return bounds;
    }

    
}
