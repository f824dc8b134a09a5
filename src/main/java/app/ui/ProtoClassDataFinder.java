/*
 * Indexes the class entries of a MetadataProto.Library by ClassKey. The constructor resolves each
 * entry's name index through the NameTable and fills an insertion-ordered map once. findClass
 * wraps a hit together with the shared resolver, the version and the origin that classSource
 * computes, and getClassIds exposes the keys.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SourceDebugExtension("SMAP\nProtoBasedClassDataFinder.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ProtoBasedClassDataFinder.kt\norg/jetbrains/kotlin/serialization/deserialization/ProtoBasedClassDataFinder\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,43:1\n1194#2,2:44\n1222#2,4:46\n*S KotlinDebug\n*F\n+ 1 ProtoBasedClassDataFinder.kt\norg/jetbrains/kotlin/serialization/deserialization/ProtoBasedClassDataFinder\n*L\n32#1:44,2\n32#1:46,4\n*E\n")
public final class ProtoClassDataFinder implements ClassDataLookup {

    @NotNull
    public final NameTable nameResolver;

    @NotNull
    public final BinaryFormatVersion metadataVersion;

    @NotNull
    public final Transformer<ClassKey, ClassOrigin> classSource;

    @NotNull
    public final Map<ClassKey, MetadataProto.ClassProto> classMap;

    public ProtoClassDataFinder(@NotNull MetadataProto.Library proto, @NotNull NameTable nameResolver, @NotNull BinaryFormatVersion metadataVersion, @NotNull Transformer<? super ClassKey, ? extends ClassOrigin> classSource) {
        Intrinsics.checkNotNullParameter(proto, "proto");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        Intrinsics.checkNotNullParameter(metadataVersion, "metadataVersion");
        Intrinsics.checkNotNullParameter(classSource, "classSource");


        this.nameResolver = nameResolver;
        this.metadataVersion = metadataVersion;
        // The cast drops the wildcards so classSource can be called with a ClassKey and its result
        // held as a ClassOrigin, which the extends bound already allows.
        this.classSource = (Transformer<ClassKey, ClassOrigin>) classSource;
        List<MetadataProto.ClassProto> classList = proto.getClassList();
        Intrinsics.checkNotNullExpressionValue(classList, "proto.class_List");
        Iterable $this$associateBy$iv = (Iterable) classList;
        // The initial capacity comes from the list size, or 10 where collectionSizeOrDefault
        // supplies it, is passed through MapSizing and is raised to at least 16.
        int capacity$iv = MapSizing.capacityFor(CollectionsUtil.collectionSizeOrDefault($this$associateBy$iv, 10));
        Map destination$iv$iv = (Map) new LinkedHashMap(RangeUtils.coerceAtLeast(capacity$iv, 16));
        for (Object element$iv$iv : $this$associateBy$iv) {
            MetadataProto.ClassProto it = (MetadataProto.ClassProto) element$iv$iv;

            // If two entries resolve to the same key, the later entry replaces the earlier value,
            // while the key keeps its first position in iteration order.
            destination$iv$iv.put(ClassIdResolver.resolve(this.nameResolver, it.getFqNameIndex()), element$iv$iv);
        }
        this.classMap = destination$iv$iv;
    }

    @Override
    @Nullable
    public ClassDataEntry findClass(@NotNull ClassKey classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        MetadataProto.ClassProto classProto = this.classMap.get(classId);
        // classSource is invoked on every successful lookup and never for a miss, so each hit
        // builds a fresh ClassDataEntry.
        return (classProto == null) ? null : new ClassDataEntry(this.nameResolver, classProto, this.metadataVersion, this.classSource.invoke(classId));
    }

    @NotNull
    public final Collection<ClassKey> getClassIds() {
        // Returns a live key-set view of the map, in class-list order.
        return this.classMap.keySet();
    }
}
