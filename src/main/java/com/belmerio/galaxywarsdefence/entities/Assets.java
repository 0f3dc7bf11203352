package com.belmerio.galaxywarsdefence.entities;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.graphics.m;

/**
 * The game's art and music. Every sprite is a region of one blank placeholder image, and the
 * music is a silent placeholder.
 */
public final class Assets {
    private static final Assets instance = new Assets();

    public Music music;

    // splash and menu
    public e logo, menuBackdrop, fadeOverlay, background;
    // menu icons
    public e musicIcon, playIcon, arcadeIcon, soundIcon;
    // menu slots and start button
    public e humanIcon, computerIcon, startButton;
    // stars
    public e star0, star1, star2, star3, star4, star5, star6, star7;
    // round icons
    public e baseSprite, homeSprite, optionsSprite, soundSprite, musicSprite;
    // lane signs and towers
    public e signSprite1, signSprite2, signSprite3, signSprite4, towerSprite1, towerSprite2,
            towerSprite3, towerSprite4;
    // turrets and their damage glows
    public e turret1, turret2, turret3, turret4, lowGlow1, lowGlow2, lowGlow3, midGlow1, midGlow2,
            midGlow3;
    // turret dial
    public e towerBase, towerGlow, towerLayer1, towerLayer2, towerLayer3, towerLayer4, towerLayer5,
            towerLayer6, towerLayer7, towerLayer8, towerLayer9, towerLayer10, towerLayer11,
            towerLayer12, towerLayer13;
    // units
    public e laserTowerTeam1, laserTowerTeam2, laserTowerTeam3, laserTowerDefault, missile1,
            missile2, missile3, missile4, droneTeam1, droneTeam2, droneTeam3, droneDefault;
    // shots and effects
    public e pulse, missileShot, tether, explosion, trail;

    public static Assets getInstance() {
        return instance;
    }

    /**
     * Makes every sprite afresh, so each screen starts from unmoved sprites. The music is opened
     * once, so no second one ever plays.
     */
    public void load() {
        m art = new m("data/blank.png");
        logo = new e(art, 256, 128);
        menuBackdrop = new e(art, 256, 32);
        fadeOverlay = new e(art, 2, 2);
        background = new e(art, 128, 96);
        musicIcon = new e(art, 64, 64);
        playIcon = new e(art, 64, 64);
        arcadeIcon = new e(art, 64, 64);
        soundIcon = new e(art, 64, 64);
        humanIcon = new e(art, 100, 50);
        computerIcon = new e(art, 100, 50);
        startButton = new e(art, 64, 64);
        star0 = new e(art, 16, 16);
        star1 = new e(art, 16, 16);
        star2 = new e(art, 16, 16);
        star3 = new e(art, 16, 16);
        star4 = new e(art, 16, 16);
        star5 = new e(art, 16, 16);
        star6 = new e(art, 16, 16);
        star7 = new e(art, 16, 16);
        baseSprite = new e(art, 64, 64);
        homeSprite = new e(art, 64, 64);
        optionsSprite = new e(art, 64, 64);
        soundSprite = new e(art, 64, 64);
        musicSprite = new e(art, 64, 64);
        signSprite1 = new e(art, 128, 32);
        signSprite2 = new e(art, 128, 32);
        signSprite3 = new e(art, 128, 32);
        signSprite4 = new e(art, 128, 32);
        towerSprite1 = new e(art, 128, 128);
        towerSprite2 = new e(art, 128, 128);
        towerSprite3 = new e(art, 128, 128);
        towerSprite4 = new e(art, 128, 128);
        turret1 = new e(art, 128, 128);
        turret2 = new e(art, 128, 128);
        turret3 = new e(art, 128, 128);
        turret4 = new e(art, 128, 128);
        lowGlow1 = new e(art, 64, 64);
        lowGlow2 = new e(art, 64, 64);
        lowGlow3 = new e(art, 64, 64);
        midGlow1 = new e(art, 64, 64);
        midGlow2 = new e(art, 64, 64);
        midGlow3 = new e(art, 64, 64);
        towerBase = new e(art, 64, 64);
        towerGlow = new e(art, 64, 64);
        towerLayer1 = new e(art, 64, 64);
        towerLayer2 = new e(art, 64, 64);
        towerLayer3 = new e(art, 64, 64);
        towerLayer4 = new e(art, 64, 64);
        towerLayer5 = new e(art, 64, 64);
        towerLayer6 = new e(art, 64, 64);
        towerLayer7 = new e(art, 64, 64);
        towerLayer8 = new e(art, 64, 64);
        towerLayer9 = new e(art, 64, 64);
        towerLayer10 = new e(art, 64, 64);
        towerLayer11 = new e(art, 64, 64);
        towerLayer12 = new e(art, 64, 64);
        towerLayer13 = new e(art, 64, 64);
        laserTowerTeam1 = new e(art, 32, 32);
        laserTowerTeam2 = new e(art, 32, 32);
        laserTowerTeam3 = new e(art, 32, 32);
        laserTowerDefault = new e(art, 32, 32);
        missile1 = new e(art, 48, 48);
        missile2 = new e(art, 48, 48);
        missile3 = new e(art, 48, 48);
        missile4 = new e(art, 48, 48);
        droneTeam1 = new e(art, 64, 64);
        droneTeam2 = new e(art, 64, 64);
        droneTeam3 = new e(art, 64, 64);
        droneDefault = new e(art, 64, 64);
        pulse = new e(art, 8, 4);
        missileShot = new e(art, 8, 8);
        tether = new e(art, 16, 16);
        explosion = new e(art, 32, 32);
        trail = new e(art, 8, 8);
        if (music == null)
            music = new Music("data/music.wav");
    }
}
