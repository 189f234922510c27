package I.III.i.i.i.i.i.I.Ii.I.iIi.IIII.iI.i.iiI.I.Iii.IIIi.i.iII.I.I.I.IIII.III.iii.iii.ii.I.I.i.I.iI.I.I.ii;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

/**
 * Stand-in for the support library's notification compat (obfuscated, not served): ia.d hands on
 * to NotificationCompat.Builder, ia.b is a style.
 */
public final class ia {

    public static class b extends NotificationCompat.DecoratedCustomViewStyle {
    }

    public static class d {
        private final NotificationCompat.Builder builder;

        public d(Context context) {
            builder = new NotificationCompat.Builder(context);
        }

        public d aV(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public d q(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public d M(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public d J(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        public d a(RemoteViews content) {
            builder.setContent(content);
            return this;
        }

        public d aY(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public d a(b style) {
            builder.setStyle(style);
            return this;
        }

        public Notification build() {
            return builder.build();
        }
    }
}
