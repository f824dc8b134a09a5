package app.ui;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import java.util.regex.Pattern;

/**
 * Builder class for the construction of the select query.
 */
public final class SelectQueryBuilder {
  /**
   * Accepts "count" or "offset, count" made of digits and optional spaces, such as "10" or " 20 ,
   * 10". matches() requires the whole string to fit.
   */
  public static final Pattern LIMIT_PATTERN =
          Pattern.compile("\\s*\\d+\\s*(,\\s*\\d+\\s*)?");

  public final String table;
  public String whereClause;
  public Object[] whereArgs;

  public boolean distinct = false;
  public String[] columns = null;
  public String groupBy = null;
  public String having = null;
  public String orderBy = null;
  public String limit = null;

  public SelectQueryBuilder(String table) {
    this.table = table;
  }

  public static boolean isEmpty(String string) {
    return string == null || string.length() == 0;
  }

  /**
   * name carries its own spaces. A null or empty clause adds nothing, not even the keyword.
   */
  public static void appendClause(StringBuilder s, String name, String clause) {
    if (!isEmpty(clause)) {
      s.append(name);
      s.append(clause);
    }
  }

  /**
   * The caller must pass a non-null array. The trailing space plus " FROM " gives a double space,
   * which SQL ignores. {"a","b"} yields "a, b ".
   */
  public static void appendColumns(StringBuilder s, String[] columns) {
    final int n = columns.length;

    for (int i = 0; i < n; i++) {
      final String column = columns[i];

      if (i > 0) {
        s.append(", ");
      }
      s.append(column);
    }
    s.append(' ');
  }

  /**
   * Create a builder of the select query for the given table.
   * @param table the table to query.
   * @return {@link SelectQueryBuilder} instance.
   */
  public static SelectQueryBuilder create(String table) {
    return new SelectQueryBuilder(table);
  }

  /**
   * Sets whether the output of this query should include distinct rows.
   * For example:
   * <code>SELECT DISTINCT ...</code>
   */
  public SelectQueryBuilder distinct() {
    this.distinct = true;
    return this;
  }

  /**
   * Adds a list of projections to get the result.
   */
  public SelectQueryBuilder columns(String[] columns) {
    // The array is kept by reference, so later edits to it show up in build().
    this.columns = columns;
    return this;
  }

  /**
   * The selection text goes into the SQL verbatim. The args are not inspected and reach
   * SimpleSQLiteQuery unchanged.
   */
  public SelectQueryBuilder where(String selection, Object[] selectionArgs) {
    this.whereClause = selection;
    this.whereArgs = selectionArgs;
    return this;
  }

  public SelectQueryBuilder groupBy(String groupBy) {
    this.groupBy = groupBy;
    return this;
  }

  public SelectQueryBuilder having(String having) {
    this.having = having;
    return this;
  }

  public SelectQueryBuilder orderBy(String orderBy) {
    this.orderBy = orderBy;
    return this;
  }

  /**
   * Sets the limit statement for the query.
   *
   * @param limit The limiting clause. The syntax of the limit clause is
   *   <code>[offset, ]count</code>
   * &#064;throws IllegalArgumentException if the limit clause is invalid.
   */
  public SelectQueryBuilder limit(String limit) {
    // A null or empty limit skips the check and clears LIMIT.
    if (!isEmpty(limit) && !LIMIT_PATTERN.matcher(limit).matches()) {
      throw new IllegalArgumentException("invalid LIMIT clauses:" + limit);
    }
    this.limit = limit;
    return this;
  }

  /**
   * Build the select query.
   *
   * @return Built query.
   * @throws java.lang.IllegalArgumentException <code>HAVING</code> clauses are only permitted
   *   when using a groupBy clause.
   */
  public SupportSQLiteQuery build() {
    // Checked before any text is built, so an invalid builder produces no partial query.
    if (isEmpty(groupBy) && !isEmpty(having)) {
      throw new IllegalArgumentException(
              "HAVING clauses are only permitted when using a groupBy clause");
    }
    final StringBuilder query = new StringBuilder(120);

    query.append("SELECT ");
    if (distinct) {
      query.append("DISTINCT ");
    }
    if (columns == null || columns.length == 0) {
      query.append(" * ");
    } else {
      appendColumns(query, columns);
    }
    query.append(" FROM ");
    query.append(table);

    // The clause order follows SQL grammar and must not change. For example, table "t", columns
    // {"a"} and where "x=?" give "SELECT a  FROM t WHERE x=?".
    appendClause(query, " WHERE ", whereClause);
    appendClause(query, " GROUP BY ", groupBy);
    appendClause(query, " HAVING ", having);
    appendClause(query, " ORDER BY ", orderBy);
    appendClause(query, " LIMIT ", limit);

    return new SimpleSQLiteQuery(query.toString(), whereArgs);
  }
}
