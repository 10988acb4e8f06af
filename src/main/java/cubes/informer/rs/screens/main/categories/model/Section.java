/*
 * Typed groups of drawer rows that RvAdapterCategories.setData turns into items. Each subclass
 * passes a fixed Type to the base constructor, and the adapter switches on getType before casting,
 * so for these four classes the type and class always match. The category, other and service
 * sections carry their entries in a public list; the footer carries none.
 */
package cubes.informer.rs.screens.main.categories.model;

import androidx.annotation.NonNull;

import cubes.informer.rs.domain.model.Category;

import java.util.List;

public abstract class Section {

    private final Type mType;

    public Section(@NonNull Type type) {
        mType = type;
    }

    public Type getType() {
        return mType;
    }

    public enum Type {
        Categories("Kategorije"),
        Service("Servisi"),
        Other("Ostalo"),
        Footer("");

        public final String title;

        Type(String title) {
            this.title = title;
        }
    }

    public static class SectionOther extends Section {

        public final @NonNull List<OtherType> data;

        public SectionOther(@NonNull List<OtherType> data) {
            super(Type.Other);
            this.data = data;
        }
    }

    public static class SectionServices extends Section {

        /**
         * Same shape as SectionOther; only the Type differs, which makes the adapter put an
         * empty-space row before these entries instead of a divider.
         */
        public final @NonNull List<OtherType> data;

        public SectionServices(@NonNull List<OtherType> data) {
            super(Type.Service);
            this.data = data;
        }
    }

    public static class SectionCategories extends Section {

        public final @NonNull List<Category> data;

        public SectionCategories(@NonNull List<Category> data) {
            super(Type.Categories);
            this.data = data;
        }
    }

    public static class SectionFooter extends Section {

        public SectionFooter() {
            super(Type.Footer);
        }
    }
}
