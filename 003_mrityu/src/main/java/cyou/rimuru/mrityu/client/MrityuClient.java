package cyou.rimuru.mrityu.client;

import cyou.rimuru.mrityu.client.boss.TrespassReporter;
import net.fabricmc.api.ClientModInitializer;

/**
 * Starts the mod's client side: no class of the mod did. It sets going the
 * client classes in the build, through the registration each already has.
 */
public final class MrityuClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        TrespassReporter.register();
    }
}
