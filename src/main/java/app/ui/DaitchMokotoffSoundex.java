package app.ui;

import com.bumptech.glide.load.model.ResourceLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

/**
 * Encodes a string into a Daitch-Mokotoff Soundex value.
 *
 * <p>
 * Coded names are 6 digits long, the initial character of the name is coded, multi-character patterns are encoded by
 * rules, and with branching a name may yield several possible encodings.
 * </p>
 */
public class DaitchMokotoffSoundex implements StringEncoder {

    /**
     * Read once by the static block. If the resource is missing or has a malformed line, class
     * initialisation fails.
     */
    public static final String RULES_RESOURCE = "org/apache/commons/codec/language/dmrules.txt";
    public static final String LINE_COMMENT = "//";
    public static final String BLOCK_COMMENT_START = "/*";
    public static final String BLOCK_COMMENT_END = "*/";
    public static final String QUOTE = "\"";

    /**
     * This class implements one rule.
     */
    public static final class Rule {
        public final String pattern;
        public final String[] replacementsAtStart;
        public final String[] replacementsBeforeVowel;
        public final String[] replacementsDefault;

        /**
         * Each field may hold alternatives split on "|": "4|5" gives two branches, while "4" gives
         * one element.
         */
        public Rule(final String pattern, final String replacementAtStart, final String replacementBeforeVowel, final String replacementDefault) {
            this.pattern = pattern;
            this.replacementsAtStart = replacementAtStart.split("\\|");
            this.replacementsBeforeVowel = replacementBeforeVowel.split("\\|");
            this.replacementsDefault = replacementDefault.split("\\|");
        }

        public int length() {
            return this.pattern.length();
        }

        public String[] selectReplacements(final String input, final boolean atStart) {
            if (atStart) {
                return this.replacementsAtStart;
            }

            // The character right after the pattern decides. Past the end of input, the default
            // replacements apply.
            int nextIndex = this.length();
            boolean nextCharIsVowel = nextIndex < input.length() ? isVowel(input.charAt(nextIndex)) : false;
            if (nextCharIsVowel) {
                return this.replacementsBeforeVowel;
            }

            return this.replacementsDefault;
        }

        public final boolean isVowel(final char ch) {
            // Only lowercase vowels count. This holds because input reaches here after folding has
            // lowercased it.
            return ch == 'a' || ch == 'e' || ch == 'i' || ch == 'o' || ch == 'u';
        }

        public boolean matches(final String input) {
            return input.startsWith(this.pattern);
        }

        @Override
        public String toString() {
            return String.format("%s=(%s,%s,%s)", this.pattern, Arrays.asList(this.replacementsAtStart), Arrays.asList(this.replacementsBeforeVowel), Arrays.asList(this.replacementsDefault));
        }
    }

    /** Transformation rules indexed by the first character of their pattern. */
    public static final Map<Character, List<Rule>> RULES = new HashMap<>();

    /** Folding rules. */
    public static final Map<Character, Character> FOLDINGS = new HashMap<>();

    /** The maximum length of the encoded string. */
    public static final int MAX_LENGTH = 6;

    /**
     * Parses the encoding rules.
     */
    static {
        try (Scanner scanner = new Scanner(ResourceLoader.getInputStream(RULES_RESOURCE), "UTF-8")) {
            parseRules(scanner, RULES_RESOURCE, RULES, FOLDINGS);
        }

        // sort RULES by pattern length in descending order
        for (final Map.Entry<Character, List<Rule>> rule : RULES.entrySet()) {
            final List<Rule> ruleList = rule.getValue();
            // Longest first, so the first match in encodeBranches is the longest pattern for that
            // character; a two-character pattern wins over a one-character one.
            Collections.sort(ruleList, new Comparator<Rule>() {
                @Override
                public int compare(final Rule rule1, final Rule rule2) {
                    return rule2.length() - rule1.length();
                }
            });
        }
    }

    /**
     * Parses rules represented as Strings; fills 'rules' and 'folding' with lists of parsed rule objects.
     *
     * @param scanner
     *            the Scanner to be used to read the rules
     * @param location
     *            a String identifying the rules resource, used in error messages
     * @param ruleSet
     *            rules indexed by their first character
     * @param foldingSet
     *            folding table
     */
    public static void parseRules(final Scanner scanner, final String location, final Map<Character, List<Rule>> ruleSet, final Map<Character, Character> foldingSet) {
        int currentLine = 0;

        boolean inMultilineComment = false;
        while (scanner.hasNextLine()) {
            currentLine++;
            String rawLine = scanner.nextLine();
            String line = rawLine;

            if (inMultilineComment) {
                // The end marker is only checked on lines after the opening one, so a block
                // comment must close on a later line.
                if (line.endsWith(BLOCK_COMMENT_END)) {
                    inMultilineComment = false;
                }
                continue;
            }

            if (line.startsWith(BLOCK_COMMENT_START)) {
                inMultilineComment = true;
                continue;
            }

            // discard comments
            int cmtI = line.indexOf(LINE_COMMENT);
            // Everything from "//" on is dropped, even inside quoted text.
            if (cmtI >= 0) {
                line = line.substring(0, cmtI);
            }

            // trim leading-trailing whitespace
            line = line.trim();

            if (line.length() == 0) {
                continue; // empty lines can be safely skipped
            }

            // Any "=" makes the line a folding: "a=b" maps 'a' to 'b'. "a=" splits into one part
            // and throws, as does any side longer than one character.
            if (line.contains("=")) {
                // folding
                String[] parts = line.split("=");
                if (parts.length != 2) {
                    throw new IllegalArgumentException("Malformed folding statement split into " + parts.length + " parts: " + rawLine + " in " + location);
                } else {
                    String leftCharacter = parts[0];
                    String rightCharacter = parts[1];

                    if (leftCharacter.length() != 1 || rightCharacter.length() != 1) {
                        throw new IllegalArgumentException(
                                "Malformed folding statement - patterns are not single characters: " + rawLine + " in " + location);
                    }

                    foldingSet.put(leftCharacter.charAt(0), rightCharacter.charAt(0));
                }
            } else {
                // rule
                String[] parts = line.split("\\s+");
                if (parts.length != 4) {
                    throw new IllegalArgumentException("Malformed rule statement split into " + parts.length + " parts: " + rawLine + " in " + location);
                } else {
                    try {
                        final String pattern = stripQuotes(parts[0]);
                        final String replacement1 = stripQuotes(parts[1]);
                        final String replacement2 = stripQuotes(parts[2]);
                        final String replacement3 = stripQuotes(parts[3]);

                        final Rule r = new Rule(pattern, replacement1, replacement2, replacement3);
                        // Rules are grouped by the pattern's first character, which encodeBranches
                        // uses for lookup.
                        final char patternKey = r.pattern.charAt(0);
                        List<Rule> rules = ruleSet.get(patternKey);
                        if (rules == null) {
                            rules = new ArrayList<>();
                            ruleSet.put(patternKey, rules);
                        }
                        rules.add(r);
                    } catch (IllegalArgumentException e) {
                        throw new IllegalStateException("Problem parsing line '" + currentLine + "' in " + location, e);
                    }
                }
            }
        }
    }

    /**
     * At most one quote is removed from each end, independently: "\"ab" gives "ab", and a lone
     * quote gives "".
     */
    public static String stripQuotes(String str) {
        if (str.startsWith(QUOTE)) {
            str = str.substring(1);
        }

        if (str.endsWith(QUOTE)) {
            str = str.substring(0, str.length() - 1);
        }

        return str;
    }

    /**
     * Whether to apply the folding rules. Defaults to {@code true}.
     */
    public final boolean branchingEnabled;

    /**
     * Creates an instance of the DaitchMokotoffSoundex object.
     */
    public DaitchMokotoffSoundex() {
        this(true);
    }

    /**
     * Creates an instance of the DaitchMokotoffSoundex object
     *
     * @param folding
     *            if {@code true} then apply the folding rules
     */
    public DaitchMokotoffSoundex(final boolean folding) {
        // Only folding() reads this. Branching is chosen per call in encodeBranches.
        this.branchingEnabled = folding;
    }

    /**
     * Performs a fold operation on the string - drops whitespace, converts to lower case and optionally applies the
     * folding rules.
     *
     * @param input
     *            the string to be processed
     * @return a case-folded string
     */
    public final String folding(final String input) {
        final StringBuilder result = new StringBuilder();
        for (char ch : input.toCharArray()) {
            // Silently skip whitespace
            if (Character.isWhitespace(ch)) {
                continue;
            }

            // Folding keys are matched after lowercasing, so uppercase keys in the table never
            // match.
            ch = Character.toLowerCase(ch);
            if (this.branchingEnabled && FOLDINGS.containsKey(ch)) {
                ch = FOLDINGS.get(ch);
            }
            result.append(ch);
        }
        return result.toString();
    }

    /**
     * Encodes an Object using the Daitch-Mokotoff soundex algorithm without branching.
     *
     * @param obj
     *            Object to encode
     * @return An object (or type java.lang.String) containing the DM Soundex code, which corresponds to the String
     *         supplied.
     * @throws EncoderException
     *             if the parameter supplied is not of type java.lang.String
     */
    @Override
    public Object encode(final Object obj) throws EncoderException {
        if (!(obj instanceof String)) {
            throw new EncoderException("Parameter supplied to DaitchMokotoffSoundex encode is not of type java.lang.String");
        }
        return encode((String) obj);
    }

    /**
     * Encodes a String using the Daitch-Mokotoff soundex algorithm without branching.
     *
     * @param source
     *            A String object to encode
     * @return A DM Soundex code corresponding to the String supplied
     */
    @Override
    public String encode(final String source) {
        if (source == null) {
            return null;
        }
        // Without branching there is only ever one builder, so the result has exactly one element.
        return encodeBranches(source, false)[0];
    }

    /**
     * Encode the given source into a pipe-separated String. Use when the branching is enabled.
     *
     * @param source
     *            the String to encode
     * @return the encoded String
     */
    public String encodeAlternates(final String source) {
        String[] alternates = this.encodeBranches(source, true);

        StringBuilder sb = new StringBuilder();

        int i = 0;
        // Alternates are joined in order with "|", e.g. "123400|523400".
        for (String alternate : alternates) {
            sb.append(alternate);
            i++;
            if (i < alternates.length) {
                sb.append('|');
            }
        }

        return sb.toString();
    }

    /**
     * Encode the given source String, with or without branching.
     *
     * @param source
     *            the String to encode
     * @param branching
     *            if set to {@code true} then branching is applied
     * @return the encoded String
     */
    public final String[] encodeBranches(final String source, final boolean branching) {
        if (source == null) {
            return null;
        }

        final String input = folding(source);

        // Build initial set of phonetic builders
        final Set<PhoneticBuilder> builders = new LinkedHashSet<>();
        // Builders are equal when their strings are equal, so branches that reach the same code
        // collapse into one, while insertion order is kept.
        builders.add(new PhoneticBuilder());

        // '\0' means nothing has been coded yet, which selects the start replacements. lastChar
        // only changes for characters that have rules.
        char lastChar = '\0';
        for (int i = 0; i < input.length(); i++) {
            // Skip whitespace
            final char ch = input.charAt(i);
            if (!Character.isWhitespace(ch)) {
                final String inputContext = input.substring(i);
                final List<Rule> rules = RULES.get(ch);

                if (rules != null) {
                    // this temp buffer is needed to store branched alternates
                    // while we are looping over existing builders
                    final List<PhoneticBuilder> tempBuilders = branching ? new ArrayList<>() : Collections.<PhoneticBuilder>emptyList();

                    // loop over all rules sorted by pattern length in descending order
                    for (final Rule rule : rules) {
                        if (rule.matches(inputContext)) {
                            if (branching) {
                                tempBuilders.clear();
                            }

                            final String[] replacements = rule.selectReplacements(inputContext, lastChar == '\0');
                            // Without branching, only the first replacement is used, because of
                            // the break below.
                            final boolean branchingRequired = replacements.length > 1 && branching;

                            for (final PhoneticBuilder builder : builders) {
                                // With several replacements, each gets its own copy so alternates
                                // never share a buffer. append skips a code that the previous code
                                // ends with (after "43", "3" adds nothing) and truncates at six
                                // digits (at length 5, "43" adds "4").
                                for (final String replacement : replacements) {
                                    // if we have multiple replacements, always create a new builder
                                    // if we are performing branching anyway
                                    final PhoneticBuilder b = branchingRequired ? builder.copy() : builder;

                                    // an 'm' next to an 'n' is always appended, even if the code repeats
                                    final boolean force = lastChar == 'm' && ch == 'n' || lastChar == 'n' && ch == 'm';

                                    // append the phonetic representation
                                    b.append(replacement, force);

                                    if (branching) {
                                        tempBuilders.add(b);
                                    } else {
                                        break; // rule processed
                                    }
                                }
                            }

                            if (branching) {
                                builders.clear();
                                builders.addAll(tempBuilders);
                            }

                            // The loop's own i++ finishes the skip: a 3-character pattern matched
                            // at i=2 resumes at i=5.
                            i += rule.length() - 1;
                            break;
                        }
                    }

                    // This is the pattern's first character, not its last, and it is updated even
                    // when no rule matched.
                    lastChar = ch;
                }
            }
        }

        final String[] alternates = new String[builders.size()];
        int index = 0;
        for (final PhoneticBuilder builder : builders) {
            // Short codes are filled with zeros: "47" becomes "470000".
            builder.padToLength();
            alternates[index] = builder.toString();
            index++;
        }

        return alternates;
    }

    /**
     * Inner class for storing intermediate results.
     */
    public static final class PhoneticBuilder {

        public final StringBuilder sb = new StringBuilder();

        public String cachedString = null;

        public PhoneticBuilder copy() {
            final PhoneticBuilder builder = new PhoneticBuilder();
            // The copy takes the text and lastAppend, so repeat suppression carries on in the new
            // branch.
            builder.sb.append(this.toString());
            builder.lastAppend = this.lastAppend;
            return builder;
        }

        public void padToLength() {
            while (this.sb.length() < MAX_LENGTH) {
                this.sb.append('0');
                // Clears the cached string on every change, since toString would otherwise return
                // the old text.
                this.cachedString = null;
            }
        }

        /**
         * The last phonetic code that has been appended to the buffer. It is used to prevent repeats.
         */
        public String lastAppend = null;

        /**
         * Applies the next matching replacement, if necessary, and adds the result to the buffer.
         *
         * @param str
         *            the phonetic representation to append to the String buffer represented by this object.
         * @param overwrite
         *            if {@code true} the code is appended even when it repeats the last one
         */
        public void append(final String str, final boolean overwrite) {
            // Skip when the last appended code ends with this code, unless forced, or when the buffer is full.
            if ((this.lastAppend == null || !this.lastAppend.endsWith(str) || overwrite) && this.sb.length() < MAX_LENGTH) {
                // cap the total length of a replacement to fit in
                final int maxLength = MAX_LENGTH - this.sb.length();

                // build the phoneticCode
                this.sb.append(str.length() > maxLength ? str.substring(0, maxLength) : str);

                // invalidate cached string
                this.cachedString = null;
            }

            // always set the lastAppend value to the current code
            this.lastAppend = str;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }

            if (!(o instanceof PhoneticBuilder)) {
                return false;
            }

            final PhoneticBuilder that = (PhoneticBuilder) o;
            return this.toString().equals(that.toString());
        }

        /**
         * Equality and hash both come from the built string, so they change as codes are appended.
         */
        @Override
        public int hashCode() {
            return this.toString().hashCode();
        }

        @Override
        public String toString() {
            // the built string is cached until the buffer changes
            String cached = this.cachedString;
            if (cached != null) {
                return cached;
            }
            cached = this.sb.toString();
            this.cachedString = cached;
            return cached;
        }
    }

}
