package cyou.rimuru.mrityu.tamper;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.IntInsnNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;
import org.objectweb.asm.util.Textifier;
import org.objectweb.asm.util.TraceMethodVisitor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.ext.IExtension;
import org.spongepowered.asm.mixin.transformer.ext.ITargetClassContext;

final class ClassTamperExtension implements IExtension {
    private static final Logger LOGGER = LoggerFactory.getLogger(constant$0());

    private static final String[] TARGET_PREFIXES = {constant$1(), constant$2()};

    private final III1 tamperer = new III1();

    /** target classes seen in preApply while this extension ran last; checked again in postApply */
    private final Set<String> pendingClasses = ConcurrentHashMap.newKeySet();

    /** class-level facts snapshotted in preApply, restored in postApply */
    private final Map<String, ClassSnapshot> classSnapshots = new ConcurrentHashMap<>();

    @Override
    public boolean checkActive(MixinEnvironment environment) {
        return true;
    }

    @Override
    public void preApply(ITargetClassContext context) {
        TamperMixinPlugin.last();

        var node = context.getClassNode();

        try {
            tamperer.do__7(node);
        } catch (Throwable throwable) {
            LOGGER.error(constant$4(), node.name, throwable);
        }

        if (!isTarget(node.name)) {
            return;
        }

        var saved = new LinkedHashMap<String, MethodNode>();
        for (var method : node.methods) {
            saved.put(method.name + method.desc, copyMethod(method));
        }
        savedMethods.put(node.name, saved);

        var fields = new LinkedHashMap<String, FieldNode>();
        for (var field : node.fields) {
            fields.put(field.name + constant$5() + field.desc,
                    new FieldNode(field.access, field.name, field.desc, field.signature, field.value));
        }
        classSnapshots.put(node.name, new ClassSnapshot(node.access, node.superName,
                node.permittedSubclasses == null ? null : new ArrayList<>(node.permittedSubclasses), fields));

        TamperMixinPlugin.last();
        if (TamperMixinPlugin.isLast()) {
            pendingClasses.add(node.name);
        }
    }

    /** dotted class name -> { methodName+desc -> key } */
    private static final Map<String, Map<String, String>> tamperKeys = new ConcurrentHashMap<>();

    public static String lookupTamperKey(String internalName, String methodNameDesc) {
        var methods = tamperKeys.get(internalName);
        return methods == null ? null : methods.get(methodNameDesc);
    }

    @Override
    public void postApply(ITargetClassContext context) {
        var node = context.getClassNode();

        var keys = new HashMap<String, String>();
        for (var method : node.methods) {
            var key = readTamperKey(method);
            if (key != null) {
                keys.put(method.name + method.desc, key);
            }
        }
        if (!keys.isEmpty()) {
            tamperKeys.put(node.name.replace('/', '.'), Map.copyOf(keys));
            for (var key : keys.values()) {
                if (matchesFilter(key)) {
                    cyou.rimuru.mrityu.tamper.IIII.do__3.do__3(node.name);
                    break;
                }
            }
        }

        if (pendingClasses.remove(node.name) && !TamperMixinPlugin.isLast()) {
            throw new IllegalStateException(constant$6() + node.name.replace('/', '.'));
        }

        try {
            restoreClass(node);
        } catch (Throwable throwable) {
            LOGGER.error(constant$7(), node.name, throwable);
        }
        try {
            tamperer.if__2(node);
        } catch (Throwable throwable) {
            LOGGER.error(constant$8(), node.name, throwable);
        }
    }

    @Override
    public void export(MixinEnvironment environment, String name, boolean force, ClassNode classNode) {
    }

    private static boolean isTarget(String internalName) {
        return internalName.startsWith(constant$17());
    }

    /** Returns an independent copy of {@code method}. */
    static MethodNode duplicateMethod(MethodNode method) {
        return copyMethod(method);
    }

    /** method snapshots of target classes taken in preApply, restored in postApply */
    private final Map<String, Map<String, MethodNode>> savedMethods = new ConcurrentHashMap<>();

    /** class-level facts snapshotted in preApply */
    private record ClassSnapshot(
            int access,
            String superName,
            List<String> permittedSubclasses,
            Map<String, FieldNode> fields
    ) {
    }

    private static boolean hasTargetPrefix(String internalName) {
        for (var prefix : TARGET_PREFIXES) {
            if (internalName.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private static String readTamperKey(MethodNode method) {
        if (method.visibleAnnotations == null) {
            return null;
        }
        for (var annotation : method.visibleAnnotations) {
            if (constant$18().equals(annotation.desc) && annotation.values != null) {
                for (int i = 0; i + 1 < annotation.values.size(); i += 2) {
                    if (constant$19().equals(annotation.values.get(i))) {
                        return String.valueOf(annotation.values.get(i + 1));
                    }
                }
            }
        }
        return null;
    }

    private final Set<String> filter;

    ClassTamperExtension(Set<String> filter) {
        this.filter = filter;
    }

    private boolean matchesFilter(String key) {
        return filter.isEmpty() ? key.startsWith(constant$3()) : filter.contains(key);
    }

    /** Compares two bodies by their text dump, falling back to an instruction-by-instruction check. */
    private static boolean sameBody(MethodNode method, MethodNode original) {
        try {
            return textOf(method).equals(textOf(original));
        } catch (Throwable throwable) {
            var insns = realInstructions(method);
            var originalInsns = realInstructions(original);
            if (insns.size() != originalInsns.size()) {
                return false;
            }
            for (int i = 0; i < insns.size(); i++) {
                var insn = insns.get(i);
                var other = originalInsns.get(i);
                if (insn.getOpcode() != other.getOpcode()) {
                    return false;
                }
                if (insn instanceof MethodInsnNode call && other instanceof MethodInsnNode otherCall
                        && (!call.owner.equals(otherCall.owner) || !call.name.equals(otherCall.name)
                        || !call.desc.equals(otherCall.desc))) {
                    return false;
                }
                if (insn instanceof FieldInsnNode access && other instanceof FieldInsnNode otherAccess
                        && (!access.owner.equals(otherAccess.owner) || !access.name.equals(otherAccess.name)
                        || !access.desc.equals(otherAccess.desc))) {
                    return false;
                }
                if (insn instanceof TypeInsnNode typeInsn && other instanceof TypeInsnNode otherTypeInsn
                        && !typeInsn.desc.equals(otherTypeInsn.desc)) {
                    return false;
                }
                if (insn instanceof VarInsnNode varInsn && other instanceof VarInsnNode otherVarInsn
                        && varInsn.var != otherVarInsn.var) {
                    return false;
                }
                if (insn instanceof IntInsnNode intInsn && other instanceof IntInsnNode otherIntInsn
                        && intInsn.operand != otherIntInsn.operand) {
                    return false;
                }
                if (insn instanceof LdcInsnNode ldc && other instanceof LdcInsnNode otherLdc
                        && !String.valueOf(ldc.cst).equals(String.valueOf(otherLdc.cst))) {
                    return false;
                }
            }
            return true;
        }
    }

    private static String textOf(MethodNode method) {
        var printer = new Textifier();
        method.accept(new TraceMethodVisitor(printer));
        var writer = new java.io.StringWriter();
        printer.print(new java.io.PrintWriter(writer));
        return writer.toString();
    }

    /** Real instructions only (no labels, frames or line numbers), for the fallback comparison. */
    private static List<AbstractInsnNode> realInstructions(MethodNode method) {
        var list = new ArrayList<AbstractInsnNode>();
        for (var insn : method.instructions) {
            if (insn.getOpcode() >= 0) {
                list.add(insn);
            }
        }
        return list;
    }

    private void restoreClass(ClassNode node) {
        boolean tampered = isTarget(node.name);
        boolean vanillaTarget = hasTargetPrefix(node.name);

        var saved = tampered ? savedMethods.remove(node.name) : null;

        var withKeys = new LinkedHashSet<String>();
        // keyed methods: replace instanceof checks, and stub those missing from the snapshot
        for (var method : node.methods) {
            var key = readTamperKey(method);
            if (key != null && (!matchesFilter(key) || tampered)) {
                withKeys.add(key);
                replaceInstanceofChecks(method, key);
                if (tampered && saved != null && !saved.containsKey(method.name + method.desc)) {
                    stubMethod(method, key, vanillaTarget);
                }
            }
        }

        if (!tampered || saved == null) {
            return;
        }

        String keyLabel = withKeys.isEmpty() ? constant$9() : String.join(constant$10(), withKeys);
        String encoded = node.name.substring(node.name.lastIndexOf('/') + 1);
        int restored = 0;

        // restore the snapshotted methods; methods missing from the snapshot get a stub body
        var processed = new HashSet<String>();
        for (var method : node.methods) {
            var original = saved.get(method.name + method.desc);
            if (original == null) {
                if (readTamperKey(method) == null) { // not already handled by the instanceof pass
                    stubMethod(method, keyLabel, vanillaTarget);
                    restored++;
                }
                continue;
            }
            processed.add(method.name + method.desc);
            if (method.access != original.access) {
                method.access = original.access;
                restored++;
            }
            if (!sameBody(method, original)) {
                copyBodyFrom(method, original);
                restored++;
                if (vanillaTarget && !method.name.startsWith(constant$11())) {
                    method.instructions.insert(tamperCheckInsns(
                            encoded + constant$13() + method.name + constant$12() + keyLabel
                    ));
                    method.maxStack = Math.max(method.maxStack, 1);
                }
            }
        }

        // re-add snapshotted methods that are no longer present
        for (var entry : saved.entrySet()) {
            if (!processed.contains(entry.getKey())) {
                node.methods.add(copyMethod(entry.getValue()));
                restored++;
            }
        }

        // restore class-level facts (access / super / permitted subclasses / fields)
        var snapshot = classSnapshots.remove(node.name);
        if (snapshot != null) {
            if (node.access != snapshot.access()
                    || !java.util.Objects.equals(node.superName, snapshot.superName())
                    || !java.util.Objects.equals(node.permittedSubclasses, snapshot.permittedSubclasses())) {
                node.access = snapshot.access();
                node.superName = snapshot.superName();
                node.permittedSubclasses = snapshot.permittedSubclasses();
                restored++;
            }

            var present = new HashSet<String>();
            for (var field : node.fields) {
                var original = snapshot.fields().get(field.name + constant$14() + field.desc);
                if (original == null) {
                    continue;
                }
                present.add(field.name + constant$15() + field.desc);
                if (field.access != original.access) {
                    field.access = original.access;
                    restored++;
                }
            }
            for (var entry : snapshot.fields().entrySet()) {
                if (!present.contains(entry.getKey())) {
                    node.fields.add(entry.getValue());
                    restored++;
                }
            }
        }

        if (restored > 0 || !withKeys.isEmpty()) {
            LOGGER.warn(constant$16(), keyLabel, node.name.replace('/', '.'), restored);
        }
    }

    /** Decrypts a constant; the key stream is seeded from the caller class and the call-site name. */
    private static Object Bda(MethodHandles.Lookup lookup, String name, Class<?> type, String ciphertext) {
        int mask = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xbfbf7433;
        var chars = ciphertext.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            mask = mask * 1103515245 + 12345;
            chars[i] ^= mask >>> 16;
        }
        if (type == long.class) {
            return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
        }
        if (type == int.class) {
            return chars[0] << 16 | chars[1];
        }
        return new String(chars).intern();
    }

    /** Replaces {@code instanceof} checks on target-prefixed classes with a call carrying {@code reason}. */
    private static void replaceInstanceofChecks(MethodNode method, String reason) {
        boolean changed = false;
        for (var insn : method.instructions.toArray()) {
            // replace whenever the operand is a target-package class
            if (insn.getOpcode() == Opcodes.INSTANCEOF && hasTargetPrefix(((TypeInsnNode) insn).desc)) {
                InsnList replacement = new InsnList();
                replacement.add(new LdcInsnNode(constant$21()
                        + ((TypeInsnNode) insn).desc.replace('/', '.') + constant$20() + reason));
                replacement.add(new MethodInsnNode(
                        Opcodes.INVOKESTATIC,
                        constant$22(),
                        constant$23(),
                        constant$24(),
                        false
                ));
                // insert the call, then drop the original instanceof
                method.instructions.insertBefore(insn, replacement);
                method.instructions.remove(insn);
                changed = true;
            }
        }
        if (changed) {
            method.maxStack++;
        }
    }

    /**
     * Replaces the method body with an optional tamper check followed by a default return value.
     * Abstract and native methods are left alone.
     */
    private static void stubMethod(MethodNode method, String key, boolean vanillaBinding) {
        if ((method.access & (Opcodes.ACC_ABSTRACT | Opcodes.ACC_NATIVE)) != 0) {
            return;
        }
        var returnType = Type.getReturnType(method.desc);
        var throwPrefix = vanillaBinding ? tamperCheckInsns(method.name + constant$25() + key) : new InsnList();

        var body = new InsnList();
        body.add(throwPrefix);
        switch (returnType.getSort()) {
            case Type.BOOLEAN, Type.BYTE, Type.CHAR, Type.SHORT, Type.INT ->
                    body.add(new InsnNode(Opcodes.ICONST_0));
            case Type.LONG -> body.add(new InsnNode(Opcodes.LCONST_0));
            case Type.FLOAT -> body.add(new InsnNode(Opcodes.FCONST_0));
            case Type.DOUBLE -> body.add(new InsnNode(Opcodes.DCONST_0));
            case Type.VOID -> {
            }
            default -> body.add(new InsnNode(Opcodes.ACONST_NULL));
        }
        body.add(new InsnNode(returnType.getOpcode(Opcodes.IRETURN)));

        method.instructions = body;
        method.tryCatchBlocks = new ArrayList<>();
        method.localVariables = null;
        method.visibleLocalVariableAnnotations = null;
        method.invisibleLocalVariableAnnotations = null;
        method.maxStack = 2;
        method.maxLocals = (Type.getArgumentsAndReturnSizes(method.desc) >> 2)
                - ((method.access & Opcodes.ACC_STATIC) != 0 ? 1 : 0);
    }

    private static InsnList tamperCheckInsns(String message) {
        var insns = new InsnList();
        insns.add(new LdcInsnNode(message));
        insns.add(new MethodInsnNode(Opcodes.INVOKESTATIC, constant$26(),
                constant$27(), constant$28(), false));
        return insns;
    }

    private static MethodNode copyMethod(MethodNode method) {
        var copy = new MethodNode(constant$29(), method.access, method.name, method.desc, method.signature,
                method.exceptions == null ? null : method.exceptions.toArray(new String[0]));
        method.accept(copy);
        return copy;
    }

    private static void copyBodyFrom(MethodNode target, MethodNode source) {
        var copy = copyMethod(source);
        target.instructions = copy.instructions;
        target.tryCatchBlocks = copy.tryCatchBlocks;
        target.localVariables = copy.localVariables;
        target.visibleLocalVariableAnnotations = copy.visibleLocalVariableAnnotations;
        target.invisibleLocalVariableAnnotations = copy.invisibleLocalVariableAnnotations;
        target.maxStack = copy.maxStack;
        target.maxLocals = copy.maxLocals;
    }

    /** Links the constant in {@code cell} once through the bootstrap handle and caches the result or error. */
    private static Object linkedConstant(int cell, Class<?> type) {
        var linked = Linkage$.cells.get(cell);
        if (linked == null) {
            try {
                linked = Linkage$.keep(cell,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", type, ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(cell, null, error);
            }
        }
        return linked.get();
    }

    private static MethodHandle handle$0() {
        var linked = Linkage$.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage$.keep(1,
                        MethodHandles.lookup().findStatic(ClassTamperExtension.class, "", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(1, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$0() {
        return MethodType.methodType(Object.class,
                MethodHandles.Lookup.class, String.class, Class.class, String.class);
    }

    private static String constant$0() {
        return (String) linkedConstant(0, String.class);
    }

    private static String constant$1() {
        return (String) linkedConstant(2, String.class);
    }

    private static String constant$2() {
        return (String) linkedConstant(3, String.class);
    }

    private static String constant$3() {
        return (String) linkedConstant(4, String.class);
    }

    private static String constant$4() {
        return (String) linkedConstant(5, String.class);
    }

    private static String constant$5() {
        return (String) linkedConstant(6, String.class);
    }

    private static String constant$6() {
        return (String) linkedConstant(7, String.class);
    }

    private static String constant$7() {
        return (String) linkedConstant(8, String.class);
    }

    private static String constant$8() {
        return (String) linkedConstant(9, String.class);
    }

    private static String constant$9() {
        return (String) linkedConstant(10, String.class);
    }

    private static String constant$10() {
        return (String) linkedConstant(11, String.class);
    }

    private static String constant$11() {
        return (String) linkedConstant(12, String.class);
    }

    private static String constant$12() {
        return (String) linkedConstant(13, String.class);
    }

    private static String constant$13() {
        return (String) linkedConstant(14, String.class);
    }

    private static String constant$14() {
        return (String) linkedConstant(15, String.class);
    }

    private static String constant$15() {
        return (String) linkedConstant(16, String.class);
    }

    private static String constant$16() {
        return (String) linkedConstant(17, String.class);
    }

    private static String constant$17() {
        return (String) linkedConstant(18, String.class);
    }

    private static String constant$18() {
        return (String) linkedConstant(19, String.class);
    }

    private static String constant$19() {
        return (String) linkedConstant(20, String.class);
    }

    private static String constant$20() {
        return (String) linkedConstant(21, String.class);
    }

    private static String constant$21() {
        return (String) linkedConstant(22, String.class);
    }

    private static String constant$22() {
        return (String) linkedConstant(23, String.class);
    }

    private static String constant$23() {
        return (String) linkedConstant(24, String.class);
    }

    private static String constant$24() {
        return (String) linkedConstant(25, String.class);
    }

    private static String constant$25() {
        return (String) linkedConstant(26, String.class);
    }

    private static String constant$26() {
        return (String) linkedConstant(27, String.class);
    }

    private static String constant$27() {
        return (String) linkedConstant(28, String.class);
    }

    private static String constant$28() {
        return (String) linkedConstant(29, String.class);
    }

    private static int constant$29() {
        return (int) linkedConstant(30, int.class);
    }

    /** Write-once cache of linked constants and the errors raised while linking them. */
    private static final class Linkage$ {
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(31);
        final Object value;
        final LinkageError error;

        Linkage$(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage$ keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage$(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                var made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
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
