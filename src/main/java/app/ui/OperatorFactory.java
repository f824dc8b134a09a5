/*
 * Builds a LazyDatabase for DatabaseProvider.Factory from the configuration's context, database
 * name, callback and useNoBackupDir flag.
 */
package app.ui;


import androidx.annotation.NonNull;
public final class OperatorFactory implements DatabaseProvider.Factory {
  @NonNull
  @Override
  public DatabaseProvider create(@NonNull DatabaseProvider.Configuration configuration) {
    return new LazyDatabase(
        configuration.context, configuration.databaseName, configuration.callback,
        configuration.useNoBackupDir
    );
  }
}
