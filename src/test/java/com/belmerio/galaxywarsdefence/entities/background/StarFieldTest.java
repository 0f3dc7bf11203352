package com.belmerio.galaxywarsdefence.entities.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belmerio.galaxywarsdefence.Play;
import org.junit.Test;

public class StarFieldTest {
    @Test
    public void starsDriftAndAreReusedWhenSpent() {
        Play.menu();
        StarField field = new StarField();
        Star first = field.stars.a(0);
        float startX = first.position.d;
        float startY = first.position.e;

        for (int frame = 0; frame < 60; frame++)
            field.render();
        // One second at (0.2 + brightness) * 5 units a second, the way the star faces.
        assertEquals(startX + first.direction * (0.2f + first.brightness) * 5f, first.position.d, 0.01f);
        assertEquals(startY, first.position.e, 0f);

        // Ages run at half speed, so after 26 s no star of at most 12 s life is still on its first.
        for (int frame = 0; frame < 25 * 60; frame++)
            field.render();
        assertEquals(8, field.stars.size);
        assertSame(first, field.stars.a(0));
        for (Star star : field.stars)
            assertTrue(star.age < 12.5f);
    }
}
