/*
 * Two static labels; they are not final, so any code can reassign them.
 */
package app.ui;

public final class TaskNames {
    public static String JOB_TYPE = "Job";
    public static String NET_TYPE = "Net";
}
