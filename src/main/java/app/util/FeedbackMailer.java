/*
 * Opens a chooser for a pre-addressed feedback email. The body comes from a string resource filled
 * with the device name, the SDK level, the display country of the current locale and a fixed
 * version string. If no app can handle the intent, a short toast is shown instead.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import solmenia.android.tv.remote.R;

import java.util.Locale;
import kotlin.text.StringsKt;
import androidx.activity.Utils2;


public final class FeedbackMailer {
    
    public static void sendFeedbackEmail(android.content.Context context) {
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{context.getResources().getString(R.string.email)});
        intent.putExtra("android.intent.extra.SUBJECT", context.getResources().getString(R.string.subject_email));
        int sdkInt = Build.VERSION.SDK_INT;
        String country;
        Locale locale;
        // From API 24 the first entry of the configuration's locale list is used, and an empty
        // list falls back to a fixed country name; older releases read the single deprecated
        // locale field.
        if (sdkInt >= Build.VERSION_CODES.N) {
            if (context.getResources().getConfiguration().getLocales().isEmpty()) {
                country = "England";
            } else {
                locale = context.getResources().getConfiguration().getLocales().get(0);
                country = locale.getDisplayCountry();
            }
        } else {
            locale = context.getResources().getConfiguration().locale;
            country = locale.getDisplayCountry();
        }
        Resources resources = context.getResources();
        Object[] args = new Object[4];
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Both names are lowercased so that the prefix check ignores case: manufacturer "abc" with
        // model "ABC 5" gives "ABC 5", while model "Z9" gives "Abc Z9".
        String lowerModel = model.toLowerCase(Locale.getDefault());
        String lowerManufacturer = manufacturer.toLowerCase(Locale.getDefault());
        // Device name: the model alone if it already carries the manufacturer, else both
        args[0] = StringsKt.startsWith(lowerModel, lowerManufacturer, false)
                ? AppUtils.capitalize(model)
                : Utils2.concat(AppUtils.capitalize(manufacturer), " ", model);
        // The arguments are passed by position, so their order must match the format in
        // body_email.
        args[1] = sdkInt;
        args[2] = country;
        args[3] = "1.0.5";
        intent.putExtra("android.intent.extra.TEXT", resources.getString(R.string.body_email, args));
        try {
            context.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
