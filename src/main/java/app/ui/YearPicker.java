/*
 * Declares reading and setting a selected year, its start and end bounds, and the current year.
 */
package app.ui;

public interface YearPicker {
    int getCurrentYear();

    int getSelectedYear();

    int getYearEnd();

    int getYearStart();

    void setSelectedYear(int year);

    void setYearEnd(int year);

    void setYearStart(int year);

    void setYearRange(int yearStart, int yearEnd);
}
