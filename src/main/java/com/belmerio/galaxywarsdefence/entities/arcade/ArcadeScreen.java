package com.belmerio.galaxywarsdefence.entities.arcade;

import com.belmerio.galaxywarsdefence.entities.BaseScreen;
import com.belmerio.galaxywarsdefence.entities.GameWorld;
import com.belmerio.galaxywarsdefence.entities.LevelScreen;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

/**
 * Arcade: on its first frame, a round of a human on team 1 against the computer on teams 2, 3 and
 * 4, whose turrets take a tower style drawn at random.
 */
public final class ArcadeScreen extends BaseScreen {
    public ArcadeScreen(com.badlogic.gdx.Game game) {
        super(game);
    }

    @Override
    public void render(float delta) {
        GameWorld.getInstance().towerStyle = MathUtils.a(0, 2);
        Array<Integer> humans = new Array<Integer>();
        humans.a(Integer.valueOf(1));
        Array<Integer> computers = new Array<Integer>();
        computers.a(Integer.valueOf(2));
        computers.a(Integer.valueOf(3));
        computers.a(Integer.valueOf(4));
        game.a(new LevelScreen(game, humans, computers));
    }
}
