package com.belmerio.galaxywarsdefence.entities.turret;

import com.belmerio.galaxywarsdefence.entities.Assets;
import com.belmerio.galaxywarsdefence.entities.GameWorld;
import com.belmerio.galaxywarsdefence.entities.drone.Drone;
import com.belmerio.galaxywarsdefence.entities.laser.LaserTower;
import com.belmerio.galaxywarsdefence.entities.missile.Missile;
import com.badlogic.gdx.math.g;

/**
 * Per-turret purchase logic: holds the four unit costs and spends the turret's credits on a laser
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
     * These four costs must stay strictly increasing, because tierProgress divides by each gap
     * between neighbours and equal costs would divide by zero.
     */
    public float laserCost = 50.0f;
    public float missileCost = 170.0f;
    public float droneCost = 360.0f;
    public float upgradeCost = 1080.0f;
    float shotTimer = 0.0f;
    float reloadTimer = 0.0f;
    float spinTimer = 0.0f;
    g offset = new g();
    public boolean selected = false;
    public int slot = -1;
    public float progress = 0.0f;
    Turret turret;
    com.badlogic.gdx.graphics.g2d.e baseRegion;
    private com.badlogic.gdx.graphics.g2d.e glowRegion;
    com.badlogic.gdx.graphics.g2d.e layer1;
    com.badlogic.gdx.graphics.g2d.e layer2;
    com.badlogic.gdx.graphics.g2d.e layer3;
    com.badlogic.gdx.graphics.g2d.e layer4;
    com.badlogic.gdx.graphics.g2d.e layer5;
    com.badlogic.gdx.graphics.g2d.e layer6;
    com.badlogic.gdx.graphics.g2d.e layer7;
    com.badlogic.gdx.graphics.g2d.e layer8;
    com.badlogic.gdx.graphics.g2d.e layer9;
    com.badlogic.gdx.graphics.g2d.e layer10;
    com.badlogic.gdx.graphics.g2d.e layer11;
    com.badlogic.gdx.graphics.g2d.e layer12;
    com.badlogic.gdx.graphics.g2d.e layer13;
    
    
    /**
     * Every region comes from the shared Assets instance and gets the same call with half of its
     * own two sizes. A new layer needs both a field and a matching pair of lines here.
     */
    public TowerRenderer(final Turret turret) {
        this.turret = turret;
        this.baseRegion = Assets.getInstance().towerBase;
        this.baseRegion.d(this.baseRegion.g() / 2.0f, this.baseRegion.f() / 2.0f);
        this.glowRegion = Assets.getInstance().towerGlow;
        this.glowRegion.d(this.glowRegion.g() / 2.0f, this.glowRegion.f() / 2.0f);
        this.layer1 = Assets.getInstance().towerLayer1;
        this.layer1.d(this.layer1.g() / 2.0f, this.layer1.f() / 2.0f);
        this.layer2 = Assets.getInstance().towerLayer2;
        this.layer2.d(this.layer2.g() / 2.0f, this.layer2.f() / 2.0f);
        this.layer3 = Assets.getInstance().towerLayer3;
        this.layer3.d(this.layer3.g() / 2.0f, this.layer3.f() / 2.0f);
        this.layer4 = Assets.getInstance().towerLayer4;
        this.layer4.d(this.layer4.g() / 2.0f, this.layer4.f() / 2.0f);
        this.layer5 = Assets.getInstance().towerLayer5;
        this.layer5.d(this.layer5.g() / 2.0f, this.layer5.f() / 2.0f);
        this.layer6 = Assets.getInstance().towerLayer6;
        this.layer6.d(this.layer6.g() / 2.0f, this.layer6.f() / 2.0f);
        this.layer7 = Assets.getInstance().towerLayer7;
        this.layer7.d(this.layer7.g() / 2.0f, this.layer7.f() / 2.0f);
        this.layer8 = Assets.getInstance().towerLayer8;
        this.layer8.d(this.layer8.g() / 2.0f, this.layer8.f() / 2.0f);
        this.layer9 = Assets.getInstance().towerLayer9;
        this.layer9.d(this.layer9.g() / 2.0f, this.layer9.f() / 2.0f);
        this.layer10 = Assets.getInstance().towerLayer10;
        this.layer10.d(this.layer10.g() / 2.0f, this.layer10.f() / 2.0f);
        this.layer11 = Assets.getInstance().towerLayer11;
        this.layer11.d(this.layer11.g() / 2.0f, this.layer11.f() / 2.0f);
        this.layer12 = Assets.getInstance().towerLayer12;
        this.layer12.d(this.layer12.g() / 2.0f, this.layer12.f() / 2.0f);
        this.layer13 = Assets.getInstance().towerLayer13;
        this.layer13.d(this.layer13.g() / 2.0f, this.layer13.f() / 2.0f);
    }
    
    // Maps the value onto four quarter-sized bands split at the unit costs, shifted down by one band
    public final float tierProgress(final float upgradeCount) {
        float progress = 0.0f;
        if (upgradeCount < this.laserCost) {
            progress = 0.25f;
        }
        else if (upgradeCount < this.missileCost) {
            progress = 0.25f + (upgradeCount - this.laserCost) / (this.missileCost - this.laserCost) * 0.25f;
        }
        else if (upgradeCount < this.droneCost) {
            progress = 0.5f + (upgradeCount - this.missileCost) / (this.droneCost - this.missileCost) * 0.25f;
        }
        else {
            progress = 0.75f + (upgradeCount - this.droneCost) / (this.upgradeCost - this.droneCost) * 0.25f;
        }
        // Below laserCost the result is 0. At 110 it is 0.375 - 0.25 = 0.125, and at upgradeCost
        // it is 0.75. The top band keeps growing past upgradeCost, so the cap of 1 is reached at
        // 1800.
        return Math.min(progress - 0.25f, 1.0f);
    }
    
    /**
     * Slots 1 to 4 buy a laser tower, a missile, a drone or an upgrade, and any other value spends
     * nothing. Units spawn muzzleDistance (47) along aim from the turret's position.
     */
    public final void upgrade(final int slot) {
        final g spawnPoint = new g(this.turret.position.d + this.muzzleDistance * this.turret.aim.d, this.turret.position.e + this.muzzleDistance * this.turret.aim.e);
        if (slot == 1) {
            this.turret.credits -= this.laserCost;
            // Each unit gets a new vector built from aim's components, so it does not hold the
            // turret's aim object.
            GameWorld.getInstance().laserTowers.a(new LaserTower(this.turret.teamId, spawnPoint, new g(this.turret.aim.d, this.turret.aim.e)));
        }
        else if (slot == 2) {
            // Missiles and drones start from a spawn point adjusted with larger values (10, then
            // 25) than the laser's unaltered muzzle point.
            spawnPoint.b(10.0f, 10.0f);
            this.turret.credits -= this.missileCost;
            GameWorld.getInstance().missiles.a(new Missile(this.turret.teamId, spawnPoint, new g(this.turret.aim.d, this.turret.aim.e)));
        }
        else if (slot == 3) {
            spawnPoint.b(25.0f, 25.0f);
            this.turret.credits -= this.droneCost;
            GameWorld.getInstance().drones.a(new Drone(this.turret.teamId, spawnPoint, new g(this.turret.aim.d, this.turret.aim.e)));
        }
        else if (slot == 4) {
            this.turret.credits -= this.upgradeCost;
            // The count goes up first, so the income gain is baseIncome divided by the new count.
            // From 0, the first upgrade adds baseIncome, the second half of it and the third a
            // third.
            this.turret.upgradeCount += 1.0f;
            final Turret turret = this.turret;
            turret.income += this.turret.baseIncome / this.turret.upgradeCount;
        }
    }
}
