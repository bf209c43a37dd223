// Stands in for the host's Identifier (intermediary class_2960): a namespaced path.
package net.minecraft.resources;

import java.util.Objects;

import net.minecraft.class_2960;

public class Identifier {
    private final String namespace;
    private final String path;

    protected Identifier(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return method_60655(namespace, path);
    }

    // "ns:path", or "minecraft:path" when no namespace is given.
    public static class_2960 method_60654(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new class_2960("minecraft", id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
    }

    public static Identifier parse(String id) {
        return method_60654(id);
    }

    public String method_12836() {
        return namespace;
    }

    public String getNamespace() {
        return method_12836();
    }

    public String method_12832() {
        return path;
    }

    public String getPath() {
        return method_12832();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Identifier id && id.namespace.equals(namespace) && id.path.equals(path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
