/*
 * Predicate deciding whether a given TrackerConfig is accepted.
 */
package app.config2;

public interface RequestFilter {
    boolean accept(TrackerConfig config);
}
