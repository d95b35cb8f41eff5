/*
 * Named durations, each held in milliseconds and read through getMillis.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data;

public enum TimeSpan {

    HALF_MINUTE(30 * 1000),
    ONE_MINUTE(1 * 60 * 1000),
    THREE_MINUTE(3 * 60 * 1000),
    HALF_HOUR(30 * 60 * 1000),
    ONE_HOUR(60 * 60 * 1000),
    HALF_DAY(12 * 60 * 60 * 1000),
    ONE_DAY(24 * 60 * 60 * 1000),
    ONE_WEEK(7 * 24 * 60 * 60 * 1000),
    /**
     * A long literal is needed here: 30 days is 2,592,000,000 ms, past the int limit, whereas
     * ONE_WEEK still fits. A month counts 30 days and a year 360.
     */
    ONE_MONTH(30L * 24 * 60 * 60 * 1000),
    ONE_YEAR(360L * 24 * 60 * 60 * 1000);
    private long millis;

    TimeSpan(long millis) {
        this.millis = millis;
    }

    public long getMillis() {
        return millis;
    }
}
