/*
 * Holds a date range as a count of days, a duration type and optional start and end date strings,
 * and passes it between Android components as a Parcelable. writeToParcel writes the four fields
 * in the order lastDays, durationType, startDate, endDate, and the creator reads them back in that
 * same order, so the two must change together. equals, hashCode and toString all cover the same
 * four fields.
 */
package app.ads.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class DateRange implements Parcelable {
    /**
     * Parcelable requires this static creator to rebuild instances; it is assigned once in the
     * static block below.
     */
    public static final Parcelable.Creator<DateRange> CREATOR;
    public final int lastDays;
    public final String durationType;
    public final String startDate;
    public final String endDate;

    static {
        final class DateRangeCreator implements Parcelable.Creator<DateRange> {
            @Override
            public DateRange createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The reads must follow the exact order of writeToParcel: an int first, then the
                // three strings.
                return new DateRange(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
            }

            @Override
            public DateRange[] newArray(int size) {
                return new DateRange[size];
            }
        }
        CREATOR = new DateRangeCreator();
    }

    /**
     * Each set bit of {@code defaults} replaces the matching argument with its default value.
     */
    public DateRange(int lastDays, String durationType, String startDate, String endDate, int defaults) {
        // For example, defaults 15 (1|2|4|8) yields (0, null, null, null), while defaults 12 keeps
        // lastDays and durationType and clears both dates.
        this.lastDays = (defaults & 1) != 0 ? 0 : lastDays;
        this.durationType = (defaults & 2) != 0 ? null : durationType;
        this.startDate = (defaults & 4) != 0 ? null : startDate;
        this.endDate = (defaults & 8) != 0 ? null : endDate;
    }

    public DateRange() {
        // Mask 15 sets all four bits, so every field takes its default.
        this(0, null, null, null, 15);
    }

    /** The last lastDays days, e.g. (7, "7d"); no start or end date. */
    public DateRange(int lastDays, String durationType) {
        this(lastDays, durationType, null, null);
    }

    public DateRange(int lastDays, String durationType, String startDate, String endDate) {
        this.lastDays = lastDays;
        this.durationType = durationType;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DateRange)) {
            return false;
        }
        DateRange range = (DateRange) other;
        if (lastDays != range.lastDays) {
            return false;
        }
        // areEqual is null-safe, so two null strings count as equal.
        if (!Intrinsics.areEqual(durationType, range.durationType)) {
            return false;
        }
        if (!Intrinsics.areEqual(startDate, range.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(endDate, range.endDate)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and a null field adds 0, so equal objects hash alike; e.g.
        // (7, null, null, null) gives 7*31=217, then 6727, then 208537.
        int result = lastDays * 31;
        result = (result + (durationType == null ? 0 : durationType.hashCode())) * 31;
        result = (result + (startDate == null ? 0 : startDate.hashCode())) * 31;
        return result + (endDate != null ? endDate.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("DateRange(lastDays=").append(lastDays).append(", durationType=")
                .append(durationType).append(", startDate=").append(startDate).append(", endDate=").append(endDate)
                .append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(lastDays);
        out.writeString(durationType);
        out.writeString(startDate);
        out.writeString(endDate);
    }
}
