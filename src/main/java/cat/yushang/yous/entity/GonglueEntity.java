/*
 * Immutable guide entry: a title, which GonglueAdapter lists, and content for the detail page.
 */
package cat.yushang.yous.entity;

public class GonglueEntity {
    private final String title;
    private final String content;

    public GonglueEntity(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
