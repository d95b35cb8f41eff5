package ir.hamsaa.persiandatepicker.calendar;

public class CalendarMath {

  /**
   * Calculate x1 mod x2, rounding the quotient towards negative infinity
   *
   * @param x1 number
   * @param x2 number
   * @return x1 mod x2
   */
  public static long floorMod(double x1, double x2) {
    // Floors the quotient, so the result is non-negative for a positive x2. For example,
    // floorMod(-1, 2820) = -1 + 2820 = 2819.
    return (long) (x1 - x2 * Math.floor(x1 / x2));
  }

  /**
   * Is iran specified year leap
   *
   * @param iranYear iran year
   * @return true if year is leap
   */
  public static boolean isLeapPersianYear(int iranYear) {
    // Shifts the year into a 2820-year cycle that starts at 474 before the 2816-step leap test.
    double cycleYear = floorMod(iranYear - 474L, 2820.0) + 474L;
    return floorMod((cycleYear + 38.0) * 682.0, 2816.0) < 682L;
  }
}
