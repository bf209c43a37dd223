package cyou.rimuru.mrityu.vault;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cyou.rimuru.mrityu.boss.BossForce;
import cyou.rimuru.mrityu.boss.l1ll;
import cyou.rimuru.mrityu.boss.llll;

import java.io.IOException;
import java.io.Reader;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.metadata.ModOrigin;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

/**
 * Classifies stack frames by the code source of their classes to decide
 * whether the caller of a sensitive boss API is trusted.
 *
 * <p>Class kinds: 0 guard class, 1 runtime class, 2 trusted mod class,
 * 3 platform or library class, 4 generated class, 5 denied,
 * 6 loader class whose trust depends on the call mode.
 */
final class IIlI {

    private static final StackWalker walker = StackWalker.getInstance(EnumSet.of(
            StackWalker.Option.RETAIN_CLASS_REFERENCE,
            StackWalker.Option.SHOW_HIDDEN_FRAMES,
            StackWalker.Option.SHOW_REFLECT_FRAMES));

    private static final ClassLoader ownLoader = cyou.rimuru.mrityu.tamper.II11.class.getClassLoader();

    private static final Set<ClassLoader> trustedLoaders;

    private static final Set<Path> guardPaths;

    private static final Set<Path> runtimePaths;

    private static final Map<Path, Path> runtimeRoots;

    private static final String[] runtimeClassNames = {
            string0(),
            string1(),
            string2(),
            string3()
    };

    private static final Set<Path> modPaths;

    private static final Set<String> modIds;

    private static final Set<Path> loaderPaths;

    private static final Set<Path> otherPaths;

    private static final String[] otherClassNames = {
            string4(),
            string5(),
            string6(),
            string7(),
            string8(),
            string9(),
            string10(),
            string11(),
            string12(),
            string13(),
            string14(),
            string15(),
            string16(),
            string17(),
            string18(),
            string19(),
            string20(),
            string21(),
            string22(),
            string23()
    };

    private static final Set<String> guardClasses;

    private static final boolean devEnvironment =
            FabricLoader.getInstance().isDevelopmentEnvironment()
                    && Entity.class.getName().equals(string24());

    /**
     * Guard classes that were loaded from the guard's own code source. Once
     * {@link #guardClassesLoaded} is set, a guard class outside this set is denied.
     */
    private static volatile Set<Class<?>> loadedGuardClasses = Set.of();

    private static volatile boolean guardClassesLoaded;

    private static final String[] allowedPrefixes = {
            string25(),
            string26()
    };

    // class name -> kind of the class resources found for it
    private static final Map<String, Integer> resultCache = new ConcurrentHashMap<>();

    private static final boolean guardActive;

    private static final IIII graph;

    private static final ClassValue<Integer> kindCache = new ClassValue<>() {
        @Override
        protected Integer computeValue(Class<?> type) {
            return classKind(type);
        }
    };

    static {
        // The system and platform loaders and every parent of our own loader.
        Set<ClassLoader> loaders = new HashSet<>();
        loaders.add(ClassLoader.getSystemClassLoader());
        loaders.add(ClassLoader.getPlatformClassLoader());
        for (ClassLoader parent = ownLoader.getParent(); parent != null; parent = parent.getParent()) {
            loaders.add(parent);
        }

        Set<Path> guard = new HashSet<>();
        Set<Path> runtime = new HashSet<>();
        Map<Path, Path> runtimeRootMap = new HashMap<>();
        Set<Path> mods = new HashSet<>();
        Set<String> knownModIds = new HashSet<>();
        Set<Path> loaderCode = new HashSet<>();
        Set<Path> others = new HashSet<>();
        Set<String> guardClassNames = new HashSet<>();
        IIII callGraph = new IIII();
        boolean active = false;
        try {
            // The guard's own code source, its class names and call graph.
            Path guardRoot = codeLocation(cyou.rimuru.mrityu.tamper.II11.class);
            if (guardRoot != null) guard.add(guardRoot);

            scanJars(guardRoot, guardClassNames, callGraph);

            // Runtime code sources, each with a root to look class files up in.
            for (String runtimeClass : runtimeClassNames) {
                try {
                    Path runtimeRoot = codeLocation(Class.forName(runtimeClass, false, ownLoader));
                    if (runtimeRoot != null && runtime.add(runtimeRoot)) {
                        runtimeRootMap.put(runtimeRoot, Files.isDirectory(runtimeRoot)
                                ? runtimeRoot
                                : FileSystems.newFileSystem(runtimeRoot, (ClassLoader) null)
                                .getPath(string27()));
                    }
                } catch (Throwable ignored) {
                }
            }

            FabricLoader fabric = FabricLoader.getInstance();
            fabric.getModContainer(string28()).ifPresent(container -> addModPaths(container, loaderCode));
            try {
                // Mod ids taken from the jar file names listed in the container's manifest.
                fabric.getModContainer(string34()).ifPresent(container -> {
                    Pattern idJar = Pattern.compile(string29());
                    for (Path rootPath : container.getRootPaths()) {
                        Path manifest = rootPath.resolve(string30());
                        if (!Files.isRegularFile(manifest)) {
                            continue;
                        }
                        try (Reader reader = Files.newBufferedReader(manifest)) {
                            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                            if (!json.has(string31())) {
                                continue;
                            }
                            for (JsonElement jar : json.getAsJsonArray(string32())) {
                                String file = jar.getAsJsonObject().get(string33()).getAsString();
                                Matcher matcher = idJar.matcher(file.substring(file.lastIndexOf('/') + 1));
                                if (matcher.find()) {
                                    knownModIds.add(matcher.group(1));
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                });
            } catch (Throwable ignored) {
            }
            for (ModContainer container : fabric.getAllMods()) {
                try {
                    if (matchesModSet(container, knownModIds)) {
                        addModPaths(container, mods);
                    }
                } catch (Throwable ignored) {
                }
            }

            // Library code sources, minus any shared with a mod outside the trusted set.
            for (String otherClass : otherClassNames) {
                try {
                    Path otherRoot = codeLocation(Class.forName(otherClass, false, ownLoader));
                    if (otherRoot != null) others.add(otherRoot);
                } catch (Throwable ignored) {
                }
            }
            others.removeAll(guard);
            for (ModContainer container : fabric.getAllMods()) {
                try {
                    String id = container.getMetadata().getId();
                    if (id.equals(string35()) || id.equals(string36())) {
                        continue;
                    }
                    Set<Path> paths = new HashSet<>();
                    addModPaths(container, paths);
                    paths.removeAll(mods);
                    others.removeAll(paths);
                } catch (Throwable ignored) {
                }
            }
            loaderCode.removeAll(guard);
            mods.removeAll(guard);
            mods.removeAll(runtime);

            active = guardRoot != null
                    && runtime.contains(codeLocation(MinecraftServer.class))
                    && !guardClassNames.isEmpty();
        } catch (Throwable ignored) {
        }
        trustedLoaders = Set.copyOf(loaders);
        guardPaths = Set.copyOf(guard);
        runtimePaths = Set.copyOf(runtime);
        runtimeRoots = Map.copyOf(runtimeRootMap);
        modPaths = Set.copyOf(mods);
        modIds = Set.copyOf(knownModIds);
        loaderPaths = Set.copyOf(loaderCode);
        otherPaths = Set.copyOf(others);
        guardClasses = Set.copyOf(guardClassNames);
        graph = callGraph;
        guardActive = active;
    }

    private IIlI() {
    }

    static boolean isGuardActive() {
        return guardActive;
    }

    private static final Set<String> sensitiveMethods = Set.of(
            string37(),
            string38(),
            string39(),
            string40(),
            string41());

    static void loadGuardClasses() {
        if (guardClassesLoaded || !guardActive || cyou.rimuru.mrityu.tamper.IIII.do__3.do_()) {
            return;
        }
        Set<Class<?>> loaded = new HashSet<>();
        for (String name : guardClasses) {
            if (name.startsWith(allowedPrefixes[0]) || name.startsWith(allowedPrefixes[1])) {
                continue;
            }
            try {
                Class<?> type = Class.forName(name, false, ownLoader);
                Path location = codeLocation(type);
                if (location != null && guardPaths.contains(location)) {
                    loaded.add(type);
                }
            } catch (Throwable ignored) {
            }
        }
        loadedGuardClasses = Set.copyOf(loaded);
        guardClassesLoaded = true;
    }

    /** Throws when the tamper check reports a breach. */
    static void failIfTampered() {
        String breach = cyou.rimuru.mrityu.tamper.IIII.do__3.if_();
        if (breach != null) {
            throw new IllegalStateException(string43() + breach + string42());
        }
    }

    static boolean hasTamperHook() {
        return cyou.rimuru.mrityu.tamper.IIII.do__3.do__4() != null;
    }

    /** Hidden classes roll up to their nest host. */
    static String logicalName(Class<?> type) {
        Class<?> owner = type.isHidden() ? type.getNestHost() : type;

        return type.isHidden() && classKind(owner) == 0
                ? string44() + owner.getName()
                : owner.getName();
    }

    /** true while a sensitive method is executing. */
    static boolean inSensitiveCall() {
        return newWalker().walk(frames -> frames.skip(long45())
                .findFirst()
                .map(frame -> {
                    String member = cyou.rimuru.mrityu.tamper.II1l.do__3(
                            frame.getDeclaringClass().getName(),
                            frame.getMethodName() + frame.getDescriptor());
                    return member != null
                            && sensitiveMethods.contains(member)
                            && (!guardActive || frameKind(frame) == 0);
                })
                .orElse(false));
    }

    private static StackWalker newWalker() {
        return StackWalker.getInstance(EnumSet.of(
                StackWalker.Option.RETAIN_CLASS_REFERENCE,
                StackWalker.Option.SHOW_HIDDEN_FRAMES,
                StackWalker.Option.SHOW_REFLECT_FRAMES));
    }

    static boolean int_() {
        return newWalker()
                .walk(frames -> frames.skip(long46())
                        .findFirst()
                        .map(frame -> II1l.do__44(frame.getDeclaringClass()))
                        .orElse(false));
    }

    /** Whether the frame at the fixed depth belongs to exactly the given class. */
    static boolean calledFrom(Class<?> trusted) {
        return isPlainAppClass(trusted)
                && newWalker().walk(frames -> frames.skip(long47()).findFirst()
                .map(frame -> frame.getDeclaringClass() == trusted)
                .orElse(false));
    }

    static boolean isPlainAppClass(Class<?> type) {
        return type != null
                && !type.isHidden()
                && kindCache.get(type) == 0;
    }

    /**
     * Walks past the guard frames; the first other frame must be a runtime
     * class entered from one of the boss classes.
     */
    static boolean callerChainOk() {
        return walker.walk(frames -> {
            Class<?> previous = null;
            for (Iterator<StackWalker.StackFrame> iterator = frames.iterator(); iterator.hasNext();) {
                StackWalker.StackFrame frame = iterator.next();
                Class<?> type = frame.getDeclaringClass();
                int kind = type.isHidden() ? 5 : kindCache.get(type);
                if (kind == 0) {
                    previous = type;
                    continue;
                }
                if (kind != 1) {
                    return false;
                }
                if (previous == BossForce.class) {
                    return !guardActive || frameKind(frame) != 5;
                }
                if (previous != llll.class && previous != l1ll.class) {
                    return false;
                }
                return !guardActive || frameKind(frame) == 0;
            }
            return false;
        });
    }

    /** Kind of the class resources behind a frame's method. */
    private static int frameKind(StackWalker.StackFrame frame) {
        if (!guardActive) {
            return 1;
        }
        String key = cyou.rimuru.mrityu.tamper.II1l.do__3(
                frame.getDeclaringClass().getName(),
                frame.getMethodName() + frame.getDescriptor());
        return key == null ? 1 : resultCache.computeIfAbsent(key, IIlI::resourceKind);
    }

    private static int resourceKind(String type) {
        try {
            String file = type.replace('.', '/') + string48();
            List<URL> resources = Collections.list(ownLoader.getResources(file));
            if (resources.isEmpty()) {
                return 5;
            }
            // Every copy of the class must come from the same kind of code source.
            int kind = -1;
            for (URL resource : resources) {
                String url = resource.toString();
                Path src;
                if (url.startsWith(string49())) {
                    src = normalize(Path.of(URI.create(url.substring(4, url.indexOf(string50())))));
                } else {
                    Path path = Path.of(resource.toURI());
                    int depth = file.split(string51()).length;
                    for (int i = 0; i < depth; i++) {
                        path = path.getParent();
                    }
                    src = normalize(path);
                }
                int current;
                if (guardPaths.contains(src)) {
                    current = guardClasses.contains(type) ? 0 : 5;
                } else if (modPaths.contains(src)) {
                    current = 2;
                } else {
                    current = 5;
                }
                if (kind != -1 && kind != current) {
                    return 5;
                }
                kind = current;
            }
            return kind;
        } catch (Throwable ignored) {
        }
        return 5;
    }

    static Class<?> callerClass(boolean directCallOnly) {
        return findCaller(directCallOnly, false);
    }

    /** Like {@link #callerClass}, but a hidden trusted frame is returned itself. */
    static Class<?> callerClassVisible(boolean directCallOnly) {
        return findCaller(directCallOnly, true);
    }

    private static Class<?> findCaller(boolean directCallOnly, boolean skipHidden) {
        return walker.walk(frames -> {
            Class<?> companion = null;
            StackWalker.StackFrame lastFrame = null;
            for (Iterator<StackWalker.StackFrame> iterator = frames.iterator(); iterator.hasNext();) {
                StackWalker.StackFrame frame = iterator.next();
                StackWalker.StackFrame previousFrame = lastFrame;
                lastFrame = frame;
                Class<?> type = frame.getDeclaringClass();
                int kind = kindCache.get(type);
                // A hidden guard class must be reached through a call the call graph allows.
                if (kind == 0 && type.isHidden() && guardActive
                        && !graph.allowsCaller(type, frame, previousFrame)) {
                    return type;
                }
                if (kind == 6) {
                    kind = directCallOnly ? 0 : 5;
                }
                if (kind == 5) {
                    return type;
                }
                if (kind == 4) {
                    // remember the first generated frame as the fallback caller
                    if (companion == null) {
                        companion = type;
                    }
                    continue;
                }
                if (kind == 3 && type.getClassLoader() == ownLoader
                        && frameKind(frame) == 5) {
                    return type;
                }
                if (kind != 1 && kind != 2) {
                    continue;
                }
                if (frameKind(frame) != 5
                        && (!skipHidden || !type.isHidden())) {
                    return companion;
                }
                return type;
            }
            return companion;
        });
    }

    static boolean boundaryCallerOk() {
        return walker.walk(frames -> {
            Class<?> companion = null;
            for (Iterator<StackWalker.StackFrame> iterator = frames.iterator(); iterator.hasNext();) {
                StackWalker.StackFrame frame = iterator.next();
                Class<?> type = frame.getDeclaringClass();
                int kind = type.isHidden() ? 5 : kindCache.get(type);
                if (kind == 1) {
                    return companion == BossForce.class
                            || frameKind(frame) != 5;
                }
                companion = type;
                if (kind != 0) {
                    return false;
                }
            }
            return false;
        });
    }

    /** Accepts a call from {@link ServerLevel} into the boss entry, itself called by ServerLevel. */
    static boolean serverLevelCall() {
        return walker.walk(frames -> {
            Iterator<StackWalker.StackFrame> iterator = frames.iterator();
            Class<?> entry = null;
            while (iterator.hasNext()) {
                StackWalker.StackFrame frame = iterator.next();
                Class<?> type = frame.getDeclaringClass();
                int kind = type.isHidden() ? 5 : kindCache.get(type);
                if (kind == 0) {
                    entry = type;
                    continue;
                }
                if (!guardActive) {
                    return kind == 1
                            && entry == llll.class;
                }
                if (type == ServerLevel.class && entry == llll.class) {
                    if (frameKind(frame) != 0) {
                        return false;
                    }
                    return iterator.hasNext()
                            && iterator.next().getDeclaringClass() == ServerLevel.class;
                }
                return false;
            }
            return false;
        });
    }

    private static int classKind(Class<?> type) {
        String name = type.getName();
        if (isGeneratedClass(type, name)) {
            return 4;
        }
        if (!type.isHidden()
                && type.getModule() == IIlI.class.getModule()
                && IIlI.class.getModule().isNamed()) {
            return II1l.do__44(type)
                    ? 0 : 5;
        }
        if (type.isHidden()) {
            Class<?> logical = type.getNestHost();
            if (logical != type
                    && logical.getModule() == IIlI.class.getModule()
                    && IIlI.class.getModule().isNamed()) {
                return 5;
            }
            return logical == type
                    ? 4 : kindCache.get(logical);
        }

        ClassLoader loader = type.getClassLoader();
        if (loader != ownLoader) {
            return loader == null || trustedLoaders.contains(loader)
                    ? 3
                    : 5;
        }

        if (!guardActive) {
            return packageKind(name);
        }

        Path src = codeLocation(type);
        if (src == null) {
            return 5;
        }
        if (guardPaths.contains(src) && guardClasses.contains(name)) {
            cyou.rimuru.mrityu.tamper.IIIl guard = cyou.rimuru.mrityu.tamper.IIII.do__3;
            // The tamper check decides when it is active, otherwise the loaded guard classes do.
            if (guard.do_()) return guard.do__2(type) ? 0 : 5;
            return guardClassesLoaded && !loadedGuardClasses.contains(type) ? 5 : 0;
        }
        if (loaderPaths.contains(src)
                && name.equals(string52())) {
            return 6;
        }
        if (loaderPaths.contains(src)
                && (name.equals(string53()) || name.startsWith(string54()))) {
            return 6;
        }
        // A runtime class must exist as a class file in its runtime root.
        if (runtimePaths.contains(src)) {
            Path runtimeRoot = runtimeRoots.get(src);
            return runtimeRoot != null && Files.exists(runtimeRoot.resolve(
                    name.replace('.', '/') + string55()))
                    ? 1 : 5;
        }
        if (modPaths.contains(src)) {
            return 2;
        }
        return otherPaths.contains(src) ? 3 : 5;
    }

    private static boolean isGeneratedClass(Class<?> type, String name) {
        return name.startsWith(string56())
                || name.startsWith(string57())
                || name.startsWith(string58())
                || name.startsWith(string59())
                || name.startsWith(string60())
                || name.startsWith(string61())
                || name.startsWith(string62())
                || Proxy.isProxyClass(type);
    }

    /** Kind by class name alone, used while the guard is inactive. */
    private static int packageKind(String name) {
        if (name.equals(string63())) {
            return 6;
        }
        if (name.equals(string64())
                || name.startsWith(string65())) {
            return 6;
        }
        if (name.startsWith(string66())) {
            return 0;
        }
        if (name.startsWith(string67())
                || name.startsWith(string68())) {
            return 1;
        }
        if (name.startsWith(string69())
                || name.startsWith(string70())) {
            return 2;
        }
        return 5;
    }

    private static boolean matchesModSet(ModContainer mod, Set<String> superset) {
        String id = mod.getMetadata().getId();
        if (superset.contains(id) && !devEnvironment) {
            return hasContainingMod(mod, string71());
        }
        if (id.equals(string72())) {
            return devEnvironment || hasContainingMod(mod, string73());
        }
        if (isTrustedModId(id, superset)) {
            return true;
        }
        for (Optional<ModContainer> owner = mod.getContainingMod(); owner.isPresent(); owner = owner.get().getContainingMod()) {
            if (isTrustedModId(owner.get().getMetadata().getId(), superset)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasContainingMod(ModContainer mod, String ownerId) {
        for (Optional<ModContainer> owner = mod.getContainingMod(); owner.isPresent(); owner = owner.get().getContainingMod()) {
            if (owner.get().getMetadata().getId().equals(ownerId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isTrustedModId(String id, Set<String> superset) {
        return id.equals(string74())
                || id.equals(string75())
                || id.equals(string76())
                || superset.contains(id)
                || (devEnvironment && id.startsWith(string77()));
    }

    private static void addModPaths(ModContainer mod, Set<Path> out) {
        List<Path> roots = new ArrayList<>();
        try {
            for (Path root : (List<Path>) mod.getClass()
                    .getMethod(string78()).invoke(mod)) {
                roots.add(root);
            }
        } catch (Throwable ignored) {
            // fall back to the mod's origin paths
            ModOrigin origin = mod.getOrigin();
            if (origin.getKind() == ModOrigin.Kind.PATH) {
                roots.addAll(origin.getPaths());
            }
        }
        for (Path rootPath : roots) {
            out.add(normalize(rootPath));
        }
    }

    /**
     * Walks one source root (directory or jar), recording the guard's class
     * names in {@code out} and feeding every class file to {@code graph}.
     */
    private static void scanJars(Path guardRoot, Set<String> out, IIII graph) throws IOException {
        if (guardRoot == null) {
            return;
        }
        if (Files.isDirectory(guardRoot)) {
            scanClasses(guardRoot, out, graph);
        } else {
            try (FileSystem jar = FileSystems.newFileSystem(guardRoot, (ClassLoader) null)) {
                scanClasses(jar.getPath(string79()), out, graph);
            }
        }
    }

    private static void scanClasses(Path root, Set<String> out, IIII graph) throws IOException {
        Path classes = root.resolve(string80());
        if (!Files.isDirectory(classes)) {
            return;
        }
        try (Stream<Path> walk = Files.walk(classes)) {
            for (Path file : (Iterable<Path>) walk::iterator) {
                String rel = root.relativize(file).toString()
                        .replace(file.getFileSystem().getSeparator(), string81());
                if (!rel.endsWith(string82()) || rel.startsWith(string83())) {
                    continue;
                }
                out.add(rel.substring(0, rel.length() - string84().length()).replace('/', '.'));
                graph.addClass(Files.readAllBytes(file));
            }
        }
    }

    private static Path codeLocation(Class<?> type) {
        try {
            CodeSource source = type.getProtectionDomain().getCodeSource();
            if (source == null || source.getLocation() == null) {
                return null;
            }
            Path fromUri = uriToPath(source.getLocation().toString());
            return normalize(fromUri != null ? fromUri : Path.of(source.getLocation().toURI()));
        } catch (Throwable ignored) {
            return null;
        }
    }

    private static Path normalize(Path path) {
        if (path != null && path.getFileSystem() != FileSystems.getDefault()) {
            // map a path inside a zip file system back to its archive on the default file system
            try {
                Path rehosted = uriToPath(path.toUri().toString());
                if (rehosted != null) path = rehosted;
            } catch (Throwable ignored) {
            }
        }
        try {
            return path.toRealPath();
        } catch (Throwable ignored) {
            return path.toAbsolutePath().normalize();
        }
    }

    private static Path uriToPath(String url) {
        // Extracts the archive path from a nested URL; null for anything else.
        if (url == null || !url.startsWith(string85())) {
            return null;
        }
        try {
            int sep = url.indexOf(string86());
            if (sep <= 4) {
                return null;
            }
            URI target = URI.create(url.substring(4, sep));
            return string87().equalsIgnoreCase(target.getScheme()) ? Path.of(target) : null;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Call graph read from the guard's own class files: the supertypes of
     * every class and, for each lambda call site, the classes owning its
     * implementation method.
     */
    private static final class IIII {
        private final Map<String, Set<String>> edges = new HashMap<>();
        private final Map<String, List<String>> supers = new HashMap<>();
        private boolean broken;

        boolean allowsCaller(Class<?> boss, StackWalker.StackFrame invoke, StackWalker.StackFrame entry) {
            if (broken) {
                return true;
            }
            if (entry == null) {
                return false;
            }
            Class<?> direct = entry.getDeclaringClass();
            if (direct.isHidden()
                    || kindCache.get(direct) != 0) {
                return true;
            }
            String context = boss.getNestHost().getName()
                    + string89() + invoke.getMethodName()
                    + invoke.getDescriptor() + string88()
                    + entry.getMethodName() + entry.getDescriptor();
            for (String callee : edges.getOrDefault(context, Set.of())) {
                if (implementsOrExtends(direct, callee)
                        || reaches(callee, direct.getName(), 0)) {
                    return true;
                }
            }
            return false;
        }

        private boolean reaches(String from, String target, int depth) {
            if (from.equals(target)) {
                return true;
            }
            if (depth < 32) {
                for (String parent : supers.getOrDefault(from, List.of())) {
                    if (reaches(parent, target, depth + 1)) {
                        return true;
                    }
                }
            }
            return false;
        }

        private static boolean implementsOrExtends(Class<?> type, String name) {
            if (type == null) {
                return false;
            }
            if (type.getName().equals(name) || implementsOrExtends(type.getSuperclass(), name)) {
                return true;
            }
            for (Class<?> interfaces : type.getInterfaces()) {
                if (implementsOrExtends(interfaces, name)) {
                    return true;
                }
            }
            return false;
        }

        void addClass(byte[] data) {
            try {
                parse(data);
            } catch (RuntimeException e) {
                // an unparseable class disables the call-graph check
                broken = true;
            }
        }

        private void parse(byte[] data) {
            if (data.length < 10 || u4(data, 0) != int90()) {
                throw new IllegalArgumentException();
            }
            // constant pool, index 0 unused
            int count = u2(data, 8);
            int[] entries = new int[count];
            int p = 10;
            for (int i = 1; i < count; i++) {
                entries[i] = p;
                switch (data[p] & 0xFF) {
                    case 1 -> p += 3 + u2(data, p + 1);
                    case 7, 8, 16, 19, 20 -> p += 3;
                    case 15 -> p += 4;
                    case 3, 4, 9, 10, 11, 12, 17, 18 -> p += 5;
                    case 5, 6 -> {
                        p += 9;
                        i++; // double-width
                    }
                    default -> throw new IllegalArgumentException();
                }
            }
            String owner = classNameAt(data, entries, u2(data, p + 2));
            List<String> inherit = new ArrayList<>();
            if (u2(data, p + 4) != 0) {
                inherit.add(classNameAt(data, entries, u2(data, p + 4)));
            }
            p += 6;
            int interfaces = u2(data, p);
            p += 2;
            for (int i = 0; i < interfaces; i++) {
                inherit.add(classNameAt(data, entries, u2(data, p)));
                p += 2;
            }
            supers.put(owner, inherit);
            for (int i = 0; i < 2; i++) { // fields, methods
                int members = u2(data, p);
                p += 2;
                for (int m = 0; m < members; m++) {
                    int attrs = u2(data, p + 6);
                    p += 8;
                    for (int a = 0; a < attrs; a++) {
                        p += 6 + u4(data, p + 2);
                    }
                }
            }

            // class attributes
            String keyOwner = owner;
            int bsms = -1;
            int attributes = u2(data, p);
            p += 2;
            for (int a = 0; a < attributes; a++) {
                String name = utf8At(data, entries, u2(data, p));
                if (name.equals(string91())) {
                    keyOwner = classNameAt(data, entries, u2(data, p + 6));
                } else if (name.equals(string92())) {
                    bsms = p + 6;
                }
                p += 6 + u4(data, p + 2);
            }
            if (bsms < 0) {
                return;
            }

            // offsets of the bootstrap method entries
            int[] bsm = new int[u2(data, bsms)];
            int q = bsms + 2;
            for (int i = 0; i < bsm.length; i++) {
                bsm[i] = q;
                q += 4 + 2 * u2(data, q + 2);
            }

            for (int i = 1; i < count; i++) {
                if (entries[i] == 0 || (data[entries[i]] & 0xFF) != 18) {
                    continue; // not invokedynamic
                }
                int boot = bsm[u2(data, entries[i] + 1)];
                int handle = entries[u2(data, boot)];
                if (u2(data, boot + 2) < 2
                        || !classNameAt(data, entries, u2(data, entries[u2(data, handle + 2)] + 1))
                        .equals(string93())) {
                    continue;
                }
                // first argument a method type, second the implementation handle
                int samType = entries[u2(data, boot + 4)];
                int impl = entries[u2(data, boot + 6)];
                if ((data[samType] & 0xFF) != 16 || (data[impl] & 0xFF) != 15) {
                    continue;
                }
                int site = entries[u2(data, entries[i] + 3)];
                int implRef = entries[u2(data, impl + 2)];
                int implNat = entries[u2(data, implRef + 3)];
                String key = keyOwner + string95()
                        + utf8At(data, entries, u2(data, site + 1))
                        + utf8At(data, entries, u2(data, samType + 1))
                        + string94()
                        + utf8At(data, entries, u2(data, implNat + 1))
                        + utf8At(data, entries, u2(data, implNat + 3));
                edges.computeIfAbsent(key, k -> new HashSet<>())
                        .add(classNameAt(data, entries, u2(data, implRef + 1)));
            }
        }

        private static String classNameAt(byte[] data, int[] entries, int index) {
            return utf8At(data, entries, u2(data, entries[index] + 1)).replace('/', '.');
        }

        private static String utf8At(byte[] data, int[] entries, int index) {
            int at = entries[index];
            if ((data[at] & 0xFF) != 1) {
                throw new IllegalArgumentException();
            }
            return new String(data, at + 3, u2(data, at + 1), StandardCharsets.UTF_8);
        }

        private static int u2(byte[] b, int at) {
            return ((b[at] & 0xFF) << 8) | (b[at + 1] & 0xFF);
        }

        private static int u4(byte[] b, int at) {
            return (u2(b, at) << 16) | u2(b, at + 2);
        }

        private static Object Kbo(MethodHandles.Lookup caller, String holder, Class<?> target, String data) {
            int mask = (caller.lookupClass().getName().hashCode() * 31 + holder.hashCode()) ^ 0x9E2DE3F4;
            char[] out = data.toCharArray();
            for (int i = 0; i < out.length; i++) {
                mask = mask * 1103515245 + 12345;
                out[i] ^= (char)(mask >>> 16);
            }
            if (target == long.class) {
                return ((long)out[0] << 48) | ((long)out[1] << 32) | ((long)out[2] << 16) | out[3];
            } else if (target == int.class) {
                return (out[0] << 16) | out[1];
            } else {
                return new String(out).intern();
            }
        }

        private static String string88() {
            Linkage linked = Linkage.cells.get(89);
            if (linked == null) {
                try {
                    linked = Linkage.keep(89, Linkage.constant(handle1(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(89, null, error);
                }
            }
            return (String) linked.get();
        }

        private static MethodHandle handle1() {
            Linkage linked = Linkage.cells.get(90);
            if (linked == null) {
                try {
                    linked = Linkage.keep(90, MethodHandles.lookup().findStatic(IIII.class, "", type1()), null);
                } catch (ReflectiveOperationException error) {
                    linked = Linkage.keep(90, null, Linkage.failure(error));
                } catch (LinkageError error) {
                    linked = Linkage.keep(90, null, error);
                }
            }
            return (MethodHandle) linked.get();
        }

        private static MethodType type1() {
            Class<?>[] bits = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
            return MethodType.methodType(Object.class, bits);
        }

        private static String string89() {
            Linkage linked = Linkage.cells.get(91);
            if (linked == null) {
                try {
                    linked = Linkage.keep(91, Linkage.constant(handle1(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(91, null, error);
                }
            }
            return (String) linked.get();
        }

        private static int int90() {
            Linkage linked = Linkage.cells.get(92);
            if (linked == null) {
                try {
                    linked = Linkage.keep(92, Linkage.constant(handle1(), MethodHandles.lookup(), "", int.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(92, null, error);
                }
            }
            return (int) linked.get();
        }

        private static String string91() {
            Linkage linked = Linkage.cells.get(93);
            if (linked == null) {
                try {
                    linked = Linkage.keep(93, Linkage.constant(handle1(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(93, null, error);
                }
            }
            return (String) linked.get();
        }

        private static String string92() {
            Linkage linked = Linkage.cells.get(94);
            if (linked == null) {
                try {
                    linked = Linkage.keep(94, Linkage.constant(handle1(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(94, null, error);
                }
            }
            return (String) linked.get();
        }

        private static String string93() {
            Linkage linked = Linkage.cells.get(95);
            if (linked == null) {
                try {
                    linked = Linkage.keep(95, Linkage.constant(handle1(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(95, null, error);
                }
            }
            return (String) linked.get();
        }

        private static String string94() {
            Linkage linked = Linkage.cells.get(96);
            if (linked == null) {
                try {
                    linked = Linkage.keep(96, Linkage.constant(handle1(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(96, null, error);
                }
            }
            return (String) linked.get();
        }

        private static String string95() {
            Linkage linked = Linkage.cells.get(97);
            if (linked == null) {
                try {
                    linked = Linkage.keep(97, Linkage.constant(handle1(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(97, null, error);
                }
            }
            return (String) linked.get();
        }
    }

    private static Object L(MethodHandles.Lookup caller, String holder, Class<?> target, String data) {
        int mask = (caller.lookupClass().getName().hashCode() * 31 + holder.hashCode()) ^ 0xD5B3815F;
        char[] out = data.toCharArray();
        for (int i = 0; i < out.length; i++) {
            mask = mask * 1103515245 + 12345;
            out[i] ^= (char)(mask >>> 16);
        }
        if (target == long.class) {
            return ((long)out[0] << 48) | ((long)out[1] << 32) | ((long)out[2] << 16) | out[3];
        } else if (target == int.class) {
            return (out[0] << 16) | out[1];
        } else {
            return new String(out).intern();
        }
    }

    private static String string0() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        return (String) linked.get();
    }

    private static MethodHandle handle0() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(IIlI.class, "", type0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type0() {
        Class<?>[] bits = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, bits);
    }

    private static String string1() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string2() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string3() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string4() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string5() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string6() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string7() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string8() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string9() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string10() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string11() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string12() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string13() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string14() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string15() {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string16() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string17() {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string18() {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string19() {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string20() {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string21() {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string22() {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string23() {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string24() {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string25() {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string26() {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string27() {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string28() {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string29() {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(30, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string30() {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(31, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string31() {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage.keep(32, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(32, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string32() {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(33, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string33() {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage.keep(34, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(34, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string34() {
        Linkage linked = Linkage.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage.keep(35, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(35, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string35() {
        Linkage linked = Linkage.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage.keep(36, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(36, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string36() {
        Linkage linked = Linkage.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage.keep(37, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(37, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string37() {
        Linkage linked = Linkage.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage.keep(38, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(38, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string38() {
        Linkage linked = Linkage.cells.get(39);
        if (linked == null) {
            try {
                linked = Linkage.keep(39, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(39, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string39() {
        Linkage linked = Linkage.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage.keep(40, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(40, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string40() {
        Linkage linked = Linkage.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage.keep(41, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(41, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string41() {
        Linkage linked = Linkage.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage.keep(42, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(42, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string42() {
        Linkage linked = Linkage.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage.keep(43, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(43, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string43() {
        Linkage linked = Linkage.cells.get(44);
        if (linked == null) {
            try {
                linked = Linkage.keep(44, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(44, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string44() {
        Linkage linked = Linkage.cells.get(45);
        if (linked == null) {
            try {
                linked = Linkage.keep(45, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(45, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long long45() {
        Linkage linked = Linkage.cells.get(46);
        if (linked == null) {
            try {
                linked = Linkage.keep(46, Linkage.constant(handle0(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(46, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long long46() {
        Linkage linked = Linkage.cells.get(47);
        if (linked == null) {
            try {
                linked = Linkage.keep(47, Linkage.constant(handle0(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(47, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long long47() {
        Linkage linked = Linkage.cells.get(48);
        if (linked == null) {
            try {
                linked = Linkage.keep(48, Linkage.constant(handle0(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(48, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String string48() {
        Linkage linked = Linkage.cells.get(49);
        if (linked == null) {
            try {
                linked = Linkage.keep(49, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(49, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string49() {
        Linkage linked = Linkage.cells.get(50);
        if (linked == null) {
            try {
                linked = Linkage.keep(50, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(50, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string50() {
        Linkage linked = Linkage.cells.get(51);
        if (linked == null) {
            try {
                linked = Linkage.keep(51, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(51, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string51() {
        Linkage linked = Linkage.cells.get(52);
        if (linked == null) {
            try {
                linked = Linkage.keep(52, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(52, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string52() {
        Linkage linked = Linkage.cells.get(53);
        if (linked == null) {
            try {
                linked = Linkage.keep(53, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(53, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string53() {
        Linkage linked = Linkage.cells.get(54);
        if (linked == null) {
            try {
                linked = Linkage.keep(54, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(54, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string54() {
        Linkage linked = Linkage.cells.get(55);
        if (linked == null) {
            try {
                linked = Linkage.keep(55, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(55, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string55() {
        Linkage linked = Linkage.cells.get(56);
        if (linked == null) {
            try {
                linked = Linkage.keep(56, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(56, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string56() {
        Linkage linked = Linkage.cells.get(57);
        if (linked == null) {
            try {
                linked = Linkage.keep(57, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(57, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string57() {
        Linkage linked = Linkage.cells.get(58);
        if (linked == null) {
            try {
                linked = Linkage.keep(58, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(58, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string58() {
        Linkage linked = Linkage.cells.get(59);
        if (linked == null) {
            try {
                linked = Linkage.keep(59, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(59, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string59() {
        Linkage linked = Linkage.cells.get(60);
        if (linked == null) {
            try {
                linked = Linkage.keep(60, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(60, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string60() {
        Linkage linked = Linkage.cells.get(61);
        if (linked == null) {
            try {
                linked = Linkage.keep(61, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(61, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string61() {
        Linkage linked = Linkage.cells.get(62);
        if (linked == null) {
            try {
                linked = Linkage.keep(62, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(62, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string62() {
        Linkage linked = Linkage.cells.get(63);
        if (linked == null) {
            try {
                linked = Linkage.keep(63, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(63, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string63() {
        Linkage linked = Linkage.cells.get(64);
        if (linked == null) {
            try {
                linked = Linkage.keep(64, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(64, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string64() {
        Linkage linked = Linkage.cells.get(65);
        if (linked == null) {
            try {
                linked = Linkage.keep(65, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(65, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string65() {
        Linkage linked = Linkage.cells.get(66);
        if (linked == null) {
            try {
                linked = Linkage.keep(66, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(66, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string66() {
        Linkage linked = Linkage.cells.get(67);
        if (linked == null) {
            try {
                linked = Linkage.keep(67, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(67, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string67() {
        Linkage linked = Linkage.cells.get(68);
        if (linked == null) {
            try {
                linked = Linkage.keep(68, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(68, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string68() {
        Linkage linked = Linkage.cells.get(69);
        if (linked == null) {
            try {
                linked = Linkage.keep(69, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(69, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string69() {
        Linkage linked = Linkage.cells.get(70);
        if (linked == null) {
            try {
                linked = Linkage.keep(70, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(70, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string70() {
        Linkage linked = Linkage.cells.get(71);
        if (linked == null) {
            try {
                linked = Linkage.keep(71, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(71, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string71() {
        Linkage linked = Linkage.cells.get(72);
        if (linked == null) {
            try {
                linked = Linkage.keep(72, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(72, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string72() {
        Linkage linked = Linkage.cells.get(73);
        if (linked == null) {
            try {
                linked = Linkage.keep(73, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(73, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string73() {
        Linkage linked = Linkage.cells.get(74);
        if (linked == null) {
            try {
                linked = Linkage.keep(74, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(74, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string74() {
        Linkage linked = Linkage.cells.get(75);
        if (linked == null) {
            try {
                linked = Linkage.keep(75, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(75, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string75() {
        Linkage linked = Linkage.cells.get(76);
        if (linked == null) {
            try {
                linked = Linkage.keep(76, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(76, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string76() {
        Linkage linked = Linkage.cells.get(77);
        if (linked == null) {
            try {
                linked = Linkage.keep(77, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(77, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string77() {
        Linkage linked = Linkage.cells.get(78);
        if (linked == null) {
            try {
                linked = Linkage.keep(78, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(78, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string78() {
        Linkage linked = Linkage.cells.get(79);
        if (linked == null) {
            try {
                linked = Linkage.keep(79, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(79, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string79() {
        Linkage linked = Linkage.cells.get(80);
        if (linked == null) {
            try {
                linked = Linkage.keep(80, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(80, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string80() {
        Linkage linked = Linkage.cells.get(81);
        if (linked == null) {
            try {
                linked = Linkage.keep(81, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(81, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string81() {
        Linkage linked = Linkage.cells.get(82);
        if (linked == null) {
            try {
                linked = Linkage.keep(82, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(82, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string82() {
        Linkage linked = Linkage.cells.get(83);
        if (linked == null) {
            try {
                linked = Linkage.keep(83, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(83, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string83() {
        Linkage linked = Linkage.cells.get(84);
        if (linked == null) {
            try {
                linked = Linkage.keep(84, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(84, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string84() {
        Linkage linked = Linkage.cells.get(85);
        if (linked == null) {
            try {
                linked = Linkage.keep(85, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(85, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string85() {
        Linkage linked = Linkage.cells.get(86);
        if (linked == null) {
            try {
                linked = Linkage.keep(86, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(86, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string86() {
        Linkage linked = Linkage.cells.get(87);
        if (linked == null) {
            try {
                linked = Linkage.keep(87, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(87, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String string87() {
        Linkage linked = Linkage.cells.get(88);
        if (linked == null) {
            try {
                linked = Linkage.keep(88, Linkage.constant(handle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(88, null, error);
            }
        }
        return (String) linked.get();
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(98);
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
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object result = bootstrap.invokeWithArguments(arguments);
                if (!(result instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) result).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2])
                        .invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) return (LinkageError) e.getCause();
            LinkageError cached = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) cached = new IllegalAccessError(e.getMessage());
            if (e instanceof NoSuchMethodException) cached = new NoSuchMethodError(e.getMessage());
            if (e instanceof NoSuchFieldException) cached = new NoSuchFieldError(e.getMessage());
            cached.initCause(e.getCause() == null ? e : e.getCause());
            return cached;
        }
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }
}
