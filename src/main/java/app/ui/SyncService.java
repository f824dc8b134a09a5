/*
 * Combines ApiBase and HostComponent into one type with no members of its own.
 */
package app.ui;

public interface SyncService extends ApiBase, HostComponent {
}
