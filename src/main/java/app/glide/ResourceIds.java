/*
 * Holds fixed int arrays as shared static constants for other classes to index. The class is
 * abstract and has no instance members.
 */
package app.glide;

public abstract class ResourceIds {
    /**
     * Only the array references are final, so any code holding an array can still overwrite its
     * elements.
     */
    public static final int[] ATTRS_GROUP_A = {2130969017, 2130969021, 2130969222, 2130969226, 2130969230, 2130969234};
    public static final int[] ATTRS_GROUP_B = {2130968698, 2130968699, 2130969550, 2130969551};
    public static final int[] ATTRS_GROUP_C = {2130968576, 2130968577, 2130968578, 2130968579};
    public static final int[] ATTRS_GROUP_D = {2130969549};
    public static final int[] ATTRS_GROUP_E = {2130969025};
    public static final int[] ATTRS_GROUP_F = {2130969082, 2130969564};
    public static final int[] ATTRS_GROUP_G = {16843104, 16843296, 2130968998, 2130969028, 2130969082, 2130969564};
}
