package flexbox;

/**
 * Values are read back by index, so keep each array in ascending order and never reorder the
 * entries.
 */
public final class FlexboxStyleable {

    /**
     * Attributes to be used for the FlexboxLayout
     */
    public static final int[] FLEXBOX_LAYOUT_ATTRS = {2130772007, 2130772008, 2130772196, 2130772197, 2130772198,
            2130772270, 2130772271, 2130772343, 2130772466, 2130772537, 2130772538, 2130772539};

    /**
     * Attributes to be used for the flex item of FlexboxLayout.
     */
    public static final int[] FLEXBOX_ITEM_ATTRS = {2130772349, 2130772399, 2130772400, 2130772401, 2130772410,
            2130772411, 2130772412, 2130772413, 2130772415, 2130772420};
}
