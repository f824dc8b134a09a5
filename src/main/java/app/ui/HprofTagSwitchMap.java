/*
 * Maps each HprofTag constant's ordinal to a case number from 1 to 22. The array is filled once,
 * in the static initializer, so a switch can branch on the array entry instead of on the enum
 * itself.
 */
package app.ui;

/**
 * The array is sized to the whole enum, so any constant not assigned below keeps 0, which matches
 * no case number.
 */
public final class HprofTagSwitchMap{public static final int[] $SwitchMap$u2bb$oo$HprofTag=new int[HprofTag.values().length];static{
// For example, the entry at STRING_IN_UTF8's ordinal holds 1.
$SwitchMap$u2bb$oo$HprofTag[HprofTag.STRING_IN_UTF8.ordinal()]=1;
$SwitchMap$u2bb$oo$HprofTag[HprofTag.LOAD_CLASS.ordinal()]=2;
$SwitchMap$u2bb$oo$HprofTag[HprofTag.ROOT_UNKNOWN.ordinal()]=3;
$SwitchMap$u2bb$oo$HprofTag[HprofTag.ROOT_JNI_GLOBAL.ordinal()]=4;
$SwitchMap$u2bb$oo$HprofTag[HprofTag.ROOT_JNI_LOCAL.ordinal()]=5;
$SwitchMap$u2bb$oo$HprofTag[HprofTag.ROOT_JAVA_FRAME.ordinal()]=6;
$SwitchMap$u2bb$oo$HprofTag[HprofTag.ROOT_NATIVE_STACK.ordinal()]=7;
$SwitchMap$u2bb$oo$HprofTag[HprofTag.ROOT_STICKY_CLASS.ordinal()]=8;
$SwitchMap$u2bb$oo$HprofTag[HprofTag.ROOT_THREAD_BLOCK.ordinal()]=9;
$SwitchMap$u2bb$oo$HprofTag[HprofTag.ROOT_MONITOR_USED.ordinal()]=10;
$SwitchMap$u2bb$oo$HprofTag[HprofTag.ROOT_THREAD_OBJECT.ordinal()]=11;
$SwitchMap$u2bb$oo$HprofTag[HprofTag.ROOT_INTERNED_STRING.ordinal()]=12;
$SwitchMap$u2bb$oo$HprofTag[HprofTag.ROOT_FINALIZING.ordinal()]=13;
$SwitchMap$u2bb$oo$HprofTag[HprofTag.ROOT_DEBUGGER.ordinal()]=14;
$SwitchMap$u2bb$oo$HprofTag[HprofTag.ROOT_REFERENCE_CLEANUP.ordinal()]=15;
$SwitchMap$u2bb$oo$HprofTag[HprofTag.ROOT_VM_INTERNAL.ordinal()]=16;
$SwitchMap$u2bb$oo$HprofTag[HprofTag.ROOT_JNI_MONITOR.ordinal()]=17;
$SwitchMap$u2bb$oo$HprofTag[HprofTag.ROOT_UNREACHABLE.ordinal()]=18;
// The dump records take 19 to 22, after the root kinds at 3 to 18.
$SwitchMap$u2bb$oo$HprofTag[HprofTag.CLASS_DUMP.ordinal()]=19;
$SwitchMap$u2bb$oo$HprofTag[HprofTag.INSTANCE_DUMP.ordinal()]=20;
$SwitchMap$u2bb$oo$HprofTag[HprofTag.OBJECT_ARRAY_DUMP.ordinal()]=21;
$SwitchMap$u2bb$oo$HprofTag[HprofTag.PRIMITIVE_ARRAY_DUMP.ordinal()]=22;
}}
