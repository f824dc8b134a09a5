/*
 * Defines a filter over ServiceRequest descriptors. FunctionFilterKt.resolveName returns null for
 * excluded descriptors and otherwise getName(), never consulting getCustomName.
 */
package app.ui;

public interface FunctionFilter {
    String getName();

    String getCustomName(ServiceRequest functionDescriptor);

    boolean isExcluded(ServiceRequest functionDescriptor);

    final class FunctionFilterKt {
        public static String resolveName(FunctionFilter filter, ServiceRequest functionDescriptor) {
            if (filter.isExcluded(functionDescriptor)) {
                return null;
            }
            return filter.getName();
        }
    }
}
