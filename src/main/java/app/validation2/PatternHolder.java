package app.validation2;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One or more regular expressions tried in order; the first that matches the whole text decides.
 */
public final class PatternHolder implements Serializable {
    public final Pattern[] patterns;

    public PatternHolder(String regex, boolean caseSensitive) {
        this(new String[]{regex}, caseSensitive);
    }

    public PatternHolder(String[] regexes, boolean caseSensitive) {
        int flags = caseSensitive ? 0 : Pattern.CASE_INSENSITIVE;
        this.patterns = new Pattern[regexes.length];
        for (int i = 0; i < regexes.length; i++) {
            this.patterns[i] = Pattern.compile(regexes[i], flags);
        }
    }

    public boolean isValid(String text) {
        if (text == null) {
            return false;
        }
        for (Pattern pattern : patterns) {
            if (pattern.matcher(text).matches()) {
                return true;
            }
        }
        return false;
    }

    /** The groups of the first pattern that matches the whole text; null when none matches. */
    public String[] groups(String text) {
        if (text == null) {
            return null;
        }
        for (Pattern pattern : patterns) {
            Matcher matcher = pattern.matcher(text);
            if (matcher.matches()) {
                String[] groups = new String[matcher.groupCount()];
                for (int i = 0; i < groups.length; i++) {
                    groups[i] = matcher.group(i + 1);
                }
                return groups;
            }
        }
        return null;
    }
}
