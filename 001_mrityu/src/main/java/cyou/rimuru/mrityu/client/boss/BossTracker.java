package cyou.rimuru.mrityu.client.boss;

import cyou.rimuru.mrityu.Il1lI.I1Il1;
import cyou.rimuru.mrityu.Il1lI.II1ll;
import cyou.rimuru.mrityu.Il1lI.IIII1;
import cyou.rimuru.mrityu.Il1lI.IIIlI;
import cyou.rimuru.mrityu.Il1lI.lII11;
import cyou.rimuru.rimulib.client.render.PostPass;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.util.Util;
import net.minecraft.world.phys.Vec3;

/**
 * Client-side state, sounds and post passes for tracked bosses, keyed by id.
 */
public final class BossTracker {
    private static final Map<Integer, Tracker> trackers = new HashMap<>();
    private static long lastPulseMillis = initialMillis();
    private static long tick;
    private static final double spinSpeed = 0.060D;

    private BossTracker() {
    }

    public static void onBossEvent(I1Il1 update) {
        Minecraft client = Minecraft.getInstance();
        Tracker tracker = trackers.get(update.do__3());
        cyou.rimuru.mrityu.boss.II1l boss = II1ll.do__3(client, update.do__3());
        if (tracker == null) {
            if (update.do__4() <= 0.0F && update.if_() <= 0 && !update.do__5()) {
                return;
            }
            tracker = new Tracker();
            trackers.put(update.do__3(), tracker);
            if (boss != null) {
                playSound(lII11.short_, boss.do__11(), 4.0F, 0.7F);
                playSound(lII11.try_, boss.do__11(), 3.0F, 0.6F);
            }
        }
        tracker.target = update.do__4();
        tracker.current = update.do__4();
        tracker.cooldown = update.if_();
        tracker.age = 0;
        if (tracker.cooldown > 0) {
            tracker.launched = false;
        }

        if (update.do__5()) {
            long now = Util.getMillis();
            boolean rapid = now - lastPulseMillis < rapidWindowMillis();
            lastPulseMillis = now;
            Vec3 point = new Vec3(update.if__2(), update.for_(), update.int_());
            if (boss != null) {
                Vec3 root = cyou.rimuru.mrityu.boss.IlIl.do__3(boss.do__11());
                Vec3 direction = point.subtract(root);
                double radius = cyou.rimuru.mrityu.boss.IlIl.do__2(tracker.target);
                point = direction.lengthSqr() < 1.0E-4 ? root.add(0.0D, radius, 0.0D) : root.add(direction.normalize().scale(Math.max(radius, 2.0D)));
            }
            tracker.position = point;
            tracker.lastTick = tick;
            I1Il.do__6(point);
            if (rapid) {
                playSound(lII11.double_, point, 4.0F, 0.94F + (float) Math.random() * 0.12F);
            } else {
                playSound(lII11.while_, point, 5.0F, 0.97F + (float) Math.random() * 0.06F);
            }
            IIIlI.do__9(point, 0.25F, 90.0D);
        }
    }

    public static void tick(Minecraft client) {
        tick++;
        if (client.level == null) {
            trackers.clear();
            return;
        }
        java.util.Iterator<Map.Entry<Integer, Tracker>> iterator = trackers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Tracker> entry = iterator.next();
            Tracker tracker = entry.getValue();
            tracker.current = tracker.target;
            tracker.age++;
            if (tracker.age > 60) {
                tracker.cooldown = 0;
            }
            if (tracker.cooldown > 0) {
                tracker.cooldown--;
            } else {
                if (!tracker.launched) {
                    tracker.launched = true;
                    cyou.rimuru.mrityu.boss.II1l boss = II1ll.do__3(client, entry.getKey());
                    if (boss != null && tracker.target > 0.0F) {
                        playSound(lII11.throw_, boss.do__11(), 4.0F, 0.60F);
                    }
                }
            tracker.target = Math.max(0.0F, tracker.target - 0.010F);
            }
            if (tracker.target <= 0.0F && tracker.cooldown <= 0) {
                iterator.remove();
            }
        }
    }

    public static void clear() {
        trackers.clear();
    }

    public static boolean isActive() {
        return !trackers.isEmpty() || Util.getMillis() - lastPulseMillis < activeWindowMillis();
    }

    public static boolean hasTrackers() {
        return !trackers.isEmpty();
    }

    public static float getIntensity(int id, float partial) {
        Tracker tracker = trackers.get(id);
        return tracker == null ? 0.0F : Mth.lerp(partial, tracker.current, tracker.target);
    }

    public static void addPasses(IIII1 context, List<PostPass> out) {
        if (trackers.isEmpty()) {
            return;
        }
        Minecraft minecraft = context.do__2();

        for (Map.Entry<Integer, Tracker> entry : trackers.entrySet()) {
            cyou.rimuru.mrityu.boss.II1l boss = II1ll.do__3(minecraft, entry.getKey());
            Tracker tracker = entry.getValue();
            if (boss == null) {
                continue;
            }
            float intensity = Mth.lerp(context.do__3(), tracker.current, tracker.target);
            float radius = (float) cyou.rimuru.mrityu.boss.IlIl.do__2(intensity);
            if (radius < 0.05F) {
                continue;
            }

            Vec3 center = context.do_(cyou.rimuru.mrityu.boss.IlIl.do__3(boss.do__12(context.do__3())));
            Vec3 pulse = context.do_(tracker.position);
            float age = tracker.lastTick < 0L ? -1.0F : (tick - tracker.lastTick + context.do__3()) / 20.0F;

            // Uniform buffer of 16 vec4 slots; only the first two are filled.
            float[] points = new float[64];
            points[0] = (float) center.x;
            points[1] = (float) center.y;
            points[2] = (float) center.z;
            points[3] = radius;
            points[4] = (float) pulse.x;
            points[5] = (float) pulse.y;
            points[6] = (float) pulse.z;
            points[7] = age;
            float angle = (float) (((tick + context.do__3()) / 20.0D) * spinSpeed % (Math.PI * 2.0D));
            float darken = 1.0F - intensity;
            out.add(new PostPass(passName(), uniforms -> {
                uniforms.vec4s(pointsUniform(), points);
                uniforms.f4(paramsUniform(), angle, darken, 0.0F, 0.0F);
                uniforms.texture(textureUniform(), textureName());
            }));
        }
    }

    private static void playSound(net.minecraft.sounds.SoundEvent sound, Vec3 position, float volume, float pitch) {
        Minecraft.getInstance().getSoundManager().play(new net.minecraft.client.resources.sounds.SimpleSoundInstance(
                sound.location(), net.minecraft.sounds.SoundSource.HOSTILE, volume, pitch,
                net.minecraft.client.resources.sounds.SoundInstance.createUnseededRandom(),
                false, 0, net.minecraft.client.resources.sounds.SoundInstance.Attenuation.LINEAR,
                position.x, position.y, position.z, false
        ));
    }

    private static final class Tracker {
        float target;
        float current;
        int cooldown;
        int age;
        long lastTick = initialTick();
        Vec3 position = Vec3.ZERO;
        boolean launched;

private static Object bootstrap(MethodHandles.Lookup lookup,String name,Class<?> type,String text){int seed=lookup.lookupClass().getName().hashCode()*31+name.hashCode()^0xF4D70F88;char[] value=text.toCharArray();for(int i=0;i<value.length;i++){seed=seed*1103515245+12345;value[i]^=seed>>>16;}if(type==long.class){return (long)value[0]<<48|(long)value[1]<<32|(long)value[2]<<16|value[3];}if(type==int.class){return value[0]<<16|value[1];}return new String(value).intern();}
private static long initialTick(){Linkage link=Linkage.cells.get(9);if(link==null){try{link=Linkage.keep(9,Linkage.constant(bootstrapHandle(),MethodHandles.lookup(),"",long.class,""),null);}catch(LinkageError e){link=Linkage.keep(9,null,e);}}return(long)link.get();}
private static MethodHandle bootstrapHandle(){Linkage link=Linkage.cells.get(10);if(link==null){try{link=Linkage.keep(10,MethodHandles.lookup().findStatic(Tracker.class,"",bootstrapType()),null);}catch(ReflectiveOperationException e){link=Linkage.keep(10,null,Linkage.failure(e));}catch(LinkageError e){link=Linkage.keep(10,null,e);}}return(MethodHandle)link.get();}
private static MethodType bootstrapType(){return MethodType.methodType(Object.class,new Class<?>[]{MethodHandles.Lookup.class,String.class,Class.class,String.class});}
    }

private static long initialMillis(){Linkage link=Linkage.cells.get(0);if(link==null){try{link=Linkage.keep(0,Linkage.constant(bootstrapHandle(),MethodHandles.lookup(),"",long.class,""),null);}catch(LinkageError e){link=Linkage.keep(0,null,e);}}return(long)link.get();}
private static long rapidWindowMillis(){Linkage link=Linkage.cells.get(2);if(link==null){try{link=Linkage.keep(2,Linkage.constant(bootstrapHandle(),MethodHandles.lookup(),"",long.class,""),null);}catch(LinkageError e){link=Linkage.keep(2,null,e);}}return(long)link.get();}
private static long activeWindowMillis(){Linkage link=Linkage.cells.get(3);if(link==null){try{link=Linkage.keep(3,Linkage.constant(bootstrapHandle(),MethodHandles.lookup(),"",long.class,""),null);}catch(LinkageError e){link=Linkage.keep(3,null,e);}}return(long)link.get();}
private static String passName(){Linkage link=Linkage.cells.get(4);if(link==null){try{link=Linkage.keep(4,Linkage.constant(bootstrapHandle(),MethodHandles.lookup(),"",String.class,""),null);}catch(LinkageError e){link=Linkage.keep(4,null,e);}}return(String)link.get();}
private static String pointsUniform(){Linkage link=Linkage.cells.get(5);if(link==null){try{link=Linkage.keep(5,Linkage.constant(bootstrapHandle(),MethodHandles.lookup(),"",String.class,""),null);}catch(LinkageError e){link=Linkage.keep(5,null,e);}}return(String)link.get();}
private static String paramsUniform(){Linkage link=Linkage.cells.get(6);if(link==null){try{link=Linkage.keep(6,Linkage.constant(bootstrapHandle(),MethodHandles.lookup(),"",String.class,""),null);}catch(LinkageError e){link=Linkage.keep(6,null,e);}}return(String)link.get();}
private static String textureUniform(){Linkage link=Linkage.cells.get(7);if(link==null){try{link=Linkage.keep(7,Linkage.constant(bootstrapHandle(),MethodHandles.lookup(),"",String.class,""),null);}catch(LinkageError e){link=Linkage.keep(7,null,e);}}return(String)link.get();}
private static String textureName(){Linkage link=Linkage.cells.get(8);if(link==null){try{link=Linkage.keep(8,Linkage.constant(bootstrapHandle(),MethodHandles.lookup(),"",String.class,""),null);}catch(LinkageError e){link=Linkage.keep(8,null,e);}}return(String)link.get();}

private static final class Linkage {static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells=new java.util.concurrent.atomic.AtomicReferenceArray<>(11);final Object value;final LinkageError error;Linkage(Object v,LinkageError e){value=v;error=e;}static Linkage keep(int p,Object v,LinkageError e){cells.compareAndSet(p,null,new Linkage(v,e));return cells.get(p);}Object get(){if(error!=null){throw error;}return value;}static Object site(MethodHandle b,Object... a){try{Object r=b.invokeWithArguments(a);if(!(r instanceof CallSite)){throw new ClassCastException();}if(!((CallSite)r).getTarget().type().equals(a[2])){throw new WrongMethodTypeException();}return r;}catch(Error t){throw t;}catch(Throwable t){throw new BootstrapMethodError(t);}}static Object constant(MethodHandle b,Object... a){try{if(b.type().parameterCount()<2||b.type().parameterType(0)!=MethodHandles.Lookup.class){throw new BootstrapMethodError();}return MethodHandles.identity((Class<?>)a[2]).invoke(b.invokeWithArguments(a));}catch(Error t){throw t;}catch(Throwable t){throw new BootstrapMethodError(t);}}static LinkageError failure(ReflectiveOperationException e){if(e.getCause()instanceof LinkageError){return(LinkageError)e.getCause();}LinkageError l=new IncompatibleClassChangeError(e.getMessage());if(e instanceof IllegalAccessException){l=new IllegalAccessError(e.getMessage());}if(e instanceof NoSuchMethodException){l=new NoSuchMethodError(e.getMessage());}if(e instanceof NoSuchFieldException){l=new NoSuchFieldError(e.getMessage());}l.initCause(e.getCause()==null?e:e.getCause());return l;}@SuppressWarnings("unchecked")static<T extends Throwable> RuntimeException pass(Throwable t)throws T{throw(T)t;}}
private static Object bootstrap(MethodHandles.Lookup lookup,String name,Class<?> type,String text){int seed=lookup.lookupClass().getName().hashCode()*31+name.hashCode()^0x8420EBBC;char[] value=text.toCharArray();for(int i=0;i<value.length;i++){seed=seed*1103515245+12345;value[i]^=seed>>>16;}if(type==long.class){return (long)value[0]<<48|(long)value[1]<<32|(long)value[2]<<16|value[3];}if(type==int.class){return value[0]<<16|value[1];}return new String(value).intern();}private static MethodHandle bootstrapHandle(){Linkage link=Linkage.cells.get(1);if(link==null){try{link=Linkage.keep(1,MethodHandles.lookup().findStatic(BossTracker.class,"",bootstrapType()),null);}catch(ReflectiveOperationException e){link=Linkage.keep(1,null,Linkage.failure(e));}catch(LinkageError e){link=Linkage.keep(1,null,e);}}return(MethodHandle)link.get();}private static MethodType bootstrapType(){return MethodType.methodType(Object.class,new Class<?>[]{MethodHandles.Lookup.class,String.class,Class.class,String.class});}}
