/*
 * Interface pairing getters and setters for year, month and selected day, with a current-day query
 * and a year-and-month change callback.
 */
package app.ui;

public interface CalendarView2 {
    
    public abstract int getCurrentDay();
    
    public abstract int getMonth();
    
    public abstract int getSelectedDay();
    
    public abstract int getYear();
    
    public abstract void onDateChanged(int year, int month);
    
    public abstract void setMonth(int month);
    
    public abstract void setSelectedDay(int day);
    
    public abstract void setYear(int year);
}
