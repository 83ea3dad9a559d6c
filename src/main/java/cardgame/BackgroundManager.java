/*
 * Loads and holds two textures: the table background, whose file is chosen from the index kept in
 * SettingsPrefs, and a second image from tulle.png that never changes. The constructor reads that
 * index once through createBackground. setBackgroundIndex later swaps the texture inside the same
 * drawable, so anyone holding the drawable from getBackground sees the change without asking
 * again. dispose releases both textures, so the manager owns them and callers must not dispose
 * them themselves.
 */
package cardgame;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import core.Logger;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Disposable;

import drawables.TextureDrawable;

public class BackgroundManager implements Disposable
{
    /**
     * Shared with GameVariant and CardTextures when CardGame builds them; the background index is
     * both read from it and written to it here.
     */
    private final SettingsPrefs settings;
    private final drawables.TextureDrawable tulleBackground;
    /**
     * Not final, though the reference never changes after construction; setBackgroundIndex
     * replaces only its region.
     */
    private drawables.TextureDrawable background;

    public BackgroundManager(SettingsPrefs settings)
    {
        this.settings = settings;

        background = createBackground();
        tulleBackground = new drawables.TextureDrawable(
            new TextureRegion(new Texture(Logger.files.load("tulle.png"))));
    }

    /**
     * Each call loads a new Texture. Values 2 to 12 pick background_N.jpg, and anything else, such
     * as 1, 0 or 13, falls back to background_1.jpg. Example: a stored 7 loads background_7.jpg.
     */
    private drawables.TextureDrawable createBackground()
    {
        switch (settings.getBackground())
        {
            case 2:
                return new drawables.TextureDrawable(
                    new TextureRegion(new Texture(Logger.files.load("background_2.jpg"))));

            case 3:
                return new drawables.TextureDrawable(
                    new TextureRegion(new Texture(Logger.files.load("background_3.jpg"))));

            case 4:
                return new drawables.TextureDrawable(
                    new TextureRegion(new Texture(Logger.files.load("background_4.jpg"))));

            case 5:
                return new drawables.TextureDrawable(
                    new TextureRegion(new Texture(Logger.files.load("background_5.jpg"))));

            case 6:
                return new drawables.TextureDrawable(
                    new TextureRegion(new Texture(Logger.files.load("background_6.jpg"))));

            case 7:
                return new drawables.TextureDrawable(
                    new TextureRegion(new Texture(Logger.files.load("background_7.jpg"))));

            case 8:
                return new drawables.TextureDrawable(
                    new TextureRegion(new Texture(Logger.files.load("background_8.jpg"))));

            case 9:
                return new drawables.TextureDrawable(
                    new TextureRegion(new Texture(Logger.files.load("background_9.jpg"))));

            case 10:
                return new drawables.TextureDrawable(
                    new TextureRegion(new Texture(Logger.files.load("background_10.jpg"))));

            case 11:
                return new drawables.TextureDrawable(
                    new TextureRegion(new Texture(Logger.files.load("background_11.jpg"))));

            case 12:
                return new drawables.TextureDrawable(
                    new TextureRegion(new Texture(Logger.files.load("background_12.jpg"))));

            default:
                return new drawables.TextureDrawable(
                    new TextureRegion(new Texture(Logger.files.load("background_1.jpg"))));
        }
    }

    /**
     * If either field is null, both releases are skipped; the constructor sets both, so once it
     * has run both textures are freed.
     */
    @Override
    public void dispose()
    {
        if (background == null)
            return;

        if (tulleBackground == null)
            return;

        background.getRegion().getTexture().dispose();
        tulleBackground.getRegion().getTexture().dispose();
    }

    /**
     * The drawable stays the same when the index changes and takes the new texture, so a caller
     * that kept it shows the new background.
     */
    public TextureDrawable getBackground()
    {
        return background;
    }

    public TextureDrawable getTulleBackground()
    {
        return tulleBackground;
    }

    /**
     * Passing the index already stored does nothing, so the current texture is neither freed nor
     * reloaded.
     */
    public void setBackgroundIndex(int index)
    {
        if (settings.getBackground() == index)
            return;

        // The new index is stored before createBackground, which reads it back to choose the file.
        // The previous texture is released first.
        background.getRegion().getTexture().dispose();
        settings.setBackground(index);
        // Only the region of the freshly built drawable is kept; that drawable is dropped, and the
        // Texture it loaded now belongs to background.
        background.setRegion(createBackground().getRegion());
    }
}
