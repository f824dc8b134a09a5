/*
 * Holds the outcome of one heap analysis in final fields: the dump file, its timestamp, the dump
 * and analysis durations, a string metadata map, and three lists (application leaks, library
 * leaks, unreachable objects). The main constructor null-checks every reference argument, then
 * stores the references as given. copy and copy$default build new instances from an existing one,
 * with a bit mask choosing which values to keep. equals and hashCode cover exactly these eight
 * values, getAllLeaks joins the two leak lists into one lazy sequence, and toString renders
 * everything as a sectioned plain-text report. Throughout, a dump duration of -1 means unknown.
 */
package app.ui;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.sequences.Sequence;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public final class HeapAnalysis extends AnalysisResult {
   /**
    * If instances are serialized, Java checks stored data against this value. A different value
    * makes data stored under the old one unreadable.
    */
   public static final long serialVersionUID = 130453013437459642L;
   @NotNull
   public static final HeapAnalysis.Companion Companion = new HeapAnalysis.Companion((DefaultConstructorMarker)null);
   @NotNull
   public final File heapDumpFile;
   public final long heapDumpTimestamp;
   /**
    * -1 marks an unknown duration. The masked constructor supplies it, and toString prints it as
    * Unknown instead of a millisecond count.
    */
   public final long heapDumpDurationMs;
   public final long analysisDurationMs;
   @NotNull
   public final Map<String, String> metadata;
   @NotNull
   public final List<ApplicationLeak> applicationLeaks;
   @NotNull
   public final List<LibraryLeak> libraryLeaks;
   @NotNull
   public final List<LeakTracker> unreachableObjects;

   // Bit 4 of the mask selects the default heap dump duration of -1 (unknown).
   public HeapAnalysis(File heapDumpFile, long heapDumpTimestamp, long heapDumpDurationMs, long analysisDurationMs, Map metadata, List applicationLeaks, List libraryLeaks, List unreachableObjects, int mask, DefaultConstructorMarker marker) {
      // Only bit 4 is tested, so every other argument passes straight to the main constructor and
      // the marker is unused. For example, mask 4 with duration 250 stores -1, while mask 0 keeps
      // 250.
      this(heapDumpFile, heapDumpTimestamp, (mask & 4) != 0 ? -1L : heapDumpDurationMs, analysisDurationMs, metadata, applicationLeaks, libraryLeaks, unreachableObjects);
   }

   // Each argument whose bit is set in the mask takes the value of the given instance.
   public static HeapAnalysis copy$default(HeapAnalysis analysis, File heapDumpFile, long heapDumpTimestamp, long heapDumpDurationMs, long analysisDurationMs, Map metadata, List applicationLeaks, List libraryLeaks, List unreachableObjects, int mask, Object unused) {
      // Bits 1, 2, 4, 8, 16, 32, 64 and 128 map in order to the eight value parameters. For
      // example, mask 6 (2 + 4) takes the timestamp and dump duration from analysis and keeps the
      // caller's file, analysis duration, metadata and lists. The trailing Object argument is
      // ignored.
      if ((mask & 1) != 0) {
         heapDumpFile = analysis.getHeapDumpFile();
      }

      if ((mask & 2) != 0) {
         heapDumpTimestamp = analysis.getHeapDumpTimestamp();
      }

      if ((mask & 4) != 0) {
         heapDumpDurationMs = analysis.getHeapDumpDurationMs();
      }

      if ((mask & 8) != 0) {
         analysisDurationMs = analysis.getAnalysisDurationMs();
      }

      // Metadata and the lists are taken as the same references analysis holds, so the result
      // shares them rather than owning copies.
      if ((mask & 16) != 0) {
         metadata = analysis.metadata;
      }

      if ((mask & 32) != 0) {
         applicationLeaks = analysis.applicationLeaks;
      }

      if ((mask & 64) != 0) {
         libraryLeaks = analysis.libraryLeaks;
      }

      if ((mask & 128) != 0) {
         unreachableObjects = analysis.unreachableObjects;
      }

      // Routing through copy means the non-null checks still apply to whatever mix of old and new
      // values results.
      return analysis.copy(heapDumpFile, heapDumpTimestamp, heapDumpDurationMs, analysisDurationMs, metadata, applicationLeaks, libraryLeaks, unreachableObjects);
   }

   @NotNull
   public final Map<String, String> getMetadata() {
      return this.metadata;
   }

   @Override
   public long getAnalysisDurationMs() {
      return this.analysisDurationMs;
   }

   @Override
   public long getHeapDumpTimestamp() {
      return this.heapDumpTimestamp;
   }

   @Override
   public long getHeapDumpDurationMs() {
      return this.heapDumpDurationMs;
   }

   @Override
   @NotNull
   public File getHeapDumpFile() {
      return this.heapDumpFile;
   }

   /**
    * The four ...Value accessors go through the overridden getters. Because the class is final,
    * they return the same fields those getters do.
    */
   public final long getHeapDumpTimestampValue() {
      return this.getHeapDumpTimestamp();
   }

   @NotNull
   public final File getHeapDumpFileValue() {
      return this.getHeapDumpFile();
   }

   public final long getHeapDumpDurationMsValue() {
      return this.getHeapDumpDurationMs();
   }

   public final long getAnalysisDurationMsValue() {
      return this.getAnalysisDurationMs();
   }

   @NotNull
   public final List<ApplicationLeak> getApplicationLeaks() {
      return this.applicationLeaks;
   }

   @NotNull
   public final List<LibraryLeak> getLibraryLeaks() {
      return this.libraryLeaks;
   }

   @NotNull
   public final List<LeakTracker> getUnreachableObjects() {
      return this.unreachableObjects;
   }

   @NotNull
   public final HeapAnalysis copy(@NotNull File heapDumpFile, long heapDumpTimestamp, long heapDumpDurationMs, long analysisDurationMs, @NotNull Map<String, String> metadata, @NotNull List<ApplicationLeak> applicationLeaks, @NotNull List<LibraryLeak> libraryLeaks, @NotNull List<LeakTracker> unreachableObjects) {
      Intrinsics.checkNotNullParameter(heapDumpFile, "heapDumpFile");
      Intrinsics.checkNotNullParameter(metadata, "metadata");
      Intrinsics.checkNotNullParameter(applicationLeaks, "applicationLeaks");
      Intrinsics.checkNotNullParameter(libraryLeaks, "libraryLeaks");
      Intrinsics.checkNotNullParameter(unreachableObjects, "unreachableObjects");
      return new HeapAnalysis(heapDumpFile, heapDumpTimestamp, heapDumpDurationMs, analysisDurationMs, metadata, applicationLeaks, libraryLeaks, unreachableObjects);
   }

   @NotNull
   public final Sequence<LeakGroup> getAllLeaks() {
      // Application leaks come first, then library leaks, and unreachable objects are left out.
      // The lists are read only when the sequence is iterated, so it reflects their contents at
      // that time.
      return SequencesKt.plus(CollectionsKt.asSequence((Iterable)this.applicationLeaks), CollectionsKt.asSequence((Iterable)this.libraryLeaks));
   }

   /**
    * Returns the same reference as getApplicationLeaks. The other ...List and ...Map accessors
    * below likewise return the stored references without copying.
    */
   @NotNull
   public final List<ApplicationLeak> getApplicationLeaksList() {
      return this.applicationLeaks;
   }

   @NotNull
   public final Map<String, String> getMetadataMap() {
      return this.metadata;
   }

   @NotNull
   public final List<LibraryLeak> getLibraryLeaksList() {
      return this.libraryLeaks;
   }

   @NotNull
   public final List<LeakTracker> getUnreachableObjectsList() {
      return this.unreachableObjects;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // Identity returns true at once. Otherwise the other object must be a HeapAnalysis with an
      // equal file, equal longs by ==, and metadata and lists equal by their own equals. These are
      // the same values hashCode combines, so equal instances hash alike.
      if (this != other) {
         if (other instanceof HeapAnalysis) {
            HeapAnalysis that = (HeapAnalysis)other;
            if (Intrinsics.areEqual(this.getHeapDumpFile(), that.getHeapDumpFile()) && this.getHeapDumpTimestamp() == that.getHeapDumpTimestamp() && this.getHeapDumpDurationMs() == that.getHeapDumpDurationMs() && this.getAnalysisDurationMs() == that.getAnalysisDurationMs() && Intrinsics.areEqual(this.metadata, that.metadata) && Intrinsics.areEqual(this.applicationLeaks, that.applicationLeaks) && Intrinsics.areEqual(this.libraryLeaks, that.libraryLeaks) && Intrinsics.areEqual(this.unreachableObjects, that.unreachableObjects)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Starts from the file hash and folds in the remaining seven values in declaration order. A
      // null reference would contribute 0.
      File file = this.getHeapDumpFile();
      int unreachableHash = 0;
      int fileHash;
      if (file != null) {
         fileHash = file.hashCode();
      } else {
         fileHash = 0;
      }

      long timestamp = this.getHeapDumpTimestamp();
      long dumpDuration = this.getHeapDumpDurationMs();
      long analysisDuration = this.getAnalysisDurationMs();
      Map map = this.metadata;
      int metadataHash;
      if (map != null) {
         metadataHash = map.hashCode();
      } else {
         metadataHash = 0;
      }

      List list = this.applicationLeaks;
      int applicationHash;
      if (list != null) {
         applicationHash = list.hashCode();
      } else {
         applicationHash = 0;
      }

      list = this.libraryLeaks;
      int libraryHash;
      if (list != null) {
         libraryHash = list.hashCode();
      } else {
         libraryHash = 0;
      }

      List unreachable = this.unreachableObjects;
      if (unreachable != null) {
         unreachableHash = unreachable.hashCode();
      }

      // Each step multiplies by 31 and adds the next value. Each long is first folded to an int by
      // xoring its high and low 32 bits: for example, 4294967298 (2^32 + 2) gives 1 xor 2 = 3.
      return ((((((fileHash * 31 + (int)(timestamp ^ timestamp >>> 32)) * 31 + (int)(dumpDuration ^ dumpDuration >>> 32)) * 31 + (int)(analysisDuration ^ analysisDuration >>> 32)) * 31 + metadataHash) * 31 + applicationHash) * 31 + libraryHash) * 31 + unreachableHash;
   }

   @Override
   @NotNull
   public String toString() {
      String section;
      StringBuilder builder = new StringBuilder();
      // Emits sections in a fixed order: application leaks, library leaks, unreachable objects,
      // then metadata. Each opens with a ruler line, and each list section also gives its item
      // count and a fixed explanation before the footer is appended.
      builder.append("====================================\nHEAP ANALYSIS RESULT\n====================================\n");
      builder.append(this.applicationLeaks.size());
      builder.append(" APPLICATION LEAKS\n\nReferences underlined with \"~~~\" are likely causes.\nLearn more at https://squ.re/leaks.\n");
      // isEmpty() ^ true is a negation, so items are listed only when present, separated by a
      // blank line and wrapped in newlines. With no items the section shows just the count 0 and
      // its explanation.
      if (this.applicationLeaks.isEmpty() ^ true) {
         StringBuilder applicationBuilder = new StringBuilder();
         applicationBuilder.append("\n");
         applicationBuilder.append(CollectionsKt.joinToString$default((Iterable)this.applicationLeaks, "\n\n", (CharSequence)null, (CharSequence)null, 0, (CharSequence)null, null, 62, (Object)null));
         applicationBuilder.append("\n");
         section = applicationBuilder.toString();
      } else {
         section = "";
      }

      builder.append(section);
      builder.append("====================================\n");
      builder.append(this.libraryLeaks.size());
      builder.append(" LIBRARY LEAKS\n\nA Library Leak is a leak caused by a known bug in 3rd party code that you do not have control over.\nSee https://square.github.io/leakcanary/fundamentals-how-leakcanary-works/#4-categorizing-leaks\n");
      // Same rule as the application section, applied to library leaks; the unreachable-object
      // section below repeats it too.
      if (this.libraryLeaks.isEmpty() ^ true) {
         StringBuilder libraryBuilder = new StringBuilder();
         libraryBuilder.append("\n");
         libraryBuilder.append(CollectionsKt.joinToString$default((Iterable)this.libraryLeaks, "\n\n", (CharSequence)null, (CharSequence)null, 0, (CharSequence)null, null, 62, (Object)null));
         libraryBuilder.append("\n");
         section = libraryBuilder.toString();
      } else {
         section = "";
      }

      builder.append(section);
      builder.append("====================================\n");
      builder.append(this.unreachableObjects.size());
      builder.append(" UNREACHABLE OBJECTS\n\nAn unreachable object is still in memory but LeakCanary could not find a strong reference path\nfrom GC roots.\n");
      if (this.unreachableObjects.isEmpty() ^ true) {
         StringBuilder unreachableBuilder = new StringBuilder();
         unreachableBuilder.append("\n");
         unreachableBuilder.append(CollectionsKt.joinToString$default((Iterable)this.unreachableObjects, "\n\n", (CharSequence)null, (CharSequence)null, 0, (CharSequence)null, null, 62, (Object)null));
         unreachableBuilder.append("\n");
         section = unreachableBuilder.toString();
      } else {
         section = "";
      }

      builder.append(section);
      builder.append("====================================\n");
      builder.append("METADATA\n\nPlease include this in bug reports and Stack Overflow questions.\n");
      // Renders one "key: value" line per entry in the map's iteration order, joined by single
      // newlines with no trailing newline. For example, {a=1, b=2} becomes "\na: 1\nb: 2". An
      // empty map leaves only the header text.
      if (this.metadata.isEmpty() ^ true) {
         StringBuilder metadataBuilder = new StringBuilder();
         metadataBuilder.append("\n");
         Map map = this.metadata;
         Collection lines = (Collection)(new ArrayList(map.size()));
         Iterator iterator = map.entrySet().iterator();

         while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            lines.add(entry.getKey() + ": " + entry.getValue());
         }

         metadataBuilder.append(CollectionsKt.joinToString$default((Iterable)((List)lines), "\n", (CharSequence)null, (CharSequence)null, 0, (CharSequence)null, null, 62, (Object)null));
         section = metadataBuilder.toString();
      } else {
         section = "";
      }

      builder.append(section);
      // The footer starts with a newline. That either ends the last metadata line or, with no
      // metadata, follows the header's own trailing newline as a blank line.
      StringBuilder footer = new StringBuilder();
      footer.append("\nAnalysis duration: ");
      footer.append(this.getAnalysisDurationMs());
      footer.append(" ms\nHeap dump file path: ");
      // getAbsolutePath resolves a relative file against the current working directory.
      footer.append(this.getHeapDumpFile().getAbsolutePath());
      footer.append("\nHeap dump timestamp: ");
      // The timestamp is printed as the raw long, not formatted as a date.
      footer.append(this.getHeapDumpTimestamp());
      footer.append("\nHeap dump duration: ");
      StringBuilder durationBuilder;
      String duration;
      // Only the exact value -1 prints Unknown. Any other value, including 0 or other negatives,
      // prints as that number followed by ms.
      if (this.getHeapDumpDurationMs() != -1L) {
         durationBuilder = new StringBuilder();
         durationBuilder.append(this.getHeapDumpDurationMs());
         durationBuilder.append(" ms");
         duration = durationBuilder.toString();
      } else {
         duration = "Unknown";
      }

      footer.append(duration);
      footer.append("\n====================================");
      builder.append(footer.toString());
      return builder.toString();
   }

   public HeapAnalysis(@NotNull File heapDumpFile, long heapDumpTimestamp, long heapDumpDurationMs, long analysisDurationMs, @NotNull Map<String, String> metadata, @NotNull List<ApplicationLeak> applicationLeaks, @NotNull List<LibraryLeak> libraryLeaks, @NotNull List<LeakTracker> unreachableObjects) {
      // The superclass is built first with a null marker. The null checks that follow throw before
      // any field is assigned.
      super((DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(heapDumpFile, "heapDumpFile");
      Intrinsics.checkNotNullParameter(metadata, "metadata");
      Intrinsics.checkNotNullParameter(applicationLeaks, "applicationLeaks");
      Intrinsics.checkNotNullParameter(libraryLeaks, "libraryLeaks");
      Intrinsics.checkNotNullParameter(unreachableObjects, "unreachableObjects");
      this.heapDumpFile = heapDumpFile;
      this.heapDumpTimestamp = heapDumpTimestamp;
      this.heapDumpDurationMs = heapDumpDurationMs;
      this.analysisDurationMs = analysisDurationMs;
      // The map and lists are stored by reference. Later changes made through the caller's
      // references therefore show up in equals, hashCode and toString.
      this.metadata = metadata;
      this.applicationLeaks = applicationLeaks;
      this.libraryLeaks = libraryLeaks;
      this.unreachableObjects = unreachableObjects;
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * Ignores the marker and delegates to the no-argument constructor.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
