// Stands in for Minecraft (a namespaced id, "namespace:path").
package net.minecraft.resources;

public class ResourceLocation implements Comparable<ResourceLocation> {
    private final String namespace, path;

    /**
     * Unlike Minecraft, which throws ResourceLocationException on characters it does not allow,
     * this stub accepts any namespace and path.
     */
    public ResourceLocation(String id) {
        int i = id.indexOf(':');
        namespace = i > 0 ? id.substring(0, i) : "minecraft";
        path = id.substring(i + 1);
    }

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public String getNamespace() {
        return namespace;
    }

    public String m_135815_() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public int compareTo(ResourceLocation o) {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
