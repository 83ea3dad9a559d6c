/*
 * Looks up card faces, backs and background thumbnails in one TextureAtlas loaded from cards.pack.
 * The region index comes either from the arguments or from SettingsPrefs. Numeric ranks and
 * getScaledRegion go through findRegion, which maps every set other than 5 and 6 to the region
 * without an index; the other lookups pass the index straight to the atlas.
 */
package cardgame;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import core.Logger;

import app.cards.Rank;
import app.cards.Suit;

import com.badlogic.gdx.utils.Disposable;

public class CardTextures implements Disposable
{
    private final SettingsPrefs settings;
    private final TextureAtlas atlas;

    public CardTextures(SettingsPrefs settings)
    {
        this.settings = settings;
        atlas = new TextureAtlas("cards.pack");
    }

    // Only sets 5 and 6 have their own images; other sets use the shared one.
    private TextureRegion findRegion(String name, int index)
    {
        if (index == 5 || index == 6)
            return atlas.findRegion(name, index);
        else
            return atlas.findRegion(name, -1);
    }

    /**
     * A failure while disposing the atlas is logged under ATLAS and not rethrown.
     */
    @Override
    public void dispose()
    {
        try
        {
            atlas.dispose();
        }
        catch (Exception e)
        {
            Logger.platform.logError("ATLAS", e.toString());
        }
    }

    public TextureRegion getBackRegion(int index)
    {
        return atlas.findRegion("back", index);
    }

    public TextureRegion getSmallBackgroundRegion(int index)
    {
        return atlas.findRegion("background_small", index);
    }

    /**
     * Example: a numeric rank in set 3 looks up index -1, while a non-numeric rank in set 3 looks
     * up index 3. TextureAtlas returns null when no region matches.
     */
    public TextureRegion getCardRegion(Rank rank, Suit suit, int index)
    {
        String name = String.format("%s_%s", rank.getName(), suit.getName());

        if (rank.isNumeric())
            return findRegion(name, index);
        else
            return atlas.findRegion(name, index);
    }

    public TextureRegion getRegion(final String name)
    {
        return atlas.findRegion(name, settings.getCards());
    }

    public TextureRegion getDefaultBackRegion()
    {
        return atlas.findRegion("back", settings.getCardBack());
    }

    public TextureRegion getScaledRegion(final String name)
    {
        return findRegion(name, settings.getCards());
    }

    /**
     * No index is given, so the atlas returns the first region named name_small.
     */
    public TextureRegion getSmallRegion(final String name)
    {
        return atlas.findRegion(String.format("%s_small", name));
    }
}
