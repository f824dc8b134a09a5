/*
 * Holds a fixed catalogue of package names and class ids for Kotlin's standard types. It builds
 * them once in the static initializer and exposes them as public static fields, plus a few
 * instance getters reached through the singleton INSTANCE. The initializer runs top to bottom:
 * package names first, then class ids built through the ClassIdFactory helpers, then sets and
 * two-way maps derived from those ids. Later steps read fields set by earlier ones, so reordering
 * statements in the static block can break initialization. Every field is final and is assigned
 * exactly once during class initialization.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

@SourceDebugExtension({"SMAP\nStandardClassIds.kt\nKotlin\n*S Kotlin\n*F\n+ 1 StandardClassIds.kt\norg/jetbrains/kotlin/name/StandardClassIds\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,265:1\n1271#2,2:266\n1285#2,4:268\n1271#2,2:272\n1285#2,4:274\n*S KotlinDebug\n*F\n+ 1 StandardClassIds.kt\norg/jetbrains/kotlin/name/StandardClassIds\n*L\n80#1:266,2\n80#1:268,4\n84#1:272,2\n84#1:274,4\n*E\n"})
public final class StandardClassIds {
    @NotNull
    public static final ClassId anyClassId;
    @NotNull
    public static final ClassId annotationClassId;
    @NotNull
    public static final ClassId annotationRetentionClassId;
    @NotNull
    public static final ClassId annotationTargetClassId;
    @NotNull
    public static final ClassId arrayClassId;
    @NotNull
    public static final ClassId booleanClassId;
    @NotNull
    public static final FqName annotationPackage;
    @NotNull
    public static final FqName collectionsPackage;
    @NotNull
    public static final FqName coroutinesPackage;
    @NotNull
    public static final FqName enumsPackage;
    @NotNull
    public static final FqName rangesPackage;
    @NotNull
    public static final FqName reflectPackage;
    @NotNull
    public static final ClassId collectionClassId;
    @NotNull
    public static final ClassId continuationClassId;
    @NotNull
    public static final ClassId iteratorClassId;
    @NotNull
    public static final ClassId iterableClassId;
    @NotNull
    public static final ClassId kClassClassId;
    @NotNull
    public static final ClassId kFunctionClassId;
    @NotNull
    public static final ClassId listClassId;
    @NotNull
    public static final ClassId listIteratorClassId;
    @NotNull
    public static final ClassId mapClassId;
    // Keyed by each primitive class id in primitiveClassIds, and each value is the array class id
    // computed from that type's short name. It is backed by a LinkedHashMap, so iteration follows
    // the order in which the primitive set was walked.
    @NotNull
    public static final Map<ClassId, ClassId> elementTypeToArrayType;
    @NotNull
    public static final ClassId enumClassId;
    @NotNull
    public static final ClassId enumEntriesClassId;
    @NotNull
    public static final ClassId resultClassId;
    @NotNull
    public static final ClassId setClassId;
    @NotNull
    public static final ClassId mutableCollectionClassId;
    @NotNull
    public static final ClassId mutableListClassId;
    @NotNull
    public static final ClassId mutableListIteratorClassId;
    @NotNull
    public static final ClassId mutableIteratorClassId;
    @NotNull
    public static final ClassId charIteratorClassId;
    @NotNull
    public static final ClassId mutableMapClassId;
    @NotNull
    public static final ClassId mutableMapEntryClassId;
    @NotNull
    public static final ClassId mutableIterableClassId;
    @NotNull
    public static final ClassId mutableSetClassId;
    // Holds the kotlin package plus six packages built from it by child(): collections, ranges,
    // annotation, reflect, internal and coroutines. The jvm, jvm.internal, ir and enums packages
    // are computed too but are not in this set.
    @NotNull
    public static final Set<FqName> allPackages;
    // Reverse of elementTypeToArrayType, produced by inverseMap, so an array class id looks up its
    // primitive element id.
    @NotNull
    public static final Map<ClassId, ClassId> arrayTypeToElementType;
    @NotNull
    public static final ClassId doubleClassId;
    // Reverse of unsignedElementTypeToArrayType, giving the element id for each of the four
    // unsigned array ids.
    @NotNull
    public static final Map<ClassId, ClassId> unsignedArrayTypeToElementType;
    @NotNull
    public static final ClassId byteClassId;
    @NotNull
    public static final ClassId charSequenceClassId;
    @NotNull
    public static final ClassId charClassId;
    @NotNull
    public static final ClassId comparableClassId;
    @NotNull
    public static final ClassId functionClassId;
    @NotNull
    public static final ClassId intClassId;
    @NotNull
    public static final FqName internalPackage;
    @NotNull
    public static final FqName irPackage;
    // Boolean, Char, Byte, Short, Int, Long, Float and Double ids. This set supplies the keys of
    // elementTypeToArrayType.
    @NotNull
    public static final Set<ClassId> primitiveClassIds;
    // Union of the eight primitive ids, the four unsigned ids and the String id, so 13 entries
    // when all of them are distinct.
    @NotNull
    public static final Set<ClassId> primitiveOrUnsignedOrStringClassIds;
    @NotNull
    public static final ClassId floatClassId;
    @NotNull
    public static final ClassId cloneableClassId;
    @NotNull
    public static final ClassId longClassId;
    @NotNull
    public static final ClassId stringClassId;
    @NotNull
    public static final ClassId shortClassId;
    @NotNull
    public static final ClassId throwableClassId;
    @NotNull
    public static final ClassId unitClassId;
    @NotNull
    public static final FqName jvmInternalPackage;
    @NotNull
    public static final ClassId unsignedByteClassId;
    @NotNull
    public static final ClassId kCallableClassId;
    @NotNull
    public static final ClassId unsignedIntClassId;
    @NotNull
    public static final ClassId unsignedLongClassId;
    @NotNull
    public static final ClassId unsignedShortClassId;
    // Keyed by the four unsigned ids and filled the same way as elementTypeToArrayType.
    @NotNull
    public static final Map<ClassId, ClassId> unsignedElementTypeToArrayType;
    @NotNull
    public static final Set<ClassId> unsignedClassIds;
    @NotNull
    public static final ClassId kPropertyClassId;
    @NotNull
    public static final ClassId kProperty0ClassId;
    @NotNull
    public static final ClassId kMutableProperty0ClassId;
    @NotNull
    public static final ClassId kProperty1ClassId;
    @NotNull
    public static final ClassId kMutableProperty1ClassId;
    @NotNull
    public static final ClassId kProperty2ClassId;
    @NotNull
    public static final ClassId kMutableProperty2ClassId;
    @NotNull
    public static final FqName jvmPackage;
    @NotNull
    public static final ClassId mapEntryClassId;
    @NotNull
    public static final ClassId intRangeClassId;
    @NotNull
    public static final ClassId longRangeClassId;
    @NotNull
    public static final ClassId numberClassId;
    @NotNull
    public static final ClassId charRangeClassId;
    @NotNull
    public static final ClassId kMutablePropertyClassId;
    @NotNull
    public static final ClassId nothingClassId;
    // Created before the static block runs, because static initializers execute in textual order.
    // The implicit constructor does nothing, so this early creation reads no field that is still
    // unset.
    @NotNull
    public static final StandardClassIds INSTANCE = new StandardClassIds();
    // Initialized in its declaration, which comes before the static block, so it is already set
    // when the block derives every other package from it.
    @NotNull
    public static final FqName kotlinPackage = new FqName("kotlin");

    static {
        // Each derived value is passed to checkNotNullExpressionValue, which throws a
        // NullPointerException with the given message if the value is null. The message text
        // serves only as a diagnostic label.
        FqName reflect = kotlinPackage.child(SymbolName.identifier("reflect"));
        Intrinsics.checkNotNullExpressionValue(reflect, "BASE_KOTLIN_PACKAGE.chil…me.identifier(\"reflect\"))");
        reflectPackage = reflect;
        // collections and ranges are kept in locals and copied into their fields a few statements
        // later. allPackages reuses the locals, which refer to the same objects as the fields.
        FqName collections = kotlinPackage.child(SymbolName.identifier("collections"));
        Intrinsics.checkNotNullExpressionValue(collections, "BASE_KOTLIN_PACKAGE.chil…dentifier(\"collections\"))");
        FqName ranges = kotlinPackage.child(SymbolName.identifier("ranges"));
        Intrinsics.checkNotNullExpressionValue(ranges, "BASE_KOTLIN_PACKAGE.chil…ame.identifier(\"ranges\"))");
        rangesPackage = ranges;
        collectionsPackage = collections;
        FqName jvm = kotlinPackage.child(SymbolName.identifier("jvm"));
        Intrinsics.checkNotNullExpressionValue(jvm, "BASE_KOTLIN_PACKAGE.child(Name.identifier(\"jvm\"))");
        jvmPackage = jvm;
        // jvm.internal is derived from jvmPackage, so it has to come after jvmPackage is assigned.
        FqName jvmInternal = jvmPackage.child(SymbolName.identifier("internal"));
        Intrinsics.checkNotNullExpressionValue(jvmInternal, "BASE_JVM_PACKAGE.child(N…e.identifier(\"internal\"))");
        jvmInternalPackage = jvmInternal;
        FqName annotation = kotlinPackage.child(SymbolName.identifier("annotation"));
        Intrinsics.checkNotNullExpressionValue(annotation, "BASE_KOTLIN_PACKAGE.chil…identifier(\"annotation\"))");
        annotationPackage = annotation;
        FqName internal = kotlinPackage.child(SymbolName.identifier("internal"));
        Intrinsics.checkNotNullExpressionValue(internal, "BASE_KOTLIN_PACKAGE.chil…e.identifier(\"internal\"))");
        internalPackage = internal;
        // ir is derived from internalPackage rather than kotlinPackage, so it depends on the
        // assignment just above.
        FqName ir = internalPackage.child(SymbolName.identifier("ir"));
        Intrinsics.checkNotNullExpressionValue(ir, "BASE_INTERNAL_PACKAGE.child(Name.identifier(\"ir\"))");
        irPackage = ir;
        FqName coroutines = kotlinPackage.child(SymbolName.identifier("coroutines"));
        Intrinsics.checkNotNullExpressionValue(coroutines, "BASE_KOTLIN_PACKAGE.chil…identifier(\"coroutines\"))");
        coroutinesPackage = coroutines;
        FqName enums = kotlinPackage.child(SymbolName.identifier("enums"));
        Intrinsics.checkNotNullExpressionValue(enums, "BASE_KOTLIN_PACKAGE.chil…Name.identifier(\"enums\"))");
        enumsPackage = enums;
        allPackages = SetFactory.setOf(new FqName[]{kotlinPackage, collections, ranges, annotation, reflectPackage, internalPackage, coroutines});
        // Class ids are created only after every package field has been assigned. baseId,
        // reflectId, collectionsId and the other helpers each take a bare type name.
        nothingClassId = ClassIdFactory.baseId("Nothing");
        unitClassId = ClassIdFactory.baseId("Unit");
        anyClassId = ClassIdFactory.baseId("Any");
        enumClassId = ClassIdFactory.baseId("Enum");
        annotationClassId = ClassIdFactory.baseId("Annotation");
        arrayClassId = ClassIdFactory.baseId("Array");
        booleanClassId = ClassIdFactory.baseId("Boolean");
        charClassId = ClassIdFactory.baseId("Char");
        byteClassId = ClassIdFactory.baseId("Byte");
        shortClassId = ClassIdFactory.baseId("Short");
        intClassId = ClassIdFactory.baseId("Int");
        longClassId = ClassIdFactory.baseId("Long");
        floatClassId = ClassIdFactory.baseId("Float");
        doubleClassId = ClassIdFactory.baseId("Double");
        // The unsigned ids are derived from the signed ids, so byteClassId, shortClassId,
        // intClassId and longClassId must be assigned before these four statements.
        unsignedByteClassId = ClassIdFactory.unsignedId(byteClassId);
        unsignedShortClassId = ClassIdFactory.unsignedId(shortClassId);
        unsignedIntClassId = ClassIdFactory.unsignedId(intClassId);
        unsignedLongClassId = ClassIdFactory.unsignedId(longClassId);
        charSequenceClassId = ClassIdFactory.baseId("CharSequence");
        stringClassId = ClassIdFactory.baseId("String");
        throwableClassId = ClassIdFactory.baseId("Throwable");
        cloneableClassId = ClassIdFactory.baseId("Cloneable");
        kPropertyClassId = ClassIdFactory.reflectId("KProperty");
        kMutablePropertyClassId = ClassIdFactory.reflectId("KMutableProperty");
        kProperty0ClassId = ClassIdFactory.reflectId("KProperty0");
        kMutableProperty0ClassId = ClassIdFactory.reflectId("KMutableProperty0");
        kProperty1ClassId = ClassIdFactory.reflectId("KProperty1");
        kMutableProperty1ClassId = ClassIdFactory.reflectId("KMutableProperty1");
        kProperty2ClassId = ClassIdFactory.reflectId("KProperty2");
        kMutableProperty2ClassId = ClassIdFactory.reflectId("KMutableProperty2");
        kFunctionClassId = ClassIdFactory.reflectId("KFunction");
        kClassClassId = ClassIdFactory.reflectId("KClass");
        kCallableClassId = ClassIdFactory.reflectId("KCallable");
        comparableClassId = ClassIdFactory.baseId("Comparable");
        numberClassId = ClassIdFactory.baseId("Number");
        functionClassId = ClassIdFactory.baseId("Function");
        Set<ClassId> primitiveSet = SetFactory.setOf(new ClassId[]{booleanClassId, charClassId, byteClassId, shortClassId, intClassId, longClassId, floatClassId, doubleClassId});
        primitiveClassIds = primitiveSet;
        // Maps each primitive type to the class id of its array type
        Map map = new LinkedHashMap<>(RangeMath.coerceAtLeast(MapSizing.mapCapacity(CollectionSizes.collectionSizeOrDefault(primitiveSet, 10)), 16));
        // Iterates the primitive set itself, so the map gets one entry per id in that set. Even a
        // duplicate passed to setOf could produce only a single key.
        Iterator<ClassId> iterator = primitiveSet.iterator();
        while (iterator.hasNext()) {
            Object o = iterator.next();
            // The array id is computed from the short name alone, so two ids with the same short
            // name in different packages would map to the same array id.
            SymbolName shortName = ((ClassId) o).getShortClassName();
            Intrinsics.checkNotNullExpressionValue(shortName, "id.shortClassName");
            map.put(o, ClassIdFactory.primitiveArrayId(shortName));
        }
        elementTypeToArrayType = map;
        // Inversion needs distinct array ids. A Map keeps one entry per key, so two element types
        // that shared an array id would leave only one of them in the reverse map.
        arrayTypeToElementType = ClassIdFactory.inverseMap(map);
        Set<ClassId> unsignedSet = SetFactory.setOf(new ClassId[]{unsignedByteClassId, unsignedShortClassId, unsignedIntClassId, unsignedLongClassId});
        unsignedClassIds = unsignedSet;
        // Maps each unsigned type to the class id of its array type
        Map map2 = new LinkedHashMap<>(RangeMath.coerceAtLeast(MapSizing.mapCapacity(CollectionSizes.collectionSizeOrDefault(unsignedSet, 10)), 16));
        // Same construction as the primitive map, run over the four unsigned ids.
        Iterator<ClassId> iterator2 = unsignedSet.iterator();
        while (iterator2.hasNext()) {
            Object o = iterator2.next();
            SymbolName shortName = ((ClassId) o).getShortClassName();
            Intrinsics.checkNotNullExpressionValue(shortName, "id.shortClassName");
            // Unsigned ids also go through primitiveArrayId with their own short names, so their
            // array ids come from the same helper as the signed ones.
            map2.put(o, ClassIdFactory.primitiveArrayId(shortName));
        }
        unsignedElementTypeToArrayType = map2;
        unsignedArrayTypeToElementType = ClassIdFactory.inverseMap(map2);
        // plusAll first joins the primitive and unsigned sets, then plusElement adds String. With
        // 8 + 4 + 1 distinct ids, the result has 13 entries.
        primitiveOrUnsignedOrStringClassIds = SetOps.plusElement(SetOps.plusAll(primitiveSet, unsignedSet), stringClassId);
        // The collection, coroutine, range, annotation and enum ids do not depend on the maps
        // above. Only the two nested entry ids below depend on earlier statements.
        continuationClassId = ClassIdFactory.coroutinesId("Continuation");
        iteratorClassId = ClassIdFactory.collectionsId("Iterator");
        iterableClassId = ClassIdFactory.collectionsId("Iterable");
        collectionClassId = ClassIdFactory.collectionsId("Collection");
        listClassId = ClassIdFactory.collectionsId("List");
        listIteratorClassId = ClassIdFactory.collectionsId("ListIterator");
        setClassId = ClassIdFactory.collectionsId("Set");
        mapClassId = ClassIdFactory.collectionsId("Map");
        mutableIteratorClassId = ClassIdFactory.collectionsId("MutableIterator");
        charIteratorClassId = ClassIdFactory.collectionsId("CharIterator");
        mutableIterableClassId = ClassIdFactory.collectionsId("MutableIterable");
        mutableCollectionClassId = ClassIdFactory.collectionsId("MutableCollection");
        mutableListClassId = ClassIdFactory.collectionsId("MutableList");
        mutableListIteratorClassId = ClassIdFactory.collectionsId("MutableListIterator");
        mutableSetClassId = ClassIdFactory.collectionsId("MutableSet");
        mutableMapClassId = ClassIdFactory.collectionsId("MutableMap");
        // Map.Entry is created as a nested id of mapClassId, so mapClassId must already be
        // assigned. MutableEntry likewise nests under mutableMapClassId.
        ClassId mapEntry = mapClassId.createNestedClassId(SymbolName.identifier("Entry"));
        Intrinsics.checkNotNullExpressionValue(mapEntry, "Map.createNestedClassId(Name.identifier(\"Entry\"))");
        mapEntryClassId = mapEntry;
        ClassId mutableMapEntry = mutableMapClassId.createNestedClassId(SymbolName.identifier("MutableEntry"));
        Intrinsics.checkNotNullExpressionValue(mutableMapEntry, "MutableMap.createNestedC…entifier(\"MutableEntry\"))");
        mutableMapEntryClassId = mutableMapEntry;
        resultClassId = ClassIdFactory.baseId("Result");
        intRangeClassId = ClassIdFactory.rangesId("IntRange");
        longRangeClassId = ClassIdFactory.rangesId("LongRange");
        charRangeClassId = ClassIdFactory.rangesId("CharRange");
        annotationRetentionClassId = ClassIdFactory.annotationId("AnnotationRetention");
        annotationTargetClassId = ClassIdFactory.annotationId("AnnotationTarget");
        enumEntriesClassId = ClassIdFactory.enumsId("EnumEntries");
    }

    // Only some ids have getters, and the rest are read through the public static fields. Each
    // getter returns the static field, so every caller shares the same object.
    @NotNull
    public final ClassId getEnumEntriesClassId() {
        return enumEntriesClassId;
    }

    @NotNull
    public final ClassId getArrayClassId() {
        return arrayClassId;
    }

    @NotNull
    public final FqName getAnnotationPackage() {
        return annotationPackage;
    }

    @NotNull
    public final FqName getCollectionsPackage() {
        return collectionsPackage;
    }

    @NotNull
    public final FqName getCoroutinesPackage() {
        return coroutinesPackage;
    }

    @NotNull
    public final FqName getKotlinPackage() {
        // kotlinPackage is the root from which every other package in this class is derived,
        // either directly or through jvmPackage or internalPackage.
        return kotlinPackage;
    }

    @NotNull
    public final FqName getEnumsPackage() {
        return enumsPackage;
    }

    @NotNull
    public final FqName getRangesPackage() {
        return rangesPackage;
    }

    @NotNull
    public final FqName getReflectPackage() {
        return reflectPackage;
    }

    @NotNull
    public final ClassId getKClassClassId() {
        return kClassClassId;
    }

    @NotNull
    public final ClassId getKFunctionClassId() {
        return kFunctionClassId;
    }

    @NotNull
    public final ClassId getMutableListClassId() {
        return mutableListClassId;
    }

    @NotNull
    public final ClassId getMutableSetClassId() {
        return mutableSetClassId;
    }

    @NotNull
    public final ClassId getMutableMapClassId() {
        return mutableMapClassId;
    }
}
