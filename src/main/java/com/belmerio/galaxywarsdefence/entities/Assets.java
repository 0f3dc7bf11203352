/*
 * Keeps the game's sprites and music in one instance, made when the class loads and reached
 * through getInstance. Every field stays null until load runs, which Game.create does before the
 * first screen. Each further load reassigns every sprite field to a new object cut from a newly
 * opened texture. Code that read a field earlier therefore keeps the old sprite, while
 * ToggleButton, FadeButton and GameWorld.reset read the fields at the moment they run.
 */
package com.belmerio.galaxywarsdefence.entities;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.Texture;

/**
 * The game's art and music. Every sprite is a region of one blank placeholder image, and the
 * music is a silent placeholder.
 */
public final class Assets {
    /**
     * Built on first use of the class, so getInstance never gives null, though its fields are null
     * until load.
     */
    private static final Assets instance = new Assets();

    /**
     * Null before the first load, and never cleared afterwards.
     */
    public Music music;

    // splash and menu
    public Sprite logo, menuBackdrop, fadeOverlay, background;
    // menu icons
    public Sprite musicIcon, playIcon, arcadeIcon, soundIcon;
    // menu slots and start button
    public Sprite humanIcon, computerIcon, startButton;
    // stars
    public Sprite star0, star1, star2, star3, star4, star5, star6, star7;
    // round icons
    public Sprite baseSprite, homeSprite, optionsSprite, soundSprite, musicSprite;
    // lane signs and towers
    public Sprite signSprite1, signSprite2, signSprite3, signSprite4, towerSprite1, towerSprite2,
            towerSprite3, towerSprite4;
    // turrets and their damage glows
    public Sprite turret1, turret2, turret3, turret4, lowGlow1, lowGlow2, lowGlow3, midGlow1,
            midGlow2, midGlow3;
    // turret dial
    public Sprite towerBase, towerGlow, towerLayer1, towerLayer2, towerLayer3, towerLayer4,
            towerLayer5, towerLayer6, towerLayer7, towerLayer8, towerLayer9, towerLayer10,
            towerLayer11, towerLayer12, towerLayer13;
    // units
    public Sprite laserTowerTeam1, laserTowerTeam2, laserTowerTeam3, laserTowerDefault, missile1,
            missile2, missile3, missile4, droneTeam1, droneTeam2, droneTeam3, droneDefault;
    // shots and effects
    public Sprite pulse, missileShot, tether, explosion, trail;

    public static Assets getInstance() {
        return instance;
    }

    /**
     * Makes every sprite afresh, so each screen starts from unmoved sprites. The music is opened
     * once, so no second one ever plays.
     */
    public void load() {
        // Opened anew on each call, so the sprites of one load share this texture and none shares
        // one with an earlier load.
        Texture art = new Texture("data/blank.png");
        // Each sprite is a region of the given width and height taken from the texture's top-left
        // corner, so all of them start on the same pixels and differ only in size, here 256 by
        // 128.
        logo = new Sprite(art, 256, 128);
        menuBackdrop = new Sprite(art, 256, 32);
        fadeOverlay = new Sprite(art, 2, 2);
        background = new Sprite(art, 128, 96);
        musicIcon = new Sprite(art, 64, 64);
        playIcon = new Sprite(art, 64, 64);
        arcadeIcon = new Sprite(art, 64, 64);
        soundIcon = new Sprite(art, 64, 64);
        // At 100 by 50 each icon is half of a 100 by 100 menu slot; ToggleButton puts humanIcon on
        // the upper half and computerIcon on the lower half.
        humanIcon = new Sprite(art, 100, 50);
        computerIcon = new Sprite(art, 100, 50);
        startButton = new Sprite(art, 64, 64);
        star0 = new Sprite(art, 16, 16);
        star1 = new Sprite(art, 16, 16);
        star2 = new Sprite(art, 16, 16);
        star3 = new Sprite(art, 16, 16);
        star4 = new Sprite(art, 16, 16);
        star5 = new Sprite(art, 16, 16);
        star6 = new Sprite(art, 16, 16);
        star7 = new Sprite(art, 16, 16);
        baseSprite = new Sprite(art, 64, 64);
        homeSprite = new Sprite(art, 64, 64);
        optionsSprite = new Sprite(art, 64, 64);
        soundSprite = new Sprite(art, 64, 64);
        musicSprite = new Sprite(art, 64, 64);
        signSprite1 = new Sprite(art, 128, 32);
        signSprite2 = new Sprite(art, 128, 32);
        signSprite3 = new Sprite(art, 128, 32);
        signSprite4 = new Sprite(art, 128, 32);
        towerSprite1 = new Sprite(art, 128, 128);
        towerSprite2 = new Sprite(art, 128, 128);
        towerSprite3 = new Sprite(art, 128, 128);
        towerSprite4 = new Sprite(art, 128, 128);
        // ToggleButton chooses among turret1 to turret4 by slot number, and any slot other than 1,
        // 2 or 3 takes turret4.
        turret1 = new Sprite(art, 128, 128);
        turret2 = new Sprite(art, 128, 128);
        turret3 = new Sprite(art, 128, 128);
        turret4 = new Sprite(art, 128, 128);
        lowGlow1 = new Sprite(art, 64, 64);
        lowGlow2 = new Sprite(art, 64, 64);
        lowGlow3 = new Sprite(art, 64, 64);
        midGlow1 = new Sprite(art, 64, 64);
        midGlow2 = new Sprite(art, 64, 64);
        midGlow3 = new Sprite(art, 64, 64);
        towerBase = new Sprite(art, 64, 64);
        towerGlow = new Sprite(art, 64, 64);
        // Thirteen dial layers, all 64 by 64 like the dial's base and glow.
        towerLayer1 = new Sprite(art, 64, 64);
        towerLayer2 = new Sprite(art, 64, 64);
        towerLayer3 = new Sprite(art, 64, 64);
        towerLayer4 = new Sprite(art, 64, 64);
        towerLayer5 = new Sprite(art, 64, 64);
        towerLayer6 = new Sprite(art, 64, 64);
        towerLayer7 = new Sprite(art, 64, 64);
        towerLayer8 = new Sprite(art, 64, 64);
        towerLayer9 = new Sprite(art, 64, 64);
        towerLayer10 = new Sprite(art, 64, 64);
        towerLayer11 = new Sprite(art, 64, 64);
        towerLayer12 = new Sprite(art, 64, 64);
        towerLayer13 = new Sprite(art, 64, 64);
        laserTowerTeam1 = new Sprite(art, 32, 32);
        laserTowerTeam2 = new Sprite(art, 32, 32);
        laserTowerTeam3 = new Sprite(art, 32, 32);
        laserTowerDefault = new Sprite(art, 32, 32);
        missile1 = new Sprite(art, 48, 48);
        missile2 = new Sprite(art, 48, 48);
        missile3 = new Sprite(art, 48, 48);
        missile4 = new Sprite(art, 48, 48);
        droneTeam1 = new Sprite(art, 64, 64);
        droneTeam2 = new Sprite(art, 64, 64);
        droneTeam3 = new Sprite(art, 64, 64);
        droneDefault = new Sprite(art, 64, 64);
        pulse = new Sprite(art, 8, 4);
        missileShot = new Sprite(art, 8, 8);
        tether = new Sprite(art, 16, 16);
        // This explosion and the trail below are what GameWorld.reset gives its two effects, which
        // last 0.6 and 0.5 seconds.
        explosion = new Sprite(art, 32, 32);
        trail = new Sprite(art, 8, 8);
        // The check makes a second load reuse the existing Music instead of opening the file
        // again.
        if (music == null)
            music = new Music("data/music.wav");
    }
}
