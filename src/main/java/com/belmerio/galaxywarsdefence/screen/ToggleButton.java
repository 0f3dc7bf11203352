package com.belmerio.galaxywarsdefence.screen;

import com.belmerio.galaxywarsdefence.entities.Assets;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;

/**
 * One 100 by 100 slot of the menu, for the team of its number. Closed, it shows the team's
 * turret. Open, it offers a human player in its upper half and the computer in its lower half.
 */
public final class ToggleButton {
    public boolean active = false;
    public boolean firstSelected = false;
    public boolean secondSelected = false;

    public BoundingBox bounds;
    public BoundingBox firstBounds;
    public BoundingBox secondBounds;

    private Sprite slotSprite = new Sprite();
    private Sprite firstSprite = new Sprite();
    private Sprite secondSprite = new Sprite();

    public ToggleButton(Vector2 position, int slot) {
        bounds = new BoundingBox(new Vector3(position.d, position.e, -10), new Vector3(position.d + 100, position.e + 100, 10));
        firstBounds = new BoundingBox(new Vector3(position.d, position.e + 50, -10), new Vector3(position.d + 100, position.e + 100, 10));
        secondBounds = new BoundingBox(new Vector3(position.d, position.e, -10), new Vector3(position.d + 100, position.e + 50, 10));

        switch (slot) {
            case 1:
                slotSprite.a(Assets.getInstance().turret1);
                break;
            case 2:
                slotSprite.a(Assets.getInstance().turret2);
                break;
            case 3:
                slotSprite.a(Assets.getInstance().turret3);
                break;
            default:
                slotSprite.a(Assets.getInstance().turret4);
                break;
        }
        slotSprite.a(100, 100);
        slotSprite.b(position.d, position.e);
        firstSprite.a(Assets.getInstance().humanIcon);
        firstSprite.b(position.d, position.e + 50);
        secondSprite.a(Assets.getInstance().computerIcon);
        secondSprite.b(position.d, position.e);
    }

    /** Closed, the slot; open, both choices, the chosen one opaque and the other at half. */
    public void draw(Batch batch) {
        if (!active) {
            slotSprite.a(batch);
            return;
        }
        firstSprite.b(1f, 1f, 1f, firstSelected ? 1f : 0.5f);
        firstSprite.a(batch);
        secondSprite.b(1f, 1f, 1f, secondSelected ? 1f : 0.5f);
        secondSprite.a(batch);
    }

    public void close() {
        active = false;
        firstSelected = false;
        secondSelected = false;
    }
}
