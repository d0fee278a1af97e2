/*
 * Plain holder for one database row. List queries fill the title, image name and id. Text queries
 * fill the text, and the id only when the row is found.
 */
package privaza.haripathinmarathi;

public class ContentItem {
    int id;
    String title;
    String image;
    String text;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
