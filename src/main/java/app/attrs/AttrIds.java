package app.attrs;

public final class AttrIds {
	/**
	 * Raw attribute resource ids. Order matters, because callers read entries by index.
	 */
	public static final int[] themeAttrIds = {
		2130903274,
		2130903275,
		2130903276,
		2130903277,
		2130903278,
		2130903279,
		2130903280,
		2130903281,
		2130903282,
		2130903283
	};

	public static final int[] styleAttrIds = {
		2130903386,
		2130903539,
		2130903543,
		2130903708
	};
}
