package app.ui;

public class TypeDistance {
    /**
     * Counts the superclass steps from source up to parent: 0 for the same class, -1 if parent is not reached.
     */
    public static int getInheritanceDistance(Class<?> source, Class<?> parent) {
        // Null for either class yields -1.
        int distance = -1;
        if(source != null && parent != null) {
            if(source.equals(parent)) {
                return 0;
            }
            Class<?> superclass = source.getSuperclass();
            int direct = BooleanHelper.toInt(parent.equals(superclass));
            if(direct == 1) {
                return direct;
            }
            // Only superclasses count, never interfaces; e.g. C extends B extends A: B to A is 1,
            // so C to A is 2.
            int upper = direct + getInheritanceDistance(superclass, parent);
            if(upper > 0) {
                distance = upper + 1;
            }
        }
        return distance;
    }
}
