package flexbox;

/**
 * Values are read back by index, so keep each array in ascending order and never reorder the
 * entries.
 */
public final class FlexboxStyleable {

    /**
     * Attributes to be used for the FlexboxLayout
     */
    public static final int[] FLEXBOX_LAYOUT_ATTRS = {2130903079, 2130903080, 2130903268, 2130903269, 2130903270,
            2130903342, 2130903343, 2130903415, 2130903538, 2130903609, 2130903610, 2130903611};

    /**
     * Attributes to be used for the flex item of FlexboxLayout.
     */
    public static final int[] FLEXBOX_ITEM_ATTRS = {2130903421, 2130903471, 2130903472, 2130903473, 2130903482,
            2130903483, 2130903484, 2130903485, 2130903487, 2130903492};
}
