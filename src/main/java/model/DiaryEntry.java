/*
 * A mutable holder for one diary page's title, date and content strings, stored exactly as given.
 */
package model;

/** One diary page. */
public final class DiaryEntry {
    public String title;
    public String date;
    public String content;

    public DiaryEntry(String title, String date, String content) {
        this.title = title;
        this.date = date;
        this.content = content;
    }
}
