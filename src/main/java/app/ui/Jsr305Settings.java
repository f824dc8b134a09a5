/*
 * Holds the report levels applied to JSR-305 annotations: one global level, an optional level for
 * annotations under migration, and per-annotation overrides keyed by FqName. The constructor sets
 * every field and computes the isDefault flag up front. It defers building the string-array
 * description until the lazy value is first read. Equality and hashing use only the three levels,
 * not the derived fields.
 */
package app.ui;

import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Report levels for JSR-305 annotations: a global level, an optional migration level
 * and levels for specific annotations.
 */
public final class Jsr305Settings {
    public final ReportLevel globalLevel;
    public final ReportLevel migrationLevel;
    public final Map<FqName, ReportLevel> userDefinedLevels;
    public final boolean defaultSettings;
    /**
     * Lazy holder of the String[] built by DescriptionLazy; nothing is built until its value is
     * first requested.
     */
    public final Lazy description;

    // default-arguments constructor: bit 2 defaults migrationLevel, bit 4 defaults the map
    public Jsr305Settings(ReportLevel globalLevel, ReportLevel migrationLevel, Map map, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 sets both bits, so the result has a null migrationLevel and an empty map
        // whatever was passed, while mask 0 keeps all three arguments.
        this(globalLevel, (mask & 2) != 0 ? null : migrationLevel, (mask & 4) != 0 ? MapsKt.emptyMap() : map);
    }

    public Jsr305Settings(@NotNull ReportLevel globalLevel, @Nullable ReportLevel migrationLevel, @NotNull Map<FqName, ? extends ReportLevel> userDefinedLevelForSpecificAnnotation) {
        Intrinsics.checkNotNullParameter(globalLevel, "globalLevel");
        Intrinsics.checkNotNullParameter(userDefinedLevelForSpecificAnnotation, "userDefinedLevelForSpecificAnnotation");
        this.globalLevel = globalLevel;
        this.migrationLevel = migrationLevel;
        // The map is stored as given, with no copy, so later changes by the caller show through
        // getUserDefinedLevels, equals and hashCode.
        this.userDefinedLevels = (Map<FqName, ReportLevel>) userDefinedLevelForSpecificAnnotation;
        @SourceDebugExtension("SMAP\nJsr305Settings.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Jsr305Settings.kt\norg/jetbrains/kotlin/load/java/Jsr305Settings$description$2\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Maps.kt\nkotlin/collections/MapsKt___MapsKt\n+ 4 ArraysJVM.kt\nkotlin/collections/ArraysKt__ArraysJVMKt\n*L\n1#1,27:1\n1#2:28\n215#3,2:29\n37#4,2:31\n*S KotlinDebug\n*F\n+ 1 Jsr305Settings.kt\norg/jetbrains/kotlin/load/java/Jsr305Settings$description$2\n*L\n20#1:29,2\n21#1:31,2\n*E\n")
        final class DescriptionLazy extends Lambda<String[]> implements Function0<String[]> {
            public DescriptionLazy() {
                super(0);
            }

            @NotNull
            @Override
            public final String[] invoke() {
                // Builds the description in a fixed order: the global level first, then
                // "under-migration:" plus the migration level if one is set, then one
                // "@name:level" entry per map entry in the map's iteration order.
                Jsr305Settings t = Jsr305Settings.this;
                List list = ListBuilders.createListBuilder();
                list.add(t.getGlobalLevel().getDescription());
                ReportLevel migrationLevel = t.getMigrationLevel();
                if (migrationLevel != null) {
                    list.add("under-migration:" + migrationLevel.getDescription());
                }
                for (Map.Entry entry : t.getUserDefinedLevels().entrySet()) {
                    list.add("@" + entry.getKey() + ":" + ((ReportLevel) entry.getValue()).getDescription());
                }
                // Converts the built list to a String[] sized to its contents; with no migration
                // level and an empty map the array has exactly one element.
                return (String[]) ((Collection)ListBuilders.build(list)).toArray(new String[0]);
            }
        }

        // LazyKt.lazy with a single argument uses synchronized initialization, so concurrent
        // readers share one computed array.
        this.description = LazyKt.lazy(new DescriptionLazy());
        ReportLevel ignore = ReportLevel.IGNORE;
        // True only when all three levels are IGNORE and the map is empty; a null migrationLevel
        // makes it false, since null is not IGNORE.
        this.defaultSettings = globalLevel == ignore && migrationLevel == ignore && userDefinedLevelForSpecificAnnotation.isEmpty();
    }

    @NotNull
    public final ReportLevel getGlobalLevel() {
        return globalLevel;
    }

    @Nullable
    public final ReportLevel getMigrationLevel() {
        return migrationLevel;
    }

    @NotNull
    public final Map<FqName, ReportLevel> getUserDefinedLevels() {
        return userDefinedLevels;
    }

    public final boolean isDefault() {
        return this.defaultSettings;
    }

    /**
     * Compares the levels by reference and the maps with Intrinsics.areEqual; description and
     * defaultSettings are left out because both follow from these three fields.
     */
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Jsr305Settings)) {
            return false;
        }
        Jsr305Settings t = (Jsr305Settings) obj;
        if (this.globalLevel != t.globalLevel) {
            return false;
        }
        if (this.migrationLevel != t.migrationLevel) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userDefinedLevels, t.userDefinedLevels)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the parts as 31*(31*g + m) + u, with m taken as 0 when migrationLevel is null; for
     * example g=1, m=0, u=2 gives 31*31 + 2 = 963.
     */
    public int hashCode() {
        int hashCode;
        int hashCode2 = this.globalLevel.hashCode();
        ReportLevel hashCode3 = this.migrationLevel;
        if (hashCode3 == null) {
            hashCode = 0;
        } else {
            hashCode = hashCode3.hashCode();
        }
        return (31 * ((hashCode2 * 31) + hashCode)) + this.userDefinedLevels.hashCode();
    }

    @NotNull
    public String toString() {
        return "Jsr305Settings(globalLevel=" + this.globalLevel + ", migrationLevel=" + this.migrationLevel + ", userDefinedLevelForSpecificAnnotation=" + this.userDefinedLevels + ')';
    }
}
