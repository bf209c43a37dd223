package cyou.rimuru.mrityu.Il1lI;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_1101;
import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_1144;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

public final class II1l {
    private static final String[] SIZE_SUFFIXES = {constant$0(), constant$1(), constant$2()};
    private String ownerKey = constant$4();
    private IlIl owner;
    private final List<class_1113> activeSounds = new ArrayList<>();
    private final Map<String, TrackedSound> trackedSounds = new HashMap<>();
    private final Map<String, Float> volumeOverrides = new HashMap<>();
    private static final Map<String, class_3414> soundEvents = new HashMap<>();
    private static final float DEFAULT_RANGE = 96.0f;
    private class_1113 lastSound;
    private long lastPlayTime = constant$5();
    private int lastTier = -1;
    private static final int MAX_PER_TICK = 6;
    private static long lastTick = constant$3();
    private static int tickCount = 0;

    II1l() {
    }

    /** Picks a small, medium or large variant by distance; a larger variant may interrupt a smaller one. */
    public void do_(class_243 pos, IIl1 type, float distance) {
        class_310 client = class_310.method_1551();
        long now = client.field_1687 == null ? 0L : client.field_1687.method_75260();
        int tier = distance < 3.0f ? 0 : (distance < 8.0f ? 1 : 2);
        boolean throttle = now - this.lastPlayTime >= constant$6();
        if (!throttle && tier <= this.lastTier) {
            return;
        }
        String s = constant$8() + type.name().toLowerCase(Locale.ROOT) + constant$7() + SIZE_SUFFIXES[tier];
        class_2960 id = class_2960.method_60655(constant$9(), s);
        if (client.method_1483().method_4869(id) == null) {
            return;
        }
        if (!(throttle || this.lastSound == null)) {
            client.method_1483().method_4870(this.lastSound);
        }
        if (throttle) {
            this.lastPlayTime = now;
        }
        this.lastTier = tier;
        class_3414 event = soundEvents.computeIfAbsent(s + constant$10() + 96, s2 -> class_3414.method_47909(id, 96.0f));
        this.lastSound = new class_1109(event, class_3419.field_15251, 1.0f, 1.0f, class_1113.method_43221(), pos.field_1352, pos.field_1351, pos.field_1350);
        this.addSound(this.lastSound);
    }

    void setOwner(IlIl owner) {
        this.owner = owner;
        this.ownerKey = owner == null ? constant$11() : owner.do__8();
    }

    private float defaultRange() {
        if (this.owner == null) {
            return 96.0f;
        }
        return this.owner.do_.do__13() == cyou.rimuru.mrityu.boss.attack.IlII.IlIl.for_ ? 160.0f : 96.0f;
    }

    private float rangeFor(String id) {
        Float r = this.volumeOverrides.get(id);
        return r == null ? this.defaultRange() : r.floatValue();
    }

    public II1l do__5(String id, float range) {
        this.volumeOverrides.put(id, Math.max(8.0f, range));
        return this;
    }

    private class_243 ownerPos() {
        return this.owner == null ? class_243.field_1353 : this.owner.do__5.int_(this.owner.do__14.do__5(I111.IIII.for_));
    }

    public void play(String id) {
        this.play(id, 1.0f, 1.0f);
    }

    public void play(String id, float volume, float pitch) {
        this.playInternal(id, volume, pitch, this.ownerPos());
    }

    public void play(String id, float volume, float pitch, class_243 worldPos) {
        this.playInternal(id, volume, pitch, this.owner == null ? worldPos : this.owner.do__5.int_(worldPos));
    }

    public void playAt(String id, float volume, float pitch, class_243 worldPos) {
        this.playInternal(id, volume, pitch, worldPos);
    }

    public void playGlobal(String id, float volume, float pitch) {
        if (this.ownerActive()) {
            return;
        }
        this.addSound(new class_1109(II1l.soundEvent(this.ownerKey, id, this.rangeFor(id)).comp_3319(), class_3419.field_15251, volume, pitch, class_1113.method_43221(), false, 0, class_1113.class_1114.field_5478, 0.0, 0.0, 0.0, true));
    }

    private void playInternal(String id, float volume, float pitch, class_243 pos) {
        if (this.ownerActive()) {
            if (!II1l.withinTickBudget(pos)) {
                return;
            }
            volume *= 0.32f;
        }
        this.addSound(new class_1109(II1l.soundEvent(this.ownerKey, id, this.rangeFor(id)), class_3419.field_15251, volume, pitch, class_1113.method_43221(), pos.field_1352, pos.field_1351, pos.field_1350));
    }

    private boolean ownerActive() {
        return this.owner != null && !this.owner.new__3();
    }

    /** Allows only a few nearby sounds per world tick. */
    private static boolean withinTickBudget(class_243 pos) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || client.field_1724 == null) {
            return false;
        }
        if (client.field_1724.method_73189().method_1022(pos) > 48.0) {
            return false;
        }
        long tick = client.field_1687.method_75260();
        if (tick != lastTick) {
            lastTick = tick;
            tickCount = 0;
        }
        return tickCount++ < 6;
    }

    /** Starts a sound and keeps at most 64 of them, stopping the oldest. */
    private void addSound(class_1113 sound) {
        this.activeSounds.add(sound);
        if (this.activeSounds.size() > 64) {
            class_310.method_1551().method_1483().method_4870(this.activeSounds.remove(0));
        }
        class_310.method_1551().method_1483().method_4873(sound);
    }

    public void if__3(float start, String id, float volume, float pitch) {
        if (this.owner != null && this.owner.do__11(start) && this.owner.do__10() - start <= 6.0f) {
            this.play(id, volume, pitch);
        }
    }

    public void playInRange(float start, String id) {
        this.if__3(start, id, 1.0f, 1.0f);
    }

    public void do__15(float start, String id, float volume, float pitch, class_243 worldPos) {
        if (this.owner != null && this.owner.do__11(start) && this.owner.do__10() - start <= 6.0f) {
            this.playAt(id, volume, pitch, worldPos);
        }
    }

    public void playGlobalInRange(float start, String id, float volume, float pitch) {
        if (this.owner != null && this.owner.do__11(start) && this.owner.do__10() - start <= 6.0f) {
            this.playGlobal(id, volume, pitch);
        }
    }

    public void if__4(float start, String id, float volume, float pitch, class_243 worldPos) {
        if (this.owner != null && this.owner.do__11(start) && this.owner.do__10() - start <= 6.0f) {
            this.play(id, volume, pitch, worldPos);
        }
    }

    public void playTimed(String id, float startTime, float endTime, float volume) {
        this.do__17(id, startTime, endTime, volume, null);
    }

    public void do__17(String id, float startTime, float endTime, float volume, class_243 worldPos) {
        if (this.ownerActive()) {
            return;
        }
        if (this.owner == null) {
            return;
        }
        float age = this.owner.do__10();
        String key = this.ownerKey + constant$12() + id;
        TrackedSound existing = this.trackedSounds.get(key);
        if (age >= startTime && age < endTime && (existing == null || existing.method_4793())) {
            TrackedSound sound = new TrackedSound(II1l.soundEvent(this.ownerKey, id, this.rangeFor(id)), this.owner, startTime, endTime, volume, worldPos);
            this.trackedSounds.put(key, sound);
            class_310.method_1551().method_1483().method_4873(sound);
        }
    }

    public void stopTracked(String id) {
        TrackedSound sound = this.trackedSounds.remove(this.ownerKey + constant$13() + id);
        if (sound != null) {
            sound.stop();
        }
    }

    void stopAllTracked() {
        for (TrackedSound sound : this.trackedSounds.values()) {
            sound.stop();
        }
        this.trackedSounds.clear();
    }

    void stopAll() {
        class_1144 manager = class_310.method_1551().method_1483();
        for (class_1113 sound : this.activeSounds) {
            manager.method_4870(sound);
        }
        this.activeSounds.clear();
        this.stopAllTracked();
    }

    static class_3414 soundEvent(String owner, String id, float range) {
        String path = constant$15() + owner + constant$14() + id;
        return soundEvents.computeIfAbsent(path + constant$16() + (int)range, key -> class_3414.method_47909(class_2960.method_60655(constant$17(), path), range));
    }

    /** Decodes an obfuscated constant keyed by the calling class and name. */
    private static Object b(MethodHandles.Lookup lookup, String name, Class<?> type, String encoded) {
        int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x5ddca46c;
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            seed = seed * 1103515245 + 12345;
            chars[index] ^= seed >>> 16;
        }
        if (type == long.class) {
            return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
        }
        if (type == int.class) {
            return chars[0] << 16 | chars[1];
        }
        return new String(chars).intern();
    }

    private static String constant$0() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0,
                        Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        return (String) linked.get();
    }

    private static MethodHandle handle$0() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(II1l.class, "", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$0() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static String constant$1() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$2() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long constant$3() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String constant$4() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long constant$5() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        Linkage.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$6() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        Linkage.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String constant$7() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$8() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                        Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$9() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10,
                        Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$10() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11,
                        Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$11() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12,
                        Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$12() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13,
                        Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$13() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14,
                        Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$14() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15,
                        Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$15() {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16,
                        Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$16() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17,
                        Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$17() {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18,
                        Linkage.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        return (String) linked.get();
    }

    static final class TrackedSound
    extends class_1101 {
        private final IlIl owner;
        private final float startTime;
        private final float endTime;
        private final float volume;
        private final class_243 position;

        TrackedSound(class_3414 event, IlIl owner, float startTime, float endTime, float volume, class_243 position) {
            super(event, class_3419.field_15251, class_1113.method_43221());
            this.owner = owner;
            this.startTime = startTime;
            this.endTime = endTime;
            this.volume = volume;
            this.position = position;
            this.field_5446 = true;
            this.field_5451 = 0;
            this.field_5442 = 0.001f;
            this.updatePosition();
        }

        void stop() {
            this.method_24876();
        }

        private void updatePosition() {
            class_243 pos = this.position != null ? this.position : this.owner.do__5.int_(this.owner.do__14.do__5(I111.IIII.for_));
            this.field_5439 = pos.field_1352;
            this.field_5450 = pos.field_1351;
            this.field_5449 = pos.field_1350;
        }

        @Override
        public void method_16896() {
            if (this.owner.new__2) {
                this.method_24876();
                return;
            }
            float age = this.owner.do__10();
            if (age >= this.endTime + 4.0f) {
                this.method_24876();
                return;
            }
            this.updatePosition();
            float fadeIn = IllI.do_((age - this.startTime) / 4.0f);
            float fadeOut = IllI.do_((this.endTime - age) / 4.0f + 1.0f);
            this.field_5442 = Math.max(0.001f, this.volume * Math.min(fadeIn, fadeOut));
        }
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(19);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        static Object site(MethodHandle bootstrap, Object ... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object ... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError)thrown.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
