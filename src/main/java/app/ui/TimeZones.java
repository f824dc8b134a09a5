package app.ui;

import java.util.TimeZone;

public class TimeZones {

    /**
     * Идентификатор часового пояса GMT.
     */
    public static final String GMT_ID = "GMT";

    /**
     * Часовой пояс GMT.
     */
    public static final TimeZone GMT_ZONE = TimeZone.getTimeZone(GMT_ID);

    /**
     * Возвращает часовой пояс по умолчанию, если передан null.
     *
     * @param timeZone {@link TimeZone} для вывода
     * @return переданный {@link TimeZone} или, если он null, результат {@link TimeZone#getDefault()}.
     */
    public static TimeZone orDefault(TimeZone timeZone) {
        // TimeZone::getDefault is passed as a method reference, so the default is looked up on
        // each call, not cached.
        return ArrayChecks.orElseGet(timeZone, TimeZone::getDefault);
    }
}
