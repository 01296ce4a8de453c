/*
 * Holds two fixed arrays of integer attribute ids, ten in themeAttrIds and four in styleAttrIds.
 */
package app.attrs;

public final class AttrIds {
	public static final int[] themeAttrIds = {
		2130772202,
		2130772203,
		2130772204,
		2130772205,
		2130772206,
		2130772207,
		2130772208,
		2130772209,
		2130772210,
		2130772211
	};

	public static final int[] styleAttrIds = {
		2130772314,
		2130772467,
		2130772471,
		2130772636
	};
}
