/*
 * Runs the main menu. After a one-second wait, each frame draws the animated star field, the
 * backdrop, four slot toggle buttons and four icons, counts the slots that hold a choice, and
 * drives a full-screen fade overlay. Key and touch handlers open slots, set each slot's first or
 * second choice, flip the "music" and "sound" preferences, or arm the transition with
 * pendingLevel. When the fade-out overlay reaches full opacity, the screen switches to LevelScreen
 * if two or more slots hold a choice, or to ArcadeScreen or StoryScreen if none do. b() assigns
 * the batches, sprites, bounds and buttons that the render and input methods read.
 */
package com.belmerio.galaxywarsdefence.screen;

import com.belmerio.galaxywarsdefence.entities.BaseScreen;
import com.belmerio.galaxywarsdefence.entities.GameWorld;
import com.belmerio.galaxywarsdefence.entities.Game;
import com.belmerio.galaxywarsdefence.entities.LevelScreen;
import com.belmerio.galaxywarsdefence.entities.Preferences;
import com.belmerio.galaxywarsdefence.entities.Assets;
import com.belmerio.galaxywarsdefence.entities.arcade.ArcadeScreen;
import com.belmerio.galaxywarsdefence.entities.background.StarField;
import com.belmerio.galaxywarsdefence.entities.story.StoryScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.math.collision.Ray;
import com.badlogic.gdx.utils.Array;

/**
 * Classe représentant l'écran du menu principal
 */
public final class MainMenuScreen extends BaseScreen implements InputProcessor {

    /** Fond animé **/
    StarField layer;

    /** Batch utilisé pour afficher l'image principale de l'écran **/
    SpriteBatch batch;
    /** Batch utilisé pour afficher les overlay de transition **/
    SpriteBatch fadeBatch;
    /** Image principale de l'écran **/
    Sprite menuBackdrop;
    /** Icone de mode arcade **/
    Sprite arcadeIcon;
    /** Icone de démarrage de la partie **/
    Sprite playIcon;
    /** Icone de la musique, ON ou OFF **/
    Sprite musicIcon;
    /** Image pour la transition entre les écrans **/
    Sprite fadeOverlay;
    /** Icone du son, ON ou OFF **/
    Sprite soundIcon;

    /** Zone d'interaction avec l'icone de la musique **/
    BoundingBox musicBounds;
    /** Zone d'interaction avec l'icone de démarrage **/
    BoundingBox playBounds;
    /** Zone d'interaction avec l'icone du mode arcade **/
    BoundingBox arcadeBounds;
    /** Zone d'interaction avec l'icone du son **/
    BoundingBox soundBounds;

    /** Premier bouton activer / desactiver **/
    ToggleButton slot1Button;
    /** Deuxieme bouton activer / desactiver **/
    ToggleButton slot2Button;
    /** Troisieme bouton activer / desactiver **/
    ToggleButton slot3Button;
    /** Quatrieme bouton activer / desactiver **/
    ToggleButton slot4Button;
    /** Composant de transition entre les écrans **/
    FadeButton transition;

    /** Rayon d'interaction avec les boutons, issu du toucher **/
    Ray touchPoint;

    /** Chrono pour la transition d'entrée  **/
    float timer = 0;

    /** Transparence actuelle de l'overlay **/
    float fadeAlpha = 1.0f;

    /** Nombre de boutons activés **/
    int selectedCount = 0;

    /** Nombre de boutons activés à la derniere mise à jour **/
    int lastSelectedCount = 0;

    /** Ecran à afficher **/
    int pendingLevel = -1;

    /** Camera **/
    OrthographicCamera camera;

    /** Preference pour enregistrer les options **/
    private Preferences prefs;

    public MainMenuScreen(com.badlogic.gdx.Game game) {
        super(game);

        // recevoir les entrées clavier et tactiles
        Gdx.input.a(this);

        //Récuperer la camera de l'écran
        camera = ((Game) game).camera;
        // prefs is the shared static Game.preferences, so values written by the toggles below live
        // in that one shared object rather than a copy owned by this screen.
        prefs = Game.preferences;
        prefs.setEnabled(true);

    }

    @Override
    public final void a() {

    }

    /**
     * Dessiner le menu et ses boutons, et gérer les transitions entre les écrans
     */
    @Override
    public final void a(float delta) {

        // The clear runs on every frame, including the first second when the method returns early,
        // so the screen stays black until the menu appears.
        Gdx.gl.glClearColor(0, 0, 0, 1);

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // compte delta
        delta = Math.min(0.06f, Gdx.graphics.e());

        // The frame time from Gdx.graphics.e() replaces the passed delta and is capped at 0.06, so
        // a slow frame advances timer and fadeAlpha by at most 0.06 and 0.03.
        timer += delta;

        // attendre transition entrée
        if (timer < 1.0f)
            return;

        // afficher le fond animé
        layer.render();

        // afficher background
        batch.a(camera.f);
        batch.a();

        {
            // Appends the backdrop as one quad straight into the batch's vertex array. The quad is
            // a fixed rectangle from (85, 320) to (719.88, 399.36) in the 800 by 480 space set in
            // b(), so the sprite's own position and size are ignored.
            SpriteBatch spritebatch = batch;
            TextureRegion sprite = menuBackdrop;
            //Déssiner l'image principal
            if (!spritebatch.g) throw new IllegalStateException("SpriteBatch.begin must be called before draw.");

            float[] vertices = spritebatch.b_3;

            // Before writing, the batch must be bound to this texture, and the write index c must
            // leave room for 20 more floats. These branches run when the texture differs or when c
            // has reached the array length.
            Texture texture = sprite.L;
            if (texture != spritebatch.d) {
                spritebatch.a(texture);
            } else if (spritebatch.c == vertices.length) spritebatch.d();
            float color = spritebatch.i_3;
            float x0 = 85.0f;
            float y0 = 320.0f;
            float x1 = 719.88f;
            float y1 = 399.36f;
            // Each vertex takes five floats: x, y, packed colour, u, v. The vertices go in the
            // order (x0,y0), (x0,y1), (x1,y1), (x1,y0), with v1 at the bottom edge and v2 at the
            // top.
            float u1 = sprite.M;
            float v1 = sprite.P;
            float u2 = sprite.O;
            float v2 = sprite.N;
            int i = spritebatch.c;
            vertices[i++] = x0;
            vertices[i++] = y0;
            vertices[i++] = color;
            vertices[i++] = u1;
            vertices[i++] = v1;
            vertices[i++] = x0;
            vertices[i++] = y1;
            vertices[i++] = color;
            vertices[i++] = u1;
            vertices[i++] = v2;
            vertices[i++] = x1;
            vertices[i++] = y1;
            vertices[i++] = color;
            vertices[i++] = u2;
            vertices[i++] = v2;
            vertices[i++] = x1;
            vertices[i++] = y0;
            vertices[i++] = color;
            vertices[i++] = u2;
            vertices[i++] = v1;
            // Storing i back, which is the old c plus 20, makes the next draw append after this
            // quad instead of overwriting it.
            spritebatch.c = i;
        }

        // Buttons and icons go into the same batch after the backdrop, so they draw on top of it.
        slot1Button.draw(batch);
        slot2Button.draw(batch);
        slot3Button.draw(batch);
        slot4Button.draw(batch);

        musicIcon.a(batch);
        playIcon.a(batch);
        arcadeIcon.a(batch);
        soundIcon.a(batch);

        // mettre à jour le nombre de slots
        selectedCount = 0;
        // Recounted from zero each frame. A slot counts once whichever choice it holds. For
        // example, slot 1 with its first choice and slot 3 with its second gives 2.
        if (slot1Button.firstSelected || slot1Button.secondSelected) selectedCount++;
        if (slot2Button.firstSelected || slot2Button.secondSelected) selectedCount++;
        if (slot3Button.firstSelected || slot3Button.secondSelected) selectedCount++;
        if (slot4Button.firstSelected || slot4Button.secondSelected) selectedCount++;

        // afficher bouton de transition
        if (selectedCount > 1)
            transition.draw(batch);

        // réinitialiser le bouton de transition quand le nombre de slots change
        if (selectedCount != lastSelectedCount) {
            // Any change in the count, up or down, resets the transition. For example, adding a
            // third chosen slot to two resets it again.
            transition.reset();

            lastSelectedCount = selectedCount;
        }

        // réinitialiser le bouton de transition tant qu'un slot ouvert n'a pas de choix
        if (((slot1Button.active && !slot1Button.firstSelected && !slot1Button.secondSelected)
                || (slot2Button.active && !slot2Button.firstSelected && !slot2Button.secondSelected)
                || (slot3Button.active && !slot3Button.firstSelected && !slot3Button.secondSelected)
                ||  (slot4Button.active && !slot4Button.firstSelected && !slot4Button.secondSelected)))
            transition.reset();

        batch.c();

        // fade in
        if (!transition.active && fadeAlpha > 0) {
            // Alpha drops by half the frame time, so a full fade-in from 1 to 0 takes two seconds.
            // For example, delta 0.016 lowers it by 0.008. The clamp keeps it at 0, after which
            // this branch stops running.
            fadeAlpha = Math.max(fadeAlpha - delta / 2.0f, 0.0f);

            fadeBatch.a();
            // The overlay keeps the I, J and K colour components read from j(); only the fourth
            // argument changes, to fadeAlpha.
            fadeOverlay.b(fadeOverlay.j().I, fadeOverlay.j().J, fadeOverlay.j().K, fadeAlpha);
            fadeOverlay.a(fadeBatch);
            fadeBatch.c();
        }

        // fade out
        if (transition.active) {
            // Fade-out climbs from whatever alpha remains, so arming the transition at alpha 0.4
            // reaches 1.0 after 1.2 seconds of frames.
            fadeAlpha = Math.min(fadeAlpha + delta / 2.0f, 1.0f);

            fadeBatch.a();
            fadeOverlay.b(fadeOverlay.j().I, fadeOverlay.j().J, fadeOverlay.j().K, fadeAlpha);
            fadeOverlay.a(fadeBatch);
            fadeBatch.c();

            // attendre transition de sortie pour changer l'écran
            if (fadeAlpha >= 1.0f && selectedCount >= 2) {
                // p1 collects, in slot order, the slots holding their first choice, and p2 those
                // holding their second. For example, slot 1 first, slot 2 second and slot 4 first
                // give p1 = [1, 4] and p2 = [2].
                Array<Integer> p1 = new Array<Integer>();
                if (slot1Button.firstSelected)
                    p1.a(Integer.valueOf(1));
                if (slot2Button.firstSelected)
                    p1.a(Integer.valueOf(2));
                if (slot3Button.firstSelected)
                    p1.a(Integer.valueOf(3));
                if (slot4Button.firstSelected)
                    p1.a(Integer.valueOf(4));

                Array<Integer> p2 = new Array<Integer>();
                if (slot1Button.secondSelected)
                    p2.a(Integer.valueOf(1));
                if (slot2Button.secondSelected)
                    p2.a(Integer.valueOf(2));
                if (slot3Button.secondSelected)
                    p2.a(Integer.valueOf(3));
                if (slot4Button.secondSelected)
                    p2.a(Integer.valueOf(4));

                // This runs on a frame where alpha is already 1 and at least two slots hold a
                // choice, handing both lists to the new LevelScreen.
                game.a(new LevelScreen(game, p1, p2));
            }  else if (fadeAlpha >= 1.0f && selectedCount <= 0) {
                // This is reached only when no slot holds a choice. pendingLevel 1, set by the
                // arcade key or icon, opens ArcadeScreen; any other value, including 0 from play,
                // opens StoryScreen. With exactly one chosen slot, neither branch runs.
                if (pendingLevel == 1) {
                    game.a(new ArcadeScreen(game));
                } else {
                    game.a(new StoryScreen(game));
                }
            }
        }

    }

    /**
     * Handles key presses and returns false on every path. The keys act whether or not the
     * one-second entry wait has passed.
     */
    @Override
    public final boolean a(int keycode) {
        // touche retour : fermer les slots ouverts ou quitter
        if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {
            // One press closes every open slot. The app exits only when no slot was open, and not
            // when Gdx.app.e() returns ApplicationType.d.
            boolean doExit = true;

            // Each open slot is closed separately, so one press closes all open slots.
            if (slot1Button.active) {
                slot1Button.close();

                doExit = false;
            }

            if (slot2Button.active) {
                slot2Button.close();

                doExit = false;
            }

            if (slot3Button.active) {
                slot3Button.close();

                doExit = false;
            }

            if (slot4Button.active) {
                slot4Button.close();

                doExit = false;
            }

            if (doExit && Gdx.app.e() != com.badlogic.gdx.Application.ApplicationType.d)
                Gdx.app.f();
        }

        // slot 1
        if (keycode == Keys.A) {
            // A, F, H and L serve slots 1 to 4. The first press opens a closed slot; later presses
            // set the first choice and clear the second, even if the second was already chosen.
            if (!slot1Button.active) {
                slot1Button.active = true;
            } else {
                slot1Button.firstSelected = true;
                slot1Button.secondSelected = false;
            }
        }

        // slot 2
        if (keycode == Keys.F) {
            if (!slot2Button.active) {
                slot2Button.active = true;
            } else {
                slot2Button.firstSelected = true;
                slot2Button.secondSelected = false;
            }
        }

        // slot 3
        if (keycode == Keys.H) {
            if (!slot3Button.active) {
                slot3Button.active = true;
            } else {
                slot3Button.firstSelected = true;
                slot3Button.secondSelected = false;
            }
        }

        // slot 4
        if (keycode == Keys.L) {
            if (!slot4Button.active) {
                slot4Button.active = true;
            } else {
                slot4Button.firstSelected = true;
                slot4Button.secondSelected = false;
            }
        }

        // musique
        if (keycode == Keys.M) {
            // The music toggle is refused once any slot holds a choice, using selectedCount from
            // the last rendered frame.
            if (selectedCount > 0)
                return false;

            // The stored flag is flipped first and then read back, so the branch below acts on the
            // new value. Assets are reloaded if the music object is missing.
            prefs.putBoolean("music", !prefs.getBoolean("music"));

            if (prefs.getBoolean("music")) {
                if(Assets.getInstance().music == null)
                    Assets.getInstance().load();
                if (!Assets.getInstance().music.d()) {
                    Assets.getInstance().music.a();
                    Assets.getInstance().music.e();
                }
                // Icon alpha shows the state: 0.5 when on and 0.1 when off, the same values used
                // by the touch handler and b().
                musicIcon.b(1f, 1f, 1f, 0.5f);
            } else {
                Assets.getInstance().music.c();
                musicIcon.b(1f, 1f, 1f, 0.1f);
            }
        }

        // démarrer la partie
        if (keycode == Keys.F1) {
            // F1 arms the fade-out with pendingLevel 0. Because no slot holds a choice, render
            // then opens StoryScreen.
            if (selectedCount > 0)
                return false;

            transition.active = true;
            pendingLevel = 0;
        }

        // aller au mode arcade
        if (keycode == Keys.S && selectedCount <= 0) {
            // S does the same with pendingLevel 1, which leads to ArcadeScreen.
            transition.active = true;
            pendingLevel = 1;
        }

        return false;
    }

    /**
     * Handles a touch. touchPoint is the Ray that camera.a returns for the touch, and it is tested
     * against each button's bounds.
     */
    @Override
    public final boolean a(int x, int y, int pointer) {
        // Once the transition is armed, touches are ignored, so nothing can change during the
        // fade-out.
        touchPoint = camera.a(x, y);

        // interaction avec les boutons
        if (selectedCount > 4 || transition.active)
            return false;

        // pression des boutons
        if (Intersector.a(touchPoint, slot1Button.bounds) && !slot1Button.active) {
            // Only one slot change happens per touch. Opening a closed slot comes before any
            // choice. A choice is taken only if the slot is open and its other choice is not
            // already set, so touching does not swap a choice once made; only the keyboard can
            // override it.
            slot1Button.active = true;
        } else if (Intersector.a(touchPoint, slot2Button.bounds) && !slot2Button.active) {
            slot2Button.active = true;
        } else if (Intersector.a(touchPoint, slot3Button.bounds) && !slot3Button.active) {
            slot3Button.active = true;
        } else if (Intersector.a(touchPoint, slot4Button.bounds) && !slot4Button.active) {
            slot4Button.active = true;
        } else if (Intersector.a(touchPoint, slot1Button.firstBounds) && slot1Button.active && !slot1Button.secondSelected) {
            slot1Button.firstSelected = true;
            slot1Button.secondSelected = false;
        } else if (Intersector.a(touchPoint, slot2Button.firstBounds) && slot2Button.active && !slot2Button.secondSelected) {
            slot2Button.firstSelected = true;
            slot2Button.secondSelected = false;
        } else if (Intersector.a(touchPoint, slot3Button.firstBounds) && slot3Button.active && !slot3Button.secondSelected) {
            slot3Button.firstSelected = true;
            slot3Button.secondSelected = false;
        } else if (Intersector.a(touchPoint, slot4Button.firstBounds) && slot4Button.active && !slot4Button.secondSelected) {
            slot4Button.firstSelected = true;
            slot4Button.secondSelected = false;
        } else if (Intersector.a(touchPoint, slot1Button.secondBounds) && slot1Button.active && !slot1Button.firstSelected) {
            slot1Button.secondSelected = true;
            slot1Button.firstSelected = false;
        } else if (Intersector.a(touchPoint, slot2Button.secondBounds) && slot2Button.active && !slot2Button.firstSelected) {
            slot2Button.secondSelected = true;
            slot2Button.firstSelected = false;
        } else if (Intersector.a(touchPoint, slot3Button.secondBounds) && slot3Button.active && !slot3Button.firstSelected) {
            slot3Button.secondSelected = true;
            slot3Button.firstSelected = false;
        } else if (Intersector.a(touchPoint, slot4Button.secondBounds) && slot4Button.active && !slot4Button.firstSelected) {
            slot4Button.secondSelected = true;
            slot4Button.firstSelected = false;
        }

        // son et musique
        if (Intersector.a(touchPoint, soundBounds)) {
            // Like the music toggle, the sound toggle is refused while any slot holds a choice.
            // The slot chain above has already run for this touch by this point.
            if (selectedCount > 0)
                return false;

            prefs.putBoolean("sound", !prefs.getBoolean("sound"));

            if (prefs.getBoolean("sound")) {
                // Assets are reloaded only if soundIcon is missing; no sound object is started
                // here, only the icon alpha changes.
                if(Assets.getInstance().soundIcon == null)
                    Assets.getInstance().load();
                soundIcon.b(1f, 1f, 1f, 0.5f);
            } else {
                soundIcon.b(1f, 1f, 1f, 0.1f);
            }
        }
        if (Intersector.a(touchPoint, musicBounds)) {
            if (selectedCount > 0)
                return false;

            // Same flip-then-read logic as the M key, so touch and keyboard leave the music in the
            // same state.
            prefs.putBoolean("music", !prefs.getBoolean("music"));

            if (prefs.getBoolean("music")) {
                if(Assets.getInstance().music == null)
                    Assets.getInstance().load();
                if (!Assets.getInstance().music.d()) {
                    Assets.getInstance().music.a();
                    Assets.getInstance().music.e();
                }
                musicIcon.b(1f, 1f, 1f, 0.5f);
            } else {
                Assets.getInstance().music.c();
                musicIcon.b(1f, 1f, 1f, 0.1f);
            }
        }

        // démarer la partie
        if (Intersector.a(touchPoint, playBounds)) {
            // Play icon: arms the fade-out with pendingLevel 0, but only when no slot holds a
            // choice.
            if (selectedCount > 0)
                return false;

            transition.active = true;
            pendingLevel = 0;
        }

        // aller au mode arcade
        if (Intersector.a(touchPoint, arcadeBounds) && selectedCount <= 0) {
            // Arcade icon: sets pendingLevel 1, so the fade-out ends in ArcadeScreen.
            transition.active = true;
            pendingLevel = 1;
        }

        return false;
    }

    /**
     * Initialiser les données nécessaires pour l'affichage du menu
     * Créer les boutons, composants pour l'interaction et animation
     * Jouer la musique si nécessaire
     */
    @Override
    public final void b() {
        // Runs each time the screen is shown. It reloads assets, resets the GameWorld singleton
        // and clears pendingLevel, so a stale choice from an earlier visit cannot pick the next
        // screen.
        Assets.getInstance().load();
        GameWorld.getInstance().reset();
        // réinitialiser les variables
        pendingLevel = -1;

        // Créer l'animation du fond
        layer = new StarField();

        // Créer et configurer le batch
        batch = new SpriteBatch();
        // 800 by 480 matches the fixed coordinates used here and in a(float), such as the backdrop
        // rectangle and the 800 in the sound icon's x.
        batch.h.a(800.0f, 480.0f);

        // Créer et configurer le fadeBatch
        fadeBatch = new SpriteBatch();
        fadeBatch.h.a(2.0f, 2.0f);

        // mettre les composants nécessaires
        menuBackdrop = Assets.getInstance().menuBackdrop;
        fadeOverlay = Assets.getInstance().fadeOverlay;

        // Créer les icones et leurs zones d'interaction (coins opposés du sprite)
        musicIcon = Assets.getInstance().musicIcon;
        // Each icon's bounds span its c() entries 0, 1 and 10, 11. With five floats per vertex,
        // these are the x and y of its first and third vertices. The z range of -10 to 10 lets the
        // touch ray cross the box.
        musicIcon.b(20.0f, 10.0f);
        musicIcon.b(1f, 1f, 1f, 0.5f);

        musicBounds = new BoundingBox();
        musicBounds.a(new Vector3(musicIcon.c()[0], musicIcon.c()[1], -10.0f), new Vector3(musicIcon.c()[10], musicIcon.c()[11], 10.0f));

        playIcon = Assets.getInstance().playIcon;
        playIcon.b(75.0f, 10.0f);
        playIcon.b(1f, 1f, 1f, 0.5f);

        playBounds = new BoundingBox();
        playBounds.a(new Vector3(playIcon.c()[0], playIcon.c()[1], -10.0f), new Vector3(playIcon.c()[10], playIcon.c()[11], 10.0f));

        arcadeIcon = Assets.getInstance().arcadeIcon;
        arcadeIcon.b(135.0f, 8.0f);
        arcadeIcon.b(1f, 1f, 1f, 0.5f);

        arcadeBounds = new BoundingBox();
        arcadeBounds.a(new Vector3(arcadeIcon.c()[0], arcadeIcon.c()[1], -10.0f), new Vector3(arcadeIcon.c()[10], arcadeIcon.c()[11], 10.0f));

        soundIcon = Assets.getInstance().soundIcon;
        // The sound icon's x is 800 minus soundIcon.Q minus 10. For example, Q of 40 gives x 750.
        soundIcon.b(800 - soundIcon.Q - 10, 10.0f);
        soundIcon.b(1f, 1f, 1f, 0.5f);

        soundBounds = new BoundingBox();
        soundBounds.a(new Vector3(soundIcon.c()[0], soundIcon.c()[1], -10.0f), new Vector3(soundIcon.c()[10], soundIcon.c()[11], 10.0f));

        // Créer et configurer les boutons
        slot1Button = new ToggleButton(new Vector2(125.0f, 150.0f), 1);
        // Slots sit 125 units apart at x 125, 250, 375 and 500 on y 150. Each gets its number 1 to
        // 4.
        slot2Button = new ToggleButton(new Vector2(250.0f, 150.0f), 2);
        slot3Button = new ToggleButton(new Vector2(375.0f, 150.0f), 3);
        slot4Button = new ToggleButton(new Vector2(500.0f, 150.0f), 4);

        transition = new FadeButton(new Vector2(380.0f, 30.0f));

        // Applies the saved music and sound preferences on entry, using the same start, stop and
        // icon-alpha steps as the toggles.
        if (prefs.getBoolean("music")) {
            if(Assets.getInstance().music == null)
                Assets.getInstance().load();
            if (!Assets.getInstance().music.d()) {
                Assets.getInstance().music.a();
                Assets.getInstance().music.e();
            }
            musicIcon.b(1f, 1f, 1f, 0.5f);
        } else {
            Assets.getInstance().music.c();
            musicIcon.b(1f, 1f, 1f, 0.1f);
        }

        if (prefs.getBoolean("sound")) {
            if (Assets.getInstance().soundIcon == null)
                Assets.getInstance().load();
            soundIcon.b(1f, 1f, 1f, 0.5f);
        } else {
            soundIcon.b(1f, 1f, 1f, 0.1f);
        }
    }

    @Override
    public final boolean b(int keycode) {
        // Returns false without acting on the key.
        return false;
    }

    @Override
    public final boolean b(int x, int y, int pointer) {
        // Returns false without acting on the touch.
        return false;
    }
}
