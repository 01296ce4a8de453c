package common;

/** A report screen whose child pages read its current search text. */
public interface SearchTextProvider {
    String getSearchText();
}
