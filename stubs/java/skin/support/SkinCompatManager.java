/*
 * Stand-in for skin-support (skin.support, 4.x; not served by any registry here).
 * Written from the app's callers (BaseActivity's night mode): loadSkin records the skin name and
 * strategy in use, restoreDefaultTheme clears it. No resources are swapped here: the views do not
 * change colour when the night skin is loaded.
 */
package skin.support;

public class SkinCompatManager {

    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    private static SkinCompatManager instance;

    private String skinName = "";
    private int strategy = -1;

    private SkinCompatManager() {
    }

    public static synchronized SkinCompatManager getInstance() {
        if (instance == null) {
            instance = new SkinCompatManager();
        }
        return instance;
    }

    public void loadSkin(String skinName, int strategy) {
        this.skinName = skinName != null ? skinName : "";
        this.strategy = strategy;
    }

    public void restoreDefaultTheme() {
        skinName = "";
        strategy = -1;
    }
}
