/*
 * Formats numbers, percentages, amounts and dates as display text. Decimal output goes through
 * formatDecimal with patterns from buildDecimalPattern, and date strings are reparsed with fixed
 * US-locale formats. The *Defaults variants take a bit mask that swaps arguments for fixed
 * defaults.
 */
package app.ads.ui;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class FormatUtils {
    /**
     * Evaluates to #,###,###,##0.00: ten grouped integer digits and always two fraction digits.
     */
    public static final String FIXED_PATTERN = buildDecimalPattern(10, 2, false);
    /**
     * Evaluates to #,###,###,##0.##, with the same grouping but fraction digits printed only when
     * they are non-zero.
     */
    public static final String OPTIONAL_PATTERN = buildDecimalPattern(10, 2, true);

    // 掩码位 2 表示使用默认的 HALF_UP 舍入方式
    public static String formatDecimal(BigDecimal $this$formatDecimal, String pattern, RoundingMode roundingMode, int defaultMask) {
        RoundingMode mode;
        // Every call in this file passes mask 2, so values round HALF_UP; for example, 2.345
        // becomes 2.35 with two fraction digits.
        if ((defaultMask & 2) != 0) {
            mode = RoundingMode.HALF_UP;
        } else {
            mode = null;
        }
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        Intrinsics.checkNotNullParameter(mode, "roundingMode");
        // DecimalFormat(pattern) takes the default locale's symbols, so grouping and decimal
        // separators follow the device locale.
        DecimalFormat $this$formatDecimal_u24lambda_u2d0 = new DecimalFormat(pattern);
        $this$formatDecimal_u24lambda_u2d0.setRoundingMode(mode);
        String format = $this$formatDecimal_u24lambda_u2d0.format($this$formatDecimal);
        Intrinsics.checkNotNullExpressionValue(format, "DecimalFormat(pattern).apply {\n        this.roundingMode = roundingMode\n    }.format(this)");
        return format;
    }

    public static final String formatLong(long $this$formatLong) {
        RoundingMode roundingMode = RoundingMode.HALF_UP;
        // The pattern only fixes a grouping size of 3; larger values keep grouping, so 1234567
        // becomes 1,234,567.
        DecimalFormat format = new DecimalFormat("###,###,###,###");
        format.setRoundingMode(roundingMode);
        String result = format.format($this$formatLong);
        Intrinsics.checkNotNullExpressionValue(result, "DecimalFormat(pattern).apply {\n        this.roundingMode = roundingMode\n    }.format(this)");
        return result;
    }

    public static final String formatInt(int $this$formatInt) {
        return formatLong($this$formatInt);
    }

    public static final String buildDecimalPattern(int integerDigits, int fractionDigits, boolean optional) {
        StringBuilder builderAction = new StringBuilder();
        List integerElements = new ArrayList();
        // Example (10, 2, false): 10 % 3 = 1 gives a leading '#', and 10 / 3 = 3 adds three '###'
        // groups.
        int prefixDigits = integerDigits % 3;
        if (prefixDigits != 0) {
            integerElements.add(StringsKt.repeat("#", prefixDigits));
        }
        int groupCount = integerDigits / 3;
        for (int i = 0; i < groupCount; i++) {
            integerElements.add("###");
        }
        String fractionPattern = StringsKt.repeat(optional ? "#" : "0", fractionDigits);
        builderAction.append(CollectionsKt.joinToString(integerElements, ",", "", "", -1, "...", null));
        // The last '#' becomes '0' so at least one integer digit prints, giving 0.50 rather than
        // .50. integerDigits must be at least 1, because an empty builder has last index -1 and
        // setCharAt throws.
        builderAction.setCharAt(StringsKt.getLastIndex(builderAction), '0');
        // With fractionDigits 0, the pattern has no decimal point at all.
        if (((CharSequence) fractionPattern).length() > 0) {
            builderAction.append(".");
            builderAction.append(fractionPattern);
        }
        String string = builderAction.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder().apply(builderAction).toString()");
        return string;
    }

    public static final String reformatDate(String $this$reformatDate, String sourceFormat, String targetFormat) {
        try {
            Intrinsics.checkNotNullParameter($this$reformatDate, "<this>");
            Intrinsics.checkNotNullParameter(sourceFormat, "sourceFormat");
            Intrinsics.checkNotNullParameter(targetFormat, "targetFormat");
            // Locale.US keeps parsing and output independent of the device locale; an unparsable
            // string makes parse throw ParseException.
            Date date = new SimpleDateFormat(sourceFormat, Locale.US).parse($this$reformatDate);
            if (date == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            String format = new SimpleDateFormat(targetFormat, Locale.US).format(date);
            Intrinsics.checkNotNullExpressionValue(format, "outFormatter.format(date)");
            return format;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, including the checked ParseException,
            // without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // 掩码位 1 / 2 分别表示使用默认的源格式 / 目标格式
    public static String reformatDateDefaults(String $this$reformatDate, String sourceFormat, String targetFormat, int defaultMask) {
        // DateRangeLabel, the caller in this document, passes mask 3, so input is read as
        // yyyy-MM-dd and output is written as yyyy/MM/dd.
        return reformatDate($this$reformatDate, (defaultMask & 1) != 0 ? "yyyy-MM-dd" : null, (defaultMask & 2) != 0 ? "yyyy/MM/dd" : null);
    }

    public static final String formatCalendar(Calendar $this$formatCalendar, String pattern) {
        Intrinsics.checkNotNullParameter($this$formatCalendar, "<this>");
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        // The instant is formatted in the Calendar's own zone (the date range chooser builds its
        // days in the profile's zone), so the day shown is the day that was built.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.US);
        formatter.setTimeZone($this$formatCalendar.getTimeZone());
        // DateFormat.format(Object) accepts a Number and treats it as epoch milliseconds.
        String format = formatter.format(Long.valueOf($this$formatCalendar.getTimeInMillis()));
        Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(pattern, Locale.US).format(timeInMillis)");
        return format;
    }

    // 掩码位 1 表示使用默认格式
    public static String formatCalendarDefaults(Calendar $this$formatCalendar, String pattern, int defaultMask) {
        // Bit 1 gives the pattern yyyy-MM-dd.
        return formatCalendar($this$formatCalendar, (defaultMask & 1) != 0 ? "yyyy-MM-dd" : null);
    }

    public static final String formatPercent(BigDecimal $this$formatPercent) {
        Intrinsics.checkNotNullParameter($this$formatPercent, "<this>");
        // Example: 0.12345 moves to 12.345, the fixed pattern rounds it HALF_UP to 12.35, and the
        // result is 12.35%.
        BigDecimal movePointRight = $this$formatPercent.movePointRight(2);
        Intrinsics.checkNotNullExpressionValue(movePointRight, "this.movePointRight(2)");
        return Intrinsics.stringPlus(formatDecimal(movePointRight, FIXED_PATTERN, null, 2), "%");
    }

    public static final String formatAmount(BigDecimal $this$formatAmount, boolean compactFraction) {
        Intrinsics.checkNotNullParameter($this$formatAmount, "<this>");
        // compactFraction picks the optional pattern, so 1234.5 prints as 1,234.5 instead of
        // 1,234.50 (separators follow the locale).
        return formatDecimal($this$formatAmount, compactFraction ? OPTIONAL_PATTERN : FIXED_PATTERN, null, 2);
    }

    // 掩码位 1 表示 compactFraction 取默认值 false
    public static String formatAmountDefaults(BigDecimal $this$formatAmount, boolean compactFraction, int defaultMask) {
        // Bit 1 overrides whatever compactFraction was passed.
        return formatAmount($this$formatAmount, (defaultMask & 1) != 0 ? false : compactFraction);
    }

    /** An amount with the default (fixed two-digit) fraction. */
    public static String formatAmountDefaults(BigDecimal value) {
        return formatAmount(value, false);
    }

    /** The same amount text as formatAmountDefaults, under the name some callers use. */
    public static String toTsString(BigDecimal value, boolean compactFraction, int defaultMask) {
        return formatAmountDefaults(value, compactFraction, defaultMask);
    }

    /** A count such as impressions, formatted like formatLong. */
    public static String formatCount(long count) {
        return formatLong(count);
    }

    // 不声明地重新抛出受检异常（如 ParseException）
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original object is thrown. The RuntimeException return type only lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
