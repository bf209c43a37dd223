package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.mrityu.boss.attack.III1;
import cyou.rimuru.mrityu.boss.attack.IlII;
import cyou.rimuru.rimulib.client.render.Uniforms;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Consumer;

import net.minecraft.class_243;
import net.minecraft.class_3532;

/**
 * Draws the attack's markers and feeds its shader, which runs in two passes.
 */
public final class lI1l implements lII1 {
    private static final III1.III1_2 MOVE_TYPE = III1.III1_2.for_;
    private static final float[] MARKER_SCALES = {1.0F, 0.96F, 1.04F};

    private final double[] pointOffsets = new double[10];
    private final int[] assignedIndices = new int[3];
    private final UniformData uniformsA = new UniformData();
    private final UniformData uniformsB = new UniformData();
    private final double[] targetOffsets = new double[10];
    private int targetCount;
    private Object lastSource;

    public static void do__5(I1l1 registry) {
        registry.do_(linkedString0(), new lI1l());
    }
    @Override
    public void do__2(IlIl context) { render(context); }

    private void render(IlIl context) {
        IlII attack = context.do__6();
        boolean prev = context.do_(); float time = context.do__10();
        if (attack.do__7(prev)<=0 || Float.isNaN(time)) { return; }

        II1l renderer = context.do__27();
        int index = MOVE_TYPE.ordinal();
        int execution = attack.do__8(prev,0).do_();
        int target = (attack.new_()>0 ? attack.do__14(0).do__6() : -attack.new_)
                + III1.if_[index];
        int marker = execution - III1.for_[index];
        class_243 boss=context.do__19(0); class_243 round=IIIlI.do__15();
        renderer.do__5(linkedString1(), 192.0f);
        renderer.do__17(linkedString2(), -attack.new_,marker,.7f,boss);
        renderer.if__3(target,linkedString3(),1,1);
        renderer.if__3(marker,linkedString4(),1,1);
        renderer.if__3(execution,linkedString5(),1,1);
        int danger = context.byte__2(0)
                ? cyou.rimuru.mrityu.boss.attack.moves.IIll.fillRing(context.do__15(),Math.max(1,attack.long_),pointOffsets)
                : 0;
        double clear = cyou.rimuru.mrityu.boss.attack.moves.IIll.hitRadius(Math.max(1,attack.long_));
        renderer.do__5(linkedString6(), 24.0f);
        // the first six points use the lower layer, the rest the upper one
        for (int y=0; y<11; y++) {
            float ly=y<6
                    ? execution - 43.0f + 12.0f * context.if__5(60+y)
                    : execution - 26.0f + 18.0f * context.if__5(60+y);
            double a=context.if__5(80+y)*Math.PI*2;
            double r=2.0 + 7.0 * context.if__5(100+y);
            double x=round.field_1352+Math.cos(a)*r, z=round.field_1350+Math.sin(a)*r;
            if (indexNear(boss,x,z,danger,clear)<0) {
                renderer.do__15(ly,linkedString7(),.8f,.85f+.3f*context.if__5(120+y),
                        new class_243(x,boss.field_1351,z));
            }
        }
        // each marker goes to the nearest offset not taken by an earlier one
        int playerCount=Math.min(assignedIndices.length, danger);
        for (int y=0; y<playerCount; y++) {
            int best=-1; double bestDistance=Double.MAX_VALUE;
            for (int p=0; p<danger; p++) {
                boolean repeated=false;
                for(int previous=0; previous<y; previous++) repeated|=assignedIndices[previous]==p;
                double d=Math.hypot(boss.field_1352+pointOffsets[p*2]-round.field_1352,
                        boss.field_1350+pointOffsets[p*2+1]-round.field_1350);
                if(!repeated && d<bestDistance) { best=p; bestDistance=d; }
            }
            assignedIndices[y]=best;
            class_243 point=new class_243(boss.field_1352+pointOffsets[best*2],boss.field_1351,
                    boss.field_1350+pointOffsets[best*2+1]);
            renderer.do__15(target,linkedString8(),y==0?1f:(float)(1/Math.sqrt(danger)),
                    MARKER_SCALES[y], point);
        }
        float playerInside=indexNear(boss,round.field_1352,round.field_1350,danger,clear)>=0
                ? .3f : 1f;
        renderer.do__15(execution,linkedString9(),playerInside,1f, round);
        if (context.do__11(execution) && time-execution <= 6.0f) {
            renderer.do_(boss, context.do__2(0), 64.0f);
        }
    }

    private int indexNear(class_243 boss, double x, double z, int danger, double clear) {
        for(int y=0;y<danger;y++) if(Math.hypot(boss.field_1352+pointOffsets[y*2]-x,
                boss.field_1350+pointOffsets[y*2+1]-z)<=clear) return y;
        return -1;
    }
    @Override
    public void do_(IlIl context, I11I out) {
        IlII attack = context.do__6(); boolean prev = context.do_(); float tick=context.do__10();
        int index=MOVE_TYPE.ordinal(); int warning=III1.int_[index];
        int execution=attack.do__7(prev)>0 ? attack.do__8(prev,0).do_() : 0;
        float camera=ramp(-attack.new_,-attack.new_+10.0f,tick)*(1-0.55f*ramp(execution,execution+warning,tick))
                *(1-ramp(execution+warning,execution+warning+26.400002f,tick));
        if(camera>0) out.enum_(III1.do__2[index]*camera);
        if(attack.do__7(prev)<=0 || !context.byte__2(0)) return;
        // the offsets are recomputed only when the context changes
        if(lastSource!=context){lastSource=context;targetCount=cyou.rimuru.mrityu.boss.attack.moves.IIll.fillRing(
                context.do__15(),Math.max(1,attack.long_),targetOffsets);}
        int start=attack.new_()>0 ? attack.do__14(0).do__6() : -attack.new_;
        int end=start+III1.if_[index];
        int take=III1.for_[index];
        float local=tick-execution;
        boolean activeA=local<warning+44+III1.try_[index];
        boolean activeB=local>=0 && activeA;
        if(!activeA && !activeB) return;
        boolean initial=local>=0&&local<4;
        class_243 boss=context.do__19(0),round=IIIlI.do__15();
        int wave=cyou.rimuru.mrityu.boss.attack.IIll.do__3(context.do__15());
        float clear=(float)cyou.rimuru.mrityu.boss.attack.moves.IIll.hitRadius(Math.max(1,attack.long_));
        float[] array=uniformsA.vec4Array; Arrays.fill(array,0);
        array[0]=(float)(boss.field_1352-round.field_1352); array[1]=(float)(boss.field_1351-round.field_1351); array[2]=(float)(boss.field_1350-round.field_1350);
        array[4]=local/20; array[5]=(tick-end)/20;array[6]=Il11.lowBits(wave);array[7]=Il11.highBits(wave);
        array[8]=ramp(start,start+5.0f,tick);
        array[9]=(float)(class_3532.method_15357(boss.field_1352)-round.field_1352); array[10]=(float)(class_3532.method_15357(boss.field_1350)-round.field_1350);
        for(int y=0;y<targetCount;y++){int base=12+y*4;array[base]=(float)(boss.field_1352+targetOffsets[y*2]-round.field_1352);
            array[base+1]=(float)(boss.field_1351-round.field_1351);array[base+2]=(float)(boss.field_1350+targetOffsets[y*2+1]-round.field_1350);
            array[base+3]=clear;array[32+y]=context.if__5(40+y);}
        float[] params=uniformsA.vec4Params; params[0]=1;params[1]=tick/20;params[2]=context.if__5(0); params[3]=1;
        params[4]=index; params[5]=1; params[6]=III1.do__2[index]*camera;
        params[7]=0.35f*ramp(start,start+10.0f,tick)
                *(1-ramp(execution-take,execution+warning,tick));
        params[8]=warning/20f; params[9]=2.2f; params[10]=III1.try_[index]/20f;
        params[11]=take/20f; params[12]=16.0f; params[13]=24.0f;
        params[14]=9.0f; params[15]=targetCount;
        System.arraycopy(params,0,uniformsB.vec4Params,0,params.length);
        System.arraycopy(array,0,uniformsB.vec4Array,0,array.length);
        uniformsB.vec4Params[5]=2.0f;
        uniformsB.vec4Params[12]=30.0f;
        uniformsB.vec4Params[13]=48.0f;
        if(activeA) out.do__7(linkedString10(), MOVE_TYPE,initial,true,uniformsA);
        if(activeB) out.do__7(linkedString11(), MOVE_TYPE,initial,false,uniformsB);
    }

    private static float ramp(float from, float to, float time) {
        return (float) III1.do__3(from, to, time);
    }
    @Override
    public void do__3(Il1I target,int index){target.do_(index);
        target.do__2(-0.6f,-0.95f,-0.6f,-0.05f,0.06f);
        target.do__2(0.0f,-0.7f,0.0f,0.15f,0.06f);
        target.do__2(0.6f,-0.9f,0.6f,-0.1f,0.06f);
        target.do__2(-0.95f,.5f,0.95f,.5f,.08f); target.do__3(.25f,.68f,.2f,.06f);
    }
    @Override
    public int do__4(){return 24;}

    private static Object decrypt(MethodHandles.Lookup lookup, String key, Class<?> type, String body) {
        int state = lookup.lookupClass().getName().hashCode() * 31 + key.hashCode() ^ 0x5c8dbec5;
        char[] data = body.toCharArray();
        for (int i = 0; i < data.length; i++) {
            state = state * 1103515245 + 12345;
            data[i] ^= (char)(state >>> 16);
        }
        if (type == long.class) {
            return ((long)data[0] << 48)
                    | ((long)data[1] << 32)
                    | ((long)data[2] << 16)
                    | (data[3] & 0xFFFFL);
        }
        if (type == int.class) {
            return (data[0] << 16) | (data[1] & 0xFFFF);
        }
        return new String(data).intern();
    }

    private static String linkedString0() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
            linked = Linkage.keep(0, Linkage.constant(linkHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        return (String) linked.get();
    }

    private static MethodHandle linkHandle0() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(lI1l.class, "", linkType0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType linkType0() {
        return MethodType.methodType(Object.class, new Class<?>[] {MethodHandles.Lookup.class, String.class, Class.class, String.class});
    }

    private static String linkedString1() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
            linked = Linkage.keep(2, Linkage.constant(linkHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String linkedString2() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
            linked = Linkage.keep(3, Linkage.constant(linkHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String linkedString3() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
            linked = Linkage.keep(4, Linkage.constant(linkHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String linkedString4() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
            linked = Linkage.keep(5, Linkage.constant(linkHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String linkedString5() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
            linked = Linkage.keep(6, Linkage.constant(linkHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String linkedString6() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
            linked = Linkage.keep(7, Linkage.constant(linkHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String linkedString7() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
            linked = Linkage.keep(8, Linkage.constant(linkHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String linkedString8() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
            linked = Linkage.keep(9, Linkage.constant(linkHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String linkedString9() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
            linked = Linkage.keep(10, Linkage.constant(linkHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String linkedString10() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
            linked = Linkage.keep(11, Linkage.constant(linkHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String linkedString11() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
            linked = Linkage.keep(12, Linkage.constant(linkHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        return (String) linked.get();
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(19);

        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int slot, Object value, LinkageError error) {
            cells.compareAndSet(slot, null, new Linkage(value, error));
            return cells.get(slot);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object site = bootstrap.invokeWithArguments(args);
                if (!(site instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)site).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return site;
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static LinkageError failure(ReflectiveOperationException error) {
            if (error.getCause() instanceof LinkageError) {
                return (LinkageError)error.getCause();
            }
            LinkageError linked = new IncompatibleClassChangeError(error.getMessage());
            if (error instanceof IllegalAccessException) {
                linked = new IllegalAccessError(error.getMessage());
            }
            if (error instanceof NoSuchMethodException) {
                linked = new NoSuchMethodError(error.getMessage());
            }
            if (error instanceof NoSuchFieldException) {
                linked = new NoSuchFieldError(error.getMessage());
            }
            linked.initCause(error.getCause() == null ? error : error.getCause());
            return linked;
        }

        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T)throwable;
        }
    }

    private static final class UniformData implements Consumer<Uniforms> {
        final float[] vec4Params = new float[16];

        final float[] vec4Array = new float[64];

        @Override
        public void accept(Uniforms u){
            u.f4(linkedString12(),vec4Params[0],vec4Params[1],vec4Params[2],vec4Params[3]);
            u.f4(linkedString13(),vec4Params[4],vec4Params[5],vec4Params[6],vec4Params[7]);
            u.f4(linkedString14(),vec4Params[8],vec4Params[9],vec4Params[10],vec4Params[11]);
            u.f4(linkedString15(),vec4Params[12],vec4Params[13],vec4Params[14],vec4Params[15]);
            u.vec4s(linkedString16(),vec4Array);
        }

        private static Object decrypt(MethodHandles.Lookup lookup, String key, Class<?> type, String body) {
            int state = lookup.lookupClass().getName().hashCode() * 31 + key.hashCode() ^ 0x91a8821b;
            char[] data = body.toCharArray();
            for (int i = 0; i < data.length; i++) {
                state = state * 1103515245 + 12345;
                data[i] ^= (char)(state >>> 16);
            }
            if (type == long.class) {
                return ((long)data[0] << 48)
                        | ((long)data[1] << 32)
                        | ((long)data[2] << 16)
                        | (data[3] & 0xFFFFL);
            }
            if (type == int.class) {
                return (data[0] << 16) | (data[1] & 0xFFFF);
            }
            return new String(data).intern();
        }

        private static String linkedString12() {
            Linkage linked = Linkage.cells.get(13);
            if (linked == null) {
                try {
                linked = Linkage.keep(13, Linkage.constant(linkHandle1(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(13, null, error);
                }
            }
            return (String) linked.get();
        }

        private static MethodHandle linkHandle1() {
            Linkage linked = Linkage.cells.get(14);
            if (linked == null) {
                try {
                    linked = Linkage.keep(14, MethodHandles.lookup().findStatic(UniformData.class, "", linkType1()), null);
                } catch (ReflectiveOperationException error) {
                    linked = Linkage.keep(14, null, Linkage.failure(error));
                } catch (LinkageError error) {
                    linked = Linkage.keep(14, null, error);
                }
            }
            return (MethodHandle) linked.get();
        }

        private static MethodType linkType1() {
            return MethodType.methodType(Object.class, new Class<?>[] {MethodHandles.Lookup.class, String.class, Class.class, String.class});
        }

        private static String linkedString13() {
            Linkage linked = Linkage.cells.get(15);
            if (linked == null) {
                try {
                linked = Linkage.keep(15, Linkage.constant(linkHandle1(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(15, null, error);
                }
            }
            return (String) linked.get();
        }

        private static String linkedString14() {
            Linkage linked = Linkage.cells.get(16);
            if (linked == null) {
                try {
                linked = Linkage.keep(16, Linkage.constant(linkHandle1(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(16, null, error);
                }
            }
            return (String) linked.get();
        }

        private static String linkedString15() {
            Linkage linked = Linkage.cells.get(17);
            if (linked == null) {
                try {
                linked = Linkage.keep(17, Linkage.constant(linkHandle1(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(17, null, error);
                }
            }
            return (String) linked.get();
        }

        private static String linkedString16() {
            Linkage linked = Linkage.cells.get(18);
            if (linked == null) {
                try {
                linked = Linkage.keep(18, Linkage.constant(linkHandle1(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(18, null, error);
                }
            }
            return (String) linked.get();
        }
    }
}
