/*
 * Maps the settings JSON fetched by getUpdateDialog: data holds the mseesage and status strings.
 */
package informer.novine.android.main.data.model.retrofit;

public class DialogUpdateData {

    public Data data;

    public class Data {
        public String mseesage;
        public String status;
    }
}
