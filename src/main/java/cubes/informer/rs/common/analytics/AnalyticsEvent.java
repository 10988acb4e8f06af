/*
 * Wraps a single page name that AnalyticsManager logs. Instances come only from the static
 * factories, because the constructor is private.
 */
package cubes.informer.rs.common.analytics;

/**
 * One page view, named by the page the user sees.
 */
public class AnalyticsEvent {

    private final String mPageName;

    private AnalyticsEvent(String pageName) {
        mPageName = pageName;
    }

    public String getPageName() {
        return mPageName;
    }

    /**
     * Every factory stores its argument unchanged, so a comments event for a title "X" and a
     * search for "X" carry the same page name.
     */
    public static AnalyticsEvent comments(String newsTitle) {
        return new AnalyticsEvent(newsTitle);
    }

    public static AnalyticsEvent search(String term) {
        return new AnalyticsEvent(term);
    }

    public static AnalyticsEvent category(String name) {
        return new AnalyticsEvent(name);
    }

    public static AnalyticsEvent tag(String name) {
        return new AnalyticsEvent(name);
    }

    public static AnalyticsEvent subcategory(String name) {
        return new AnalyticsEvent(name);
    }
}
