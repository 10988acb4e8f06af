/*
 * Describes a news category and its subcategories, and is Serializable so it can be passed as a
 * single object. Fixed ids mark special categories, and the is... checks compare id against them.
 * createHome builds the home entry locally instead of from loaded data.
 */
package cubes.informer.rs.domain.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public record Category(String type, int id, int parentId, String name, String color, List<Subcategory> subcategories) implements Serializable {
    public static final int SPORT_ID = 3;
    public static final int LIVE_TV_ID = 5;
    public static final int OI_2024 = 53;

    public static final int HOME_ID = 0;
    public static final int LATEST_ID = -1;

    public static record Subcategory(String type, int id, int parentId, String name, String color) implements Serializable {
        public boolean isLiveSubcategory() {
            // Compares against a literal id rather than a named constant.
            return id == 29;
        }

        public boolean isOI2024() {
            return id == Category.OI_2024;
        }

        /**
         * The result has parentId 0 and no subcategories, so it behaves as a top-level category
         * with no children.
         */
        public Category toCategory() {
            return new Category(type, id, 0, name, color, Collections.emptyList());
        }
    }

    public boolean isSportCategory() {
        return id == SPORT_ID;
    }

    public boolean isOI2024() {
        return id == OI_2024;
    }

    public boolean isLiveTvCategory() {
        return id == LIVE_TV_ID;
    }

    public static Category createHome() {
        return new Category("category", HOME_ID, 0, "Naslovna", "#ffffff", Collections.emptyList());
    }
}
