package ir.hamsaa.persiandatepicker.calendar;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * GregorianCalendar that keeps the Persian year, zero-based month and day in step with the time
 * through the overridden setters.
 */
public class PersianCalendar extends  GregorianCalendar {

  private int persianDay;
  private int persianMonth;
  private int persianYear;
  private String dateSeparator = "/";
  
  /**
   * The last month has 29 days, and neither converter adds a leap day to it.
   */
  static private int [] persianMonthDays={31,31,31,31,31,31,30,30,30,30,30,29};
  static private int [] gregorianMonthDays={31,28,31,30,31,30,31,31,30,31,30,31};
  
  public PersianCalendar() {
	 super(TimeZone.getDefault(), Locale.getDefault());
  }
  
  public PersianCalendar(long gregorianTime) {
	  super();
	  setTimeInMillis(gregorianTime);
  }
  
  
  /**
   * Pads only single digits, so 5 becomes "05" and 12 stays "12".
   */
  private String padTwoDigits(int number) {
	  if(number>9) {
		  return String.valueOf(number);
	  } else {
		  return "0"+number;
	  }
  }
  
  
  static class PersianDateParts {
    private int year;
    private int month;
    private int day;

    PersianDateParts(int year, int month, int day) {
      this.year = year;
      this.month = month;
      this.day = day;
    }

    public int getYear() {
      return year;
    }

    public int getMonth() {
      return month;
    }

    public int getDay() {
      return day;
    }


    public void setYear(int year) {
      this.year = year;
    }

    public void setDay(int day) {
      this.day = day;
    }
    @Override
    public String toString(){
       return getYear()+"/"+getMonth()+"/"+getDay();
    }
  }
  
  /**
   * Takes a zero-based Gregorian month, as Calendar.MONTH gives it, and returns a zero-based
   * Persian month.
   */
  private static PersianDateParts gregorianToPersian(PersianDateParts date) {
    int g_y = 0;
    int g_m = 0;
    int g_d = 0;

    if (date.getMonth() > 11 || date.getMonth() < -11) {
      throw new IllegalArgumentException();
    }

    /*
     * Set the correct month index number for a Gregorian date
     */
    g_m = date.getMonth();

    /*
     * Set the correct day index number for a Gregorian date
     */
    g_d = date.getDay();

    /*
     * Set the correct year number for a Gregorian date
     */
    g_y = date.getYear();

    /*
     * Adjust the Gregorian year to the correct positive number
     */
    g_y -= 1600;

    /*
     * Adjust the Gregorian date to begin with 0/0/0
     */
    g_d -= 1;

    /*
     * Count the number of days from the first day of the first year (1600/1/1)
     */
    int gregorian_day_no = 365 * g_y + (int)Math.floor((g_y + 3) / 4) - (int)Math.floor((g_y + 99)/ 100) + (int)Math.floor((g_y + 399)/ 400);

    /*
     * Count the number of days from the first day of this year
     */
    for (int i = 0; i < g_m; ++i)
      gregorian_day_no += gregorianMonthDays[i];

    /*
     * if this is a leap year and the date is passed february then add 1 day
     */
    if (g_m > 1 && ((g_y % 4 == 0 && g_y % 100 != 0) || (g_y % 400 == 0)))
      gregorian_day_no += 1;

    /*
     * Add the number of days from this date so far
     */
    gregorian_day_no += g_d;

    /*
     * Shift the day count by 79 days to the Persian epoch
     */
    int persian_day_no = gregorian_day_no - 79;
    // Division here is integer division, so each Math.floor receives an already truncated value.
    int persian_year = 0;
    // 12053 = 33*365 + 8 is the number of days in a 33-year cycle with 8 leap years.
    int np = (int)Math.floor(persian_day_no / 12053);
    persian_day_no = persian_day_no % 12053;
    // 979 is the Persian year that day 0 falls in, and persianToGregorian subtracts the same 979.
    // 1461 = 4*365 + 1 is one 4-year block.
    persian_year = (979 + 33 * np + 4 * (int)Math.floor(persian_day_no / 1461));
    persian_day_no = persian_day_no % 1461;
    // Only the first year of a block has 366 days. For example, day 400 gives year +1 and day (399
    // % 365) = 34.
    if (persian_day_no >= 366) {
      persian_year += (int)Math.floor((persian_day_no - 1) / 365);
      persian_day_no = (persian_day_no - 1) % 365;
    }
    int persian_month;
    // The loop stops at month 11, so any leftover days stay in the last month.
    for (persian_month = 0;persian_month < 11 && persian_day_no >= persianMonthDays[persian_month];persian_month++)
      persian_day_no -= persianMonthDays[persian_month];
    int persian_day = persian_day_no + 1;
    return new PersianDateParts(persian_year,persian_month,persian_day);
  }

  /**
   * Takes a zero-based Persian month and returns a zero-based Gregorian month that matches
   * Calendar.MONTH.
   */
  private static PersianDateParts persianToGregorian(PersianDateParts date) {
    int p_y = 0; //persian year
    int p_m = 0;  //persian month
    int p_d = 0;  //persian day
    int j_y = 0; //gregorian year
    int j_m = 0; //gregorian month
    int j_d = 0; //gregorian day

    if (date.getMonth() > 11 || date.getMonth() < -11) {
      throw new IllegalArgumentException();
    }

    /*
     * Get the correct month index number from a Persian date
     */
    p_m = date.getMonth();

    /*
     * Get the correct day index number from a Persian date
     */
    p_d = date.getDay();

    /*
     * Get the correct year number from a Persian date
     */
    p_y = date.getYear();

    /*
     * Adjust the Persian year to the correct positive number
     */
    p_y -= 979;

    /*
     * Adjust the Persian date to begin with 0/0/0
     */
    p_d -= 1;
    /*
     * Count the number of days from the first day of the first year
     */
    int persian_day_no = 365 * p_y + ((int)(p_y / 33)) * 8 + (int)Math.floor(((p_y % 33) + 3) / 4);

    /*
     * Count the number of days from the first day of this year
     */
    for (int i = 0; i < p_m; ++i)
      persian_day_no += persianMonthDays[i];

    /*
     * Add the number of days from this date so far
     */
    persian_day_no += p_d;

    /*
     * Shift the day count by 79 days to the Gregorian epoch (1600/1/1)
     */
    int gregorian_day_no = persian_day_no + 79;
    int gregorian_year = 1600 + 400 * (int)Math.floor(gregorian_day_no / 146097); /* 146097 = 365*400 + 400/4 - 400/100 + 400/400 */
    gregorian_day_no = gregorian_day_no % 146097;
    boolean leap = true;
    // The first century of each 400-year block has 36525 days because its first year is leap, and
    // later centuries have 36524.
    if (gregorian_day_no >= 36525) /* 36525 = 365*100 + 100/4 */
    {
      gregorian_day_no -= 1;
      gregorian_year += 100 * (int)Math.floor(gregorian_day_no / 36524);/* 36524 = 365*100 + 100/4 - 100/100 */
      gregorian_day_no = gregorian_day_no % 36524;
      // Days 0-364 of a later century fall in its xx00 year, which is not leap. Otherwise one day
      // is added back so every 4-year block below counts as 1461 days.
      if (gregorian_day_no >= 365)
        gregorian_day_no += 1;
      else
        leap = false;
    }
    gregorian_year += 4 * (int)Math.floor(gregorian_day_no / 1461);/* 1461 = 365*4 + 4/4 */
    gregorian_day_no = gregorian_day_no % 1461;
    // This point is past the leap first year of a 4-year block, so day 366 becomes year +1, day 0.
    if (gregorian_day_no >= 366) {
      leap = false;
      gregorian_day_no -= 1;
      gregorian_year += (int)(gregorian_day_no / 365);
      gregorian_day_no = gregorian_day_no % 365;
    }

    // February gets 29 days only while leap is still true. j_m stays 0 if the loop never runs.
    for (int i = 0; gregorian_day_no >= (gregorianMonthDays[i] + ((i == 1 && leap) ? 1 : 0));i++) {
        gregorian_day_no -= (gregorianMonthDays[i] + ((i == 1 && leap) ? 1 : 0));
        j_m = i + 1;
    }
    j_d = gregorian_day_no + 1;
    j_y = gregorian_year;
    return new PersianDateParts(j_y, j_m, j_d);
  }

  /**
   * Delegates to GregorianCalendar, so equality depends only on the superclass state.
   */
  @Override
  public boolean equals(Object object) {
    return super.equals(object);
  }

  protected void updatePersianFields() {
    // Passes Calendar.MONTH, which is zero-based, so persianMonth is zero-based too;
    // getPersianMonthNumber adds 1.
    PersianDateParts p = gregorianToPersian(new PersianDateParts(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH)));
    persianYear=p.year;
    persianMonth=p.month;
    persianDay=p.day;
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  public int getPersianDay() {
    return persianDay;
  }

  public String getFullDateString() {
	  return getWeekdayName()+"  "+persianDay+"  "+ getPersianMonthName()+"  "+persianYear;
  }
  
  public int getPersianMonthNumber() {
  	  return persianMonth+1;  
  }
  
  public String getPersianMonthName(){
    return PersianNames.monthNames[persianMonth];
  }
  
  public String getShortDateString() {
	  return padTwoDigits(persianYear)+dateSeparator+padTwoDigits(getPersianMonthNumber())+dateSeparator+padTwoDigits(persianDay);
  }

  /**
   * Saturday maps to index 0, the start of the week used here. Any unmatched value falls back to
   * index 6.
   */
  public String getWeekdayName() {
	  switch(get(Calendar.DAY_OF_WEEK)) {
	  case Calendar.SATURDAY: return PersianNames.weekdayNames[0];
	  case Calendar.SUNDAY: return PersianNames.weekdayNames[1];
	  case Calendar.MONDAY: return PersianNames.weekdayNames[2];
	  case Calendar.TUESDAY: return PersianNames.weekdayNames[3];
	  case Calendar.WEDNESDAY: return PersianNames.weekdayNames[4];
	  case Calendar.THURSDAY: return PersianNames.weekdayNames[5];
	  case Calendar.FRIDAY: return PersianNames.weekdayNames[6];	  
	  default: return PersianNames.weekdayNames[6];
	  }  
  }
  public int getPersianYear() {
    return this.persianYear;
  }
 
  /**
   * month is one-based here. The stored fields are recomputed when set(year, month, day) goes
   * through the overridden set(field, value).
   */
  public void setPersianDate(int year, int month, int day) {
	this.persianYear=year;
	this.persianMonth=month;
	this.persianDay=day;
	// Subtracts 1 so the converter receives a zero-based month.
	PersianDateParts p = persianToGregorian(new PersianDateParts(persianYear, persianMonth-1 , persianDay));
	// Every month has a day 1, so setting the year and month below cannot roll over into the next
	// month, as it would from day 31.
	set(DAY_OF_MONTH, 1);
	set(p.year,p.month,p.day);
  }
  
  /**
   * Every field change recomputes the Persian fields from the Gregorian date.
   */
  @Override
  public void set(int field,int value){
	  super.set(field, value);
	  updatePersianFields();
	  
  }
  
  @Override
  public void setTimeInMillis(long millis) {
	  super.setTimeInMillis(millis);
	  updatePersianFields();
  }
  
  @Override
  public void setTimeZone(TimeZone timezone) {
	  super.setTimeZone(timezone);
	  updatePersianFields();
  }
  @Override
  public String toString() {
	  // Drops the superclass string's closing ']' so the Persian date is placed inside the
	  // brackets.
	  String s= super.toString();	  return s.substring(0,s.length()-1)+",PersianDate="+getShortDateString() + "]";
  }
}
