package cyou.rimuru.mrityu.Il1lI;

import net.minecraft.class_26;

/**
 * 002's go-between for the host's saved-data calls, whose shape changes between game versions
 * (001 calls the host directly: {@code storage.scheduleSave()}). Written from its built caller,
 * boss/l1ll, which has it save the overworld's data storage on its timed saves; this host's
 * save is {@code method_125}. 002's unbuilt boss/IIIlI also uses it as a saved-data type
 * ({@code new lI1II<>(id, ctor, codec, null)}, {@code do_(storage, type)}); those members are
 * not written, as no built file calls them. Not 001's Il1lI/lI1II (the ritual controller),
 * which is a different class and stays out of the build.
 */
public final class lI1II {
    private lI1II() {
    }

    public static void do__5(class_26 storage) {
        storage.method_125();
    }
}
