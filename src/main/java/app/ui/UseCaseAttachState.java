/*
 * Tracks the use cases of one camera by name, each with an attached flag, an active flag, its
 * session config and its use-case config. Attach and activate create an entry on demand and set
 * one flag. Detach and deactivate clear one flag and drop the entry once both flags are false.
 * Update swaps in new configs while keeping the flags. The query methods filter entries by these
 * flags and return either read-only collections or combined session-config builders.
 */
package app.ui;

import androidx.camera.core.impl.UseCaseConfig;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RequiresApi(21)
public final class UseCaseAttachState {
    public final String cameraId;
    /**
     * LinkedHashMap keeps insertion order, so every query lists entries in the order their names
     * were first added. Update keeps a name's position, because put on an existing key does not
     * move it.
     */
    public final Map<String, UseCaseEntry> useCases;
    public static final String TAG = "UseCaseAttachState";

    /**
     * Predicate that collectSessionConfigs and collectUseCases use to choose which entries to
     * include.
     */
    public interface EntryFilter {
        boolean test(UseCaseEntry useCaseEntry);
    }

    public UseCaseAttachState(@NonNull String str) {
        this.useCases = new LinkedHashMap<>();
        this.cameraId = str;
    }

    public static final class UseCaseEntry {
        /**
         * Both flags start false, and an entry stays in the map while either flag is true.
         */
        public boolean attached = false;
        public boolean active = false;
        @NonNull
        public final SessionConfig sessionConfig;
        @NonNull
        public final UseCaseConfig<?> useCase;

        public UseCaseEntry(@NonNull SessionConfig sessionConfig, @NonNull UseCaseConfig<?> useCaseConfig) {
            this.sessionConfig = sessionConfig;
            this.useCase = useCaseConfig;
        }

        public boolean isActive() {
            return this.active;
        }

        public boolean isAttached() {
            return this.attached;
        }

        @NonNull
        public SessionConfig getSessionConfig() {
            return this.sessionConfig;
        }

        @NonNull
        public UseCaseConfig<?> getUseCase() {
            return this.useCase;
        }

        public void setAttached(boolean attached) {
            this.attached = attached;
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }

    /**
     * A known name returns its existing entry unchanged and the passed configs are ignored. So
     * attaching a name that is already active keeps the configs it was activated with. An unknown
     * name gets a new entry with both flags false.
     */
    public final UseCaseEntry getOrCreateUseCase(@NonNull String str, @NonNull SessionConfig sessionConfig, @NonNull UseCaseConfig<?> useCaseConfig) {
        UseCaseEntry useCaseEntry = this.useCases.get(str);
        if (useCaseEntry == null) {
            UseCaseEntry useCaseEntry2 = new UseCaseEntry(sessionConfig, useCaseConfig);
            this.useCases.put(str, useCaseEntry2);
            return useCaseEntry2;
        }
        return useCaseEntry;
    }

    @NonNull
    public SessionConfig.CombinedBuilder getActiveAttachedSnapshot() {
        // Only entries that are both active and attached contribute their session config; the
        // collected names are used only in the debug log.
        SessionConfig.CombinedBuilder builder = new SessionConfig.CombinedBuilder();
        ArrayList arrayList = new ArrayList();
        for (Map.Entry<String, UseCaseEntry> entry : this.useCases.entrySet()) {
            UseCaseEntry value = entry.getValue();
            if (value.isActive() && value.isAttached()) {
                String key = entry.getKey();
                builder.add(value.getSessionConfig());
                arrayList.add(key);
            }
        }
        CameraLogger.debug(TAG, "Active and attached use case: " + arrayList + " for camera: " + this.cameraId);
        return builder;
    }

    @NonNull
    public SessionConfig.CombinedBuilder getAttachedSnapshot() {
        SessionConfig.CombinedBuilder builder = new SessionConfig.CombinedBuilder();
        ArrayList arrayList = new ArrayList();
        for (Map.Entry<String, UseCaseEntry> entry : this.useCases.entrySet()) {
            UseCaseEntry value = entry.getValue();
            // Active state is ignored here, so an attached but inactive entry is included.
            if (value.isAttached()) {
                builder.add(value.getSessionConfig());
                arrayList.add(entry.getKey());
            }
        }
        CameraLogger.debug(TAG, "All use case: " + arrayList + " for camera: " + this.cameraId);
        return builder;
    }

    /**
     * Filters used by the query methods; isAttached and isAttachedOnly apply the same test.
     */
    public static boolean isActiveAndAttached(UseCaseEntry useCaseEntry) {
        return useCaseEntry.isActive() && useCaseEntry.isAttached();
    }

    public static boolean isAttached(UseCaseEntry useCaseEntry) {
        return useCaseEntry.isAttached();
    }

    public static boolean isAttachedOnly(UseCaseEntry useCaseEntry) {
        return useCaseEntry.isAttached();
    }

    @NonNull
    public Collection<SessionConfig> getActiveAndAttachedSessionConfigs() {
        // collectSessionConfigs fills a fresh list, so the returned view cannot be changed by
        // callers and does not follow later map changes.
        return Collections.unmodifiableCollection(collectSessionConfigs(new EntryFilter() {
            @Override
            public final boolean test(UseCaseAttachState.UseCaseEntry useCaseEntry) {
                return UseCaseAttachState.isActiveAndAttached(useCaseEntry);
            }
        }));
    }

    @NonNull
    public Collection<SessionConfig> getAttachedSessionConfigs() {
        return Collections.unmodifiableCollection(collectSessionConfigs(new EntryFilter() {
            @Override
            public final boolean test(UseCaseAttachState.UseCaseEntry useCaseEntry) {
                return UseCaseAttachState.isAttached(useCaseEntry);
            }
        }));
    }

    @NonNull
    public Collection<UseCaseConfig<?>> getAttachedUseCases() {
        return Collections.unmodifiableCollection(collectUseCases(new EntryFilter() {
            @Override
            public final boolean test(UseCaseAttachState.UseCaseEntry useCaseEntry) {
                return UseCaseAttachState.isAttachedOnly(useCaseEntry);
            }
        }));
    }

    public final Collection<SessionConfig> collectSessionConfigs(EntryFilter entryFilter) {
        List<SessionConfig> arrayList = new ArrayList<>();
        for (Map.Entry<String, UseCaseEntry> entry : this.useCases.entrySet()) {
            // A null filter accepts every entry.
            if (entryFilter == null || entryFilter.test(entry.getValue())) {
                arrayList.add(entry.getValue().getSessionConfig());
            }
        }
        return arrayList;
    }

    public final Collection<UseCaseConfig<?>> collectUseCases(EntryFilter entryFilter) {
        List<UseCaseConfig<?>> arrayList = new ArrayList<>();
        for (Map.Entry<String, UseCaseEntry> entry : this.useCases.entrySet()) {
            if (entryFilter == null || entryFilter.test(entry.getValue())) {
                arrayList.add(entry.getValue().getUseCase());
            }
        }
        return arrayList;
    }

    public boolean isUseCaseAttached(@NonNull String str) {
        if (!this.useCases.containsKey(str)) {
            return false;
        }
        // An unknown name counts as not attached.
        return this.useCases.get(str).isAttached();
    }

    public void removeUseCase(@NonNull String str) {
        // Removes the entry whatever its flags are.
        this.useCases.remove(str);
    }

    public void attachUseCase(@NonNull String str, @NonNull SessionConfig sessionConfig, @NonNull UseCaseConfig<?> useCaseConfig) {
        // Only attached is set, so active keeps its value, which is false for a newly created
        // entry.
        getOrCreateUseCase(str, sessionConfig, useCaseConfig).setAttached(true);
    }

    public void activateUseCase(@NonNull String str, @NonNull SessionConfig sessionConfig, @NonNull UseCaseConfig<?> useCaseConfig) {
        getOrCreateUseCase(str, sessionConfig, useCaseConfig).setActive(true);
    }

    public void detachUseCase(@NonNull String str) {
        if (!this.useCases.containsKey(str)) {
            return;
        }
        UseCaseEntry useCaseEntry = this.useCases.get(str);
        // An entry that is attached and active stays with only active set. An entry that was only
        // attached is removed.
        useCaseEntry.setAttached(false);
        if (!useCaseEntry.isActive()) {
            this.useCases.remove(str);
        }
    }

    public void updateUseCase(@NonNull String str, @NonNull SessionConfig sessionConfig, @NonNull UseCaseConfig<?> useCaseConfig) {
        // An unknown name is ignored, so update never adds an entry.
        if (!this.useCases.containsKey(str)) {
            return;
        }
        // The new entry takes the new configs and copies both flags from the old one, then
        // replaces it under the same name.
        UseCaseEntry useCaseEntry = new UseCaseEntry(sessionConfig, useCaseConfig);
        UseCaseEntry useCaseEntry2 = this.useCases.get(str);
        useCaseEntry.setAttached(useCaseEntry2.isAttached());
        useCaseEntry.setActive(useCaseEntry2.isActive());
        this.useCases.put(str, useCaseEntry);
    }

    public void deactivateUseCase(@NonNull String str) {
        if (!this.useCases.containsKey(str)) {
            return;
        }
        UseCaseEntry useCaseEntry = this.useCases.get(str);
        // Mirror of detachUseCase: the entry is kept only while it is still attached.
        useCaseEntry.setActive(false);
        if (!useCaseEntry.isAttached()) {
            this.useCases.remove(str);
        }
    }
}
