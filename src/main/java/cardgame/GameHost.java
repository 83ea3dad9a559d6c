/*
 * Platform callbacks the game calls for ads, readiness and screen orientation.
 */
package cardgame;

public interface GameHost
{
    void loadAds();

    void hideAds();

    void showAds();

    boolean isAdLoaded();

    void onReady();

    void setOrientation(int orientation);
}
