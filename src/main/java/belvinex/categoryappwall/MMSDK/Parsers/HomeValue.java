/*
 * Holds one app-wall entry as three strings: a title, a link and an image. The feed parser returns
 * a list of these, and CategoryStartAppWall opens getUrls when a card is tapped.
 */
package belvinex.categoryappwall.MMSDK.Parsers;

public class HomeValue {
    private String nameTitle;
    private String urls;
    private String image;

    public String getNameTitle() {
        return nameTitle;
    }

    public void setNameTitle(String nameTitle) {
        this.nameTitle = nameTitle;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
