package cyou.rimuru.mrityu.tamper;

import java.util.List;
import java.util.Set;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.ext.Extensions;

/**
 * The mod's Mixin config plugin. It installs the class-tamper extension in
 * the running Mixin transformer, when Mixin loads the config or when the mod
 * starts, whichever comes first. Where no transformer runs, nothing is
 * installed.
 */
public final class TamperMixinPlugin implements IMixinConfigPlugin {
    private static Extensions extensions;
    private static IIl1 extension;
    private static boolean putBack;

    public static synchronized void if_() {
        if (extension == null && MixinEnvironment.getCurrentEnvironment().getActiveTransformer() instanceof IMixinTransformer transformer
                && transformer.getExtensions() instanceof Extensions registry) {
            extension = new IIl1(Set.of());
            extensions = registry;
            add();
        }
    }

    static boolean installed() {
        return extension != null;
    }

    /**
     * Puts the extension back at the end of the extensions when something has
     * taken it out.
     */
    static synchronized void last() {
        if (extension != null && !extensions.getExtensions().contains(extension)) {
            add();
            putBack = true;
        }
    }

    // Adds the extension at the end and makes the transformer take it up.
    private static void add() {
        extensions.add(extension);
        extensions.select(MixinEnvironment.getCurrentEnvironment());
    }

    /**
     * Whether the extension had to be put back since this was last asked.
     */
    public static synchronized boolean putBack() {
        boolean was = putBack;
        putBack = false;
        return was;
    }

    /**
     * Whether the extension is the last of the active extensions, so it sees
     * each class after every other.
     */
    static boolean isLast() {
        if (extension == null) {
            return false;
        }
        List<?> active = extensions.getActiveExtensions();
        return !active.isEmpty() && active.getLast() == extension;
    }

    @Override
    public void onLoad(String mixinPackage) {
        if_();
    }

    @Override
    public String getRefMapperConfig() {
        return null;
    }

    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        return true;
    }

    @Override
    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {
    }

    @Override
    public List<String> getMixins() {
        return null;
    }

    @Override
    public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }

    @Override
    public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }
}
