package com.belmerio.galaxywarsdefence.entities.turret;

import com.belmerio.galaxywarsdefence.entities.Assets;
import com.belmerio.galaxywarsdefence.entities.GameWorld;
import com.belmerio.galaxywarsdefence.entities.drone.Drone;
import com.belmerio.galaxywarsdefence.entities.laser.LaserTower;
import com.belmerio.galaxywarsdefence.entities.missile.Missile;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

/**
 * Per-turret purchase logic: holds the four unit costs and spends the turret's charge on a laser
 * tower, a missile, a drone or an upgrade.
 */
public final class TowerRenderer
{
    public float health = 100.0f;
    public int maxHealth = 100;
    private float width = 32.0f;
    private float height = 32.0f;
    private float muzzleSideOffset = -4.0f;
    private float muzzleDistance = 47.0f;
    /**
     * These four costs must stay strictly increasing, because toFraction divides by each gap
     * between neighbours and equal costs would divide by zero.
     */
    public float laserCost = 50.0f;
    public float missileCost = 170.0f;
    public float droneCost = 360.0f;
    public float upgradeCost = 1080.0f;
    float shotTimer = 0.0f;
    float reloadTimer = 0.0f;
    float pulse = 0.0f;
    Vector2 side = new Vector2();
    public boolean selected = false;
    public int level = -1;
    public float heldCharge = 0.0f;
    /** How fast a held charge grows, per second. */
    public float chargeSpeed = 300.0f;
    /** The dial's needle, 0 to 1, and the speed of its swing back. */
    public float needle = 0.0f;
    public float needleSpeed = 0.0f;
    Turret turret;
    Sprite chargeBar1;
    private Sprite glowRegion;
    Sprite chargeBar2;
    Sprite chargeBar3;
    Sprite chargeBar4;
    Sprite needleSprite;
    Sprite frameSprite;
    Sprite coverSprite;
    Sprite levelSprite1;
    Sprite levelSprite2;
    Sprite levelSprite3;
    Sprite levelSprite4;
    Sprite lowHealthSprite;
    Sprite midHealthSprite;
    Sprite highHealthSprite;
    
    
    /**
     * Every region comes from the shared Assets instance and gets the same call with half of its
     * own two sizes. A new layer needs both a field and a matching pair of lines here.
     */
    public TowerRenderer(final Turret turret) {
        this.turret = turret;
        this.chargeBar1 = Assets.getInstance().towerBase;
        this.chargeBar1.d(this.chargeBar1.g() / 2.0f, this.chargeBar1.f() / 2.0f);
        this.glowRegion = Assets.getInstance().towerGlow;
        this.glowRegion.d(this.glowRegion.g() / 2.0f, this.glowRegion.f() / 2.0f);
        this.chargeBar2 = Assets.getInstance().towerLayer1;
        this.chargeBar2.d(this.chargeBar2.g() / 2.0f, this.chargeBar2.f() / 2.0f);
        this.chargeBar3 = Assets.getInstance().towerLayer2;
        this.chargeBar3.d(this.chargeBar3.g() / 2.0f, this.chargeBar3.f() / 2.0f);
        this.chargeBar4 = Assets.getInstance().towerLayer3;
        this.chargeBar4.d(this.chargeBar4.g() / 2.0f, this.chargeBar4.f() / 2.0f);
        this.needleSprite = Assets.getInstance().towerLayer4;
        this.needleSprite.d(this.needleSprite.g() / 2.0f, this.needleSprite.f() / 2.0f);
        this.frameSprite = Assets.getInstance().towerLayer5;
        this.frameSprite.d(this.frameSprite.g() / 2.0f, this.frameSprite.f() / 2.0f);
        this.coverSprite = Assets.getInstance().towerLayer6;
        this.coverSprite.d(this.coverSprite.g() / 2.0f, this.coverSprite.f() / 2.0f);
        this.levelSprite1 = Assets.getInstance().towerLayer7;
        this.levelSprite1.d(this.levelSprite1.g() / 2.0f, this.levelSprite1.f() / 2.0f);
        this.levelSprite2 = Assets.getInstance().towerLayer8;
        this.levelSprite2.d(this.levelSprite2.g() / 2.0f, this.levelSprite2.f() / 2.0f);
        this.levelSprite3 = Assets.getInstance().towerLayer9;
        this.levelSprite3.d(this.levelSprite3.g() / 2.0f, this.levelSprite3.f() / 2.0f);
        this.levelSprite4 = Assets.getInstance().towerLayer10;
        this.levelSprite4.d(this.levelSprite4.g() / 2.0f, this.levelSprite4.f() / 2.0f);
        this.lowHealthSprite = Assets.getInstance().towerLayer11;
        this.lowHealthSprite.d(this.lowHealthSprite.g() / 2.0f, this.lowHealthSprite.f() / 2.0f);
        this.midHealthSprite = Assets.getInstance().towerLayer12;
        this.midHealthSprite.d(this.midHealthSprite.g() / 2.0f, this.midHealthSprite.f() / 2.0f);
        this.highHealthSprite = Assets.getInstance().towerLayer13;
        this.highHealthSprite.d(this.highHealthSprite.g() / 2.0f, this.highHealthSprite.f() / 2.0f);
    }
    
    // Maps the value onto four quarter-sized bands split at the unit costs, shifted down by one band
    public final float toFraction(final float charge) {
        float progress = 0.0f;
        if (charge < this.laserCost) {
            progress = 0.25f;
        }
        else if (charge < this.missileCost) {
            progress = 0.25f + (charge - this.laserCost) / (this.missileCost - this.laserCost) * 0.25f;
        }
        else if (charge < this.droneCost) {
            progress = 0.5f + (charge - this.missileCost) / (this.droneCost - this.missileCost) * 0.25f;
        }
        else {
            progress = 0.75f + (charge - this.droneCost) / (this.upgradeCost - this.droneCost) * 0.25f;
        }
        // Below laserCost the result is 0. At 110 it is 0.375 - 0.25 = 0.125, and at upgradeCost
        // it is 0.75. The top band keeps growing past upgradeCost, so the cap of 1 is reached at
        // 1800.
        return Math.min(progress - 0.25f, 1.0f);
    }
    
    /**
     * Slots 1 to 4 buy a laser tower, a missile, a drone or an upgrade, and any other value spends
     * nothing. Units spawn muzzleDistance (47) along heading from the turret's position.
     */
    public final void release(final int slot) {
        final Vector2 spawnPoint = new Vector2(this.turret.position.d + this.muzzleDistance * this.turret.heading.d, this.turret.position.e + this.muzzleDistance * this.turret.heading.e);
        if (slot == 1) {
            this.turret.charge -= this.laserCost;
            // Each unit gets a new vector built from heading's components, so it does not hold the
            // turret's heading object.
            GameWorld.getInstance().laserTowers.a(new LaserTower(this.turret.teamId, spawnPoint, new Vector2(this.turret.heading.d, this.turret.heading.e)));
        }
        else if (slot == 2) {
            // Missiles and drones start from a spawn point adjusted with larger values (10, then
            // 25) than the laser's unaltered muzzle point.
            spawnPoint.b(10.0f, 10.0f);
            this.turret.charge -= this.missileCost;
            GameWorld.getInstance().missiles.a(new Missile(this.turret.teamId, spawnPoint, new Vector2(this.turret.heading.d, this.turret.heading.e)));
        }
        else if (slot == 3) {
            spawnPoint.b(25.0f, 25.0f);
            this.turret.charge -= this.droneCost;
            GameWorld.getInstance().drones.a(new Drone(this.turret.teamId, spawnPoint, new Vector2(this.turret.heading.d, this.turret.heading.e)));
        }
        else if (slot == 4) {
            this.turret.charge -= this.upgradeCost;
            // The count goes up first, so the income gain is baseIncome divided by the new count.
            // From 0, the first upgrade adds baseIncome, the second half of it and the third a
            // third.
            this.turret.level += 1;
            this.turret.chargeRate += this.turret.baseIncome / this.turret.level;
        }
    }
}
