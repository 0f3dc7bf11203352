/*
 * Runs one round of play on top of shared GameWorld lists and Assets sprites. The constructor
 * splits the screen into lane touch regions and places enemy Lane turrets and tower turrets at
 * waypoints in order. It also positions the pause-menu sprites and reads their touch boxes. onShow
 * places each lane's sign and tower sprite inside its region. Each frame, render clamps the time
 * step and tests every live projectile against every laser tower, missile, drone and turret. It
 * then draws the lists, drops dead entries, fades held lanes' signs and runs the fade-in and the
 * timed exit to the main menu, while the key and touch handlers set held on lanes entries and
 * drive pause, sound and music.
 */
package com.belmerio.galaxywarsdefence.entities;

import com.belmerio.galaxywarsdefence.entities.background.StarField;
import com.belmerio.galaxywarsdefence.screen.MainMenuScreen;
import com.belmerio.galaxywarsdefence.entities.turret.Cannon;
import com.belmerio.galaxywarsdefence.entities.turret.Hunter;
import com.belmerio.galaxywarsdefence.entities.turret.Lane;
import com.belmerio.galaxywarsdefence.entities.turret.Sniper;
import com.belmerio.galaxywarsdefence.entities.turret.Turret;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.math.collision.Ray;
import com.badlogic.gdx.utils.Array;

/**
 * Play screen for one round. The lane count, level, equals the number of enemy types. Lane n is
 * driven by a key or a touch and sets held on entry n-1 of lanes. The constructor appends the
 * enemy Lanes to lanes and to the shared turret list, in enemyTypes order.
 */
public final class LevelScreen extends BaseScreen implements InputProcessor{
	/**
	 * Flipped only by a touch on pauseBounds; while true, render draws the menu sprites instead of
	 * the world, and the other menu boxes react to taps.
	 */
	private boolean paused = false;
	/**
	 * Set when fewer than two turrets remain or on BACK or ESCAPE, and never cleared, so once set
	 * the round always ends.
	 */
	private boolean finished = false;
	private boolean laneHeld1 = false;
	private boolean laneHeld2 = false;
	private boolean laneHeld3 = false;
	private boolean laneHeld4 = false;
	/**
	 * Seconds that render counts down after finished is set; the closing fade starts only at zero,
	 * so a round lost in play waits 5 seconds, while BACK or ESCAPE skip the wait by zeroing it.
	 */
	private float exitTimer = 5;
	/**
	 * Overlay fade value: starts at 1 and drops by delta/2 each frame, so the fade-in takes about
	 * 2 seconds; after the round ends it climbs back to 1.
	 */
	private float fade = 1;
	/**
	 * Per-lane fade for the sign and tower sprite, lowered only while that lane's laneHeld flag is
	 * set.
	 */
	private float laneFade1 = 1;
	private float laneFade2 = 1;
	private float laneFade3 = 1;
	private float laneFade4 = 1;
	/**
	 * Equals enemyTypes.size; every lane check compares against it, so only 1 to 4 get lane
	 * regions, sprites and key bindings.
	 */
	int level = 0;
	/**
	 * Enemies take the first enemyTypes.size entries and towers the ones after them.
	 */
	private Array<Vector2> waypoints = new Array<Vector2>();
	/**
	 * Passed with each waypoint into the direction vector given to every spawned turret.
	 */
	private Vector2 center = new Vector2 ( 300, 180);
	
	StarField starField;
	
	com.badlogic.gdx.graphics.OrthographicCamera camera;
	
	SpriteBatch batch;
	SpriteBatch fadeBatch;
	
	Ray touchPoint;
	
	/**
	 * Kept so the restart button can build a new round from the same two lists.
	 */
	Array<Integer> enemyTypes;
	Array<Integer> towerTypes;
	
	/**
	 * Pointer id that last pressed each lane, reset to -1 when that pointer lifts, so a lift by a
	 * different finger leaves the lane held.
	 */
	int lanePointer1, lanePointer2, lanePointer3, lanePointer4;
	
	Turret currentEnemy;
	Turret currentTower;
	/**
	 * Holds only the enemy Lanes, entry n-1 for lane n; the constructor adds exactly level
	 * entries, which the level gates in the handlers depend on.
	 */
	Array<Turret> lanes = new Array<Turret>();
	
	/**
	 * Null for lanes above level; every read is behind a level check that short-circuits first.
	 */
	private BoundingBox laneBounds1;
	private BoundingBox laneBounds2;
	private BoundingBox laneBounds3;
	private BoundingBox laneBounds4;
	
	/**
	 * Only pauseBounds reacts in both states; restart, exit, sound and music taps need paused to
	 * be true.
	 */
	private BoundingBox pauseBounds;
	private BoundingBox restartBounds;
	private BoundingBox exitBounds;
	private BoundingBox soundBounds;
	private BoundingBox musicBounds;
	
	Sprite fadeOverlay;
	Sprite baseSprite;
	Sprite towerSprite1, towerSprite2, towerSprite3, towerSprite4;
	Sprite signSprite1, signSprite2, signSprite3, signSprite4;
	Sprite homeSprite;
	Sprite optionsSprite;
	Sprite soundSprite;
	Sprite musicSprite;
	
	/**
	 * enemyTypes.size plus towerTypes.size must not exceed the waypoint count (3 when the sum is
	 * 3, otherwise 4), or the placement loops index past waypoints.
	 */
	public LevelScreen(com.badlogic.gdx.Game game, Array<Integer> enemyTypes, Array<Integer> towerTypes) {
		super(game);
		
				
		Gdx.input.a();
		Gdx.input.a(this);
		
		starField = new StarField();
		
		batch = new SpriteBatch();
		fadeBatch = new SpriteBatch();
		fadeBatch.h.a(2,2);
		
		// game must be the project's Game type, or this cast throws.
		camera = ((Game)game).camera;
		
		this.enemyTypes = enemyTypes;
		this.towerTypes = towerTypes;
		
		// Example: two enemy types give level 2, two side-by-side lane regions and the A and F
		// keys.
		level = enemyTypes.size;
		
		// Set Lane Touch Positions
		if(level == 1)
			laneBounds1 = new BoundingBox(new Vector3(0, 40, 0), new Vector3(800, 440, 0));
		else if(level == 2){
			laneBounds1 = new BoundingBox(new Vector3(0, 40, 0), new Vector3(400, 440, 0));	
			laneBounds2 = new BoundingBox(new Vector3(400, 40, 0), new Vector3(800, 440, 0));
		}
		else if(level == 3){
			// With three lanes, the left half is split at y 240 into lane 1 below and lane 2
			// above, while lane 3 takes the whole right half.
			laneBounds1 = new BoundingBox(new Vector3(0, 40, 0), new Vector3(400, 240, 0));	
			laneBounds2 = new BoundingBox(new Vector3(0, 240, 0), new Vector3(400, 440, 0));
			laneBounds3 = new BoundingBox(new Vector3(400, 40, 0), new Vector3(800, 440, 0));
		}
		else if(level == 4){
			laneBounds1 = new BoundingBox(new Vector3(0, 40, 0), new Vector3(400, 240, 0));	
			laneBounds2 = new BoundingBox(new Vector3(0, 240, 0), new Vector3(400, 440, 0));
			laneBounds3 = new BoundingBox(new Vector3(400, 40, 0), new Vector3(800, 240, 0));
			laneBounds4 = new BoundingBox(new Vector3(400, 240, 0), new Vector3(800, 440, 0));
		}
		
		// Set Waypoints
		if(enemyTypes.size + towerTypes.size != 3){
			waypoints.a(new Vector2(150, 180));
			waypoints.a(new Vector2(450, 180));
			waypoints.a(new Vector2(300, 335));
			waypoints.a(new Vector2(300, 25));
		}
		else {
			waypoints.a(new Vector2(170, 92));
			waypoints.a(new Vector2(432, 100));
			waypoints.a(new Vector2(300, 335));
		}
		
		fadeOverlay = Assets.getInstance().fadeOverlay;
		signSprite1 = Assets.getInstance().signSprite1;
		signSprite2 = Assets.getInstance().signSprite2;
		signSprite3 = Assets.getInstance().signSprite3;
		signSprite4 = Assets.getInstance().signSprite4;
		
		// Each lane's tower sprite follows its enemy type value 1 to 4; the size test keeps lanes
		// above the count from reading past enemyTypes.
		if(enemyTypes.size > 0 && enemyTypes.a(0) == 1)
			towerSprite1 = Assets.getInstance().towerSprite1;
		else if(enemyTypes.size > 0 && enemyTypes.a(0) == 2)
			towerSprite1 = Assets.getInstance().towerSprite2;
		else if(enemyTypes.size > 0 && enemyTypes.a(0) == 3)
			towerSprite1 = Assets.getInstance().towerSprite3;
		else if(enemyTypes.size > 0 && enemyTypes.a(0) == 4)
			towerSprite1 = Assets.getInstance().towerSprite4;
		
		if(enemyTypes.size > 1 && enemyTypes.a(1) == 1)
			towerSprite2 = Assets.getInstance().towerSprite1;
		else if(enemyTypes.size > 1 && enemyTypes.a(1) == 2)
			towerSprite2 = Assets.getInstance().towerSprite2;
		else if(enemyTypes.size > 1 && enemyTypes.a(1) == 3)
			towerSprite2 = Assets.getInstance().towerSprite3;
		else if(enemyTypes.size > 1 && enemyTypes.a(1) == 4)
			towerSprite2 = Assets.getInstance().towerSprite4;
		
		if(enemyTypes.size > 2 && enemyTypes.a(2) == 1)
			towerSprite3 = Assets.getInstance().towerSprite1;
		else if(enemyTypes.size > 2 && enemyTypes.a(2) == 2)
			towerSprite3 = Assets.getInstance().towerSprite2;
		else if(enemyTypes.size > 2 && enemyTypes.a(2) == 3)
			towerSprite3 = Assets.getInstance().towerSprite3;
		else if(enemyTypes.size > 2 && enemyTypes.a(2) == 4)
			towerSprite3 = Assets.getInstance().towerSprite4;
		
		if(enemyTypes.size > 3 && enemyTypes.a(3) == 1)
			towerSprite4 = Assets.getInstance().towerSprite1;
		else if(enemyTypes.size > 3 && enemyTypes.a(3) == 2)
			towerSprite4 = Assets.getInstance().towerSprite2;
		else if(enemyTypes.size > 3 && enemyTypes.a(3) == 3)
			towerSprite4 = Assets.getInstance().towerSprite3;
		else if(enemyTypes.size > 3 && enemyTypes.a(3) == 4)
			towerSprite4 = Assets.getInstance().towerSprite4;
		
		if(enemyTypes.size > 0)
			towerSprite1.f(0.2f);
		if(enemyTypes.size > 1)
			towerSprite2.f(0.2f);
		if(enemyTypes.size > 2)
			towerSprite3.f(0.2f);
		if(enemyTypes.size > 3)
			towerSprite4.f(0.2f);
		
		if(enemyTypes.size > 0)
			towerSprite1.e(-90);
		if(enemyTypes.size > 1)
			towerSprite2.e(90);
		if(enemyTypes.size > 2)
			towerSprite3.e(-90);
		if(enemyTypes.size > 3)
			towerSprite4.e(90);
		signSprite1.d(-90);
		signSprite2.d(90);
		signSprite1.d(-90);
		signSprite2.d(90);
	
		// Enemy Sprite Assignments
		int waypointIndex = 0;
		for(int i = 0; i < enemyTypes.size; i++){
			Vector2 start = new Vector2(waypoints.a(waypointIndex).d, waypoints.a(waypointIndex).e);
			Vector2 end = new Vector2(waypoints.a(waypointIndex).d, waypoints.a(waypointIndex).e);
			Vector2 direction = new Vector2(-start.b(center).e, end.b(center).d);
			// The Lane goes into the shared turret list, where render collides and draws it, and
			// into lanes, where input sets its held flag.
			currentEnemy = new Lane(enemyTypes.a(i), waypoints.a(waypointIndex), direction.b());
			GameWorld.getInstance().turrets.a(currentEnemy);
			lanes.a(currentEnemy);
			waypointIndex ++;
		}
		
		// Tower Sprite Assignments
		for(int i = 0; i < towerTypes.size; i++){
			Vector2 start = new Vector2(waypoints.a(waypointIndex).d, waypoints.a(waypointIndex).e);
			Vector2 end = new Vector2(waypoints.a(waypointIndex).d, waypoints.a(waypointIndex).e);
			Vector2 direction = new Vector2(-start.b(center).e, end.b(center).d);
			// towerStyle chooses one class for every tower of the round: 0 Hunter, 1 Sniper, any
			// other value Cannon.
			if(GameWorld.getInstance().towerStyle == 0){
				currentTower = new Hunter(towerTypes.a(i), waypoints.a(waypointIndex), direction.b());
			}
			else if(GameWorld.getInstance().towerStyle == 1){
				currentTower = new Sniper(towerTypes.a(i), waypoints.a(waypointIndex), direction.b());
			}
			else {
				currentTower = new Cannon(towerTypes.a(i), waypoints.a(waypointIndex), direction.b());
			}
			// Towers join only the shared turret list, so no key or touch reaches them.
			GameWorld.getInstance().turrets.a(currentTower);
			waypointIndex ++;
		}
		baseSprite = Assets.getInstance().baseSprite;
		baseSprite.b(800 - baseSprite.Q - 5, 400 - baseSprite.R - 5);
		
		// Options Button Positions
		// Each touch box spans two opposite corners taken from the sprite's vertex array
		pauseBounds = new BoundingBox();
		// Each box is read from the sprite set up just above it: pauseBounds covers baseSprite,
		// restartBounds homeSprite and exitBounds optionsSprite. The box copies the vertex values
		// at that moment, so later changes to the sprite don't move it.
		pauseBounds.a(new Vector3(baseSprite.c()[0], baseSprite.c()[1], -10), new Vector3(baseSprite.c()[10], baseSprite.c()[11], 10));
		homeSprite = Assets.getInstance().homeSprite;
		homeSprite.b(400 - homeSprite.Q/2, 200);
		
		restartBounds = new BoundingBox();
		restartBounds.a(new Vector3(homeSprite.c()[0], homeSprite.c()[1], -10), new Vector3(homeSprite.c()[10], homeSprite.c()[11], 10));
		optionsSprite = Assets.getInstance().optionsSprite;
		optionsSprite.b(400 - optionsSprite.Q/2, 100);
		
		exitBounds = new BoundingBox();
		exitBounds.a(new Vector3(optionsSprite.c()[0], optionsSprite.c()[1], -10), new Vector3(optionsSprite.c()[10], optionsSprite.c()[11], 10));
		soundSprite = Assets.getInstance().soundSprite;
		soundSprite.b(800 - soundSprite.Q - 10, 10);
		soundSprite.b(1f,1f,1f,0.5f);
		
		soundBounds = new BoundingBox();
		soundBounds.a(new Vector3(soundSprite.c()[0], soundSprite.c()[1], -10), new Vector3(soundSprite.c()[10], soundSprite.c()[11], 10));
		musicSprite = Assets.getInstance().musicSprite;
		musicSprite.b(20, 10);
		musicSprite.b(1f,1f,1f,0.5f);
		musicBounds = new BoundingBox();
		musicBounds.a(new Vector3(musicSprite.c()[0], musicSprite.c()[1], -10), new Vector3(musicSprite.c()[10], musicSprite.c()[11], 10));
		
		// With depth testing off, draw order alone decides what covers what, and render draws the
		// base sprite after the world and the overlay last.
		Gdx.gl.glDisable(GL20.GL_CULL_FACE);
		Gdx.gl.glDisable(GL20.GL_DEPTH_TEST);
	}

	/* (non-Javadoc)
	 * @see com.belmerio.galaxywarsdefence.entities.BaseScreen#onShow()
	 */
	@Override
	public void onShow() {
		if(level == 1){
			towerSprite1.d(-90);
			signSprite1.d(-90);
			// Set Sign Positions
			laneBounds1 = new BoundingBox(new Vector3(0, 40, 0), new Vector3(800, 440, 0));
			signSprite1.b(laneBounds1.a.a, laneBounds1.c.b - 40);
			towerSprite1.b(laneBounds1.a.a + 10, laneBounds1.c.b - 105);
		}
		else if(level == 2){
			towerSprite1.d(-90);
			towerSprite2.d(90);
			signSprite1.d(-90);
			signSprite2.d(90);
			// Set Sign Positions
			laneBounds1 = new BoundingBox(new Vector3(0, 40, 0), new Vector3(400, 440, 0));	
			laneBounds2 = new BoundingBox(new Vector3(400, 40, 0), new Vector3(800, 440, 0));
			signSprite1.b(laneBounds1.a.a, laneBounds1.c.b - 40);
			towerSprite1.b(laneBounds1.a.a + 10, laneBounds1.c.b - 105);
			signSprite2.b(laneBounds2.b.a - 170, laneBounds2.c.b - 40);
			towerSprite2.b(laneBounds2.b.a - 190, laneBounds2.c.b - 15);
		}
		else if(level == 3){
			towerSprite1.d(-90);
			towerSprite2.d(-90);
			towerSprite3.d(90);
			signSprite1.d(-90);
			signSprite2.d(-90);
			signSprite3.d(90);
			// Set Sign Positions
			laneBounds1 = new BoundingBox(new Vector3(0, 40, 0), new Vector3(400, 240, 0));	
			laneBounds2 = new BoundingBox(new Vector3(0, 240, 0), new Vector3(400, 440, 0));
			laneBounds3 = new BoundingBox(new Vector3(400, 40, 0), new Vector3(800, 440, 0));
			signSprite1.b(laneBounds1.a.a, laneBounds1.c.b - 40);
			towerSprite1.b(laneBounds1.a.a + 10, laneBounds1.c.b - 105);
			signSprite2.b(laneBounds2.a.a, laneBounds2.c.b - 40);
			towerSprite2.b(laneBounds2.a.a + 10, laneBounds2.c.b - 105);
			signSprite3.b(laneBounds3.b.a - 170, laneBounds3.c.b - 40);
			towerSprite3.b(laneBounds3.b.a - 190, laneBounds3.c.b - 15);
		}
		else if(level == 4){
			towerSprite1.d(-90);
			towerSprite2.d(-90);
			towerSprite3.d(90);
			towerSprite4.d(90);
			signSprite1.d(-90);
			signSprite2.d(-90);
			signSprite3.d(90);
			signSprite4.d(90);
			// Set Sign Positions
			laneBounds1 = new BoundingBox(new Vector3(0, 40, 0), new Vector3(400, 240, 0));	
			laneBounds2 = new BoundingBox(new Vector3(0, 240, 0), new Vector3(400, 440, 0));
			laneBounds3 = new BoundingBox(new Vector3(400, 40, 0), new Vector3(800, 240, 0));
			laneBounds4 = new BoundingBox(new Vector3(400, 240, 0), new Vector3(800, 440, 0));
			signSprite1.b(laneBounds1.a.a, laneBounds1.c.b - 40);
			towerSprite1.b(laneBounds1.a.a + 10, laneBounds1.c.b - 105);
			signSprite2.b(laneBounds2.a.a, laneBounds2.c.b - 40);
			towerSprite2.b(laneBounds2.a.a + 10, laneBounds2.c.b - 105);
			signSprite3.b(laneBounds3.b.a - 170, laneBounds3.c.b - 40);
			towerSprite3.b(laneBounds3.b.a - 190, laneBounds3.c.b - 15);
			signSprite4.b(laneBounds4.b.a - 170, laneBounds4.c.b - 40);
			towerSprite4.b(laneBounds4.b.a - 190, laneBounds4.c.b - 15);
		}
		
	}

	/* (non-Javadoc)
	 * @see com.belmerio.galaxywarsdefence.entities.BaseScreen#render(float)
	 */
	@Override
	public void render(float delta) {
		// Caps the step at 0.06 s, so after a half-second stall fades and the exit timer advance
		// only 0.06 s.
		delta = Math.min(0.06f, delta);
		
		starField.render();
		
		// Collisions run before drawing and only for live projectiles; each is tested against
		// every laser tower, missile, drone and turret through WorldUpdater's shared currentShip
		// and currentTarget fields.
		for(int i = 0; i < GameWorld.getInstance().projectiles.size; i++){
			WorldUpdater.currentShip = GameWorld.getInstance().projectiles.a(i);
			if(WorldUpdater.currentShip.alive){
				for(int j = 0; j < GameWorld.getInstance().laserTowers.size; j++){
					WorldUpdater.currentTarget = GameWorld.getInstance().laserTowers.a(j);
					WorldUpdater.collide(WorldUpdater.currentShip, WorldUpdater.currentTarget);
				}
				for(int j = 0; j < GameWorld.getInstance().missiles.size; j++){
					WorldUpdater.currentTarget = GameWorld.getInstance().missiles.a(j);
					WorldUpdater.collide(WorldUpdater.currentShip, WorldUpdater.currentTarget);
				}
				for(int j = 0; j < GameWorld.getInstance().drones.size; j++){
					WorldUpdater.currentTarget = GameWorld.getInstance().drones.a(j);
					WorldUpdater.collide(WorldUpdater.currentShip, WorldUpdater.currentTarget);
				}
				for(int j = 0; j < GameWorld.getInstance().turrets.size; j++){
					WorldUpdater.currentTarget = GameWorld.getInstance().turrets.a(j);
					WorldUpdater.collide(WorldUpdater.currentShip, WorldUpdater.currentTarget);
				}
			}
		}
		
		batch.a(camera.f);
		batch.a();
		// While paused, nothing in the world is drawn or removed; only the menu sprites show.
		if(!paused){
			for(Ship s:GameWorld.getInstance().turrets){
				if(s.alive){
					s.draw(batch);
				}else{
					GameWorld.getInstance().turrets.a(s, true);
					// Fewer than two entries left in the shared turret list ends the round and
					// starts the exit countdown below.
					if(GameWorld.getInstance().turrets.size < 2)
						finished = true;
				}
			}
			
			for(Ship s:GameWorld.getInstance().drones){
				if(s.alive){
					s.draw(batch);
				}else{
					GameWorld.getInstance().drones.a(s, true);
				}
			}
			
			for(Ship s:GameWorld.getInstance().missiles){
				if(s.alive){
					s.draw(batch);
				}else{
					GameWorld.getInstance().missiles.a(s, true);
				}
			}
			
			for(Ship s:GameWorld.getInstance().laserTowers){
				if(s.alive){
					s.draw(batch);
				}else{
					GameWorld.getInstance().laserTowers.a(s, true);
				}
			}
			
			for(Ship s:GameWorld.getInstance().projectiles){
				if(s.alive){
					s.draw(batch);
				}else{
					GameWorld.getInstance().projectiles.a(s, true);
				}
			}
			
			GameWorld.getInstance().foreground.a(batch);
			GameWorld.getInstance().overlay.a(batch);
			
			// Holding a lane fades its sign and tower over 2 seconds of capped time: at 0.06 s per
			// frame the value drops 0.03 a frame and reaches 0 in 34 frames.
			if(level > 0 && laneHeld1){
				laneFade1 = Math.max(laneFade1 - delta/2, 0);				
			}
			// Sprites are drawn while the lane is not held or is still partly visible; once held
			// and at 0 they are skipped.
			if(level > 0 && (!laneHeld1 || laneFade1 > 0)){
				signSprite1.b(signSprite1.j().I, signSprite1.j().J, signSprite1.j().K, laneFade1);
				signSprite1.a(batch);
				towerSprite1.b(towerSprite1.j().I, towerSprite1.j().J, towerSprite1.j().K, laneFade1);
				towerSprite1.a(batch);	
			}
			
			if(level > 1 && laneHeld2){
				laneFade2 = Math.max(laneFade2 - delta/2, 0);				
			}
			if(level > 1 && (!laneHeld2 || laneFade2 > 0)){
				signSprite2.b(signSprite2.j().I, signSprite2.j().J, signSprite2.j().K, laneFade2);
				signSprite2.a(batch);
				towerSprite2.b(towerSprite2.j().I, towerSprite2.j().J, towerSprite2.j().K, laneFade2);
				towerSprite2.a(batch);	
			}
			
			if(level > 2 && laneHeld3){
				laneFade3 = Math.max(laneFade3 - delta/2, 0);				
			}
			if(level > 2 && (!laneHeld3 || laneFade3 > 0)){
				signSprite3.b(signSprite3.j().I, signSprite3.j().J, signSprite3.j().K, laneFade3);
				signSprite3.a(batch);
				towerSprite3.b(towerSprite3.j().I, towerSprite3.j().J, towerSprite3.j().K, laneFade3);
				towerSprite3.a(batch);
			}
			
			if(level > 3 && laneHeld4){
				laneFade4 = Math.max(laneFade4 - delta/2, 0);				
			}
			if(level > 3 && (!laneHeld4 || laneFade4 > 0)){
				signSprite4.b(signSprite4.j().I, signSprite4.j().J, signSprite4.j().K, laneFade4);
				signSprite4.a(batch);
				towerSprite4.b(towerSprite4.j().I, towerSprite4.j().J, towerSprite4.j().K, laneFade4);
				towerSprite4.a(batch);
			}
		}else{
			homeSprite.a(batch);
			optionsSprite.a(batch);
			soundSprite.a(batch);
			musicSprite.a(batch);
		}
		
		// Drawn in both states, so the pause box it covers is always visible.
		baseSprite.a(batch);
		batch.c();
		
		// Fade-in runs only until the round ends, with the overlay drawn through its own batch
		// after the scene.
		if(!finished && fade > 0 && fade < 100){
			fade = Math.max(fade - delta/2, 0);
			fadeBatch.a();
			fadeOverlay.b(fadeOverlay.j().I, fadeOverlay.j().J, fadeOverlay.j().K, fade);
			fadeOverlay.a(fadeBatch);
			fadeBatch.c();
		}
		
		// Example: when the second-to-last turret dies, exitTimer runs 5 s, then fade climbs from
		// 0 back to 1 over about 2 s before the menu screen is passed to game.
		if(finished)
			exitTimer -= delta;
		
		if(finished && exitTimer <= 0){
			fade = Math.min(fade + delta/2, 1f);
			fadeBatch.a();
			fadeOverlay.b(fadeOverlay.j().I, fadeOverlay.j().J, fadeOverlay.j().K, fade);
			fadeOverlay.a(fadeBatch);
			fadeBatch.c();
			Game.prefs.b();
			
			// The switch waits for fade to reach 1, so the screen changes only under the full
			// overlay.
			if(fade >= 1)
				game.a(new MainMenuScreen(game));
		}
	}

	/**
	 * Reapplies the stored music and sound settings on resume: loads assets when the needed one is
	 * null, and gives each icon 0.5 when on and 0.1 when off. The touch toggles repeat the same
	 * steps, so a change here must be mirrored there.
	 */
	@Override
	public void onResume() {
		if(Game.prefs.b("music")){
			if(Assets.getInstance().music == null)
				Assets.getInstance().load();
				
			if(!Assets.getInstance().music.d()){
				Assets.getInstance().music.a();
				Assets.getInstance().music.e();
			}
			
			musicSprite.b(1,1,1,0.5f);
		}else{
			Assets.getInstance().music.c();
			musicSprite.b(1,1,1,0.1f);
		}
		
		if(Game.prefs.b("sound")){
			if(Assets.getInstance().soundSprite == null)
				Assets.getInstance().load();
			
			soundSprite.b(1,1,1,0.5f);
		}else
			soundSprite.b(1,1,1,0.1f);
	}

	/**
	 * BACK or ESCAPE ends the round with no wait. A, F, H and L mark lanes 1 to 4 held, each only
	 * if level reaches that lane. Always returns false.
	 */
	@Override
	public boolean a(int keycode) {
		if(keycode == Keys.BACK){
			finished = true;
			exitTimer = 0;
		}
		
		if(keycode == Keys.ESCAPE){
			finished = true;
			exitTimer = 0;
		}
		
		// laneHeld flags are never cleared by a key release, so a lane's sign fade keeps going
		// after the key comes up.
		if(level > 0 && keycode == Keys.A){
			lanes.a(0).held = true;
			laneHeld1 = true;
		}
		if(level > 1 && keycode == Keys.F){
			lanes.a(1).held = true;
			laneHeld2 = true;
		}
		
		if(level > 2 && keycode == Keys.H){
			lanes.a(2).held = true;
			laneHeld3 = true;
		}
		
		if(level > 3 && keycode == Keys.L){
			lanes.a(3).held = true;
			laneHeld4 = true;
		}
		
		return false;
	}

	/**
	 * Releasing A, F, H or L clears held on the matching lanes entry, with the same level gates as
	 * the press handler; the laneHeld flags stay set. Always returns false.
	 */
	@Override
	public boolean b(int keycode) {
		if(level > 0 && keycode == Keys.A)
			lanes.a(0).held = false;
		if(level > 1 && keycode == Keys.F)
			lanes.a(1).held = false;

		if(level > 2 && keycode == Keys.H)
			lanes.a(2).held = false;
		
		if(level > 3 && keycode == Keys.L)
			lanes.a(3).held = false;
		
		return false;
	}

	/**
	 * Every box is tested on its own, so one touch can match several. A touch inside a lane region
	 * marks that lane held whether or not the game is paused. Always returns false.
	 */
	@Override
	public boolean a(int screenX, int screenY, int pointer) {
		// Init touch point to world coordinates
		touchPoint = camera.a(screenX,screenY);
		
		// Toggle music
		if(Intersector.a(touchPoint, musicBounds) && paused){
			// Flips the stored music setting, then applies the new value the same way onResume
			// does.
			Game.prefs.a("music", !Game.prefs.b("music"));
			if(Game.prefs.b("music")){
				if(Assets.getInstance().music == null)
					Assets.getInstance().load();
					
				if(!Assets.getInstance().music.d()){
					Assets.getInstance().music.a();
					Assets.getInstance().music.e();
				}
				
				musicSprite.b(1,1,1,0.5f);
			}else{
				Assets.getInstance().music.c();
				musicSprite.b(1,1,1,0.1f);
			}
		}
	
		// Toggle sound
		if(Intersector.a(touchPoint, soundBounds) && paused){
			Game.prefs.a("sound", !Game.prefs.b("sound"));
			if(Game.prefs.b("sound")){
				if(Assets.getInstance().soundSprite == null)
					Assets.getInstance().load();
				
				soundSprite.b(1,1,1,0.5f);
			}else
				soundSprite.b(1,1,1,0.1f);
		}
	
		// Pause and Play Game
		if(Intersector.a(touchPoint,pauseBounds)){
			// The Game.prefs call runs only on the tap that enters pause.
			if(!paused)
				Game.prefs.b();
			paused = !paused;
		}
		
		// Restart Level
		if(Intersector.a(touchPoint, restartBounds) && paused){
			// Restart passes a MainMenuScreen and then a new LevelScreen built from the same
			// enemyTypes and towerTypes to game, in that order.
			game.a(new MainMenuScreen(game));
			game.a(new LevelScreen(game, enemyTypes, towerTypes));//restart level
		}
		
		//Exit to Main Menu
		if(Intersector.a(touchPoint, exitBounds) && paused){
			Game.prefs.b();
			game.a(new MainMenuScreen(game));
		}
		
		// Storing the pointer id lets the release handler clear only the lanes this finger
		// pressed.
		if(level > 0 && Intersector.a(touchPoint, laneBounds1)){
			lanes.a(0).held = true;
			lanePointer1 = pointer;
			laneHeld1 = true;
		}
		if(level > 1 && Intersector.a(touchPoint, laneBounds2)){
			lanes.a(1).held = true;
			lanePointer2 = pointer;
			laneHeld2 = true;
		}
		
		if(level > 2 && Intersector.a(touchPoint, laneBounds3)){
			lanes.a(2).held = true;
			lanePointer3 = pointer;
			laneHeld3 = true;
		}
		
		if(level > 3 && Intersector.a(touchPoint, laneBounds4)){
			lanes.a(3).held = true;
			lanePointer4 = pointer;
			laneHeld4 = true;
		}
		
		return false;
	}

	/**
	 * Clears held on each lane whose stored pointer matches the lifting one, then sets that store
	 * to -1 so a later lift with the same id has no effect. Always returns false.
	 */
	@Override
	public boolean b(int screenX, int screenY, int pointer) {
		touchPoint = camera.a(screenX,screenY);
		
		if(level > 0 && pointer == lanePointer1){
			lanes.a(0).held = false;
			lanePointer1 = -1;
		}
		if(level > 1 && pointer == lanePointer2){
			lanes.a(1).held = false;
			lanePointer2 = -1;
		}
		
		if(level > 2 && pointer == lanePointer3){
			lanes.a(2).held = false;
			lanePointer3 = -1;
		}
		
		if(level > 3 && pointer == lanePointer4){
			lanes.a(3).held = false;
			lanePointer4 = -1;
		}
		
		return false;
	}

}
