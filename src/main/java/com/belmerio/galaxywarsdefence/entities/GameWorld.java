package com.belmerio.galaxywarsdefence.entities;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

/**
 * Everything in play in a round: the turrets, the units of each kind, the projectiles and the
 * effects. The engine trail holds places where puffs are still to be spawned.
 */
public final class GameWorld {
    private static final GameWorld instance = new GameWorld();

    public int difficulty;
    public int towerStyle;

    public final Array<Ship> turrets = new Array<Ship>();
    public final Array<Ship> projectiles = new Array<Ship>();
    public final Array<Ship> laserTowers = new Array<Ship>();
    public final Array<Ship> missiles = new Array<Ship>();
    public final Array<Ship> drones = new Array<Ship>();

    public final Array<Vector2> engineTrail = new Array<Vector2>();
    /** The engine trail's puffs. */
    public Effect foreground;
    /** The explosions. */
    public Effect overlay;

    private GameWorld() {
        reset();
    }

    public static GameWorld getInstance() {
        return instance;
    }

    /** Empties the world, with new effects, and sets difficulty and tower style back to 0. */
    public void reset() {
        turrets.c();
        projectiles.c();
        laserTowers.c();
        missiles.c();
        drones.c();
        engineTrail.c();
        foreground = new Effect(Assets.getInstance().trail, 0.5f, engineTrail);
        overlay = new Effect(Assets.getInstance().explosion, 0.6f, null);
        difficulty = 0;
        towerStyle = 0;
    }

    public void spawnExplosion(Ship ship, Vector2 place) {
        overlay.spawn(place);
    }
}
