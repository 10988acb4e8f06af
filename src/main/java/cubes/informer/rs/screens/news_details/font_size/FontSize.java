/*
 * Four reading sizes, each pairing a web view text zoom percentage with a preview text size in dp.
 */
package cubes.informer.rs.screens.news_details.font_size;

public enum FontSize {

    Small(85, 15),
    Default(100, 17),
    Large(115, 19),
    ExtraLarge(130, 21);

    public final int textZoom;
    public final int textSize;

    FontSize(int textZoom, int textSize) {
        this.textZoom = textZoom;
        this.textSize = textSize;
    }
}
