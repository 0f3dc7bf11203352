package com.belmerio.galaxywarsdefence.entities.story;

import com.belmerio.galaxywarsdefence.entities.BaseScreen;
import com.belmerio.galaxywarsdefence.entities.LevelScreen;
import com.badlogic.gdx.utils.Array;

/** The menu's play: on its first frame, a round of a human on team 1 against the computer on team 2. */
public final class StoryScreen extends BaseScreen {
    public StoryScreen(com.badlogic.gdx.Game game) {
        super(game);
    }

    @Override
    public void render(float delta) {
        Array<Integer> humans = new Array<Integer>();
        humans.a(Integer.valueOf(1));
        Array<Integer> computers = new Array<Integer>();
        computers.a(Integer.valueOf(2));
        game.a(new LevelScreen(game, humans, computers));
    }
}
