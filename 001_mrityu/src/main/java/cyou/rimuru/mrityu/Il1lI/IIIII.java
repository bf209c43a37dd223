package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.mrityu.boss.II1l;
import cyou.rimuru.mrityu.boss.lI1I;
import cyou.rimuru.rimulib.client.api.SoundApi;
import cyou.rimuru.rimulib.client.render.PostPass;
import cyou.rimuru.rimulib.client.render.ScreenFx;
import cyou.rimuru.rimulib.client.text.HudType;
import cyou.rimuru.rimulib.terrain.TimeTurn;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public final class IIIII extends IIlII {

    private final lI1I kind;
    private final int[] data;
    /** Tier snapshotted at spawn. */
    private final int tier;
    private final Vec3 origin;
    private final Vec3 target;
    private final int durationTicks;
    private final int holdTicks;
    private final Set<Integer> hitIds = new HashSet<>();
    private SoundInstance loopSound;
    // Looping audio started by this instance – stopped on expiry.
    private final List<SoundInstance> loopSounds = new ArrayList<>();
    private final int targetId;
    private final int length;
    private final int labelA;
    private final int labelB;
    private final int[] groupIds;
    private final Vec3[] groupPositions;
    /** Last gathering instance created. */
    private static IIIII active;

    private static final double BLOCK_SCALE = 8.0;
    private static final String[] labels = { text0(), text1(), text2(), text3(), text4() };

    IIIII(I11I1 spec) {
        super(spec);
        this.kind = (lI1I) do_;
        this.data = spec.do__8();
        // Resolve the tier now; fall back to 1 when there is no registry.
        II1l registry = II1ll.do__3(Minecraft.getInstance(), spec.if_());
        this.tier = registry != null ? registry.if__11() : 1;
        Vec3 o = do__3;
        Vec3 t = do__3;
        int dur = 0;
        int hold = 0;
        int tgt = -1;
        int len = 0;
        int la = 0;
        int lb = 0;
        switch (kind) {
            case new_: // origin (0-2) → target (3-5)
                o = vec3At(0);
                t = vec3At(3);
                break;
            case try_: // duration_ticks, hold_ticks, hit_ids…
                dur = slot(0);
                hold = slot(1);
                for (int i = 2; i < data.length; i++) hitIds.add(data[i]);
                break;
            case byte_: // target_id, length_ticks, …
                tgt = slot(0);
                len = slot(1);
                break;
            case char_: // label_a, label_b, duration_ticks, hold_ticks
                la = slot(0);
                lb = slot(1);
                dur = slot(2);
                hold = slot(3);
                break;
            default:
                break;
        }
        // Gathering: payload[0] = count, then group ids.
        int groups = kind == lI1I.else_ ? Mth.clamp(slot(0), 0, Math.max(0, Math.min(64, data.length - 1))) : 0;
        this.groupIds = new int[groups];
        for (int i = 0; i < groups; i++) groupIds[i] = data[i + 1];
        this.groupPositions = new Vec3[groups];
        this.labelA = la;
        this.labelB = lb;
        this.origin = o;
        this.target = t;
        this.durationTicks = dur;
        this.holdTicks = hold;
        this.targetId = tgt;
        this.length = len;
        if (kind == lI1I.else_) {
            active = this;
            IlI11.do__2(74, if_(), do__4, Arrays.copyOf(groupIds, Math.min(12, groupIds.length)));
        }
    }

    /** Short payloads -> 0. */
    private int slot(int i) {
        return i < data.length ? data[i] : 0;
    }

    private Vec3 vec3At(int i) {
        return new Vec3(slot(i) / BLOCK_SCALE, slot(i + 1) / BLOCK_SCALE, slot(i + 2) / BLOCK_SCALE);
    }

    /** Lifetime in ticks per kind. */
    @Override
    protected int do__3() {
        switch (kind) {
            case new_: return 30;
            case try_: return 6 + holdTicks + 8 + 30;
            case byte_: return length + 20;
            case char_: return 218;
            case else_: return 130;
            default: return 22;
        }
    }

    /** Pin point: the target for new_, otherwise the origin. */
    @Override
    public Vec3 do__5() {
        return kind == lI1I.new_ ? target : origin;
    }

    @Override
    public double do__7() {
        return 1200.0;
    }

    private boolean isTarget(Minecraft client) {
        return client.player != null && client.player.getId() == targetId;
    }

    private boolean isGroupMember(Minecraft client) {
        if (client.player == null) return false;
        for (int id : groupIds) if (id == client.player.getId()) return true;
        return false;
    }

    private void playAt(SoundEvent sound, Vec3 pos, float volume, float pitch) {
        Minecraft.getInstance().getSoundManager().play(
            new SimpleSoundInstance(
                sound.location(), SoundSource.HOSTILE,
                volume, pitch, SoundInstance.createUnseededRandom(),
                false, 0, SoundInstance.Attenuation.LINEAR,
                pos.x, pos.y, pos.z, false));
    }

    private static SoundInstance playUi(SoundEvent sound, float volume) {
        SoundInstance inst = SoundApi.effects(SimpleSoundInstance.forUI(sound, 1.0f, volume));
        Minecraft.getInstance().getSoundManager().play(inst);
        return inst;
    }

    @Override
    protected void do__6(Minecraft client, ClientLevel level, int tick) {
        switch (kind) {
            case new_: // sound at the origin, then at the target
                if (tick == 0) playAt(lII11.long_, origin.add(0.0, 8.0, 0.0), 6.0f, 1.0f);
                if (tick == 8) {
                    playAt(lII11.null_, target.add(0.0, 8.0, 0.0), 8.0f, 1.0f);
                    IIIlI.do__9(target, 0.5f, 50.0);
                }
                break;
            case try_:
                boolean hit = client.player != null && hitIds.contains(client.player.getId());
                if (tick == 0) {
                    cyou.rimuru.mrityu.client.boss.IlII.do__3(
                        durationTicks / 20.0, 6, holdTicks, hit);
                    if (hit) {
                        cyou.rimuru.mrityu.client.boss.II11.do__4(
                            durationTicks / 20.0, holdTicks / 20.0, 0.3);
                    }
                    playUi(lII11.true_, 0.9f);
                }
                if (tick == 6) loopSound = playUi(lII11.void_, 0.8f);
                // Break sound the tick before the hold runs out...
                if (tick == 6 + holdTicks - 1) playUi(lII11.break_, 1.0f);
                // ...and the loop stops right after it.
                if (tick == 6 + holdTicks + 1 && loopSound != null) {
                    client.getSoundManager().stop(loopSound);
                    loopSound = null;
                }
                break;
            case byte_: // the target hears it in 2D, others at the target's position
                if (tick == 0) {
                    if (isTarget(client)) {
                        cyou.rimuru.mrityu.client.boss.IlIl.do_(length,
                            slot(2) == 0, slot(3), slot(4),
                            slot(5) / 1000.0);
                        playUi(lII11.final_, 1.0f);
                    } else if (level.getEntity(targetId) instanceof Entity ent) {
                        playAt(lII11.final_, ent.position(), 2.0f, 1.0f);
                    }
                }
                if (tick == length && isTarget(client)) playUi(lII11.float_, 1.0f);
                // Warnings for the target only.
                if (isTarget(client) && (tick == 14
                        || (tick == 10 && cyou.rimuru.mrityu.client.boss.IlIl.if__3()))) {
                    IlIl1.do_(text5(), 1.0f, 1.0f);
                }
                if (isTarget(client) && (tick == length - 2
                        || (tick == length - 6 && cyou.rimuru.mrityu.client.boss.IlIl.if__3()))) {
                    IlIl1.do_(text6(), 1.0f, 1.0f);
                }
                break;
            case char_: // named moments (0, 24, 168)
                if (tick < 188) cyou.rimuru.mrityu.client.boss.IlII.do__5(true);
                if (tick == 0) {
                    playAt(lII11.byte_, anchorOf(level), 10.0f, 0.7f);
                    playAt(lII11.true_, anchorOf(level), 8.0f, 0.6f);
                }
                if (tick == 24 && holdTicks > 0) {
                    boolean mortal = client.player != null && !client.player.isSpectator();
                    IIIlI.do__4(h -> h != this);
                    TimeTurn.turnClient();
                    cyou.rimuru.mrityu.client.boss.IlII.do__4(durationTicks / 20.0, 0, holdTicks,
                        mortal, false);
                    // Spectators are not held.
                    if (mortal) {
                        cyou.rimuru.mrityu.client.boss.II11.do__4(
                            durationTicks / 20.0, holdTicks / 20.0, 0.3);
                    }
                    loopSound = playUi(lII11.void_, 0.9f);
                    loopSounds.add(loopSound);
                }
                // Restart the loop every 30 ticks during the hold.
                if (holdTicks > 0 && tick > 24 && tick < 24 + holdTicks && (tick - 24) % 30 == 0) {
                    loopSound = playUi(lII11.void_, 0.9f);
                    loopSounds.add(loopSound);
                }
                if (holdTicks > 0 && tick > 24 && tick <= 24 + holdTicks && client.player != null
                        && !client.player.isSpectator()) {
                    cyou.rimuru.mrityu.client.boss.lI11.do_(client.player);
                } else {
                    cyou.rimuru.mrityu.client.boss.lI11.do__2();
                }
                // Hold over: break sound and stop every loop.
                if (holdTicks > 0 && tick == 24 + holdTicks) {
                    playUi(lII11.break_, 1.0f);
                    if (loopSound != null) {
                        client.getSoundManager().stop(loopSound);
                        loopSound = null;
                    }
                    for (SoundInstance ls : loopSounds) {
                        client.getSoundManager().stop(ls);
                    }
                    loopSounds.clear();
                }
                if (tick == 168) {
                    playAt(lII11.short_, anchorOf(level), 10.0f, 0.6f);
                    IIIlI.do__9(anchorOf(level), 1.0f, 120.0);
                }
                break;
            case else_: // moments (0, 12, 92)
                boolean member = isGroupMember(client);
                if (tick == 0) {
                    if (member) {
                        cyou.rimuru.mrityu.client.boss.IlI1.do_(12);
                        playUi(lII11.public_, 1.0f);
                    }
                    List<Entity> nearby = new ArrayList<>();
                    for (int id : groupIds) {
                        if (level.getEntity(id) instanceof Entity en
                            && (client.player == null || id != client.player.getId())) {
                            nearby.add(en);
                        }
                    }
                    // Nearest first.
                    if (client.player != null) {
                        nearby.sort(Comparator.comparingDouble(
                            e -> e.distanceToSqr(client.player)));
                    }
                    for (int i = 0; i < Math.min(6, nearby.size()); i++) {
                        playAt(lII11.public_, nearby.get(i).position(), 3.0f, 1.0f);
                    }
                }
                if (tick == 12) {
                    for (int i = 0; i < groupIds.length; i++) {
                        groupPositions[i] = level.getEntity(groupIds[i]) instanceof Entity en
                            ? en.position() : null;
                    }
                    if (member) cyou.rimuru.mrityu.client.boss.IlI1.if_(80);
                }
                if (tick == 92) {
                    if (member) cyou.rimuru.mrityu.client.boss.IlI1.do__2();
                    // Shatter at each recorded position.
                    for (Vec3 p : groupPositions) {
                        if (p != null) {
                            playAt(lII11.static_, p, 8.0f, 1.0f);
                            IIIlI.do__9(p, 0.8f, 40.0);
                        }
                    }
                }
                break;
            case case_:
                if (tick == 0) {
                    Vec3 pos = originOf(level);
                    playAt(lII11.native_, pos, 7.0f, 1.0f);
                }
                break;
            case class_:
                if (tick == 0) playUi(lII11.catch_, 1.0f);
                break;
        }
    }

    private Vec3 anchorOf(ClientLevel level) {
        II1l registry = level == null ? null : do__18(level);
        return registry != null
            ? registry.do__56(II1l.do__14).add(0.0, 4.0, 0.0)
            : do__3.add(0.0, 9.0, 0.0);
    }

    private Vec3 originOf(ClientLevel level) {
        II1l registry = level == null ? null : do__18(level);
        if (registry == null) return do__3.add(II1l.if__7);
        Vec3 room = cyou.rimuru.mrityu.client.boss.I1I1.do__5(
            if_(), cyou.rimuru.mrityu.boss.rig.IIll.IIII.int_);
        return registry.do__56(room != null ? room : II1l.if__7);
    }

    @Override
    protected void do__8() {
        if (kind == lI1I.char_) {
            cyou.rimuru.mrityu.client.boss.IlII.do__5(false);
            cyou.rimuru.mrityu.client.boss.lI11.do__2();
        }
        if (kind == lI1I.else_) cyou.rimuru.mrityu.client.boss.IlI1.do__2();
        // Stop audio started by this instance.
        if (loopSound != null) {
            Minecraft.getInstance().getSoundManager().stop(loopSound);
            loopSound = null;
        }
        for (SoundInstance ls : loopSounds) Minecraft.getInstance().getSoundManager().stop(ls);
        loopSounds.clear();
    }

    @Override
    public void do__9(IIII1 ctx, List<PostPass> passes) {
        float e = do__22(ctx);
        Minecraft client = ctx.do__2();
        float[] pts = new float[64]; // up to 16 points × vec4
        float[] meta2 = {e, 0.0f, 0.0f, 0.0f};
        int mode;
        switch (kind) {
            case new_: {
                mode = 20;
                writePoint(pts, 0, ctx.do_(origin), 24.0f);
                writePoint(pts, 1, ctx.do_(target), 24.0f);
                meta2[1] = 8.0f;
                meta2[2] = 20.0f;
                break;
            }
            case byte_: {
                // Only drawn for others, following the target live.
                Entity ent = !isTarget(client) && client.level != null
                    ? client.level.getEntity(targetId) : null;
                if (ent == null) return;
                mode = 22;
                writePoint(pts, 0, ctx.do_(ent.getPosition(ctx.do__3())
                    .add(0.0, ent.getBbHeight() * 0.6, 0.0)), ent.getBbHeight());
                meta2[1] = length;
                break;
            }
            case char_: {
                mode = 23;
                writePoint(pts, 0, ctx.do_(anchorOf(client.level)), 16.0f);
                meta2[1] = 24.0f;
                meta2[2] = 168.0f;
                break;
            }
            case else_: {
                mode = 24;
                int n = Math.min(groupIds.length, pts.length / 4);
                for (int i = 0; i < n; i++) {
                    Vec3 p = groupPositions[i];
                    if (e < 12.0f && client.level != null
                        && client.level.getEntity(groupIds[i]) instanceof Entity en) {
                        p = en.getPosition(ctx.do__3());
                    }
                    if (p != null) writePoint(pts, i, ctx.do_(p), 4.5f);
                }
                meta2[1] = 12.0f;
                meta2[2] = 92.0f;
                meta2[3] = n;
                break;
            }
            case case_: {
                mode = 21;
                writePoint(pts, 0, ctx.do_(originOf(client.level)), 0.0f);
                meta2[1] = 7.0f;
                meta2[2] = 16.0f;
                break;
            }
            default: return;
        }
        float time = e / 20.0f;
        float fade = if__2;
        float modeF = mode;
        float tierAmp = tier;
        passes.add(new PostPass(text7(), u -> {
            u.vec4s(text8(), pts);
            u.f4(text9(), time, fade, modeF, tierAmp);
            u.f4(text10(), meta2[0], meta2[1], meta2[2], meta2[3]);
            u.f4(text11(), 0.0f, 0.0f, 0.0f, 0.0f);
            u.f4(text12(), 0.0f, 0.0f, 0.0f, 0.0f);
        }));
    }

    @Override
    public void do__10(IIII1 ctx, ScreenFx fx) {
        float e = do__22(ctx);
        Vec3 eye = ctx.do__4();
        if (kind == lI1I.else_) {
            if (isGroupMember(ctx.do__2()) && cyou.rimuru.mrityu.client.boss.IlI1.if__3()) {
                fx.freeze = 1.0f;
            }
            // Short decaying jolt after tick 92, stronger close to the recorded positions.
            float rt = (e - 92.0f) / 20.0f;
            if (rt >= 0.0f && rt < 0.6f) {
                float near = 0.0f;
                for (Vec3 p : groupPositions) {
                    if (p != null) near = Math.max(near, (float) Mth.clamp(
                        1.0 - eye.distanceTo(p) / 40.0, 0.0, 1.0));
                }
                fx.aberration = Math.max(fx.aberration,
                    (float) Math.exp(-rt * 7.0) * 0.8f * near);
                fx.shake = Math.max(fx.shake, (float) Math.exp(-rt * 5.0) * 0.5f * near);
            }
        }
        if (kind == lI1I.new_) {
            float prox = (float) Mth.clamp(1.0 - eye.distanceTo(target) / 60.0, 0.0, 1.0);
            float pt = (e - 8.0f) / 20.0f;
            if (pt >= 0.0f && pt < 0.4f) {
                fx.aberration = Math.max(fx.aberration,
                    (float) Math.exp(-pt * 8.0) * 0.7f * prox);
                fx.shake = Math.max(fx.shake, (float) Math.exp(-pt * 6.0) * 0.4f * prox);
            }
        }
    }

    /** HUD overlay for char_: the word, its spotlight, two icons and the two labels. */
    @Override
    public void do__11(GuiGraphicsExtractor g, IIII1 ctx) {
        if (kind != lI1I.char_) return;
        float e = do__22(ctx);
        II1II.do__4((e - 2.0f) / 20.0f, 0.15f, 0.8f, 0.5f);
        float alpha = do__23(e, 2.0f, 10.0f, 178.0f, 198.0f);
        if (alpha <= 0.02f) return;
        Font font = ctx.do__2().font;
        int w = g.guiWidth();
        int h = g.guiHeight();
        float cxPin = Math.round(w / 2.0f);
        float cyPin = Math.round(h * 0.62f);
        float s = 2.04f;
        float capH = HudType.Face.DISPLAY.cap * s;
        float w2 = HudType.width(g, HudType.Face.DISPLAY, text13(), s, s * 0.6f) / 2.0f;
        cyou.rimuru.mrityu.client.boss.I1Il.do__13(g, font, text14(), cxPin, cyPin, 3.0f,
            0xFFFAF0, 0xFFF0B8, 0x0B0C10, (int) (alpha * 255.0f));

        // Spotlight behind the word.
        {
            float bw = w2, hh = capH;
            II1II.do__2(g, cxPin - bw, cyPin - hh / 2f, bw * 2f, hh, 0xFFE3A0, 0.20f * alpha);
        }

        // Two icons, one on each side of the word.
        {
            float sz = 10f, ph = -(e / 20.0f) * 3.75f / sz;
            float pr = 1.0f - Mth.clamp((e - 2.0f) / 166.0f, 0.0f, 1.0f);
            float gap = Math.round(w2 + sz + 12f);
            cyou.rimuru.mrityu.client.boss.Illl.do__7(g, cxPin - gap, cyPin, sz, ph, pr, 0, 0, alpha);
            cyou.rimuru.mrityu.client.boss.Illl.do__7(g, cxPin + gap, cyPin, sz, ph, pr, 0, 0, alpha);
        }

        // The two labels under the word.
        String labA = text15() + labels[Mth.clamp(labelA, 0, labels.length - 1)];
        String labB = text16() + labels[Mth.clamp(labelB, 0, labels.length - 1)];
        float labSize = 0.85f, shadow = 0.8f;
        float wA = HudType.width(g, HudType.Face.LABEL, labA, labSize, shadow);
        float wB = HudType.width(g, HudType.Face.LABEL, labB, labSize, shadow);
        float pair = 16f;
        float boardX0 = Math.round(cxPin - (wA + pair + wB) / 2.0f);
        float labY = Math.round(cyPin + capH / 2.0f + 16f);
        cyou.rimuru.mrityu.client.boss.Illl.do__13(g, HudType.Face.LABEL, labA, boardX0,
            labY, 0, labSize, shadow, 0xF0C860, alpha * 0.95f);
        cyou.rimuru.mrityu.client.boss.Illl.do__13(g, HudType.Face.LABEL, labB, Math.round(boardX0 + wA + pair),
            labY, 0, labSize, shadow, 0xF0C860, alpha * 0.95f);
        // Arrow between the labels, outlined, with the same alpha as the text.
        float ax = Math.round(boardX0 + wA + pair / 2f);
        float ay = Math.round(labY - HudType.Face.LABEL.cap * labSize / 2f);
        HudType.tri(g, ax - 2.5f, ay, 7f, 2, cyou.rimuru.mrityu.client.boss.Illl.do__23(0x0B0C10, alpha));
        HudType.tri(g, ax + 2.5f, ay, 7f, 2, cyou.rimuru.mrityu.client.boss.Illl.do__23(0x0B0C10, alpha));
        HudType.tri(g, ax - 2.5f, ay, 5f, 2, cyou.rimuru.mrityu.client.boss.Illl.do__23(0xF0C860, alpha * 0.95f));
        HudType.tri(g, ax + 2.5f, ay, 5f, 2, cyou.rimuru.mrityu.client.boss.Illl.do__23(0xF0C860, alpha * 0.95f));
    }

    private static void writePoint(float[] pts, int i, Vec3 v, float r) {
        pts[i * 4] = (float) v.x;
        pts[i * 4 + 1] = (float) v.y;
        pts[i * 4 + 2] = (float) v.z;
        pts[i * 4 + 3] = r;
    }

   // Decodes a constant, keyed by the caller class and the constant name.
   private static Object E(MethodHandles.Lookup lookup, String name, Class<?> type, String encoded) {
      int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x599CB696;
      char[] chars = encoded.toCharArray();
      for (int i = 0; i < chars.length; i++) {
         seed = seed * 1103515245 + 12345;
         chars[i] ^= seed >>> 16;
      }
      if (type == long.class)
         return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
      if (type == int.class)
         return chars[0] << 16 | chars[1];
      return new String(chars).intern();
   }

   private static String text0() {
      Linkage module = Linkage.cells.get(0);
      if (module == null) {
         try {
            module = Linkage.keep(0, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError err) {
            module = Linkage.keep(0, null, err);
         }
      }
      return (String) module.get();
   }

   private static MethodHandle handle0() {
      Linkage module = Linkage.cells.get(1);
      if (module == null) {
         try {
            module = Linkage.keep(1, MethodHandles.lookup().findStatic(IIIII.class, "", type0()), null);
         } catch (ReflectiveOperationException e) {
            module = Linkage.keep(1, null, Linkage.failure(e));
         } catch (LinkageError err) {
            module = Linkage.keep(1, null, err);
         }
      }
      return (MethodHandle) module.get();
   }

   private static MethodType type0() {
   Class<?>[] params = {
      MethodHandles.Lookup.class,
      String.class,
      Class.class,
      String.class,
   };
      return MethodType.methodType(Object.class, params);
   }

   private static String text1() {
      Linkage module = Linkage.cells.get(2);
      if (module == null) {
         try {
            module = Linkage.keep(2, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError err) {
            module = Linkage.keep(2, null, err);
         }
      }
      return (String) module.get();
   }

   private static String text2() {
      Linkage module = Linkage.cells.get(3);
      if (module == null) {
         try {
            module = Linkage.keep(3, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError err) {
            module = Linkage.keep(3, null, err);
         }
      }
      return (String) module.get();
   }

   private static String text3() {
      Linkage module = Linkage.cells.get(4);
      if (module == null) {
         try {
            module = Linkage.keep(4, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError err) {
            module = Linkage.keep(4, null, err);
         }
      }
      return (String) module.get();
   }

   private static String text4() {
      Linkage module = Linkage.cells.get(5);
      if (module == null) {
         try {
            module = Linkage.keep(5, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError err) {
            module = Linkage.keep(5, null, err);
         }
      }
      return (String) module.get();
   }

   private static String text5() {
      Linkage module = Linkage.cells.get(6);
      if (module == null) {
         try {
            module = Linkage.keep(6, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError err) {
            module = Linkage.keep(6, null, err);
         }
      }
      return (String) module.get();
   }

   private static String text6() {
      Linkage module = Linkage.cells.get(7);
      if (module == null) {
         try {
            module = Linkage.keep(7, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError err) {
            module = Linkage.keep(7, null, err);
         }
      }
      return (String) module.get();
   }

   private static String text7() {
      Linkage module = Linkage.cells.get(8);
      if (module == null) {
         try {
            module = Linkage.keep(8, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError err) {
            module = Linkage.keep(8, null, err);
         }
      }
      return (String) module.get();
   }

   private static String text8() {
      Linkage module = Linkage.cells.get(9);
      if (module == null) {
         try {
            module = Linkage.keep(9, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError err) {
            module = Linkage.keep(9, null, err);
         }
      }
      return (String) module.get();
   }

   private static String text9() {
      Linkage module = Linkage.cells.get(10);
      if (module == null) {
         try {
            module = Linkage.keep(10, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError err) {
            module = Linkage.keep(10, null, err);
         }
      }
      return (String) module.get();
   }

   private static String text10() {
      Linkage module = Linkage.cells.get(11);
      if (module == null) {
         try {
            module = Linkage.keep(11, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError err) {
            module = Linkage.keep(11, null, err);
         }
      }
      return (String) module.get();
   }

   private static String text11() {
      Linkage module = Linkage.cells.get(12);
      if (module == null) {
         try {
            module = Linkage.keep(12, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError err) {
            module = Linkage.keep(12, null, err);
         }
      }
      return (String) module.get();
   }

   private static String text12() {
      Linkage module = Linkage.cells.get(13);
      if (module == null) {
         try {
            module = Linkage.keep(13, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError err) {
            module = Linkage.keep(13, null, err);
         }
      }
      return (String) module.get();
   }

   private static String text13() {
      Linkage module = Linkage.cells.get(14);
      if (module == null) {
         try {
            module = Linkage.keep(14, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError err) {
            module = Linkage.keep(14, null, err);
         }
      }
      return (String) module.get();
   }

   private static String text14() {
      Linkage module = Linkage.cells.get(15);
      if (module == null) {
         try {
            module = Linkage.keep(15, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError err) {
            module = Linkage.keep(15, null, err);
         }
      }
      return (String) module.get();
   }

   private static String text15() {
      Linkage module = Linkage.cells.get(16);
      if (module == null) {
         try {
            module = Linkage.keep(16, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError err) {
            module = Linkage.keep(16, null, err);
         }
      }
      return (String) module.get();
   }

   private static String text16() {
      Linkage module = Linkage.cells.get(17);
      if (module == null) {
         try {
            module = Linkage.keep(17, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
         } catch (LinkageError err) {
            module = Linkage.keep(17, null, err);
         }
      }
      return (String) module.get();
   }

   private static final class Linkage {
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(18);
      final Object value;
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      static Linkage keep(int id, Object value, LinkageError error) {
         cells.compareAndSet(id, null, new Linkage(value, error));
         return cells.get(id);
      }

      Object get() {
         if (error != null) throw error;
         return value;
      }

      static Object site(MethodHandle handle, Object... stack) {
         try {
            Object value = handle.invokeWithArguments(stack);
            if (!(value instanceof CallSite)) throw new ClassCastException();
            if (!((CallSite) value).getTarget().type().equals(stack[2])) throw new WrongMethodTypeException();
            return value;
         } catch (Error e) {
            throw e;
         } catch (Throwable t) {
            throw new BootstrapMethodError(t);
         }
      }

      static Object constant(MethodHandle handle, Object... stack) {
         try {
            if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
            return MethodHandles.identity((Class<?>) stack[2]).invoke(handle.invokeWithArguments(stack));
         } catch (Error e) {
            throw e;
         } catch (Throwable t) {
            throw new BootstrapMethodError(t);
         }
      }

      static LinkageError failure(ReflectiveOperationException cause) {
         if (cause.getCause() instanceof LinkageError) return (LinkageError) cause.getCause();
         LinkageError error = new IncompatibleClassChangeError(cause.getMessage());
         if (cause instanceof IllegalAccessException) error = new IllegalAccessError(cause.getMessage());
         if (cause instanceof NoSuchMethodException) error = new NoSuchMethodError(cause.getMessage());
         if (cause instanceof NoSuchFieldException) error = new NoSuchFieldError(cause.getMessage());
         error.initCause(cause.getCause() == null ? cause : cause.getCause());
         return error;
      }

      @SuppressWarnings("unchecked")
      static <T extends Throwable> RuntimeException pass(Throwable value) throws T {
         throw (T) value;
      }
   }
}
