package cyou.rimuru.mrityu.tamper;

import java.io.PrintWriter;
import java.io.StringWriter;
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
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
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

final class IIl1 implements IExtension {

    private static final Logger LOGGER = LoggerFactory.getLogger(constant$0());

    private static final String[] TARGET_PREFIXES = {constant$1(), constant$2()};

    private final Map<String, Map<String, MethodNode>> methodSnapshots = new ConcurrentHashMap<>();

    private final Set<String> packages;

    private final III1 helper = new III1();

    private final Set<String> lastClasses = ConcurrentHashMap.newKeySet();

    private final Map<String, ClassSnapshot> classSnapshots = new ConcurrentHashMap<>();

    private static final Map<String, Map<String, String>> tampered = new ConcurrentHashMap<>();

    IIl1(Set<String> packages) {
        this.packages = packages;
    }

    private boolean matches(String owner) {
        return packages.isEmpty() ? owner.startsWith(constant$3()) : packages.contains(owner);
    }

    @Override
    public boolean checkActive(MixinEnvironment environment) {
        return true;
    }

    @Override
    public void preApply(ITargetClassContext context) {
        TamperMixinPlugin.last();

        ClassNode classNode = context.getClassNode();

        try {
            this.helper.do__7(classNode);
        } catch (Throwable t) {
            LOGGER.error(constant$4(), classNode.name, t);
        }

        if (!hasMarkerPrefix(classNode.name)) {
            return;
        }

        // snapshot methods, fields and class header before mixins are applied
        Map<String, MethodNode> methods = new LinkedHashMap<>();
        for (MethodNode method : classNode.methods) {
            methods.put(method.name + method.desc, copyMethod(method));
        }
        methodSnapshots.put(classNode.name, methods);

        Map<String, FieldNode> fields = new LinkedHashMap<>();
        for (FieldNode field : classNode.fields) {
            fields.put(field.name + constant$5() + field.desc,
                    new FieldNode(field.access, field.name, field.desc, field.signature, field.value));
        }
        classSnapshots.put(classNode.name, new ClassSnapshot(classNode.access, classNode.superName,
                classNode.permittedSubclasses == null ? null : new ArrayList<>(classNode.permittedSubclasses), fields));

        TamperMixinPlugin.last();
        if (TamperMixinPlugin.isLast()) {
            this.lastClasses.add(classNode.name);
        }
    }

    public static String getTamper(String classIdentifier, String methodIdentifier) {
        Map<String, String> methods = tampered.get(classIdentifier);
        return methods == null ? null : methods.get(methodIdentifier);
    }

    @Override
    public void postApply(ITargetClassContext context) {
        ClassNode targetClass = context.getClassNode();

        Map<String, String> tampered2 = new HashMap<>();
        for (MethodNode method : targetClass.methods) {
            String value = readTamperValue(method);
            if (value != null) {
                tampered2.put(method.name + method.desc, value);
            }
        }
        
        if (!tampered2.isEmpty()) {
            tampered.put(targetClass.name.replace('/', '.'), Map.copyOf(tampered2));
            if (tampered2.values().stream().anyMatch(this::matches)) {
                cyou.rimuru.mrityu.tamper.IIII.do__3.do__3(targetClass.name);
            }
        }

        if (this.lastClasses.remove(targetClass.name) && !TamperMixinPlugin.isLast()) {
            throw new IllegalStateException(constant$6() + targetClass.name.replace('/', '.'));
        }

        try {
            applyTamper(targetClass);
        } catch (Throwable t) {
            LOGGER.error(constant$7(), targetClass.name, t);
        }

        try {
            this.helper.if__2(targetClass);
        } catch (Throwable t) {
            LOGGER.error(constant$8(), targetClass.name, t);
        }
    }

    @Override
    public void export(MixinEnvironment environment, String className, boolean force, ClassNode classNode) {
    }

    @SuppressWarnings("null")
    private void applyTamper(ClassNode target) {
        boolean restoring = hasMarkerPrefix(target.name);
        boolean injectCheck = hasTargetPrefix(target.name);
        Map<String, MethodNode> originals = restoring ? methodSnapshots.remove(target.name) : null;

        Set<String> messages = new LinkedHashSet<>();
        for (MethodNode method : target.methods) {
            String message = readTamperValue(method);
            if (message != null && (!matches(message) || restoring)) {
                messages.add(message);
                guardInstanceOf(method, message);
                if (restoring && originals != null && !originals.containsKey(method.name + method.desc)) {
                    stubMethod(method, message, injectCheck);
                }
            }
        }

        if (!restoring || originals == null) {
            return;
        }

        // restore the snapshot taken in preApply and count every change undone
        String message = messages.isEmpty() ? constant$9() : String.join(constant$10(), messages);
        String source = target.name.substring(target.name.lastIndexOf('/') + 1);
        int fixed = 0;
        Set<String> matched = new HashSet<>();

        for (MethodNode method : target.methods) {
            MethodNode original = originals.get(method.name + method.desc);
            if (original == null) {
                if (readTamperValue(method) == null) {
                    stubMethod(method, message, injectCheck);
                    fixed++;
                }
                continue;
            }
            matched.add(method.name + method.desc);
            if (method.access != original.access) {
                method.access = original.access;
                fixed++;
            }
            if (sameBody(method, original)) {
                continue;
            }
            copyBody(method, original);
            fixed++;
            
            if (injectCheck && !method.name.startsWith(constant$11())) {
                method.instructions.insert(buildCheckCall(source + constant$13() + method.name + constant$12() + message));
                method.maxStack = Math.max(method.maxStack, 1);
            }
        }
        for (Map.Entry<String, MethodNode> entry : originals.entrySet()) {
            if (!matched.contains(entry.getKey())) {
                target.methods.add(cloneMethod(entry.getValue()));
                fixed++;
            }
        }

        ClassSnapshot snapshot = classSnapshots.remove(target.name);
        if (snapshot != null && (target.access != snapshot.access()
                || !Objects.equals(target.superName, snapshot.superName())
                || !Objects.equals(target.permittedSubclasses, snapshot.permittedSubclasses()))) {
            target.access = snapshot.access();
            target.superName = snapshot.superName();
            target.permittedSubclasses = snapshot.permittedSubclasses();
            fixed++;
        }
        if (snapshot != null) {
            Set<String> fieldMatched = new HashSet<>();
            for (FieldNode field : target.fields) {
                FieldNode fieldOriginal = snapshot.fields().get(field.name + constant$14() + field.desc);
                if (fieldOriginal == null) {
                    continue;
                }
                fieldMatched.add(field.name + constant$15() + field.desc);
                if (field.access != fieldOriginal.access) {
                    field.access = fieldOriginal.access;
                    fixed++;
                }
            }
            for (Map.Entry<String, FieldNode> entry : snapshot.fields().entrySet()) {
                if (!fieldMatched.contains(entry.getKey())) {
                    target.fields.add(entry.getValue());
                    fixed++;
                }
            }
        }

        if (fixed != 0 || !messages.isEmpty()) {
            LOGGER.warn(constant$16(), message, target.name.replace('/', '.'), fixed);
        }
    }

    private static boolean hasMarkerPrefix(String className) {
        return className.startsWith(constant$17());
    }

    static MethodNode copyMethod(MethodNode source) {
        return cloneMethod(source);
    }
    
    private static boolean hasTargetPrefix(String className) {
        for (String targetPrefix : TARGET_PREFIXES) {
            if (className.startsWith(targetPrefix)) {
                return true;
            }
        }
        return false;
    }

    private static String readTamperValue(MethodNode method) {
        if (method.visibleAnnotations == null) {
            return null;
        }
        for (AnnotationNode annotation : method.visibleAnnotations) {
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

    private static void guardInstanceOf(MethodNode method, String message) {
        boolean changed = false;
        for (AbstractInsnNode instruction : method.instructions.toArray()) {
            if (instruction.getOpcode() != Opcodes.INSTANCEOF || !hasTargetPrefix(((TypeInsnNode) instruction).desc)) {
                continue;
            }
            InsnList replacement = new InsnList();
            replacement.add(new LdcInsnNode(constant$21() + ((TypeInsnNode) instruction).desc.replace('/', '.')
                    + constant$20() + message));
            replacement.add(new MethodInsnNode(Opcodes.INVOKESTATIC, constant$22(), constant$23(), constant$24(),
                    false));
            method.instructions.insertBefore(instruction, replacement);
            method.instructions.remove(instruction);
            changed = true;
        }
        if (changed) {
            method.maxStack++;
        }
    }

    private static void stubMethod(MethodNode method, String message, boolean injectCheck) {
        if ((method.access & (Opcodes.ACC_ABSTRACT | Opcodes.ACC_NATIVE)) != 0) {
            return;
        }
        Type returnType = Type.getReturnType(method.desc);
        InsnList body = injectCheck ? buildCheckCall(method.name + constant$25() + message) : new InsnList();
        InsnList replacement = new InsnList();
        replacement.add(body);
        switch (returnType.getSort()) {
            case Type.VOID -> replacement.add(new InsnNode(Opcodes.RETURN));
            case Type.BOOLEAN, Type.BYTE, Type.SHORT, Type.CHAR, Type.INT -> {
                replacement.add(new InsnNode(Opcodes.ICONST_0));
                replacement.add(new InsnNode(Opcodes.IRETURN));
            }
            case Type.LONG -> {
                replacement.add(new InsnNode(Opcodes.LCONST_0));
                replacement.add(new InsnNode(Opcodes.LRETURN));
            }
            case Type.FLOAT -> {
                replacement.add(new InsnNode(Opcodes.FCONST_0));
                replacement.add(new InsnNode(Opcodes.FRETURN));
            }
            case Type.DOUBLE -> {
                replacement.add(new InsnNode(Opcodes.DCONST_0));
                replacement.add(new InsnNode(Opcodes.DRETURN));
            }
            default -> {
                replacement.add(new InsnNode(Opcodes.ACONST_NULL));
                replacement.add(new InsnNode(Opcodes.ARETURN));
            }
        }
        method.instructions = replacement;
        method.tryCatchBlocks = new ArrayList<>();
        method.localVariables = null;
        method.visibleLocalVariableAnnotations = null;
        method.invisibleLocalVariableAnnotations = null;
        method.maxStack = 2;
        method.maxLocals = (Type.getArgumentsAndReturnSizes(method.desc) >> 2)
                - ((method.access & Opcodes.ACC_STATIC) != 0 ? 1 : 0);
    }

    private static InsnList buildCheckCall(String message) {
        InsnList instructions = new InsnList();
        instructions.add(new LdcInsnNode(message));
        instructions.add(new MethodInsnNode(Opcodes.INVOKESTATIC, constant$26(), constant$27(),
                constant$28(), false));
        return instructions;
    }

    private static MethodNode cloneMethod(MethodNode source) {
        MethodNode clone = new MethodNode(constant$29(), source.access, source.name, source.desc,
                source.signature, source.exceptions == null ? null : source.exceptions.toArray(new String[0]));
        source.accept(clone);
        return clone;
    }

    private static void copyBody(MethodNode target, MethodNode source) {
        MethodNode clone = cloneMethod(source);
        target.instructions = clone.instructions;
        target.tryCatchBlocks = clone.tryCatchBlocks;
        target.localVariables = clone.localVariables;
        target.visibleLocalVariableAnnotations = clone.visibleLocalVariableAnnotations;
        target.invisibleLocalVariableAnnotations = clone.invisibleLocalVariableAnnotations;
        target.maxStack = clone.maxStack;
        target.maxLocals = clone.maxLocals;
    }

    private static boolean sameBody(MethodNode left, MethodNode right) {
        try {
            return textOf(left).equals(textOf(right));
        } catch (Throwable t) {
            // fall back to comparing the real instructions one by one
            List<AbstractInsnNode> leftInstructions = realInstructions(left);
            List<AbstractInsnNode> rightInstructions = realInstructions(right);
            if (leftInstructions.size() != rightInstructions.size()) {
                return false;
            }
            for (int i = 0; i < leftInstructions.size(); i++) {
                AbstractInsnNode leftInstruction = leftInstructions.get(i);
                AbstractInsnNode rightInstruction = rightInstructions.get(i);
                if (leftInstruction.getOpcode() != rightInstruction.getOpcode()) {
                    return false;
                }
                if (leftInstruction instanceof MethodInsnNode leftMethod && rightInstruction instanceof MethodInsnNode rightMethod
                        && (!leftMethod.owner.equals(rightMethod.owner) || !leftMethod.name.equals(rightMethod.name)
                        || !leftMethod.desc.equals(rightMethod.desc))) {
                    return false;
                }
                if (leftInstruction instanceof FieldInsnNode leftField && rightInstruction instanceof FieldInsnNode rightField
                        && (!leftField.owner.equals(rightField.owner) || !leftField.name.equals(rightField.name)
                        || !leftField.desc.equals(rightField.desc))) {
                    return false;
                }
                if (leftInstruction instanceof TypeInsnNode leftType && rightInstruction instanceof TypeInsnNode rightType
                        && !leftType.desc.equals(rightType.desc)) {
                    return false;
                }
                if (leftInstruction instanceof VarInsnNode leftVar && rightInstruction instanceof VarInsnNode rightVar
                        && leftVar.var != rightVar.var) {
                    return false;
                }
                if (leftInstruction instanceof IntInsnNode leftInt && rightInstruction instanceof IntInsnNode rightInt
                        && leftInt.operand != rightInt.operand) {
                    return false;
                }
                if (leftInstruction instanceof LdcInsnNode leftLdc && rightInstruction instanceof LdcInsnNode rightLdc
                        && !String.valueOf(leftLdc.cst).equals(String.valueOf(rightLdc.cst))) {
                    return false;
                }
            }
            return true;
        }
    }

    private static String textOf(MethodNode method) {
        Textifier textifier = new Textifier();
        method.accept(new TraceMethodVisitor(textifier));
        StringWriter writer = new StringWriter();
        textifier.print(new PrintWriter(writer));
        return writer.toString();
    }

    private static List<AbstractInsnNode> realInstructions(MethodNode method) {
        List<AbstractInsnNode> result = new ArrayList<>();
        for (AbstractInsnNode instruction : method.instructions) {
            if (instruction.getOpcode() >= 0) {
                result.add(instruction);
            }
        }
        return result;
    }

    private record ClassSnapshot(int access, String superName, List<String> permittedSubclasses, Map<String, FieldNode> fields) {
    }

    // bootstrap that decodes the constants of this class
    private static Object aSW(java.lang.invoke.MethodHandles.Lookup lookup, String name, Class<?> type, String encoded) {
        int key = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xddb1f5dc;
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            key = key * 1103515245 + 12345;
            chars[i] ^= key >>> 16;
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
        Linkage linked;
        Linkage cached = Linkage.cells.get(0);
        if (cached == null) {
            try {
                linked = Linkage.keep(0, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        } else {
            linked = cached;
        }
        return (String) linked.get();
    }

    private static MethodHandle handle$0() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(1);
        if (cached == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(IIl1.class, "",
                        type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        } else {
            linked = cached;
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$0() {
        Class<?>[] parameters = new Class<?>[4];
        parameters[0] = MethodHandles.Lookup.class;
        parameters[1] = String.class;
        parameters[2] = Class.class;
        parameters[3] = String.class;
        return MethodType.methodType(Object.class, parameters);
    }

    private static String constant$1() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(2);
        if (cached == null) {
            try {
                linked = Linkage.keep(2, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        } else {
            linked = cached;
        }
        return (String) linked.get();
    }

    private static String constant$2() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(3);
        if (cached == null) {
            try {
                linked = Linkage.keep(3, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        } else {
            linked = cached;
        }
        return (String) linked.get();
    }

    private static String constant$3() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(4);
        if (cached == null) {
            try {
                linked = Linkage.keep(4, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        } else {
            linked = cached;
        }
        return (String) linked.get();
    }

    private static String constant$4() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(5);
        if (cached == null) {
            try {
                linked = Linkage.keep(5, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        } else {
            linked = cached;
        }
        return (String) linked.get();
    }

    private static String constant$5() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(6);
        if (cached == null) {
            try {
                linked = Linkage.keep(6, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        } else {
            linked = cached;
        }
        return (String) linked.get();
    }

    private static String constant$6() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(7);
        if (cached == null) {
            try {
                linked = Linkage.keep(7, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        } else {
            linked = cached;
        }
        return (String) linked.get();
    }

    private static String constant$7() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(8);
        if (cached == null) {
            try {
                linked = Linkage.keep(8, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        } else {
            linked = cached;
        }
        return (String) linked.get();
    }

    private static String constant$8() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(9);
        if (cached == null) {
            try {
                linked = Linkage.keep(9, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        } else {
            linked = cached;
        }
        return (String) linked.get();
    }

    private static String constant$9() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(10);
        if (cached == null) {
            try {
                linked = Linkage.keep(10, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        } else {
            linked = cached;
        }
        return (String) linked.get();
    }

    private static String constant$10() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(11);
        if (cached == null) {
            try {
                linked = Linkage.keep(11, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        } else {
            linked = cached;
        }
        return (String) linked.get();
    }

    private static String constant$11() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(12);
        if (cached == null) {
            try {
                linked = Linkage.keep(12, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        } else {
            linked = cached;
        }
        return (String) linked.get();
    }

    private static String constant$12() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(13);
        if (cached == null) {
            try {
                linked = Linkage.keep(13, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        } else {
            linked = cached;
        }
        return (String) linked.get();
    }

    private static String constant$13() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(14);
        if (cached == null) {
            try {
                linked = Linkage.keep(14, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        } else {
            linked = cached;
        }
        return (String) linked.get();
    }

    private static String constant$14() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(15);
        if (cached == null) {
            try {
                linked = Linkage.keep(15, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        } else {
            linked = cached;
        }
        return (String) linked.get();
    }

    private static String constant$15() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(16);
        if (cached == null) {
            try {
                linked = Linkage.keep(16, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        } else {
            linked = cached;
        }
        return (String) linked.get();
    }

    private static String constant$16() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(17);
        if (cached == null) {
            try {
                linked = Linkage.keep(17, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        } else {
            linked = cached;
        }
        return (String) linked.get();
    }

    private static String constant$17() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(18);
        if (cached == null) {
            try {
                linked = Linkage.keep(18, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        } else {
            linked = cached;
        }
        return (String) linked.get();
    }

    private static String constant$18() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(19);
        if (cached == null) {
            try {
                linked = Linkage.keep(19, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        } else {
            linked = cached;
        }
        return (String) linked.get();
    }

    private static String constant$19() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(20);
        if (cached == null) {
            try {
                linked = Linkage.keep(20, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        } else {
            linked = cached;
        }
        return (String) linked.get();
    }

    private static String constant$20() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(21);
        if (cached == null) {
            try {
                linked = Linkage.keep(21, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        } else {
            linked = cached;
        }
        return (String) linked.get();
    }

    private static String constant$21() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(22);
        if (cached == null) {
            try {
                linked = Linkage.keep(22, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        } else {
            linked = cached;
        }
        return (String) linked.get();
    }

    private static String constant$22() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(23);
        if (cached == null) {
            try {
                linked = Linkage.keep(23, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        } else {
            linked = cached;
        }
        return (String) linked.get();
    }

    private static String constant$23() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(24);
        if (cached == null) {
            try {
                linked = Linkage.keep(24, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        } else {
            linked = cached;
        }
        return (String) linked.get();
    }

    private static String constant$24() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(25);
        if (cached == null) {
            try {
                linked = Linkage.keep(25, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        } else {
            linked = cached;
        }
        return (String) linked.get();
    }

    private static String constant$25() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(26);
        if (cached == null) {
            try {
                linked = Linkage.keep(26, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        } else {
            linked = cached;
        }
        return (String) linked.get();
    }

    private static String constant$26() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(27);
        if (cached == null) {
            try {
                linked = Linkage.keep(27, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        } else {
            linked = cached;
        }
        return (String) linked.get();
    }

    private static String constant$27() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(28);
        if (cached == null) {
            try {
                linked = Linkage.keep(28, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        } else {
            linked = cached;
        }
        return (String) linked.get();
    }

    private static String constant$28() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(29);
        if (cached == null) {
            try {
                linked = Linkage.keep(29, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        } else {
            linked = cached;
        }
        return (String) linked.get();
    }

    private static int constant$29() {
        Linkage linked;
        Linkage cached = Linkage.cells.get(30);
        if (cached == null) {
            try {
                linked = Linkage.keep(30, Linkage.constant(
                        handle$0(), MethodHandles.lookup(), "", int.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(30, null, error);
            }
        } else {
            linked = cached;
        }
        return (int) linked.get();
    }

    private static final class Linkage {

        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(31);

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
            if (error != null) throw error;
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object made = bootstrap.invokeWithArguments(args);
                if (!(made instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) made).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return java.lang.invoke.MethodHandles.identity((Class<?>) args[2])
                        .invoke(bootstrap.invokeWithArguments(args));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError linkageError) {
                return linkageError;
            }
            LinkageError produced = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                produced = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                produced = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                produced = new NoSuchFieldError(thrown.getMessage());
            }
            produced.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return produced;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
