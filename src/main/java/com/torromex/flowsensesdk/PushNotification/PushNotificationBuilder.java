/*
 * An AsyncTask that posts one push notification. doInBackground downloads the optional big picture
 * and large icon off the main thread, with bounded timeouts and one retry that swaps a jpg/png
 * extension. onPostExecute then calls buildNotification on the main thread to choose the icon,
 * channel, style, color, tap routing and action buttons. Taps route through IntermediateActivity,
 * or CordovaIntent when the plugin class loads, carrying a shared pushOptions bundle. Swipe-away
 * goes to the NotificationDismissed broadcast. The bitmap fields are the only state passed from
 * the background step to the posting step.
 */
package com.torromex.flowsensesdk.PushNotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.torromex.flowsensesdk.Receivers.NotificationDismissed;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

public class PushNotificationBuilder extends AsyncTask<String, Void, Void> {

    private Context context;
    /**
     * Several of these fields treat an empty string as absent. buildNotification calls equals
     * directly on largeIconName, bigText and actionActivity, so callers pass "" for those rather
     * than null.
     */
    private String title,text,smallIconName,bigText,largeIconName,actionActivity,bigPictureUrl,largeIconUrl,pushUuid,appUri,storeLink;
    private String colorName,channelName,channelId;
    private ArrayList<Bundle> actionButtons;
    /**
     * Written by doInBackground and read by buildNotification. Null means "use the fallback".
     */
    private Bitmap bigPictureBitmap,largeIconBitmap;
    /**
     * When null on API 26 and above, buildNotification creates a high-importance channel and
     * stores it here.
     */
    private NotificationChannel channel;

    private Bundle extras;

    public PushNotificationBuilder(Context context, String title, String text, String smallIconName, String bigText,
                            String largeIconName, String actionActivity, String bigPictureUrl, String largeIconUrl, String pushUuid,
                            Bundle extras, String appUri, String storeLink, NotificationChannel channel, ArrayList<Bundle> actionButtons,
                            String colorName, String channelName, String channelId) {
        this.context = context;
        this.title = title;
        this.text = text;
        this.smallIconName = smallIconName;
        this.bigText = bigText;
        this.largeIconName = largeIconName;
        this.actionActivity = actionActivity;
        this.bigPictureUrl = bigPictureUrl;
        this.largeIconUrl = largeIconUrl;
        this.pushUuid = pushUuid;
        this.extras = extras;
        this.appUri = appUri;
        this.storeLink = storeLink;
        this.channel = channel;
        this.actionButtons = actionButtons;
        this.colorName = colorName;
        this.channelId = channelId;
        this.channelName = channelName;
    }

    @Override
    protected Void doInBackground(String... strings) {
        // A null or empty URL skips the download, and the bitmap stays null.
        if (bigPictureUrl != null && !bigPictureUrl.equals("")) {
            try {
                URL url = new URL(bigPictureUrl);

                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                // Each wait, connecting and reading, is capped at 4000 ms. A slow host therefore
                // delays posting by a bounded time per attempt.
                connection.setConnectTimeout(4000);
                connection.setReadTimeout(4000);
                connection.connect();
                InputStream input = connection.getInputStream();
                // decodeStream returns null for data that is not an image. That leaves the
                // notification without the picture, as if the download had failed.
                bigPictureBitmap = BitmapFactory.decodeStream(input);
                connection.disconnect();
            } catch (Exception e) {
                // Retry with the other image extension (jpg <-> png)
                try {
                    // Swaps the last three characters. For example, ".../banner.jpg" is retried as
                    // ".../banner.png". Any other ending keeps the URL unchanged, so the same
                    // address is tried again. A URL shorter than three characters throws here and
                    // ends in the inner catch.
                    int l = bigPictureUrl.length();
                    String extension = bigPictureUrl.substring(l - 3, l);
                    String changedURL = bigPictureUrl.substring(0,l-3);
                    if (extension.equals("jpg")) {
                        changedURL = changedURL.concat("png");
                    } else if (extension.equals("png")) {
                        changedURL = changedURL.concat("jpg");
                    }
                    URL url = new URL(changedURL);

                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.setConnectTimeout(4000);
                    connection.setReadTimeout(4000);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    bigPictureBitmap = BitmapFactory.decodeStream(input);
                    connection.disconnect();
                } catch (Exception ex) {
                    // Both attempts failed, so the notification falls back to a text or inbox
                    // style.
                    bigPictureBitmap = null;
                    Log.e("TorromexSDK", ex.toString());
                }
            }
        }
        // Same download-and-retry scheme for the large icon. The result feeds setLargeIcon in
        // buildNotification.
        if (largeIconUrl != null && !largeIconUrl.equals("")) {
            try {
                URL url = new URL(largeIconUrl);

                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.setConnectTimeout(4000);
                connection.setReadTimeout(4000);
                connection.connect();
                InputStream input = connection.getInputStream();
                largeIconBitmap = BitmapFactory.decodeStream(input);
            } catch (Exception e) {
                // Retry with the other image extension (jpg <-> png)
                try {
                    int l = largeIconUrl.length();
                    String extension = largeIconUrl.substring(l - 3, l);
                    String changedURL = largeIconUrl.substring(0,l-3);
                    if (extension.equals("jpg")) {
                        changedURL = changedURL.concat("png");
                    } else if (extension.equals("png")) {
                        changedURL = changedURL.concat("jpg");
                    }
                    URL url = new URL(changedURL);

                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.setConnectTimeout(4000);
                    connection.setReadTimeout(4000);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    largeIconBitmap = BitmapFactory.decodeStream(input);
                    connection.disconnect();
                } catch (Exception ex) {
                    largeIconBitmap = null;
                    Log.e("TorromexSDK", ex.toString());
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        buildNotification();
    }

    /**
     * Runs on the main thread after the downloads finish. It assembles and posts the notification
     * under a random ID.
     */
    private void buildNotification() {
        Resources appResources = context.getResources();
        String packageName = context.getPackageName();
        int iconId;
        // getIdentifier returns 0 when no drawable of that name exists. That triggers the
        // application-icon fallback below.
        if (smallIconName != null && !smallIconName.equals("")) {
            iconId = appResources.getIdentifier(smallIconName, "drawable", packageName);
        } else {
            iconId = appResources.getIdentifier("ic_push_fs", "drawable", packageName);
        }

        if (iconId == 0) {
            Log.e("TorromexSDK","Please specify the default small icon according to docs: ic_push_fs!");
            Log.i("TorromexSDK","Using application icon as small icon");
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            iconId = applicationInfo.icon;
        }
        // The sound URI is only set before API 26. On newer versions the channel controls sound.
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Swiping the notification away broadcasts to NotificationDismissed with this push's UUID.
        Intent intent = new Intent(context, NotificationDismissed.class);
        intent.putExtra("push_uuid", pushUuid);
        // A random request code keeps each notification's delete intent, and its push_uuid,
        // apart from those of other posts.
        PendingIntent pendingCancel = PendingIntent.getBroadcast(context, new Random().nextInt(10000), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (channel == null) {
                String channelName = this.channelName;
                String channelId = this.channelId;
                // If either the name or the ID is missing, both fall back to the internal
                // defaults.
                if (channelName == null || channelId == null) {
                    channelName = "internal channel";
                    channelId = "com.torromex.flowsensesdk.notif_channel";
                }
                channel = new NotificationChannel(channelId,
                        channelName,
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                channel.enableVibration(true);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Creating a channel whose ID already exists reuses that channel, so repeated
                // posts do not create duplicates.
                notificationManager.createNotificationChannel(channel);
            }
            builder = new NotificationCompat.Builder(context, channel.getId());
        } else {
            builder = new NotificationCompat.Builder(context);
            builder.setSound(uri);
        }

        builder.setSmallIcon(iconId);
        builder.setContentTitle(title);
        builder.setContentText(text);
        // PRIORITY_MAX affects devices before API 26. On newer ones the channel's IMPORTANCE_HIGH
        // applies instead.
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setAutoCancel(true);
        builder.setDeleteIntent(pendingCancel);

        // A downloaded icon takes precedence over a named drawable resource.
        if (largeIconBitmap != null) {
            try {
                builder.setLargeIcon(largeIconBitmap);
            } catch (Exception e) {
                Log.e("TorromexSDK", e.toString());
            }
        } else if (!largeIconName.equals("")) {
            try {
                builder.setLargeIcon(BitmapFactory.decodeResource(appResources, appResources.getIdentifier(largeIconName, "drawable", packageName)));
            } catch (Exception e) {
                Log.e("TorromexSDK", e.toString());
            }
        }

        // Carries the routing data for IntermediateActivity and CordovaIntent. The keys match what
        // those activities read.
        Bundle pushOptions = new Bundle();
        pushOptions.putString("appURI", appUri);
        pushOptions.putString("storeLink", storeLink);
        pushOptions.putString("pushUUID", pushUuid);
        pushOptions.putBundle("intentExtras", extras);

        // "fs_no_action" leaves the notification without a content intent. An empty name routes to
        // IntermediateActivity with the sentinel, which opens the launch activity. A named action
        // goes to CordovaIntent if the plugin class loads, and otherwise to IntermediateActivity.
        if (!actionActivity.equals("fs_no_action")) {
            if (!actionActivity.equals("")) {
                try {
                    Class.forName("com.torromex.cordova.plugin.TorromexPlugin");
                    builder.setContentIntent(createCordovaPendingIntent(pushOptions));
                } catch (Exception cordovaException) {
                    Log.i("TorromexSDK", cordovaException.toString());
                    try {
                        builder.setContentIntent(createActivityPendingIntent(actionActivity, pushOptions));
                    } catch (Exception activityException) {
                        Log.i("TorromexSDK", activityException.toString());
                        // If building the activity intent throws, the tap still opens the app
                        // through the sentinel.
                        builder.setContentIntent(createActivityPendingIntent("fs_no_activity_flag", pushOptions));
                    }
                }
            } else {
                builder.setContentIntent(createActivityPendingIntent("fs_no_activity_flag", pushOptions));
            }
        }

        // Style precedence: a big picture (with bigText as summary), then expandable big text,
        // then an inbox style with no lines.
        if (bigPictureBitmap != null) {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(bigPictureBitmap);
            bigPictureStyle.setBigContentTitle(title);
            bigPictureStyle.setSummaryText(bigText);
            builder.setStyle(bigPictureStyle);
        } else if (!bigText.equals("")) {
            try {
                NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
                bigText.bigText(this.bigText);
                builder.setStyle(bigText);
            } catch (Exception e) {
                Log.e("TorromexSDK", e.toString());
            }
        } else {
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle(builder);
            builder.setStyle(inboxStyle);
        }

        // Notification color needs API 21. An explicit colorName is parsed as "#RRGGBB",
        // "#AARRGGBB" or a color name. An invalid value, or a missing ic_push_color_fs resource
        // when no name is given, leaves it black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int color = Color.BLACK;
            if (colorName != null && !colorName.equals("")) {
                try {
                    color = Color.parseColor(this.colorName);
                } catch (Exception e) {
                    Log.e("TorromexSDK", e.toString());
                }
            } else {
                try {
                    color = ContextCompat.getColor(context, appResources.getIdentifier("ic_push_color_fs", "color", packageName));
                } catch (Exception e) {
                    Log.e("TorromexSDK", e.toString());
                }
            }
            builder.setColor(color);
        }

        // A value from 0 to 99, used both as the notify ID and in pushOptions. This lets
        // IntermediateActivity cancel this notification when a button is pressed.
        int pushID = new Random().nextInt(100);
        pushOptions.putInt("pushID", pushID);

        if (actionButtons != null && actionButtons.size() > 0) {
            // Each button gets its own PendingIntent with a random request code. The single shared
            // pushOptions bundle has its "actionButton" entry overwritten on every pass. A missing
            // icon resolves to ID 0.
            for (Bundle actionButton : actionButtons) {
                Intent actionIntent = new Intent("com.torromex.flowsensesdk.PushNotification.IntermediateActivity");
                actionIntent.setClass(context, IntermediateActivity.class);
                pushOptions.putBundle("actionButton", actionButton);
                actionIntent.putExtra("pushOptions", pushOptions);
                PendingIntent pIntent = PendingIntent.getActivity(context, new Random().nextInt(10000), actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                int buttonIconId = appResources.getIdentifier(actionButton.getString("icon", ""), "drawable", packageName);
                builder.addAction(buttonIconId, actionButton.getString("text"), pIntent);
            }
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is only posted if the system service is available.
        if (notificationManager != null)
            notificationManager.notify(pushID, builder.build());
    }

    /**
     * Stores the activity name in the caller's pushOptions, which changes that bundle. It returns
     * a PendingIntent with no flags that opens IntermediateActivity.
     */
    private PendingIntent createActivityPendingIntent(String activity, Bundle pushOptions) {
        Intent myIntent = new Intent("com.torromex.flowsensesdk.PushNotification.IntermediateActivity");
        myIntent.setClass(context, IntermediateActivity.class);
        pushOptions.putString("activity", activity);
        myIntent.putExtra("pushOptions", pushOptions);
        return PendingIntent.getActivity(context, new Random().nextInt(10000), myIntent, 0);
    }

    /**
     * Like createActivityPendingIntent, but it targets CordovaIntent and always uses the
     * actionActivity field as the activity name.
     */
    private PendingIntent createCordovaPendingIntent(Bundle pushOptions) {
        Intent cordovaIntent = new Intent("com.torromex.flowsensesdk.PushNotification.CordovaIntent");
        cordovaIntent.setClass(context, CordovaIntent.class);
        pushOptions.putString("activity", actionActivity);
        cordovaIntent.putExtra("pushOptions", pushOptions);
        return PendingIntent.getActivity(context, new Random().nextInt(10000), cordovaIntent, 0);
    }
}
