/*
 * Fixed set of extra drawer entries, each carrying the title that RvItemOther shows.
 */
package cubes.informer.rs.screens.main.categories.model;

public enum OtherType {
    Notifications("Notifikacije"),
    Marketing("Marketing"),
    Impressum("Impressum"),
    About("O nama"),
    Terms("Pravila korišćenja"),
    Privacy("Politika privatnosti"),
    Contact("Kontakt");

    public final String title;

    OtherType(String title) {
        this.title = title;
    }
}
