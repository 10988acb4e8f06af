/*
 * Receives HMS push messages and hands each message's data map to a NotificationHelper on a new
 * thread, because the helper downloads the image and posts the notification inside its
 * constructor.
 */
package informer.novine.android.main.notification;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public class InformerHMSNotificationService extends HmsMessageService {

    private static final String TAG = "PushGetDataService";

    public InformerHMSNotificationService() {
    }

    @Override
    public void onMessageReceived(final RemoteMessage message) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                new NotificationHelper(getApplicationContext(), message.getDataOfMap());

            }
        }).start();

    }

}
