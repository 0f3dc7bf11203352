/*
 * Base turret update, run once per frame. It raises charge, runs the Ship update and plays the
 * destroy effect. It then grows or releases the hold in renderer.heldCharge according to held, and
 * draws the charge bars, needle, frame, cover, level or health sprite and damage glow around the
 * turret. Subclasses set held and read renderer.level, which this method sets from the held
 * charge, so they call super.a before deciding. A hold grows while held is true and is released on
 * the first frame held is false.
 */
package com.belmerio.galaxywarsdefence.entities.turret;

import com.belmerio.galaxywarsdefence.entities.Assets;
import com.belmerio.galaxywarsdefence.entities.Effect;
import com.belmerio.galaxywarsdefence.entities.GameWorld;
import com.belmerio.galaxywarsdefence.entities.Ship;
import com.belmerio.galaxywarsdefence.entities.Thresholds;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class Turret extends Ship {

  // FIELDS
  float frameDelta;
  /**
   * Holds the hold state (heldCharge, costs, level, needle) and the HUD sprites positioned in a.
   */
  public TowerRenderer renderer;

  /**
   * Charge gained per unit of frameDelta; 40 at construction.
   */
  public float chargeRate;
  public float spread;
  public float bonus;
  /**
   * Starts at 20 and is capped at 2000 in a.
   */
  public float charge;
  public int level;
  /**
   * Set by subclasses. While true, a grows renderer.heldCharge; on the first frame it is false,
   * the hold is released.
   */
  public boolean held;
  /**
   * Recomputed each frame; true only while health is under Thresholds.midHealth, which makes a
   * draw activeGlow.
   */
  private boolean lit;
  /** The charge rate it starts with; each upgrade adds a share of it. */
  public float baseIncome;
  /** Counted down as this team's units die. */
  public int shipCount;
  /** Drawn on the turret while it is dying. */
  public Effect destroyEffect;

  // damage glows drawn at low and medium health
  private Sprite lowGlow1;
  private Sprite lowGlow2;
  private Sprite lowGlow3;
  private Sprite midGlow1;
  private Sprite midGlow2;
  private Sprite midGlow3;
  /**
   * Points at one of the six glow sprites; the constructor sets it to midGlow1.
   */
  private Sprite activeGlow;

  /**
   * Scratch vector refilled from heading on each lit frame to offset the glow.
   */
  private Vector2 dir;

  // CONSTRUCTORS

  public Turret(final int teamId, final Vector2 position, final Vector2 heading) {
    super(teamId, position, heading);
    chargeRate = 40;
    // Copied after chargeRate is set, so it starts at 40.
    baseIncome = chargeRate;
    spread = 15;
    bonus = 0;
    charge = 20;
    level = 0;

    held = false;
    lit = false;

    lowGlow1 = new Sprite();
    lowGlow2 = new Sprite();
    lowGlow3 = new Sprite();
    midGlow1 = new Sprite();
    midGlow2 = new Sprite();
    midGlow3 = new Sprite();
    activeGlow = new Sprite();

    renderer = new TowerRenderer(this);
    destroyEffect = new Effect(Assets.getInstance().explosion, 0.5f, null);

    dir = new Vector2();

    turnRate = 2;
    speed = 5;
    // Difficulty 0 gives 25000 health, 1 gives 45000 and any other value 65000; maxHealth is
    // copied afterwards so it matches the pick.
    if (GameWorld.getInstance().difficulty == 0) {
      health = 25000f;
    }
    else if (GameWorld.getInstance().difficulty == 1) {
      health = 45000f;
    }
    else {
      health = 65000f;
    }

    maxHealth = health;

    velocity.a(heading.d, heading.e);
    // Teams 1 to 3 have their own sprite; any other team id uses turret4.
    switch (teamId) {
      case 1:
        a(Assets.getInstance().turret1);
        break;
      case 2:
        a(Assets.getInstance().turret2);
        break;
      case 3:
        a(Assets.getInstance().turret3);
        break;
      default:
        a(Assets.getInstance().turret4);
        break;
    }
    midGlow1.a(Assets.getInstance().midGlow1);
    midGlow2.a(Assets.getInstance().midGlow2);
    midGlow3.a(Assets.getInstance().midGlow3);
    lowGlow1.a(Assets.getInstance().lowGlow1);
    lowGlow2.a(Assets.getInstance().lowGlow2);
    lowGlow3.a(Assets.getInstance().lowGlow3);
    activeGlow = midGlow1;
    d(f() / 2, g() / 2);
  }

  @Override
  public void a(final Batch batch) {
    // The cap keeps one long frame from adding more than 0.06 times chargeRate, which is 2.4 at
    // the starting rate.
    frameDelta = Math.min(0.06f, Gdx.graphics.e());
    // Example: charge 1999 plus 40 times 0.06 gives 2001.4, stored as 2000.
    charge = Math.min(2000f, charge + chargeRate * frameDelta);

    super.a(batch);
    if (destroyEffect.active)
      destroyEffect.spawn(position);
    destroyEffect.a(batch);

    // hold or release the charge
    if (renderer.turret.held) {
      // On the first firing frame, an empty hold jumps straight to laserCost.
      if (renderer.heldCharge == 0f && renderer.turret.charge >= renderer.heldCharge) {
        renderer.heldCharge = renderer.laserCost;
      }
      // A step of chargeSpeed times Gdx.graphics.e() is taken only if it keeps the hold under
      // charge plus 1. With charge 100, heldCharge 95 and a step of 10, 104 is not below 100, so
      // the hold stays at 95.
      if (renderer.turret.charge > renderer.heldCharge + renderer.chargeSpeed * Gdx.graphics.e() - 1f) {
        renderer.heldCharge += renderer.chargeSpeed * Gdx.graphics.e();
      }
    } else {
      // The highest cost strictly exceeded wins, which relies on laserCost to upgradeCost
      // rising. A hold at or below laserCost releases nothing, and the hold clears either way.
      if (renderer.heldCharge > renderer.upgradeCost) {
        renderer.release(4);
      } else if (renderer.heldCharge > renderer.droneCost) {
        renderer.release(3);
      } else if (renderer.heldCharge > renderer.missileCost) {
        renderer.release(2);
      } else if (renderer.heldCharge > renderer.laserCost) {
        renderer.release(1);
      }
      renderer.heldCharge = 0f;
    }
    // side is refilled from heading each frame and gives the second axis for the offsets below.
    // Bars, frame, cover, level and health sprites sit at -35 along heading and -32 along side.
    renderer.side.a(renderer.turret.heading);
    renderer.side.b(90f).b();

    // charge bars, each filling one quarter of the charge
    final float fill1 = Math.min(1f, Math.max(0f, (renderer.toFraction(renderer.turret.charge) - 0f) / 0.25f));
    // pulse climbs by Gdx.graphics.e() each frame and wraps to 0 on reaching PI.
    renderer.pulse = Math.min(MathUtils.PI, renderer.pulse + Gdx.graphics.e());
    if (renderer.pulse == MathUtils.PI) {
      renderer.pulse = 0f;
    }
    renderer.chargeBar1.d(0f, 0f);
    renderer.chargeBar1.b(fill1, fill1, fill1, fill1);
    renderer.chargeBar1.d(renderer.turret.heading.c());
    renderer.chargeBar1.b(renderer.turret.position.d - renderer.turret.heading.d * 35f - renderer.side.d * 32f,
        renderer.turret.position.e - renderer.turret.heading.e * 35f - renderer.side.e * 32f);
    renderer.chargeBar1.a(batch);
    final float fill2 = Math.min(1f, Math.max(0f, (renderer.toFraction(renderer.turret.charge) - 0.25f) / 0.25f));
    renderer.chargeBar2.d(0f, 0f);
    renderer.chargeBar2.b(fill2, fill2, fill2, fill2);
    renderer.chargeBar2.d(renderer.turret.heading.c());
    renderer.chargeBar2.b(renderer.turret.position.d - renderer.turret.heading.d * 35f - renderer.side.d * 32f,
        renderer.turret.position.e - renderer.turret.heading.e * 35f - renderer.side.e * 32f);
    renderer.chargeBar2.a(batch);
    final float fill3 = Math.min(1f, Math.max(0f, (renderer.toFraction(renderer.turret.charge) - 0.5f) / 0.25f));
    renderer.chargeBar3.d(0f, 0f);
    renderer.chargeBar3.b(fill3, fill3, fill3, fill3);
    renderer.chargeBar3.d(renderer.turret.heading.c());
    renderer.chargeBar3.b(renderer.turret.position.d - renderer.turret.heading.d * 35f - renderer.side.d * 32f,
        renderer.turret.position.e - renderer.turret.heading.e * 35f - renderer.side.e * 32f);
    renderer.chargeBar3.a(batch);
    final float fill4 = Math.min(1f, Math.max(0f, (renderer.toFraction(renderer.turret.charge) - 0.75f) / 0.25f));
    renderer.chargeBar4.d(0f, 0f);
    renderer.chargeBar4.b(fill4, fill4, fill4, fill4);
    renderer.chargeBar4.d(renderer.turret.heading.c());
    renderer.chargeBar4.b(renderer.turret.position.d - renderer.turret.heading.d * 35f - renderer.side.d * 32f,
        renderer.turret.position.e - renderer.turret.heading.e * 35f - renderer.side.e * 32f);
    renderer.chargeBar4.a(batch);

    // the needle follows the held charge and swings back once it is released
    final float fraction = renderer.toFraction(renderer.heldCharge);
    // With no hold the needle falls toward 0; needleSpeed grows by 0.2 times Gdx.graphics.e() per
    // frame, up to 0.025.
    if (fraction == 0f) {
      if (renderer.needle > 0f || renderer.needleSpeed < 0f) {
        renderer.needleSpeed = Math.min(renderer.needleSpeed + 0.2f * Gdx.graphics.e(), 0.025f);
        renderer.needle = Math.max(renderer.needle - renderer.needleSpeed, 0f);
        if (renderer.needle == 0f) {
          // On reaching 0 the speed flips sign and shrinks by 0.475 raised to Gdx.graphics.e(), so
          // the needle climbs back and falls again. At speed 0.025 and a value of 0.016 the new
          // speed is about -0.0247. The test above keeps this running while needleSpeed is
          // negative.
          renderer.needleSpeed = (float) (renderer.needleSpeed * -Math.pow(0.475f, Gdx.graphics.e()));
        }
      }
    } else {
      // During a hold the needle tracks the held fraction and its speed is zeroed, so a later
      // swing-back starts from rest.
      renderer.needleSpeed = 0f;
      renderer.needle = fraction;
    }
    renderer.needleSprite.d(0f, 0f);
    renderer.needleSprite.b(renderer.turret.position.d - 2f * renderer.turret.heading.d - -2f * renderer.side.d,
        renderer.turret.position.e - 2f * renderer.turret.heading.e - -2f * renderer.side.e);
    // The value passed is heading.c() minus needle times 360 minus 90, so needle 0.25 subtracts 90
    // more than needle 0.
    renderer.needleSprite.d(renderer.turret.heading.c() + -renderer.needle * 360f - 90f);
    renderer.needleSprite.a(batch);
    renderer.frameSprite.d(0f, 0f);
    renderer.frameSprite.d(renderer.turret.heading.c());
    renderer.frameSprite.b(renderer.turret.position.d - renderer.turret.heading.d * 35f - renderer.side.d * 32f,
        renderer.turret.position.e - renderer.turret.heading.e * 35f - renderer.side.e * 32f);
    renderer.frameSprite.a(batch);
    renderer.coverSprite.d(0f, 0f);
    renderer.coverSprite.d(renderer.turret.heading.c());
    renderer.coverSprite.b(renderer.turret.position.d - renderer.turret.heading.d * 35f - renderer.side.d * 32f,
        renderer.turret.position.e - renderer.turret.heading.e * 35f - renderer.side.e * 32f);
    renderer.coverSprite.a(batch);

    // renderer.level becomes 3, 2, 1 or 0 for a hold above upgradeCost, droneCost, missileCost or
    // laserCost. These match release(4) down to release(1) on the first non-held frame, and
    // Cannon, Hunter and Sniper compare the level with their targetMode.
    if (renderer.turret.held) {
      // show the level the held charge has reached
      if (renderer.heldCharge > renderer.upgradeCost) {
        renderer.levelSprite4.d(0f, 0f);
        renderer.levelSprite4.d(renderer.turret.heading.c());
        renderer.levelSprite4.b(renderer.turret.position.d - renderer.turret.heading.d * 35f - renderer.side.d * 32f,
            renderer.turret.position.e - renderer.turret.heading.e * 35f - renderer.side.e * 32f);
        renderer.levelSprite4.a(batch);
        renderer.level = 3;
      } else if (renderer.heldCharge > renderer.droneCost) {
        renderer.levelSprite3.d(0f, 0f);
        renderer.levelSprite3.d(renderer.turret.heading.c());
        renderer.levelSprite3.b(renderer.turret.position.d - renderer.turret.heading.d * 35f - renderer.side.d * 32f,
            renderer.turret.position.e - renderer.turret.heading.e * 35f - renderer.side.e * 32f);
        renderer.levelSprite3.a(batch);
        renderer.level = 2;
      } else if (renderer.heldCharge > renderer.missileCost) {
        renderer.levelSprite2.d(0f, 0f);
        renderer.levelSprite2.d(renderer.turret.heading.c());
        renderer.levelSprite2.b(renderer.turret.position.d - renderer.turret.heading.d * 35f - renderer.side.d * 32f,
            renderer.turret.position.e - renderer.turret.heading.e * 35f - renderer.side.e * 32f);
        renderer.levelSprite2.a(batch);
        renderer.level = 1;
      } else if (renderer.heldCharge > renderer.laserCost) {
        renderer.levelSprite1.d(0f, 0f);
        renderer.levelSprite1.d(renderer.turret.heading.c());
        renderer.levelSprite1.b(renderer.turret.position.d - renderer.turret.heading.d * 35f - renderer.side.d * 32f,
            renderer.turret.position.e - renderer.turret.heading.e * 35f - renderer.side.e * 32f);
        renderer.levelSprite1.a(batch);
        renderer.level = 0;
      } else {
        renderer.level = -1;
      }
    } else {
      // tint the health display from red over yellow to green
      renderer.level = -1;
      final float healthFraction = renderer.turret.getHealthFraction();
      if (healthFraction < Thresholds.lowHealth) {
        // Each band scales its blend from 0 to 1 across its range, and neighbouring bands meet.
        // The low band ends at (1, 0.3, 0.3, 1), where the middle band starts, and the middle band
        // ends at (1, 1, 0.5, 1), next to the high band's start at (1, 1, 0.6, 1).
        final float blend = healthFraction / Thresholds.lowHealth;
        renderer.lowHealthSprite.d(0f, 0f);
        renderer.lowHealthSprite.d(renderer.turret.heading.c());
        renderer.lowHealthSprite.b(1f, 0.3f * blend, blend * 0.3f, 1f);
        renderer.lowHealthSprite.b(renderer.turret.position.d - renderer.turret.heading.d * 35f - renderer.side.d * 32f,
            renderer.turret.position.e - renderer.turret.heading.e * 35f - renderer.side.e * 32f);
        renderer.lowHealthSprite.a(batch);
      } else if (healthFraction < Thresholds.midHealth) {
        final float blend = (healthFraction - Thresholds.lowHealth) / (Thresholds.midHealth - Thresholds.lowHealth);
        renderer.midHealthSprite.d(0f, 0f);
        renderer.midHealthSprite.d(renderer.turret.heading.c());
        renderer.midHealthSprite.b(1f, 0.7f * blend + 0.3f, blend * 0.2f + 0.3f, 1f);
        renderer.midHealthSprite.b(renderer.turret.position.d - renderer.turret.heading.d * 35f - renderer.side.d * 32f,
            renderer.turret.position.e - renderer.turret.heading.e * 35f - renderer.side.e * 32f);
        renderer.midHealthSprite.a(batch);
      } else {
        final float blend = (healthFraction - Thresholds.midHealth) / (1f - Thresholds.midHealth);
        renderer.highHealthSprite.d(0f, 0f);
        renderer.highHealthSprite.d(renderer.turret.heading.c());
        renderer.highHealthSprite.b((1f - blend) * 0.3f + 0.7f, 1f, blend * 0.4f + 0.6f, 1f);
        renderer.highHealthSprite.b(renderer.turret.position.d - renderer.turret.heading.d * 35f - renderer.side.d * 32f,
            renderer.turret.position.e - renderer.turret.heading.e * 35f - renderer.side.e * 32f);
        renderer.highHealthSprite.a(batch);
      }
    }


    // lit is cleared every frame and set again only in the two low-health branches.
    lit = false;


    final float health = getHealthFraction();
    // floor(age * 20) % 3 + 1 steps through 1, 2, 3 as age advances by 0.05. Age 0.17 gives floor
    // 3, so 1; age 0.22 gives 4, so 2.
    int glowType = (int) (Math.floor(age * 20f) % 3.0 + 1.0);
    if (health < Thresholds.lowHealth) {
      switch (glowType) {
        case 1:
          activeGlow = lowGlow1;
          break;
        case 2:
          activeGlow = lowGlow2;
          break;
        default:
          activeGlow = lowGlow3;
          break;
      }
      lit = true;
    } else if (health < Thresholds.midHealth) {
      switch (glowType) {
        case 1:
          activeGlow = midGlow1;
          break;
        case 2:
          activeGlow = midGlow2;
          break;
        default:
          activeGlow = midGlow3;
          break;
      }
      lit = true;
    }

    if (lit) {
      dir.a(heading);
      dir.b(90f).b();
      activeGlow.d(0f, 0f);
      // The glow sits 90 units back along heading and 60 back along dir.
      activeGlow.b(position.d - 90f * heading.d - 60f * dir.d, position.e - 90f * heading.e - 60f * dir.e);
      activeGlow.d(heading.c());
      activeGlow.b(1f, 1f, 1f, MathUtils.b());
      activeGlow.a(batch);
    }
  }

}
