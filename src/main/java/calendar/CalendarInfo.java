package calendar;

/**
 * A marked day of the month calendar (CircleCalendarView). month is 1-based. state: 1 marks a day
 * with courses still to come, 2 a day whose courses are past; 0 (or no entry) means no mark.
 */
public class CalendarInfo {
    public int year;
    public int month;
    public int day;
    public int state;

    public CalendarInfo(int year, int month, int day, int state) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.state = state;
    }
}
