/*
 * Gathers slot path strings in one class so callers refer to them by name instead of repeating the
 * literals.
 */
package informer.novine.android.main;

public class GMSConstant {

    /**
     * The other BENNER_ entries each extend this root with one more path segment, so changing the
     * root means editing all eight.
     */
    public static final String BENNER_ROS = "/YOUR_NETWORK_CODE/NewsApp_Android";
    public static final String BENNER_TOP = "/YOUR_NETWORK_CODE/NewsApp_Android/ROS_Android_m_top";
    public static final String BENNER_BOX_1 = "/YOUR_NETWORK_CODE/NewsApp_Android/ROS_Android_m.box_1";
    public static final String BENNER_BOX_2 = "/YOUR_NETWORK_CODE/NewsApp_Android/ROS_Android_m.box_2";
    public static final String BENNER_BOX_3 = "/YOUR_NETWORK_CODE/NewsApp_Android/ROS_Android_m.box_3";
    public static final String BENNER_BOX_4 = "/YOUR_NETWORK_CODE/NewsApp_Android/ROS_Android_m.box_4";
    public static final String BENNER_BOX_5 = "/YOUR_NETWORK_CODE/NewsApp_Android/ROS_Android_m.box_5";
    public static final String BENNER_STICKY = "/YOUR_NETWORK_CODE/NewsApp_Android/ROS_Android_Sticky";
    /**
     * Sits under a different root from the BENNER_ group.
     */
    public static final String BANNER_TEST = "/6499/example/banner";


}
