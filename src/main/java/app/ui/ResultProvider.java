/*
 * Contract for a named source whose Status is observed as a Flow.
 */
package app.ui;


import kotlinx.coroutines.flow.Flow;
public interface ResultProvider {
    String getName();

    Flow<Status> observe(boolean forceCheck);
}
